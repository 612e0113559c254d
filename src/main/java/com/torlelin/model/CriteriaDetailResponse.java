package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CriteriaDetailResponse {

    @Expose
    @SerializedName("criteria_details")
    private List<CriteriaDetail> criteriaDetail;

    public List<CriteriaDetail> getCriteriaDetail() {
        return criteriaDetail;
    }
}
