/*
 * Maps each AuthenticationResult.Status to a small int code, so a switch can branch on status by
 * ordinal. SUCCESS maps to 1, NONFATAL_FAILURE to 2 and FATAL_FAILURE to 3.
 */
package com.torlelin.presenter;

import com.github.ajalt.reprint.core.AuthenticationResult;

public final class ResultStatusMap {
    /**
     * The array is sized to the number of statuses. Any status not assigned in the static block
     * keeps the value 0.
     */
    public static final int[] $SwitchMap$com$github$ajalt$reprint$core$AuthenticationResult$Status = new int[AuthenticationResult.Status.values().length];

    static {
        $SwitchMap$com$github$ajalt$reprint$core$AuthenticationResult$Status[AuthenticationResult.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$github$ajalt$reprint$core$AuthenticationResult$Status[AuthenticationResult.Status.NONFATAL_FAILURE.ordinal()] = 2;
        $SwitchMap$com$github$ajalt$reprint$core$AuthenticationResult$Status[AuthenticationResult.Status.FATAL_FAILURE.ordinal()] = 3;
    }
}
