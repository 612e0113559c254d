/*
 * Pairs a user-facing label with one of four fixed sale-method codes. getSalesMethods builds the
 * full list, reading each label from the Context's string resources, so the label text can change
 * with resources while the code stays constant.
 */
package com.torlelin.model.market;

import android.content.Context;

import com.torlelin.R;

import java.util.ArrayList;
import java.util.List;

public class SalesMethod {
    public static final String SALE_METHOD_NFS = "NFS";
    public static final String SALE_METHOD_OFFER_ONLY = "OFFER_ONLY";
    public static final String SALE_METHOD_BIN_ONLY = "BIN_ONLY";
    public static final String SALE_METHOD_OFFER_AND_BIN = "OFFER_AND_BIN";

    private String description;
    private String method;

    public SalesMethod(String description, String method) {
        this.description = description;
        this.method = method;
    }

    /**
     * Builds a new list on each call, always in the order NFS, OFFER_ONLY, BIN_ONLY,
     * OFFER_AND_BIN, so a position in the list maps to the same code whatever the labels read.
     */
    public static List<SalesMethod> getSalesMethods(Context context) {
        List<SalesMethod> listOfSalesMethod = new ArrayList<>();
        listOfSalesMethod.add(new SalesMethod(context.getString(R.string.not_for_sale), SALE_METHOD_NFS));
        listOfSalesMethod.add(new SalesMethod(context.getString(R.string.offers_plus), SALE_METHOD_OFFER_ONLY));
        listOfSalesMethod.add(new SalesMethod(context.getString(R.string.buy_it_now), SALE_METHOD_BIN_ONLY));
        listOfSalesMethod.add(new SalesMethod(context.getString(R.string.offers_and_bin), SALE_METHOD_OFFER_AND_BIN));
        return listOfSalesMethod;
    }

    public String getDescription() {
        return description;
    }

    public String getMethod() {
        return method;
    }
}
