/*
 * Gson model of one portfolio node: its id, label, owning account, parent id and child portfolios.
 * It also holds domain counts by kind, both for the node itself and as totals. Two negative id
 * constants are defined alongside. The three-argument constructor sets only label, id and the
 * registered domain count, leaving children and parentId null and the other counts 0.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Portfolio {

    public static final int MANAGE_ALL = -1;
    public static final int UNCATEGORIZED = -2;

    @Expose
    @SerializedName("account_id")
    private int accountId;

    /**
     * Null when the key is absent; each child is a full Portfolio with its own children.
     */
    @Expose
    @SerializedName("children")
    private List<Portfolio> children;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Boxed so that a missing or null parent_id stays null, unlike the int fields, which default
     * to 0.
     */
    @Expose
    @SerializedName("parent_id")
    private Integer parentId;

    @Expose
    @SerializedName("reg_domain_count")
    private int regDomainCount;

    @Expose
    @SerializedName("global_domain_count")
    private int globalDomainCount;

    @Expose
    @SerializedName("external_domain_count")
    private int externalDomainCount;

    @Expose
    @SerializedName("total_reg_domain_count")
    private int totalRegDomainCount;

    @Expose
    @SerializedName("total_global_domain_count")
    private int totalGlobalDomainCount;

    @Expose
    @SerializedName("total_external_domain_count")
    private int totalExternalDomainCount;

    /**
     * count goes into regDomainCount only; the total_* and other per-kind counts stay 0.
     */
    public Portfolio (String label, int id, int count) {
        this.label = label;
        this.id = id;
        this.regDomainCount = count;
    }

    public List<Portfolio> getChildren () {
        return children;
    }

    public int getId () {
        return id;
    }

    public String getLabel () {
        return label;
    }

    public Integer getParentId () {
        return parentId;
    }

    public int getRegDomainCount () {
        return regDomainCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
