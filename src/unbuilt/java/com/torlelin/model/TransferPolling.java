package com.torlelin.model;

import lombok.Getter;

/**
 * Pairs the two responses from one poll. Both are set only in the constructor, and nothing here
 * rejects null.
 */
public class TransferPolling {
    @Getter
    private AllTransfersResponse allTransfersResponse;
    @Getter
    private CriteriaDetailResponse transferDetail;

    public TransferPolling(AllTransfersResponse allTransfersResponse, CriteriaDetailResponse transferDetail) {
        this.allTransfersResponse = allTransfersResponse;
        this.transferDetail = transferDetail;
    }
}
