package com.torlelin.view.custom;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/** Tints the icons of a toolbar's menu items with one color. */
public final class MenuTint {

    private MenuTint() {
    }

    /**
     * Tints each icon in place. Setting the icon again would lay the toolbar out again, and its
     * layout-change listener calls this, so every layout pass would start another.
     */
    public static void colorIcons(View toolbar, Menu menu, int color) {
        if (menu == null) return;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        if (toolbar != null) toolbar.invalidate();
    }
}
