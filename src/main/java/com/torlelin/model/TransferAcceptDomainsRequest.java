/*
 * Request body for accepting the transfer of a set of domains, with a status, an agreement flag,
 * an entity, an optional password and the domain list. Gson does not serialize it by reflection.
 * CustomSerializer builds the JSON by hand, so each Domain is reduced to its id and the
 * "information" member taken from its own JSON form.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class TransferAcceptDomainsRequest {
    @Expose
    @SerializedName("status")
    @Getter
    @Setter
    private String status;

    @Expose
    @SerializedName("registrant_agreement")
    @Getter
    @Setter
    private boolean registrantAgreement;

    @Expose
    @SerializedName("entity")
    @Getter
    @Setter
    private String entity;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("domains")
    private List<Domain> domains;

    /**
     * The email argument is stored as the entity. The password is not set here, so getPassword
     * returns an empty string until setPassword is called.
     */
    public TransferAcceptDomainsRequest(String status, boolean registrantAgreement, String email, List<Domain> domains) {
        this.status = status;
        this.registrantAgreement = registrantAgreement;
        this.entity = email;
        this.domains = domains;
    }

    public String getPassword() {
        // TextUtils.isEmpty treats both null and "" as empty. The serializer therefore always
        // receives a non-null string for "password".
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<Domain> getDomains() {
        return domains;
    }

    public void setDomains(List<Domain> domains) {
        this.domains = domains;
    }

    public static class CustomSerializer implements JsonSerializer<TransferAcceptDomainsRequest> {

        @Override
        public JsonElement serialize(TransferAcceptDomainsRequest src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            object.addProperty("status", src.getStatus());
            object.addProperty("registrant_agreement", src.isRegistrantAgreement());
            object.addProperty("entity", src.getEntity());
            object.addProperty("password", src.getPassword());

            JsonArray domainArray = new JsonArray();
            // A null domain list throws a NullPointerException here. An empty list produces an
            // empty "domains" array.
            for (Domain domain : src.getDomains()) {
                JsonObject domainObject = new JsonObject();
                domainObject.addProperty("domain", domain.getId());
                // Only the "information" member of the domain's JSON is copied. If that member is
                // missing, get returns null, and JsonObject.add stores it as a JSON null.
                domainObject.add("information", domain.getInformationJson().get("information"));
                domainArray.add(domainObject);
            }

            object.add("domains", domainArray);
            return object;
        }
    }
}
