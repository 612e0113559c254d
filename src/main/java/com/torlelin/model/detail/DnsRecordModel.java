/*
 * Holds one editable field of a DNS or forwarding record: its record type, field name and current
 * value. It turns the type and field pair into a display label. A text watcher writes user edits
 * back into the value, so getValue always returns the latest typed text.
 */
package com.torlelin.model.detail;

import android.text.Editable;
import android.text.TextWatcher;

public class DnsRecordModel {

    private String type;
    private String fieldName;
    private String value;

    public DnsRecordModel(String type, String fieldName, String value) {
        this.type = type;
        this.fieldName = fieldName;
        this.value = value;
    }

    /**
     * The type is matched case-sensitively, while field names are compared ignoring case. A null
     * type makes the switch throw NullPointerException.
     */
    public String getRecordLabel() {

        // Cases fall through: a field without its own label tries the labels of the following types
        switch (type) {
            // Example: type "A" with field "priority" fails the A, AAAA and CNAME checks, then
            // matches the MX priority check and returns "Preference (Priority)". Type "A" with
            // field "name" stops earlier, at the CNAME name check.
            case "A":
                if ("data".equalsIgnoreCase(fieldName)) {
                    return "IPv4 Address (Data)";
                }
            case "AAAA":
                if ("data".equalsIgnoreCase(fieldName)) {
                    return "IPv6 Address (Data)";
                }
            case "CNAME":
                if ("name".equalsIgnoreCase(fieldName)) {
                    return "Host / Alias / (Name)";
                }

                if ("data".equalsIgnoreCase(fieldName)) {
                    return "Canonical Name (Data)";
                }
            case "MX":
                if ("priority".equalsIgnoreCase(fieldName)) {
                    return "Preference (Priority)";
                }

                if ("data".equalsIgnoreCase(fieldName)) {
                    return "Name (Data)";
                }
            case "NS":
                if ("name".equalsIgnoreCase(fieldName)) {
                    return "Host / Alias / (Name)";
                }

                if ("data".equalsIgnoreCase(fieldName)) {
                    return "Target Name (Data)";
                }
            case "SRV":
                if ("name".equalsIgnoreCase(fieldName)) {
                    return "Service / Protocol / Host (Name)";
                }
            case "TXT":
                if ("data".equalsIgnoreCase(fieldName)) {
                    return "Text (Data)";
                }
            case "DYNAMIC":
                if ("name".equalsIgnoreCase(fieldName)) {
                    return "From: Host / (Name)";
                }

                if ("target".equalsIgnoreCase(fieldName)) {
                    return "To: Host / (Target)";
                }
            case "PERMANENT":
            case "TEMPORARY":
            case "EMBEDDED":
                if ("name".equalsIgnoreCase(fieldName)) {
                    return "From: Host / (Name)";
                }

                if ("target".equalsIgnoreCase(fieldName)) {
                    return "To: URL (Target)";
                }
            // Reached by unknown types and by any field that no earlier check matched, for example
            // "ttl" becomes "TTL".
            default:
                return fieldName.toUpperCase();
        }
    }

    public String getLowerFieldName() {
        return fieldName.toLowerCase();
    }

    /**
     * Each call makes a new watcher, but every one of them writes to this model's single value
     * field. Attaching two editors to one model therefore makes them overwrite each other's value.
     */
    public TextWatcher createValueWatcher() {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // The value is updated on each change, so no separate commit step is needed before
            // reading getValue.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                value = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {}
        };
    }

    public String getValue() {
        return value;
    }
}
