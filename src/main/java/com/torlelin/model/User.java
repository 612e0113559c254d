/*
 * Realm-storable account model, filled from JSON by a custom Gson deserializer. The deserializer
 * handles three reply shapes. A "step" reply and a reply with an agreement key each yield an
 * otherwise empty User with one flag set. Any other reply is parsed by a plain Gson from its
 * "details" object or from the root, and the email is then taken from the root "login". isVerified
 * also counts a temporary email address as verified.
 */
package com.torlelin.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import java.lang.reflect.Type;

public class User implements RealmModel {

    /**
     * Step value that the deserializer maps to hasTwoStep.
     */
    public static final String TWO_STEP = "2step_auth";

    @Expose
    @SerializedName("user_id")
    private long id;

    @Expose
    @SerializedName("last_name")
    private String secondName;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("login")
    private String email;

    @Expose
    @SerializedName("csrf_token")
    private String token;

    @Expose
    @SerializedName("user_name")
    private String userName;

    private boolean authenticated;

    private boolean canUseMarket;

    private boolean hasAgreement;

    private int topcoinBalance;

    private boolean topcoinAccepted;

    private boolean verified;

    private boolean isDnsBroker;

    private boolean hasTwoStep;


    /**
     * Strings start empty rather than null. Gson also uses this constructor, so string keys
     * missing from the JSON stay empty.
     */
    public User() {

        this.firstName = "";
        this.secondName = "";
        this.email = "";
        this.token = "";
        this.userName = "";
    }

    /**
     * Sets every string to empty, then overwrites the two names with the arguments, which may
     * themselves be null.
     */
    public User(String firstName, String secondName) {
        this.firstName = "";
        this.secondName = "";
        this.email = "";
        this.token = "";
        this.userName = "";
        this.firstName = firstName;
        this.secondName = secondName;
    }

    public boolean canUseMarket() {
        return canUseMarket;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Alternate spelling that delegates to getFirstName.
     */
    public String getFirstname() {
        return getFirstName();
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return id;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getToken() {
        return token;
    }

    public int getTopcoinBalance() {
        return topcoinBalance;
    }

    /**
     * Setter sharing its name with the getter hasAgreement(); the two overloads differ only by the
     * boolean parameter.
     */
    public void hasAgreement(boolean hasAgreement) {
        this.hasAgreement = hasAgreement;
    }

    public String getUserName() {
        return userName;
    }

    public boolean hasAgreement() {
        return hasAgreement;
    }

    public boolean hasTwoStep() {
        return hasTwoStep;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isDnsBroker() {
        return isDnsBroker;
    }

    public boolean isHasTwoStep() {
        return hasTwoStep;
    }

    /**
     * Matches any email containing the unimailphone+ marker. A null email, possible after
     * setEmail(null) or an explicit JSON null, throws a NullPointerException here.
     */
    public boolean isTemporaryEmailAddress() {
        return getEmail().contains("unimailphone+");
    }

    /**
     * The stored flag is checked first. Only when it is false is the email inspected, which is
     * where a null email would throw.
     */
    public boolean isVerified() {
        return verified || isTemporaryEmailAddress();
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setCanUseMarket(boolean canUseMarket) {
        this.canUseMarket = canUseMarket;
    }

    public void setDnsBroker(boolean dnsBroker) {
        isDnsBroker = dnsBroker;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHasTwoStep(boolean hasTwoStep) {
        this.hasTwoStep = hasTwoStep;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopcoinBalance(int topcoinBalance) {
        this.topcoinBalance = topcoinBalance;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public static class CustomDeserializer implements JsonDeserializer<User> {
        @Override
        public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            User user = new User();
            // A step reply returns a bare User whose names, id and email stay empty.
            if (json.getAsJsonObject().has("step")) {
                String step = json.getAsJsonObject().get("step").getAsString();

                // signup_agreement, domain_agreements and any unknown step all set hasAgreement;
                // only 2step_auth sets hasTwoStep.
                switch (step) {
                    case TWO_STEP:
                        user.setHasTwoStep(true);
                        break;
                    case "domain_agreements":
                        user.hasAgreement(true);
                        break;
                    case "signup_agreement":
                    default:
                        user.hasAgreement(true);
                        break;
                }

                return user;
            } else if (json.getAsJsonObject().keySet().toString().contains("agreement")) {
                user.hasAgreement(true);
                return user;
            } else {
                // The new empty object is replaced in both branches below.
                JsonObject userObj = new JsonObject();
                if (json.getAsJsonObject().has("details")) {
                    userObj = json.getAsJsonObject().get("details").getAsJsonObject();
                } else {
                    userObj = json.getAsJsonObject();
                }

                // Replaces the User built above with one parsed by a default Gson, which ignores
                // @Expose and the custom deserializer.
                user = new Gson().fromJson(userObj, User.class);
                // The email comes from the root "login" even when the other fields came from
                // "details". A root without "login" makes getAsString throw a
                // NullPointerException.
                user.setEmail(json.getAsJsonObject().get("login").getAsString());
                return user;
            }
        }
    }
}
