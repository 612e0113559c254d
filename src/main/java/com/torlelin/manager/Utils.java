/*
 * Forwards domain formatting to ViewUtils, which shows internationalized names in Unicode.
 */
package com.torlelin.manager;

public class Utils {

    public static String formatDomain(String domain) {
        return ViewUtils.formatDomain(domain);
    }
}
