/*
 * Immutable pair that lets an AllTransfersResponse and a CriteriaDetailResponse travel together as
 * one value. Both are set only by the constructor, and either may be null.
 */
package com.torlelin.model;

public class TransferPolling {
    private AllTransfersResponse allTransfersResponse;
    private CriteriaDetailResponse transferDetail;

    public TransferPolling(AllTransfersResponse allTransfersResponse, CriteriaDetailResponse transferDetail) {
        this.allTransfersResponse = allTransfersResponse;
        this.transferDetail = transferDetail;
    }

    public AllTransfersResponse getAllTransfersResponse() {
        return allTransfersResponse;
    }

    public CriteriaDetailResponse getTransferDetail() {
        return transferDetail;
    }
}
