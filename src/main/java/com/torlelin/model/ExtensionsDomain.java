/*
 * Maps an extensions JSON object onto nested classes for its two optional sections, secdns and
 * cnnic. @SerializedName binds each field to its snake_case key. Gson fills the fields
 * reflectively, and a section absent from the JSON leaves its field null.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.registrar.RegistrationForm;

import java.util.List;

public class ExtensionsDomain {
    @SerializedName("secdns")
    @Expose
    private Secdns secdns;
    @SerializedName("cnnic")
    @Expose
    private Cnnic cnnic;

    /**
     * Returns null when the JSON had no cnnic section, so callers must check before reading its
     * fields.
     */
    public Cnnic getCnnic() {
        return cnnic;
    }

    public static class Secdns {
        @SerializedName("ds_data")
        @Expose
        private List<?> dsData;

        public List<?> getDsData() {
            return dsData;
        }

        public void setDsData(List<?> dsData) {
            this.dsData = dsData;
        }
    }

    /**
     * Registration details: a RegistrationForm, contact and document strings, a status and
     * uploaded files. It has only getters, so its values come from deserialization alone.
     */
    public static class Cnnic {
        @SerializedName("form")
        @Expose
        private RegistrationForm form;
        @SerializedName("registrant_name")
        @Expose
        private String registrantName;
        @SerializedName("contact_type")
        @Expose
        private String contactType;
        @SerializedName("contact_doc_type")
        @Expose
        private String contactDocType;
        @SerializedName("contact_doc")
        @Expose
        private String contactDoc;
        @SerializedName("contact_mobile")
        @Expose
        private String contactMobile;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("files")
        @Expose
        private List<FileUpload> files;

        public String getContactDoc() {
            return contactDoc;
        }

        public String getContactDocType() {
            return contactDocType;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactType() {
            return contactType;
        }

        public List<FileUpload> getFiles() {
            return files;
        }

        public RegistrationForm getForm() {
            return form;
        }

        public String getStatus() {
            return status;
        }
    }
}
