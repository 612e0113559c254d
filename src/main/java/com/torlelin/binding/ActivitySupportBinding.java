/*
 * Renames ButtonPanelBinding3 as the support screen's binding type without adding fields. The
 * constructor forwards all eleven views and the binding arguments to the base in unchanged order.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The support screen (activity_support) under the name SupportActivity uses.
 */
public abstract class ActivitySupportBinding extends ButtonPanelBinding3 {
    /**
     * Four TextViews, two Buttons and two LinearLayouts share types. A subclass must therefore
     * keep the base's exact order, since a swap compiles but wires a field to the wrong view.
     */
    protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            android.widget.ImageButton closeButton,
            android.widget.LinearLayout panelLayout,
            android.widget.LinearLayout containerLayout,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView firstText,
            android.widget.TextView secondText,
            android.widget.TextView thirdText,
            android.widget.TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount, toolbar, primaryButton, secondaryButton,
                closeButton, panelLayout, containerLayout, scrollView, firstText, secondText,
                thirdText, fourthText);
    }
}
