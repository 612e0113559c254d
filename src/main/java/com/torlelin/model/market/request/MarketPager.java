/*
 * Holds the paging block of a market query as Gson fills it from snake_case keys. Callers read the
 * last page, the total entry count and whether more pages follow.
 */
package com.torlelin.model.market.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketPager {

    /**
     * Primitive fields, so any key missing from the JSON leaves 0, or false for the boolean.
     */
    @Expose
    @SerializedName("entries_per_page")
    private int entriesPerPage;
    @Expose
    @SerializedName("last")
    private int last;
    @Expose
    @SerializedName("last_page")
    private int lastPage;
    @Expose
    @SerializedName("previous_page")
    private int previousPage;
    @Expose
    @SerializedName("first_page")
    private int firstPage;
    @Expose
    @SerializedName("first")
    private int first;
    @Expose
    @SerializedName("total_entries")
    private int totalEntries;
    @Expose
    @SerializedName("entries_on_this_page")
    private int entriesOnThisPage;
    @Expose
    @SerializedName("current_page")
    private int currentPage;
    @Expose
    @SerializedName("next_page")
    private int nextPage;
    @Expose
    @SerializedName("has_more_pages")
    private boolean hasMorePages;

    public int getLastPage() {
        return lastPage;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    /**
     * Reports the server's has_more_pages flag directly, without comparing current_page against
     * last_page.
     */
    public boolean hasMorePages() {
        return hasMorePages;
    }
}
