/*
 * Abstract binding for a checkable list row backed by a RegisteredDomainItem. The row has a check
 * box, a progress bar, a divider, three images, a content area, a header and two text lines, all
 * handed in once by the concrete subclass's constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckableBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final ContentLoadingProgressBar progressBar;
    public final View divider;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; the base class never
     * assigns it, so it stays null until then.
     */
    protected com.torlelin.model.detail.RegisteredDomainItem viewModel;

    protected ItemCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, ContentLoadingProgressBar progressBar, View divider,
        ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
        LinearLayout contentLayout, RelativeLayout spareLayout, RelativeLayout headerLayout,
        TextView titleText, TextView subtitleText) {
        // Each stored view keeps the name of its parameter. The base class only holds the
        // references and binds nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The concrete binding decides how the item fills the row; null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable com.torlelin.model.detail.RegisteredDomainItem viewModel);
    public com.torlelin.model.detail.RegisteredDomainItem getViewModel() {
        return viewModel;
    }
}
