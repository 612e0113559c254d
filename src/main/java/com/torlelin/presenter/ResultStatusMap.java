package com.torlelin.presenter;

import com.github.ajalt.reprint.core.AuthenticationResult;

public final class ResultStatusMap {
    /**
     * Indexed by constant ordinal. The three listed constants map to 1, 2 and 3, and any other
     * constant stays 0.
     */
    public static final int[] $SwitchMap$c$b$a$b$a$c_2$a_2 = new int[AuthenticationResult.Status.values().length];

    static {
        $SwitchMap$c$b$a$b$a$c_2$a_2[AuthenticationResult.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$c$b$a$b$a$c_2$a_2[AuthenticationResult.Status.NONFATAL_FAILURE.ordinal()] = 2;
        $SwitchMap$c$b$a$b$a$c_2$a_2[AuthenticationResult.Status.FATAL_FAILURE.ordinal()] = 3;
    }
}
