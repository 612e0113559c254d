/*
 * Gson model of a trademark record: an id, a label, two validity bounds kept as raw strings, and a
 * list of claims. Each claim carries class and jurisdiction text, the mark name, a goods and
 * services description, and lists of holders and contacts. Holders and contacts each nest their
 * own address type with the same five string members. Lombok generates a getter and setter for
 * every field. The @Expose marks matter only when the Gson instance is built to exclude fields
 * without that annotation; otherwise each field maps by its @SerializedName.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Gson fills the fields by reflection through the implicit no-argument constructor. Any member
 * absent from the JSON stays null, including the claims list, so callers must check before
 * iterating.
 */
public class TradeMarkContent {
    @Expose
    @SerializedName("claims")
    @Getter
    @Setter
    private List<ClaimsBean> claims;
    @Expose
    @SerializedName("id")
    @Getter
    @Setter
    private String id;
    @Expose
    @SerializedName("label")
    @Getter
    @Setter
    private String label;
    /**
     * The validity bounds stay strings and no date parsing happens here, so ordering or comparing
     * them is left to the caller.
     */
    @Expose
    @SerializedName("not_after")
    @Getter
    @Setter
    private String notAfter;
    @Expose
    @SerializedName("not_before")
    @Getter
    @Setter
    private String notBefore;

    /**
     * One claim of the mark. The holders and contacts lists are independent, and either may be
     * null or empty.
     */
    public static class ClaimsBean {
        @Expose
        @SerializedName("class_desc")
        @Getter
        @Setter
        private String classDesc;
        @Expose
        @SerializedName("contacts")
        @Getter
        @Setter
        private List<ContactsBean> contacts;
        @Expose
        @SerializedName("goods_and_services")
        @Getter
        @Setter
        private String goodsAndServices;
        @Expose
        @SerializedName("holders")
        @Getter
        @Setter
        private List<HoldersBean> holders;
        @Expose
        @SerializedName("jur_desc")
        @Getter
        @Setter
        private String jurDesc;
        @Expose
        @SerializedName("mark_name")
        @Getter
        @Setter
        private String markName;

        public static class HoldersBean {
            @Expose
            @SerializedName("addr")
            @Getter
            @Setter
            private AddrBean addr;
            @Expose
            @SerializedName("entitlement")
            @Getter
            @Setter
            private String entitlement;
            @Expose
            @SerializedName("org")
            @Getter
            @Setter
            private String org;

            /**
             * This is a separate type from ContactsBean.AddrBean, even though both have identical
             * members. A holder's address cannot be assigned to a contact without copying it field
             * by field.
             */
            public static class AddrBean {
                @Expose
                @SerializedName("cc")
                @Getter
                @Setter
                private String cc;
                @Expose
                @SerializedName("city")
                @Getter
                @Setter
                private String city;
                @Expose
                @SerializedName("pc")
                @Getter
                @Setter
                private String pc;
                @Expose
                @SerializedName("sp")
                @Getter
                @Setter
                private String sp;
                @Expose
                @SerializedName("street")
                @Getter
                @Setter
                private String street;
            }
        }

        public static class ContactsBean {
            @Expose
            @SerializedName("addr")
            @Getter
            @Setter
            private AddrBean addr;
            @Expose
            @SerializedName("email")
            @Getter
            @Setter
            private String email;
            @Expose
            @SerializedName("fax")
            @Getter
            @Setter
            private String fax;
            @Expose
            @SerializedName("name")
            @Getter
            @Setter
            private String name;
            @Expose
            @SerializedName("org")
            @Getter
            @Setter
            private String org;
            @Expose
            @SerializedName("type")
            @Getter
            @Setter
            private String type;
            @Expose
            @SerializedName("voice")
            @Getter
            @Setter
            private String voice;

            /**
             * This mirrors HoldersBean.AddrBean member for member but is a distinct class, so a
             * change to one address shape must be repeated in the other to keep them aligned.
             */
            public static class AddrBean {
                @Expose
                @SerializedName("cc")
                @Getter
                @Setter
                private String cc;
                @Expose
                @SerializedName("city")
                @Getter
                @Setter
                private String city;
                @Expose
                @SerializedName("pc")
                @Getter
                @Setter
                private String pc;
                @Expose
                @SerializedName("sp")
                @Getter
                @Setter
                private String sp;
                @Expose
                @SerializedName("street")
                @Getter
                @Setter
                private String street;
            }
        }
    }
}
