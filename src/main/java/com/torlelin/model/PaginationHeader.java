/*
 * Paging state for list requests and responses: query, sort key, sort order, page and page size,
 * plus total pages and entries that come back from the server. Both request constructors also
 * attach one advanced filter on reg_domain_id against a single null value. The first uses
 * FilterValue.COMPARISON_NOT_EQUAL and the second uses a caller-supplied operator.
 * PaginationHeaderOrderPair bundles a header with an integer so both can be passed together.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaginationHeader {

    /**
     * Not set by either constructor; stays null until setQuery runs or Gson reads a "q" key.
     */
    @Expose
    @SerializedName("q")
    private String query;

    @Expose
    @SerializedName("sort_by")
    private String sortBy;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("per_page")
    private int perPage;

    @Expose
    @SerializedName("order")
    private String order;

    /**
     * Neither constructor sets totalPages or totalEntries, so they stay 0 until Gson fills them
     * from a response or a setter runs.
     */
    @Expose
    @SerializedName("total_pages")
    private int totalPages;

    @Expose
    @SerializedName("total_entries")
    private int totalEntries;

    @Expose
    @SerializedName("advanced_filters")
    private AdvancedFilters advancedFilters;

    public PaginationHeader(String sortBy, int page, int perPage, String order) {
        this.sortBy = sortBy;
        this.page = page;
        this.perPage = perPage;
        this.order = order;

        // Builds one global filter named reg_domain_id holding one FilterValue. Its value list
        // holds a single null element rather than being empty, so the comparison operand is null.
        List<AdvancedFilters.GlobalFilter> globalFilters= new ArrayList<>();
        List<FilterValue> filterValues = new ArrayList<>();
        List<String> values = new ArrayList<>();
        values.add(null);
        filterValues.add(new FilterValue(FilterValue.COMPARISON_NOT_EQUAL, values));
        globalFilters.add(new AdvancedFilters.GlobalFilter("reg_domain_id", filterValues));
        this.advancedFilters = new AdvancedFilters(globalFilters);
    }

    public AdvancedFilters getAdvancedFilters() {
        return advancedFilters;
    }

    public String getOrder() {
        return order;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public String getQuery() {
        return query;
    }

    public String getSortBy() {
        return sortBy;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Plain holder pairing an int with a header. Both fields are public and the getters return
     * them unchanged.
     */
    public static class PaginationHeaderOrderPair {
        public int orderById;
        public PaginationHeader paginationHeader;

        public PaginationHeaderOrderPair(int orderById, PaginationHeader paginationHeader) {
            this.orderById = orderById;
            this.paginationHeader = paginationHeader;
        }

        public int getOrderById() {
            return orderById;
        }

        public PaginationHeader getPaginationHeader() {
            return paginationHeader;
        }
    }

    /**
     * Same as the four-argument constructor except that the comparison operator comes from the
     * caller. Passing FilterValue.COMPARISON_NOT_EQUAL builds the same filter as the shorter
     * constructor.
     */
    public PaginationHeader(String sortBy, int page, int perPage, String order, String filterOperator) {
        this.sortBy = sortBy;
        this.page = page;
        this.perPage = perPage;
        this.order = order;

        List<AdvancedFilters.GlobalFilter> globalFilters= new ArrayList<>();
        List<FilterValue> filterValues = new ArrayList<>();
        List<String> values = new ArrayList<>();
        values.add(null);
        filterValues.add(new FilterValue(filterOperator, values));
        globalFilters.add(new AdvancedFilters.GlobalFilter("reg_domain_id", filterValues));
        this.advancedFilters = new AdvancedFilters(globalFilters);
    }
}
