package com.torlelin.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Clase de respuesta de api por busqueda de dominios
 */
public class DomainsResponse {

    /**
     * Both lists stay null when the response omits them, so check before iterating.
     */
    @Expose
    private List<Domain> results;
    @Expose
    private List<Domain> suggestions;

    public List<Domain> getResults() {
        return results;
    }

    public List<Domain> getSuggestions() {
        return suggestions;
    }
}
