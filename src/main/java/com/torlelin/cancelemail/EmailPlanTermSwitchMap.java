/*
 * Maps each EmailPlan.Term ordinal to a small case number: MONTHLY to 1, YEARLY to 2, and any
 * other term keeps the default 0.
 */
package com.torlelin.cancelemail;

import com.torlelin.model.email.EmailPlan;

public final class EmailPlanTermSwitchMap {
    public static final int[] $SwitchMap$com$torlelin$model$email$EmailPlan$Term = new int[EmailPlan.Term.values().length];

    static {
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term[EmailPlan.Term.MONTHLY.ordinal()] = 1;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term[EmailPlan.Term.YEARLY.ordinal()] = 2;
    }
}
