package com.torlelin;

/**
 * View resource ids.
 */
public final class ViewIds {
    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    static {
        firstId = 2131296637;
        secondId = 2131296660;
        thirdId = 2131296732;
    }
}
