/*
 * Holds four int tables indexed by EmailPlan.Term ordinal, and the static initializer fills each
 * one identically: MONTHLY maps to 1, YEARLY maps to 2, and any other slot keeps the array default
 * of 0. A switch can look up a Term's ordinal in one of these tables to get case number 1 or 2, so
 * those numbers stay the same even if the constants are reordered.
 */
package com.torlelin.email.plan.ui;

import com.torlelin.model.email.EmailPlan;

// Ordinal lookup tables for switches over EmailPlan.Term
public final class EmailPlanTermSwitchMap {
    /**
     * Sized from values().length, so a Term constant with no assignment below reads as 0.
     */
    public static final int[] $SwitchMap$com$torlelin$model$email$EmailPlan$Term = new int[EmailPlan.Term.values().length];
    public static final int[] $SwitchMap$com$torlelin$model$email$EmailPlan$Term$;
    public static final int[] $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$;
    public static final int[] $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$$;

    static {
        EmailPlan.Term monthly = EmailPlan.Term.MONTHLY;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term[monthly.ordinal()] = 1;
        EmailPlan.Term yearly = EmailPlan.Term.YEARLY;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term[yearly.ordinal()] = 2;
        // The three later tables are allocated here, after the first is filled, and receive the
        // same two entries, so all four end with equal contents.
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$ = new int[EmailPlan.Term.values().length];
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$[monthly.ordinal()] = 1;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$[yearly.ordinal()] = 2;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$ = new int[EmailPlan.Term.values().length];
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$[monthly.ordinal()] = 1;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$[yearly.ordinal()] = 2;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$$ = new int[EmailPlan.Term.values().length];
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$$[monthly.ordinal()] = 1;
        $SwitchMap$com$torlelin$model$email$EmailPlan$Term$$$[yearly.ordinal()] = 2;
    }
}
