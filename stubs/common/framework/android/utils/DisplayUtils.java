// Stand-in for common.framework.android.utils.DisplayUtils, a helper of an outside framework that
// no registry serves: converts density-independent pixels to pixels.
package common.framework.android.utils;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
