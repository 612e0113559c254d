/*
 * Abstract binding for a header row. The constructor exposes the outer LinearLayout and its left,
 * center and right RelativeLayouts as public fields. No model is declared, so callers reach the
 * sections directly.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final RelativeLayout leftLayout;
    public final RelativeLayout centerLayout;
    public final RelativeLayout rightLayout;

    protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageOne, ImageView imageTwo, ImageView imageThree,
        LinearLayout headerLayout, RelativeLayout leftLayout, RelativeLayout centerLayout,
        RelativeLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
    }
}
