package com.torlelin.presenter;

import c.b.a.b.a.c_2;

public final class ResultStatusMap {
    /**
     * Indexed by constant ordinal. The three listed constants map to 1, 2 and 3, and any other
     * constant stays 0.
     */
    public static final int[] $SwitchMap$c$b$a$b$a$c_2$a_2 = new int[c_2.a_2.values().length];

    static {
        $SwitchMap$c$b$a$b$a$c_2$a_2[c_2.a_2.SUCCESS.ordinal()] = 1;
        $SwitchMap$c$b$a$b$a$c_2$a_2[c_2.a_2.NONFATAL_FAILURE.ordinal()] = 2;
        $SwitchMap$c$b$a$b$a$c_2$a_2[c_2.a_2.FATAL_FAILURE.ordinal()] = 3;
    }
}
