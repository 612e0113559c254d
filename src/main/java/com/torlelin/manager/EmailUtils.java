package com.torlelin.manager;

import java.util.Arrays;
import java.util.List;

public class EmailUtils {

    private static final List<String> PUBLIC_DOMAINS = Arrays.asList("gmail.com", "googlemail.com", "yahoo.com",
            "hotmail.com", "outlook.com", "live.com", "msn.com", "aol.com", "icloud.com", "me.com", "mail.com",
            "gmx.com", "yandex.com", "protonmail.com", "zoho.com");

    /** True when the address belongs to a free public mail provider rather than to a domain of its own. */
    public static boolean isPublicDomain(String email) {
        if (email == null || !email.contains("@")) return false;
        return PUBLIC_DOMAINS.contains(email.substring(email.lastIndexOf('@') + 1).trim().toLowerCase());
    }
}
