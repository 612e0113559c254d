/*
 * Carries buyer folder data and the seller's inquiry folder list together as one value; both are
 * set in the constructor, have no setters and may be null.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MarketFragmentBundle {

    @Expose
    private BuyerFolders buyerFolders;

    @Expose
    private List<InquiryFolder> sellerFolders;

    public MarketFragmentBundle(
            BuyerFolders buyerFolders,
            List<InquiryFolder> sellerFolders
    ) {
        this.buyerFolders = buyerFolders;
        this.sellerFolders = sellerFolders;
    }

    public BuyerFolders getBuyerFolders() {
        return buyerFolders;
    }

    public List<InquiryFolder> getSellerFolders() {
        return sellerFolders;
    }
}
