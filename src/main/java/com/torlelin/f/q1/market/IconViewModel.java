/*
 * Supplies a drawable for a fixed resource id; AppCompatResources is used so vector drawables also
 * resolve on older Android versions.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torlelin.viewmodel.ApiViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class IconViewModel extends ApiViewModel {
    private Context context;
    private int iconResId;

    public IconViewModel(Context context, int iconResId) {
        this.context = context;
        this.iconResId = iconResId;
    }

    public Drawable getIcon() {
        return AppCompatResources.getDrawable(context, iconResId);
    }
}
