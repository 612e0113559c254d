/*
 * Turns a domain-validation reply into a list of per-domain results. The reply is a JSON object
 * that maps each domain name to a status string. CustomDeserializer walks the object's members in
 * order and builds one ValidateDomainResult per member, setting only domain and status. The
 * for-sale flag, price and estimate are added later through setters, and hasConflict scans the
 * results for a conflict status.
 */
package com.torlelin.model.market;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.market.estibot.EstibotPrice;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValidateDomainsResponse {

    private List<ValidateDomainResult> domains;

    public ValidateDomainsResponse(List<ValidateDomainResult> domains) {
        this.domains = domains;
    }

    public List<ValidateDomainResult> getDomains() {
        return domains;
    }

    /**
     * Stops at the first status equal to "conflict" ignoring case, so "CONFLICT" also counts. An
     * empty list gives false, and a null status never matches because equalsIgnoreCase returns
     * false for null.
     */
    public boolean hasConflict() {
        for (ValidateDomainResult domainResult : domains) {
            if ("conflict".equalsIgnoreCase(domainResult.getStatus())) return true;
        }
        return false;
    }

    public static class CustomDeserializer implements JsonDeserializer<ValidateDomainsResponse> {

        @Override
        public ValidateDomainsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            List<ValidateDomainResult> validateDomainResults = new ArrayList<>();
            // The reply must be a JSON object; for any other element getAsJsonObject throws
            // IllegalStateException.
            JsonObject jsonObject = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                // For {"a.com":"ok"} this adds a result with domain a.com and status ok. Each
                // value must be a JSON primitive, because getAsString throws on an object value.
                validateDomainResults.add(new ValidateDomainResult(entry.getKey(), entry.getValue().getAsString()));
            }
            return new ValidateDomainsResponse(validateDomainResults);
        }
    }

    public static class ValidateDomainResult {

        @Expose
        private String domain;

        @Expose
        private String status;

        /**
         * The custom deserializer sets none of these; they stay null until a setter runs or Gson
         * reads a ValidateDomainResult directly.
         */
        @Expose
        @SerializedName("for_sale")
        private Boolean isForSale;

        @Expose
        private Double price;

        private EstibotPrice estibotPrice;

        public ValidateDomainResult(String domain, String status) {
            this.domain = domain;
            this.status = status;
        }

        public String getDomain() {
            return domain;
        }

        public String getDomainDisplay() {
            return ViewUtils.formatDomain(domain);
        }

        public EstibotPrice getEstibotPrice() {
            return estibotPrice;
        }

        public Double getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Folds a null flag into false, so despite the Boolean return type the result is never
         * null.
         */
        public Boolean isForSale() {
            return isForSale != null && isForSale;
        }

        public void setEstibotPrice(EstibotPrice estibotPrice) {
            this.estibotPrice = estibotPrice;
        }

        public void setForSale(Boolean forSale) {
            isForSale = forSale;
        }

        public void setPrice(Double price) {
            this.price = price;
        }
    }
}
