/*
 * Parses a renewal pricing response made of a reg_domain array. Each RegDomain carries the domain
 * id and name, two restore flags and a PricingRenew block. PricingRenew holds a list of renewal
 * Pricing entries plus one Restore price with its term and topcoin fields. All of these types are
 * plain Gson beans with getters and setters and no logic of their own.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenewDomainPricingResponse {

    /**
     * Null when reg_domain is absent from the response, because Gson leaves the field unset rather
     * than creating an empty list.
     */
    @SerializedName("reg_domain")
    @Expose
    private List<RegDomain> regDomain;

    public List<RegDomain> getRegDomain() {
        return regDomain;
    }

    public void setRegDomain(List<RegDomain> regDomain) {
        this.regDomain = regDomain;
    }

    public static class RegDomain {

        /**
         * Numeric here, unlike the String id used by RegisteredDomainDetails and
         * RenewCheckoutRequest.RegDomains.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("pricing")
        @Expose
        private PricingRenew pricing;
        /**
         * Two independent flags read from the response; a missing key leaves either one false.
         */
        @SerializedName("restore_renew_required")
        @Expose
        private boolean restoreRenewRequired;
        @SerializedName("restore_required")
        @Expose
        private boolean restoreRequired;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public PricingRenew getPricing() {
            return pricing;
        }

        public boolean isRestoreRenewRequired() {
            return restoreRenewRequired;
        }

        public boolean isRestoreRequired() {
            return restoreRequired;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPricing(PricingRenew pricing) {
            this.pricing = pricing;
        }

        public void setRestoreRenewRequired(boolean restoreRenewRequired) {
            this.restoreRenewRequired = restoreRenewRequired;
        }

        public void setRestoreRequired(boolean restoreRequired) {
            this.restoreRequired = restoreRequired;
        }

        public static class PricingRenew {

            /**
             * Holds one Pricing element per entry of the renew array, kept in JSON order; null
             * when the key is absent.
             */
            @SerializedName("renew")
            @Expose
            private List<Pricing> renew = null;
            /**
             * A single object, not a list, so the response carries one restore price rather than
             * options per term.
             */
            @SerializedName("restore")
            @Expose
            private Restore restore;

            public List<Pricing> getRenew() {
                return renew;
            }

            public Restore getRestore() {
                return restore;
            }

            public void setRenew(List<Pricing> renew) {
                this.renew = renew;
            }

            public void setRestore(Restore restore) {
                this.restore = restore;
            }

            public static class Restore {

                /**
                 * Declared int, so a fractional JSON number here makes Gson throw a
                 * JsonSyntaxException instead of rounding.
                 */
                @SerializedName("price")
                @Expose
                private int price;
                @SerializedName("term_qty")
                @Expose
                private int termQty;
                @SerializedName("topcoin_discount")
                @Expose
                private int topcoinDiscount;
                /**
                 * Kept as a string, not a number, so callers must parse it themselves before any
                 * arithmetic.
                 */
                @SerializedName("topcoin_pctacquire")
                @Expose
                private String topcoinPctacquire;

                public int getPrice() {
                    return price;
                }

                public int getTermQty() {
                    return termQty;
                }

                public int getTopcoinDiscount() {
                    return topcoinDiscount;
                }

                public String getTopcoinPctacquire() {
                    return topcoinPctacquire;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setTermQty(int termQty) {
                    this.termQty = termQty;
                }

                public void setTopcoinDiscount(int topcoinDiscount) {
                    this.topcoinDiscount = topcoinDiscount;
                }

                public void setTopcoinPctacquire(String topcoinPctacquire) {
                    this.topcoinPctacquire = topcoinPctacquire;
                }

            }

        }

    }
}
