/*
 * Holds a fixed lookup from upper-case two-letter country codes to dialling strings that start
 * with "+", filled once when the class initialises. getDialCode is the only way in: it upper-cases
 * its argument, looks it up, and substitutes "+1" for a missing entry, so any non-null argument
 * gets a non-null string back.
 */
package com.torlelin.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialling codes by ISO country code.
 */
public class CountryCodes {

	/**
	 * Private and written only by the static block, so after class initialisation it is only read;
	 * every key is upper case, which is why getDialCode upper-cases before looking up.
	 */
	private static Map<String, String> dialCodes = new HashMap<>();

	static {
		// Values repeat across keys, so the map cannot be inverted to find a single country from a
		// dialling code.
		dialCodes.put("AF", "+93");
		// TF, YT and RE all map to "+262".
		dialCodes.put("TF", "+262");
		dialCodes.put("AQ", "+672");
		dialCodes.put("AL", "+355");
		dialCodes.put("DZ", "+213");
		// PN and NZ both map to "+64".
		dialCodes.put("PN", "+64");
		// BL, MF and GP all map to "+590".
		dialCodes.put("BL", "+590");
		dialCodes.put("AD", "+376");
		dialCodes.put("AO", "+244");
		dialCodes.put("MF", "+590");
		dialCodes.put("SS", "+211");
		// "+1" is shared by many entries here, such as AG, BS, CA, US and PR, and is also the
		// fallback for unknown codes.
		dialCodes.put("AG", "+1");
		dialCodes.put("AR", "+54");
		dialCodes.put("AM", "+374");
		dialCodes.put("AU", "+61");
		dialCodes.put("AT", "+43");
		dialCodes.put("AZ", "+994");
		dialCodes.put("BS", "+1");
		// SX holds "+1721", a value that runs past the shared "+1", as do JM with "+1876" and KY
		// with "+1345"; code that splits a number on the dialling code must accept values of
		// different lengths.
		dialCodes.put("SX", "+1721");
		dialCodes.put("BH", "+973");
		dialCodes.put("BD", "+880");
		dialCodes.put("BB", "+1");
		dialCodes.put("BY", "+375");
		dialCodes.put("BE", "+32");
		dialCodes.put("BZ", "+501");
		// BQ, CW and AN all map to "+599".
		dialCodes.put("BQ", "+599");
		dialCodes.put("BJ", "+229");
		dialCodes.put("BT", "+975");
		dialCodes.put("BO", "+591");
		dialCodes.put("BA", "+387");
		dialCodes.put("BW", "+267");
		dialCodes.put("BR", "+55");
		dialCodes.put("BN", "+673");
		dialCodes.put("UM", "+1");
		dialCodes.put("BG", "+359");
		dialCodes.put("BF", "+226");
		dialCodes.put("BI", "+257");
		dialCodes.put("KH", "+855");
		dialCodes.put("CM", "+237");
		dialCodes.put("CA", "+1");
		// HM, AQ and NF all map to "+672".
		dialCodes.put("HM", "+672");
		dialCodes.put("CV", "+238");
		dialCodes.put("CF", "+236");
		dialCodes.put("CW", "+599");
		dialCodes.put("TD", "+235");
		dialCodes.put("CL", "+56");
		dialCodes.put("CN", "+86");
		dialCodes.put("CO", "+57");
		dialCodes.put("KM", "+269");
		dialCodes.put("CD", "+243");
		dialCodes.put("CG", "+242");
		dialCodes.put("CR", "+506");
		dialCodes.put("CI", "+225");
		dialCodes.put("HR", "+385");
		dialCodes.put("CU", "+53");
		dialCodes.put("CY", "+357");
		dialCodes.put("CZ", "+420");
		dialCodes.put("DK", "+45");
		dialCodes.put("DJ", "+253");
		dialCodes.put("DM", "+1");
		dialCodes.put("DO", "+1");
		dialCodes.put("EC", "+593");
		dialCodes.put("EG", "+20");
		dialCodes.put("SV", "+503");
		dialCodes.put("GQ", "+240");
		dialCodes.put("ER", "+291");
		dialCodes.put("EE", "+372");
		dialCodes.put("ET", "+251");
		dialCodes.put("FJ", "+679");
		dialCodes.put("FI", "+358");
		dialCodes.put("FR", "+33");
		dialCodes.put("GA", "+241");
		dialCodes.put("GM", "+220");
		dialCodes.put("GE", "+995");
		dialCodes.put("DE", "+49");
		dialCodes.put("GH", "+233");
		dialCodes.put("GR", "+30");
		dialCodes.put("GD", "+1");
		dialCodes.put("GT", "+502");
		dialCodes.put("GN", "+224");
		dialCodes.put("GW", "+245");
		dialCodes.put("GY", "+592");
		dialCodes.put("HT", "+509");
		dialCodes.put("HN", "+504");
		dialCodes.put("HU", "+36");
		dialCodes.put("IS", "+354");
		dialCodes.put("IN", "+91");
		dialCodes.put("ID", "+62");
		dialCodes.put("IR", "+98");
		dialCodes.put("IQ", "+964");
		dialCodes.put("IE", "+353");
		dialCodes.put("IL", "+972");
		dialCodes.put("IT", "+39");
		dialCodes.put("JM", "+1876");
		dialCodes.put("JP", "+81");
		dialCodes.put("JO", "+962");
		// KZ and RU both map to "+7", so the value alone does not tell them apart.
		dialCodes.put("KZ", "+7");
		dialCodes.put("KE", "+254");
		dialCodes.put("KI", "+686");
		// BV, NO and SJ all map to "+47".
		dialCodes.put("BV", "+47");
		dialCodes.put("KP", "+850");
		dialCodes.put("KR", "+82");
		dialCodes.put("KW", "+965");
		dialCodes.put("KG", "+996");
		dialCodes.put("LA", "+856");
		dialCodes.put("LV", "+371");
		dialCodes.put("LB", "+961");
		dialCodes.put("LS", "+266");
		dialCodes.put("LR", "+231");
		dialCodes.put("LY", "+218");
		dialCodes.put("LI", "+423");
		dialCodes.put("LT", "+370");
		dialCodes.put("LU", "+352");
		dialCodes.put("MK", "+389");
		dialCodes.put("MG", "+261");
		dialCodes.put("MW", "+265");
		dialCodes.put("MY", "+60");
		dialCodes.put("MV", "+960");
		dialCodes.put("ML", "+223");
		dialCodes.put("MT", "+356");
		dialCodes.put("MH", "+692");
		dialCodes.put("MR", "+222");
		dialCodes.put("MU", "+230");
		dialCodes.put("MX", "+52");
		dialCodes.put("FM", "+691");
		dialCodes.put("MD", "+373");
		dialCodes.put("MC", "+377");
		dialCodes.put("MN", "+976");
		dialCodes.put("ME", "+382");
		dialCodes.put("MA", "+212");
		dialCodes.put("MZ", "+258");
		dialCodes.put("MM", "+95");
		dialCodes.put("NA", "+264");
		dialCodes.put("NR", "+674");
		dialCodes.put("NP", "+977");
		dialCodes.put("NL", "+31");
		dialCodes.put("NZ", "+64");
		dialCodes.put("NI", "+505");
		dialCodes.put("NE", "+227");
		dialCodes.put("NG", "+234");
		dialCodes.put("NO", "+47");
		dialCodes.put("OM", "+968");
		dialCodes.put("PK", "+92");
		dialCodes.put("PW", "+680");
		dialCodes.put("PA", "+507");
		dialCodes.put("PG", "+675");
		dialCodes.put("PY", "+595");
		dialCodes.put("PE", "+51");
		dialCodes.put("PH", "+63");
		dialCodes.put("PL", "+48");
		dialCodes.put("PT", "+351");
		dialCodes.put("QA", "+974");
		dialCodes.put("RO", "+40");
		dialCodes.put("RU", "+7");
		dialCodes.put("RW", "+250");
		dialCodes.put("KN", "+1");
		dialCodes.put("LC", "+1");
		dialCodes.put("VC", "+1");
		dialCodes.put("WS", "+685");
		dialCodes.put("SM", "+378");
		dialCodes.put("ST", "+239");
		dialCodes.put("SA", "+966");
		dialCodes.put("SN", "+221");
		dialCodes.put("RS", "+381");
		dialCodes.put("SC", "+248");
		dialCodes.put("SL", "+232");
		dialCodes.put("SG", "+65");
		dialCodes.put("SK", "+421");
		dialCodes.put("SI", "+386");
		dialCodes.put("SB", "+677");
		dialCodes.put("SO", "+252");
		dialCodes.put("ZA", "+27");
		dialCodes.put("ES", "+34");
		dialCodes.put("LK", "+94");
		dialCodes.put("SD", "+249");
		dialCodes.put("SR", "+597");
		dialCodes.put("SZ", "+268");
		dialCodes.put("SE", "+46");
		dialCodes.put("CH", "+41");
		dialCodes.put("SY", "+963");
		dialCodes.put("TJ", "+992");
		dialCodes.put("TZ", "+255");
		dialCodes.put("TH", "+66");
		dialCodes.put("TL", "+670");
		dialCodes.put("TG", "+228");
		dialCodes.put("TO", "+676");
		dialCodes.put("TT", "+1");
		dialCodes.put("TN", "+216");
		dialCodes.put("TR", "+90");
		dialCodes.put("TM", "+993");
		dialCodes.put("TV", "+688");
		dialCodes.put("UG", "+256");
		dialCodes.put("UA", "+380");
		dialCodes.put("AE", "+971");
		dialCodes.put("GB", "+44");
		dialCodes.put("US", "+1");
		dialCodes.put("UY", "+598");
		dialCodes.put("UZ", "+998");
		dialCodes.put("VU", "+678");
		dialCodes.put("VA", "+379");
		dialCodes.put("VE", "+58");
		dialCodes.put("VN", "+84");
		dialCodes.put("YE", "+967");
		dialCodes.put("ZM", "+260");
		dialCodes.put("ZW", "+263");
		dialCodes.put("TW", "+886");
		dialCodes.put("CX", "+61");
		dialCodes.put("CC", "+891");
		dialCodes.put("NF", "+672");
		dialCodes.put("NC", "+687");
		dialCodes.put("PF", "+689");
		dialCodes.put("YT", "+262");
		dialCodes.put("GP", "+590");
		dialCodes.put("PM", "+508");
		dialCodes.put("WF", "+681");
		dialCodes.put("CK", "+682");
		dialCodes.put("NU", "+683");
		dialCodes.put("TK", "+690");
		// GG, IM and JE share "+44" with GB.
		dialCodes.put("GG", "+44");
		dialCodes.put("IM", "+44");
		dialCodes.put("JE", "+44");
		dialCodes.put("AI", "+1");
		dialCodes.put("BM", "+1");
		dialCodes.put("IO", "+246");
		dialCodes.put("VG", "+1");
		dialCodes.put("KY", "+1345");
		dialCodes.put("FK", "+500");
		dialCodes.put("GI", "+350");
		dialCodes.put("MS", "+1");
		// SH and TA both map to "+290".
		dialCodes.put("SH", "+290");
		dialCodes.put("TC", "+1");
		dialCodes.put("MP", "+1");
		dialCodes.put("PR", "+1");
		dialCodes.put("AS", "+1");
		dialCodes.put("GU", "+1");
		dialCodes.put("VI", "+1");
		dialCodes.put("HK", "+852");
		dialCodes.put("MO", "+853");
		dialCodes.put("FO", "+298");
		dialCodes.put("GL", "+299");
		dialCodes.put("GF", "+594");
		dialCodes.put("MQ", "+596");
		dialCodes.put("RE", "+262");
		dialCodes.put("AX", "+358");
		dialCodes.put("AW", "+297");
		dialCodes.put("AN", "+599");
		dialCodes.put("SJ", "+47");
		dialCodes.put("AC", "+247");
		dialCodes.put("TA", "+290");
		dialCodes.put("CS", "+381");
		dialCodes.put("PS", "+970");
		dialCodes.put("EH", "+212");
	}

	/**
	 * Returns the dialling code for the given country code, or "+1" when it is unknown.
	 */
	public static String getDialCode(String code) {
		// toUpperCase makes the lookup case-insensitive, so "gb" and "GB" both give "+44", and a
		// null argument throws NullPointerException before any lookup. The map is read twice, once
		// for the null test and once for the value. A result of "+1" does not show whether the
		// code was known, since US, CA and other entries hold that same value.
		return dialCodes.get(code.toUpperCase()) == null ? "+1" : dialCodes.get(code.toUpperCase());
	}

}
