/*
 * Pairs the buyer-side and seller-side SseStateInfo for the same state; both are fixed at
 * construction and either may be null.
 */
package com.torlelin.model.market.sse;

public class SseStateInfoGroup {

    private SseStateInfo buyer;
    private SseStateInfo seller;

    public SseStateInfoGroup(SseStateInfo buyer, SseStateInfo seller) {
        this.buyer = buyer;
        this.seller = seller;
    }

    public SseStateInfo getBuyer() {
        return buyer;
    }

    public SseStateInfo getSeller() {
        return seller;
    }
}
