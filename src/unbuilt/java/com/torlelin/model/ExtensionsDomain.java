package com.torlelin.model;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;
import com.torlelin.model.registrar.RegistrationForm;

import java.util.List;

/**
 * Holds the "secdns" and "cnnic" blocks. No constructor or setter assigns either field, so each is
 * null unless deserialization fills it.
 */
public class ExtensionsDomain {
    @c_2("secdns")
    @a_2
    private Secdns secdns;
    @c_2("cnnic")
    @a_2
    private Cnnic cnnic;

    public Cnnic getCnnic() {
        return cnnic;
    }

    public static class Secdns {
        /**
         * The element type is left open, so callers get untyped entries and must check before
         * casting.
         */
        @c_2("ds_data")
        @a_2
        private List<?> dsData;

        public List<?> getDsData() {
            return dsData;
        }

        public void setDsData(List<?> dsData) {
            this.dsData = dsData;
        }
    }

    /**
     * Has getters but no setters, so its values come only from deserialization.
     */
    public static class Cnnic {
        @c_2("form")
        @a_2
        private RegistrationForm form;
        @c_2("registrant_name")
        @a_2
        private String registrantName;
        @c_2("contact_type")
        @a_2
        private String contactType;
        @c_2("contact_doc_type")
        @a_2
        private String contactDocType;
        @c_2("contact_doc")
        @a_2
        private String contactDoc;
        @c_2("contact_mobile")
        @a_2
        private String contactMobile;
        @c_2("status")
        @a_2
        private String status;
        @c_2("files")
        @a_2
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
