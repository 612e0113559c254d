/*
 * Holds one domain entry for search, pricing and cart use, filled by Gson from JSON or built by
 * hand from a renewal pricing record or a bare domain name. Most fields map to snake_case JSON
 * keys through @SerializedName and @Expose, and the rest are local state such as the cart and
 * check flags. Two methods turn the registrant requirement forms held in the requirement lists
 * into a JSON tree grouped by requirement group. The key list is kept as JSON text in keysStored
 * and parsed back into keys whenever it is read or set.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Domain {
    /**
     * The FIELD_ constants spell the Java field names pricings, addedToCart and id, so renaming
     * one of those fields means changing the matching constant as well.
     */
    public static final String AVAILABLE = "available";
    public static final String TAKEN = "taken";
    public static final String INFORMATION = "information";
    public static final String FIELD_PRICINGS = "pricings";
    public static final String FIELD_ADDED_TO_CART = "addedToCart";
    public static final String FIELD_ID = "id";
    @Expose
    private String availability = "";
    @SerializedName("epp_market_bin_price")
    private String eppMarketBinPrice = "";
    @Expose
    private String id = "";
    @Expose
    @SerializedName("create_price")
    private Integer createPrice;
    @Expose
    @SerializedName("renew_price")
    private Integer renewPrice;
    @Expose
    @SerializedName("display_symbol")
    private String displaySymbol;
    @Expose
    @SerializedName("display_code")
    private String displayCode;
    @Expose
    @SerializedName("display_create_price")
    private int displayCreatePrice;
    @Expose
    @SerializedName("display_renew_price")
    private int displayRenewPrice;
    @Expose
    @SerializedName("create_term")
    private int createTerm;
    @Expose
    @SerializedName("renew_term")
    private int renewTerm;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("term_qty")
    private long termQty;
    @Expose
    @SerializedName("operation")
    private String operation;
    private static final String ERROR = "error";
    /**
     * keys caches the list parsed from keysStored, and keysStored is the JSON array text that
     * setKeys and setKeysStored write.
     */
    private List<String> keys = new ArrayList<>();
    private String keysStored;
    private boolean check;
    private boolean addedToCart;
    /**
     * Filled from the JSON "information" array. The two requirement builders fall back to
     * requirementsInformationNoRealm, which is a plain list set through its setter.
     */
    @SerializedName("information")
    private RealmList<DomainRequirements> requirementsInformation;
    private List<DomainRequirements> requirementsInformationNoRealm = new ArrayList<>();
    @Expose
    private boolean checked;
    @Expose
    private String sld = "";
    @Expose
    private String tld = "";
    @Expose
    private boolean premium;
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    private RealmList<Pricing> pricings;

    /**
     * Builds a renewal entry: the id is the registered name and pricings is a new RealmList
     * holding a copy of the renew pricing entries.
     */
    public Domain(RenewDomainPricingResponse.RegDomain regDomain) {
        id = regDomain.getName();
        RealmList<Pricing> pricingRegDomainRealmList = new RealmList<Pricing>();
        pricingRegDomainRealmList.addAll(regDomain.getPricing().getRenew());
        pricings = pricingRegDomainRealmList;
        // The first renew option is marked selected so that a default choice exists. An empty list
        // leaves nothing selected.
        if(!pricings.isEmpty()) {
            pricings.get(0).setSelected(true);
        }
    }

    public Domain(String domainUR) {
        if (!TextUtils.isEmpty(domainUR)) {
            id = domainUR;
            // tld is everything after the first dot, or the whole name when there is none
            int tldIndex = id.indexOf(".");
            // For "shop.example.com" tldIndex is 4, so tld becomes "example.com". sld is not
            // derived here and keeps its "" default.
            tld = domainUR.substring(tldIndex + 1, domainUR.length());
        } else {
            // A null or empty name gives empty id and tld rather than null, so later string calls
            // on them do not fail.
            id = "";
            tld = "";
        }
    }

    public Domain() {
    }

    public String getAvailability() {
        return availability;
    }

    public Integer getCreatePrice() {
        return createPrice;
    }

    public int getCreateTerm() {
        return createTerm;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public int getDisplayCreatePrice() {
        return displayCreatePrice;
    }

    public int getDisplayRenewPrice() {
        return displayRenewPrice;
    }

    public String getDisplaySymbol() {
        return displaySymbol;
    }

    public String getEppMarketBinPrice() {
        return eppMarketBinPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns {"information": {group: {key: form}}}. The Realm list is used whenever it is
     * non-null, even if it is empty, and only otherwise is the plain list used.
     */
    public JsonObject getInformationJson() {
        JsonObject jobject = new JsonObject();
        jobject.add(Domain.INFORMATION, new JsonObject());
        List<DomainRequirements> requirementsInformationList = null != requirementsInformation ? requirementsInformation : requirementsInformationNoRealm;
        for (DomainRequirements requirements : requirementsInformationList) {
            String requirementKey = requirements.getKey();
            String requirementGroup = requirements.getGroup();
            JsonObject jFormKey = new JsonObject();
            // Each formResponse must parse as a JSON object, because getAsJsonObject throws for
            // any other kind of value.
            JsonObject jFormValue = new JsonParser().parse(requirements.getFormResponse()).getAsJsonObject();
            // Three shapes of form are accepted: one wrapped under its own key, a flat one tagged
            // with a matching "formKey" (the tag is stripped), and one nested as type, then group,
            // then key. The third shape needs all three levels to exist.
            if (jFormValue.getAsJsonObject(requirementKey) != null) {
                jFormValue = jFormValue.getAsJsonObject(requirementKey);
            } else if (jFormValue.has("formKey") && jFormValue.get("formKey").getAsString().equals(requirementKey)) {
                jFormValue.remove("formKey");
            } else {
                //Mapping correct form key when custom default value
                jFormValue = jFormValue.getAsJsonObject(requirements.getType()).getAsJsonObject(requirementGroup).getAsJsonObject(requirementKey);
            }
            jFormKey.add(requirements.getKey(), jFormValue);
            JsonObject jInformation = jobject.getAsJsonObject(INFORMATION);
            // Entries in the shared group are merged into one "shared" object. Any other group is
            // replaced by a fresh object each time, so a later requirement in the same non-shared
            // group overwrites an earlier one.
            if (requirements.getGroup().equals(DomainRequirements.GROUP_SHARED)) {
                if (jInformation.has("shared")) {
                    jInformation.getAsJsonObject("shared").add(requirements.getKey(), jFormValue);
                } else {
                    JsonObject jShared = new JsonObject();
                    jShared.add(requirements.getKey(), jFormValue);
                    jInformation.add(requirements.getGroup(), jShared);
                }
            } else {
                jInformation.add(requirements.getGroup(), jFormKey);
            }
            // This is the same object as jFormValue, because add stores the reference, so the
            // properties set below show up in the returned tree.
            JsonObject domainReqs = jInformation.getAsJsonObject(requirements.getGroup()).getAsJsonObject(requirements.getKey());
            //Whois Privacy
            if (requirements.isWhoisPrivacySupported()) {
                domainReqs.addProperty("whois_privacy", requirements.isWhoisPrivacy());
                domainReqs.addProperty("whois_display_type", requirements.getWhoisDisplayType());
            }
            // Every entry is stamped verified and accepted and carries its group name, whether or
            // not whois privacy applies.
            domainReqs.addProperty("verified", true);
            domainReqs.addProperty("accepted", true);
            domainReqs.addProperty("group", requirements.getGroup());
        }
        return jobject;
    }

    /**
     * keysStored is parsed on each call. When it is null, Gson returns null and the list held
     * earlier is kept, which is empty by default.
     */
    public List<String> getKeys() {
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> target = new Gson().fromJson(keysStored, listType);
        if (null != target) {
            keys = target;
        }
        return keys;
    }

    public String getKeysStored() {
        return keysStored;
    }

    public void setKeysStored(String keysStored) {
        this.keysStored = keysStored;
    }

    /**
     * Stores the raw text and parses it at once. The parse result replaces keys even when it is
     * null, whereas getKeys keeps the old list on a null parse.
     */
    public void setKeys(String keys) {
        this.keysStored = keys;
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        this.keys = new Gson().fromJson(keys, listType);
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public RealmList<Pricing> getPricings() {
        return pricings;
    }

    public void setPricings(RealmList<Pricing> pricings) {
        this.pricings = pricings;
    }

    /**
     * Builds the same grouped tree as getInformationJson but reads only
     * requirementsInformationNoRealm, even when a Realm list is present.
     */
    public JsonObject getRegistrarCartInformation() {
        JsonObject jobject = new JsonObject();
        jobject.add(Domain.INFORMATION, new JsonObject());
        for (DomainRequirements requirements : requirementsInformationNoRealm) {
            String requirementKey = requirements.getKey();
            String requirementGroup = requirements.getGroup();
            JsonObject jFormKey = new JsonObject();
            JsonObject jFormValue = new JsonParser().parse(requirements.getFormResponse()).getAsJsonObject();
            if (jFormValue.getAsJsonObject(requirementKey) != null) {
                jFormValue = jFormValue.getAsJsonObject(requirementKey);
            } else if (jFormValue.has("formKey") && jFormValue.get("formKey").getAsString().equals(requirementKey)) {
                jFormValue.remove("formKey");
            } else {
                //Mapping correct form key when custom default value
                jFormValue = jFormValue.getAsJsonObject(requirements.getType()).getAsJsonObject(requirementGroup).getAsJsonObject(requirementKey);
            }
            jFormKey.add(requirements.getKey(), jFormValue);
            JsonObject jInformation = jobject.getAsJsonObject(INFORMATION);
            if (requirements.getGroup().equals(DomainRequirements.GROUP_SHARED)) {
                if (jInformation.has("shared")) {
                    jInformation.getAsJsonObject("shared").add(requirements.getKey(), jFormValue);
                } else {
                    JsonObject jShared = new JsonObject();
                    jShared.add(requirements.getKey(), jFormValue);
                    jInformation.add(requirements.getGroup(), jShared);
                }
            } else {
                jInformation.add(requirements.getGroup(), jFormKey);
            }
            JsonObject domainReqs = jInformation.getAsJsonObject(requirements.getGroup()).getAsJsonObject(requirements.getKey());
            //Whois Privacy
            if (requirements.isWhoisPrivacySupported()) {
                domainReqs.addProperty("whois_privacy", requirements.isWhoisPrivacy());
                domainReqs.addProperty("whois_display_type", requirements.getWhoisDisplayType());
            }
            domainReqs.addProperty("verified", true);
            domainReqs.addProperty("accepted", true);
            domainReqs.addProperty("group", requirements.getGroup());
        }
        // Returns the inner group map without the "information" wrapper, for example {"shared":
        // {...}} instead of {"information": {"shared": {...}}}.
        return jobject.get(INFORMATION).getAsJsonObject();
    }

    public Integer getRenewPrice() {
        return renewPrice;
    }

    public int getRenewTerm() {
        return renewTerm;
    }

    public RealmList<DomainRequirements> getRequirementsInformation() {
        return requirementsInformation;
    }

    public List<DomainRequirements> getRequirementsInformationNoRealm() {
        return requirementsInformationNoRealm;
    }

    public String getSld() {
        return sld;
    }

    public long getTermQty() {
        return termQty;
    }

    public String getTld() {
        return tld;
    }

    public boolean isAddedToCart() {
        return addedToCart;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreatePrice(Integer createPrice) {
        this.createPrice = createPrice;
    }

    public void setCreateTerm(int createTerm) {
        this.createTerm = createTerm;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public void setDisplayCreatePrice(int displayCreatePrice) {
        this.displayCreatePrice = displayCreatePrice;
    }

    public void setDisplayRenewPrice(int displayRenewPrice) {
        this.displayRenewPrice = displayRenewPrice;
    }

    public void setDisplaySymbol(String displaySymbol) {
        this.displaySymbol = displaySymbol;
    }

    public void setEppMarketBinPrice(String eppMarketBinPrice) {
        this.eppMarketBinPrice = eppMarketBinPrice;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setRenewPrice(Integer renewPrice) {
        this.renewPrice = renewPrice;
    }

    public void setRenewTerm(int renewTerm) {
        this.renewTerm = renewTerm;
    }

    public void setRequirementsInformationNoRealm(List<DomainRequirements> requirementsInformationNoRealm) {
        this.requirementsInformationNoRealm = requirementsInformationNoRealm;
    }

    public void setSld(String sld) {
        this.sld = sld;
    }

    public void setTermQty(long termQty) {
        this.termQty = termQty;
    }

    public void setTld(String tld) {
        this.tld = tld;
    }
}
