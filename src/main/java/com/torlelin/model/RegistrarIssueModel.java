/*
 * Pairs a registrar name with its list of criteria details; both are set once in the constructor
 * and only exposed through getters, with the list returned as stored.
 */
package com.torlelin.model;

import java.util.List;

public class RegistrarIssueModel {
    private String registrar;
    private List<CriteriaDetail> criteriaDetail;

    public RegistrarIssueModel(String registrar, List<CriteriaDetail> criteriaDetail) {
        this.registrar = registrar;
        this.criteriaDetail = criteriaDetail;
    }

    public List<CriteriaDetail> getCriteriaDetail() {
        return criteriaDetail;
    }

    public String getRegistrar() {
        return registrar;
    }
}
