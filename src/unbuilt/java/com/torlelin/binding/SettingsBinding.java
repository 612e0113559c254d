package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Settings screen binding with a toggle, a progress bar and a scrolling body.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final RelativeLayout secondRelative;
    public final NestedScrollView scrollView;
    public final RelativeLayout firstRelative;
    public final SwitchCompat toggle;
    public final ContentLoadingProgressBar progressBar;
    public final TextView titleText;

    /**
     * firstRelative and secondRelative share a type, so only argument position decides which field
     * each fills. A swap still compiles.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, ImageView backIcon, ContentLoadingProgressBar progressBar,
        RelativeLayout firstRelative, RelativeLayout secondRelative, NestedScrollView scrollView,
        SwitchCompat toggle, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.secondRelative = secondRelative;
        this.scrollView = scrollView;
        this.firstRelative = firstRelative;
        this.toggle = toggle;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

}
