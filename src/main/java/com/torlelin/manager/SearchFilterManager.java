package com.torlelin.manager;

/**
 * The search filter settings, which DomainFilterStore holds.
 */
public class SearchFilterManager {

    public static DomainFilterStore getInstance() {
        return DomainFilterStore.getInstance();
    }
}
