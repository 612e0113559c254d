/*
 * Gson model of an error body whose validationFault carries a message, a numeric code, details and
 * a list of reasons.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailErrorResponse {
    @SerializedName("validationFault")
    @Expose
    private ValidationFault validationFault;

    public ValidationFault getValidationFault() {
        return validationFault;
    }

    public void setValidationFault(ValidationFault validationFault) {
        this.validationFault = validationFault;
    }

    /**
     * Of these fields only message has a getter; code, details and reasons are filled during
     * parsing but not exposed.
     */
    public static class ValidationFault {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("code")
        @Expose
        private int code;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("reasons")
        @Expose
        private List<Reasons> reasons;

        public String getMessage(){
            return message;
        }

        /**
         * property, specType and type are declared as Object, so Gson fills each with whatever
         * JSON shape arrives: a String, a Double, a map or a list.
         */
        public static class Reasons {

            @SerializedName("property")
            @Expose
            private Object property;
            @SerializedName("specType")
            @Expose
            private Object specType;
            @SerializedName("reason")
            @Expose
            private String reason;
            @SerializedName("type")
            @Expose
            private Object type;

        }
    }
}
