/*
 * Wraps the "defaults" JSON array as a list of AccountDefaults, which is null when the key is
 * absent and is stored and returned as the same list object.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountDefaultsResponse {

    @Expose
    @SerializedName("defaults")
    private List<AccountDefaults> defaults;

    public List<AccountDefaults> getDefaults() {
        return defaults;
    }

    public void setDefaults(List<AccountDefaults> defaults) {
        this.defaults = defaults;
    }
}
