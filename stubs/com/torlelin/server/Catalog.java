// Stand-in for the registrar's REST API server: the one price table (per TLD: create, renew,
// transfer, restore, and promotions), currencies, system_settings, TLD pricing, promotions,
// supported TLDs, domain search (availability from the domains registered here or at other
// registrars, suggestions, secondary details), create pricing with per-domain requirements, and
// WHOIS. All prices are in cents of USD and converted to the caller's display currency.
package com.torlelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.torlelin.server.ApiServer.Access.PUBLIC;
import static com.torlelin.server.ApiServer.Access.SESSION;

final class Catalog {
    private Catalog() {
    }

    static final List<String> SYSTEM_NAMESERVERS = Arrays.asList("ns1.dns.example", "ns2.dns.example");
    static final List<String> MARKET_NAMESERVERS = Arrays.asList("ns1.market.example", "ns2.market.example");
    static final int MAX_TERM = 10;

    static final class Currency {
        final String code;
        final String symbol;
        final String descr;
        /** units of this currency per USD */
        final double rate;

        Currency(String code, String symbol, String descr, double rate) {
            this.code = code;
            this.symbol = symbol;
            this.descr = descr;
            this.rate = rate;
        }

        long fromUsd(long cents) {
            return Math.round(cents * rate);
        }
    }

    static final List<Currency> CURRENCIES = Arrays.asList(
            new Currency("USD", "$", "US Dollar", 1.0),
            new Currency("EUR", "€", "Euro", 0.92),
            new Currency("GBP", "£", "British Pound", 0.79),
            new Currency("CAD", "$", "Canadian Dollar", 1.36),
            new Currency("AUD", "$", "Australian Dollar", 1.52));

    static Currency currency(String code) {
        if (code == null) return null;
        for (Currency c : CURRENCIES) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    /** One row of the price table, in USD cents for one year. */
    static final class TldPrice {
        final String tld;
        final long create;
        final long renew;
        final long transfer;
        final long restore;
        /** first-year promotional create price, or 0 */
        final long promo;
        final boolean privacy;
        final boolean isNew;

        TldPrice(String tld, long create, long renew, long transfer, long restore, long promo, boolean privacy, boolean isNew) {
            this.tld = tld;
            this.create = create;
            this.renew = renew;
            this.transfer = transfer;
            this.restore = restore;
            this.promo = promo;
            this.privacy = privacy;
            this.isNew = isNew;
        }
    }

    static final Map<String, TldPrice> PRICES = new LinkedHashMap<>();

    private static void price(String tld, long create, long renew, long transfer, long promo, boolean privacy, boolean isNew) {
        PRICES.put(tld, new TldPrice(tld, create, renew, transfer, 9900, promo, privacy, isNew));
    }

    static {
        price("com", 1299, 1499, 1299, 0, true, false);
        price("net", 1399, 1599, 1399, 0, true, false);
        price("org", 1199, 1499, 1199, 0, true, false);
        price("io", 3999, 4999, 3999, 0, true, false);
        price("co", 2499, 2999, 2499, 0, true, false);
        price("app", 1499, 1699, 1499, 0, true, true);
        price("dev", 1299, 1499, 1299, 0, true, true);
        price("xyz", 1299, 1399, 1299, 199, true, false);
        price("online", 3499, 3999, 3499, 299, true, false);
        price("info", 1999, 2199, 1999, 299, true, false);
        price("me", 1999, 2199, 1999, 0, true, false);
        price("us", 999, 1099, 999, 0, false, false);
        price("mx", 3999, 3999, 3999, 0, false, false);
        price("club", 1299, 1599, 1299, 0, true, false);
        price("tech", 4999, 5499, 4999, 599, true, true);
        price("shop", 2999, 3499, 2999, 0, true, true);
        price("site", 2999, 3299, 2999, 0, true, false);
        price("blog", 2499, 2799, 2499, 0, true, true);
    }

    /** Promotions run from a week before the server started to thirty days after. */
    static final long PROMO_FROM = System.currentTimeMillis() - 7 * J.DAY;
    static final long PROMO_TO = System.currentTimeMillis() + 30 * J.DAY;

    static boolean promoActive(TldPrice p) {
        long now = System.currentTimeMillis();
        return p.promo > 0 && now >= PROMO_FROM && now <= PROMO_TO;
    }

    /** Second-level names of up to three characters are premium: forty times the first year. */
    static boolean premium(String sld) {
        return sld.length() <= 3;
    }

    /** The first-year create price of a name, promo and premium applied. */
    static long createPrice(String sld, TldPrice p) {
        if (premium(sld)) return p.create * 40;
        return promoActive(p) ? p.promo : p.create;
    }

    /** Price of registering for a term: first year plus renewals. */
    static long createPrice(String sld, TldPrice p, int term) {
        return createPrice(sld, p) + (long) (term - 1) * p.renew;
    }

    static String[] split(String name) {
        String n = name.trim().toLowerCase(Locale.US);
        int dot = n.indexOf('.');
        if (dot <= 0) return new String[]{n, ""};
        return new String[]{n.substring(0, dot), n.substring(dot + 1)};
    }

    static TldPrice tldOf(String name) {
        return PRICES.get(split(name)[1]);
    }

    static boolean validSld(String sld) {
        return sld.matches("^[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?$");
    }

    /** The currency the caller shows prices in. */
    static Currency displayCurrency(Req r) {
        if (r.session != null && r.session.authenticated) {
            State.User u = r.state.users.get(r.session.userId);
            if (u != null && currency(u.currency) != null) return currency(u.currency);
        }
        return CURRENCIES.get(0);
    }

    static void register(ApiServer s) {
        s.route("GET", "system_settings", PUBLIC, Catalog::systemSettings);
        s.route("GET", "tld_pricing/active", PUBLIC, Catalog::tldPricing);
        s.route("GET", "promo_schedule", PUBLIC, Catalog::promoSchedule);
        s.route("GET", "supported_tlds", PUBLIC, r -> {
            JsonArray tlds = new JsonArray();
            for (String t : PRICES.keySet()) tlds.add(t);
            return J.o("availableTlds", tlds, "urcTlds", new JsonArray());
        });
        s.route("POST", "check/domains", PUBLIC, Catalog::checkDomains);
        s.route("POST", "check/domains/secondary", PUBLIC, Catalog::checkSecondary);
        s.route("POST", "pricing/domain_create", PUBLIC, Catalog::createPricing);
        s.route("GET", "whois", SESSION, Catalog::whois);
    }

    // ------------------------------------------------------------------ settings and price lists

    private static Object systemSettings(Req r) {
        JsonArray currencies = new JsonArray();
        for (Currency c : CURRENCIES) currencies.add(J.o("symbol", c.symbol, "name", c.code, "descr", c.descr));
        return J.o("marketNameservers", J.list(MARKET_NAMESERVERS), "systemNameservers", J.list(SYSTEM_NAMESERVERS),
                "tnspay", J.o("merchant_id", "TESTMERCHANT"), "supported_currencies", currencies);
    }

    private static JsonObject price(long usd, Currency c, boolean promo, long listUsd) {
        return J.o("final", c.fromUsd(usd), "final_cur", c.code, "is_promo", promo, "list", c.fromUsd(listUsd),
                "list_cur", c.code, "term", 1);
    }

    private static Object tldPricing(Req r) {
        Currency c = displayCurrency(r);
        JsonObject out = new JsonObject();
        for (TldPrice p : PRICES.values()) {
            boolean promo = promoActive(p);
            out.add(p.tld, J.o(
                    "pricing", J.o("create", price(promo ? p.promo : p.create, c, promo, p.create),
                            "renew", price(p.renew, c, false, p.renew),
                            "restore", price(p.restore, c, false, p.restore),
                            "transfer", price(p.transfer, c, false, p.transfer)),
                    "has_promo", promo,
                    "is_unireg", false,
                    "premium_support", true,
                    "promo_from", promo ? J.date(PROMO_FROM) : null,
                    "promo_to", promo ? J.date(PROMO_TO) : null,
                    "launch_date", null,
                    "is_new", p.isNew,
                    "privacy_support", p.privacy));
        }
        return out;
    }

    private static Object promoSchedule(Req r) {
        Currency c = displayCurrency(r);
        JsonArray out = new JsonArray();
        for (TldPrice p : PRICES.values()) {
            if (!promoActive(p)) continue;
            out.add(J.o("tld", p.tld, "promo_price", p.promo, "regular_price", p.create, "display_code", c.code,
                    "start_date", J.date(PROMO_FROM), "end_date", J.date(PROMO_TO), "display_symbol", c.symbol,
                    "display_promo_price", c.fromUsd(p.promo), "display_regular_price", c.fromUsd(p.create), "img", false));
        }
        return out;
    }

    // ------------------------------------------------------------------ search

    /** The search result for one name: availability and one-year prices. */
    static JsonObject domainResult(Req r, String name) {
        Currency c = displayCurrency(r);
        String[] p = split(name);
        TldPrice tp = PRICES.get(p[1]);
        boolean taken = r.state.isRegistered(name);
        long create = createPrice(p[0], tp);
        JsonObject d = J.o("id", name, "name", name, "sld", p[0], "tld", p[1],
                "availability", taken ? "taken" : "available",
                "premium", premium(p[0]),
                "create_price", create, "renew_price", tp.renew,
                "display_create_price", c.fromUsd(create), "display_renew_price", c.fromUsd(tp.renew),
                "display_code", c.code, "display_symbol", c.symbol,
                "create_term", 1, "renew_term", 1, "term_qty", 1);
        String bin = Market.binPrice(r.state, name);
        d.addProperty("epp_market_bin_price", bin == null ? "" : bin);
        return d;
    }

    private static Object checkDomains(Req r) throws ApiServer.ApiException {
        String q = r.form.containsKey("q") ? r.form.get("q") : J.str(r.body(), "q");
        if (J.blank(q)) throw J.fieldError(400, "q", "Enter a name to search for");
        boolean suggest = Boolean.parseBoolean(r.form.containsKey("suggest") ? r.form.get("suggest") : J.str(r.body(), "suggest", "false"));
        String tldsParam = r.form.containsKey("tlds") ? r.form.get("tlds") : J.str(r.body(), "tlds");
        List<String> tlds = new ArrayList<>();
        if (!J.blank(tldsParam)) {
            for (String t : tldsParam.toLowerCase(Locale.US).split(",")) {
                t = t.trim();
                if (t.startsWith(".")) t = t.substring(1);
                if (PRICES.containsKey(t) && !tlds.contains(t)) tlds.add(t);
            }
        }
        if (tlds.isEmpty()) tlds.addAll(Arrays.asList("com", "net", "org", "io", "co", "app", "xyz", "online"));

        String term = q.trim().toLowerCase(Locale.US);
        Set<String> names = new LinkedHashSet<>();
        String sld;
        if (term.contains(".") && !term.contains(" ")) {
            String[] p = split(term);
            sld = p[0].replaceAll("[^a-z0-9-]", "");
            if (PRICES.containsKey(p[1]) && validSld(sld)) names.add(sld + "." + p[1]);
        } else {
            sld = term.replaceAll("[^a-z0-9-]+", "");
        }
        sld = sld.replaceAll("^-+|-+$", "");
        if (sld.length() > 63) sld = sld.substring(0, 63);
        if (!validSld(sld)) throw J.fieldError(400, "q", q + " is not a valid domain name");
        for (String t : tlds) names.add(sld + "." + t);

        JsonArray results = new JsonArray();
        for (String n : names) results.add(domainResult(r, n));
        JsonArray suggestions = new JsonArray();
        if (suggest) {
            String[] words = term.split("[^a-z0-9]+");
            for (String n : suggestions(sld, words, tlds)) {
                if (names.contains(n) || r.state.isRegistered(n)) continue;
                suggestions.add(domainResult(r, n));
                if (suggestions.size() >= 12) break;
            }
        }
        return J.o("results", results, "suggestions", suggestions);
    }

    /** Related names: joined words, common prefixes and suffixes, hyphenation, other TLDs. */
    static List<String> suggestions(String sld, String[] words, List<String> tlds) {
        List<String> slds = new ArrayList<>();
        for (String pre : new String[]{"get", "my", "the", "try"}) slds.add(pre + sld);
        for (String post : new String[]{"hq", "app", "online", "hub", "now"}) slds.add(sld + post);
        if (words.length > 1) slds.add(String.join("-", words));
        List<String> out = new ArrayList<>();
        for (String t : PRICES.keySet()) if (!tlds.contains(t)) out.add(sld + "." + t);
        for (String s : slds) {
            if (!validSld(s)) continue;
            for (String t : tlds) out.add(s + "." + t);
        }
        return out;
    }

    private static List<String> names(JsonObject body) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : J.arr(body, "domain_names")) {
            String n = e.isJsonPrimitive() ? e.getAsString()
                    : J.str(e.getAsJsonObject(), "id", J.str(e.getAsJsonObject(), "name"));
            if (n != null) out.add(n.trim().toLowerCase(Locale.US));
        }
        return out;
    }

    private static Object checkSecondary(Req r) throws ApiServer.ApiException {
        JsonObject out = new JsonObject();
        for (String n : names(r.body())) {
            String[] p = split(n);
            if (!PRICES.containsKey(p[1]) || !validSld(p[0])) continue;
            JsonObject d = domainResult(r, n);
            d.remove("id");
            out.add(n, d);
        }
        return out;
    }

    /** The create pricing rows (terms 1..10) of one name. */
    static JsonArray createPricings(Currency c, String name) {
        String[] p = split(name);
        TldPrice tp = PRICES.get(p[1]);
        JsonArray rows = new JsonArray();
        for (int term = 1; term <= MAX_TERM; term++) {
            long price = createPrice(p[0], tp, term);
            long list = (premium(p[0]) ? tp.create * 40 : tp.create) + (long) (term - 1) * tp.renew;
            rows.add(J.o("term_qty", term, "price", price, "list_price", list, "renew_price", tp.renew,
                    "display_price", c.fromUsd(price), "display_list_price", c.fromUsd(list),
                    "display_renew_price", c.fromUsd(tp.renew), "display_code", c.code, "display_symbol", c.symbol,
                    "min_renew_term_qty", 1, "eap_fee", 0, "display_eap_fee", 0, "topcoin_discount", 0,
                    "topcoin_pctacquire", "0"));
        }
        return rows;
    }

    /** What the registry needs for a name: contacts always, privacy where the TLD offers it. */
    static JsonObject requirement(TldPrice tp) {
        return J.o("group", "shared", "label", "Contact information", "key", "contacts", "type", "contacts",
                "whois_privacy_supported", tp.privacy, "no_contacts", false,
                "contact_types", J.a("registrant", "admin", "tech", "billing"),
                "whois_privacy", tp.privacy, "whois_display_type", tp.privacy ? "privacy" : "full");
    }

    private static Object createPricing(Req r) throws ApiServer.ApiException {
        Currency c = displayCurrency(r);
        JsonObject pricing = new JsonObject();
        JsonObject keys = new JsonObject();
        JsonArray items = new JsonArray();
        Set<String> itemKeys = new LinkedHashSet<>();
        for (String n : names(r.body())) {
            String[] p = split(n);
            TldPrice tp = PRICES.get(p[1]);
            if (tp == null || !validSld(p[0])) throw J.fieldError(400, "domain_names", n + " is not a name this registrar sells");
            if (r.state.isRegistered(n)) throw J.fieldError(400, "domain_names", n + " is not available");
            pricing.add(n, createPricings(c, n));
            keys.add(n, J.a("contacts"));
            if (itemKeys.add("contacts")) items.add(requirement(tp));
        }
        return J.o("pricing", pricing, "information", J.o("domain_names", keys, "items", items), "display_code", c.code);
    }

    // ------------------------------------------------------------------ whois

    private static Object whois(Req r) throws ApiServer.ApiException {
        String name = r.query("domain");
        if (J.blank(name)) throw J.fieldError(400, "domain", "domain is required");
        name = name.trim().toLowerCase(Locale.US);
        State.RegDomain d = r.state.domain(name);
        if (d != null) {
            State.Account a = r.state.accounts.get(d.accountId);
            State.User owner = r.state.users.get(a.ownerId);
            boolean priv = d.whoisPrivacy;
            JsonObject f = J.o("created_date", J.date(d.created), "expire_date", J.date(d.expiry),
                    "nameservers", J.list(d.nameservers), "referral_url", "https://registrar.invalid",
                    "registrant_email", priv ? "privacy@registrar.invalid" : owner.email,
                    "registrant_name", priv ? "Privacy service" : owner.firstName + " " + owner.lastName,
                    "registrar_name", "Torlelin Registrar",
                    "statuses", d.transferLocked ? J.a("clientTransferProhibited") : J.a("ok"),
                    "updated_date", J.date(d.updated));
            return J.o("formatted", f, "record", record(name, f), "status", "registered");
        }
        String other = r.state.elsewhere.get(name);
        if (other != null) {
            JsonObject f = J.o("created_date", null, "expire_date", null, "nameservers", new JsonArray(),
                    "referral_url", null, "registrant_email", null, "registrant_name", "REDACTED FOR PRIVACY",
                    "registrar_name", other, "statuses", J.a("clientTransferProhibited"), "updated_date", null);
            return J.o("formatted", f, "record", record(name, f), "status", "registered");
        }
        return J.o("formatted", null, "record", "No match for \"" + name.toUpperCase(Locale.US) + "\".", "status", "available");
    }

    private static String record(String name, JsonObject f) {
        StringBuilder sb = new StringBuilder("Domain Name: ").append(name.toUpperCase(Locale.US)).append('\n');
        for (String k : f.keySet()) {
            if (!f.get(k).isJsonNull()) sb.append(k).append(": ").append(f.get(k).isJsonPrimitive() ? f.get(k).getAsString() : f.get(k).toString()).append('\n');
        }
        return sb.toString();
    }
}
