/*
 * Gson model of the portfolio list response: a list of portfolios plus account-wide counts of
 * registered, external and global domains. Each count comes with the number of that kind not
 * placed in any portfolio. Fields absent from the JSON keep their defaults: null for the list and
 * 0 for the counts. The setters allow an instance to be filled by hand as well as by Gson.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PortfoliosResponse {

    /**
     * Null when the key is absent, so callers iterating it need to handle that case. Nested
     * portfolios arrive through each Portfolio's children list.
     */
    @Expose
    @SerializedName("portfolios")
    private List<Portfolio> portfolios;

    /**
     * Each total and its not-in-portfolios partner are separate values from the response. Nothing
     * here checks that the second is at most the first.
     */
    @Expose
    @SerializedName("total_reg_domains")
    private int totalRegDomains;

    @Expose
    @SerializedName("total_reg_domains_not_in_portfolios")
    private int totalRegDomainsNotInPortfolios;

    @Expose
    @SerializedName("total_external_domains")
    private int totalExternalDomains;

    @Expose
    @SerializedName("total_external_domains_not_in_portfolios")
    private int totalExternalDomainsNotInPortfolios;

    @Expose
    @SerializedName("total_global_domains")
    private int totalGlobalDomains;

    @Expose
    @SerializedName("total_global_domains_not_in_portfolios")
    private int totalGlobalDomainsNotInPortfolios;

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this response.
     */
    public List<Portfolio> getPortfolios() {
        return portfolios;
    }

    public int getTotalExternalDomains() {
        return totalExternalDomains;
    }

    public int getTotalExternalDomainsNotInPortfolios() {
        return totalExternalDomainsNotInPortfolios;
    }

    public int getTotalGlobalDomains() {
        return totalGlobalDomains;
    }

    public int getTotalGlobalDomainsNotInPortfolios() {
        return totalGlobalDomainsNotInPortfolios;
    }

    public int getTotalRegDomains() {
        return totalRegDomains;
    }

    public int getTotalRegDomainsNotInPortfolios() {
        return totalRegDomainsNotInPortfolios;
    }

    public void setPortfolios(List<Portfolio> portfolios) {
        this.portfolios = portfolios;
    }

    public void setTotalExternalDomains(int totalExternalDomains) {
        this.totalExternalDomains = totalExternalDomains;
    }

    public void setTotalExternalDomainsNotInPortfolios(int totalExternalDomainsNotInPortfolios) {
        this.totalExternalDomainsNotInPortfolios = totalExternalDomainsNotInPortfolios;
    }

    public void setTotalGlobalDomains(int totalGlobalDomains) {
        this.totalGlobalDomains = totalGlobalDomains;
    }

    public void setTotalGlobalDomainsNotInPortfolios(int totalGlobalDomainsNotInPortfolios) {
        this.totalGlobalDomainsNotInPortfolios = totalGlobalDomainsNotInPortfolios;
    }

    public void setTotalRegDomains(int totalRegDomains) {
        this.totalRegDomains = totalRegDomains;
    }

    public void setTotalRegDomainsNotInPortfolios(int totalRegDomainsNotInPortfolios) {
        this.totalRegDomainsNotInPortfolios = totalRegDomainsNotInPortfolios;
    }
}
