package com.torlelin.manager;

import android.content.Context;
import android.util.TypedValue;

import java.text.NumberFormat;

public class TorlelinUtils {

    /**
     * Scales by the display density and returns the exact float: 8dp at density 2.0 gives 16.0px.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Avatar URLs and the currency format both come from AppUtils.
     */
    public static String getAvatarPath(String username) {
        return AppUtils.getAvatarUrl(username);
    }

    public static NumberFormat getCurrencyFormat() {
        return AppUtils.getUsCurrencyFormat();
    }
}
