/*
 * Abstract base binding for a layout with a ScrollView and a LinearLayout, exposing the llContent
 * argument as llWallet and the scroll view as svScroll.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentScrollBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llWallet;
    @NonNull
    public final ScrollView svScroll;

    protected ContentScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llContent, ScrollView svScroll) {
        // Passes the local field count on, so subclasses decide how many observable slots exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.llWallet = llContent;
        this.svScroll = svScroll;
    }
}
