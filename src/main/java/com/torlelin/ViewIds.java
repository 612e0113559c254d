/*
 * Exposes six view id integers: three literal values set in a static block and three copied from
 * R.id when the class initializes.
 */
package com.torlelin;

/**
 * View resource ids.
 */
public final class ViewIds {
    /**
     * These three are assigned in the static block rather than at declaration, so they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    public static final int etMessage = R.id.etMessage;

    public static final int etSearch = R.id.etSearch;

    public static final int ibFilter = R.id.ibFilter;

    static {
        firstId = 2131296637;
        secondId = 2131296660;
        thirdId = 2131296732;
    }
}
