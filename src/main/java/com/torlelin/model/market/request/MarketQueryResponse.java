/*
 * Generic page of query results: a data list of T plus its pager. Gson needs the full
 * parameterized type, for example through a TypeToken, or the elements are not built as T.
 */
package com.torlelin.model.market.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketQueryResponse<T> {

    @Expose
    @SerializedName("data")
    private List<T> data;
    @Expose
    @SerializedName("pager")
    private MarketPager pager;

    public List<T> getData() {
        return data;
    }

    public MarketPager getPager() {
        return pager;
    }
}
