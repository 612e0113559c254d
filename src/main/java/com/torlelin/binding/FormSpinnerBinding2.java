/*
 * Abstract holder for one layout's views, kept as public final fields that are set once by the
 * constructor subclasses call with what they mapped. Besides plain views it holds
 * containerBinding, the binding object of an included layout, whose own views are reached through
 * it rather than through fields here. No variables or behavior live in this class.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that LawyerMessageBinding binds, under the names its
 * callers use.
 */
public abstract class FormSpinnerBinding2 extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView appBar;

    @NonNull
    public final android.widget.Button btSave;

    @NonNull
    public final android.widget.EditText etMessage;

    @NonNull
    public final android.widget.ImageView ivLawyerAvatar;

    @NonNull
    public final android.widget.LinearLayout llBottomContainer;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final android.widget.RelativeLayout rlFileNumber;

    @NonNull
    public final android.widget.RelativeLayout rlLawyerHeader;

    @NonNull
    public final android.widget.RelativeLayout rlLogs;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinnerFileNumber;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchLogs;

    @NonNull
    public final android.widget.TextView tvLawyerName;

    /**
     * Holds a ViewHorizontalProgressBinding instead of a view, so the included layout's views are
     * reached as containerBinding's fields.
     */
    @NonNull
    public final ViewHorizontalProgressBinding containerBinding;

    /**
     * Parameters are positional and follow the alphabetical order of the field names, with
     * containerBinding last; a subclass that swaps two views of the same type, such as the three
     * RelativeLayouts, still compiles but stores them under the wrong names.
     */
    protected FormSpinnerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btSave,
            android.widget.EditText etMessage, android.widget.ImageView ivLawyerAvatar,
            android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer, android.widget.RelativeLayout rlFileNumber,
            android.widget.RelativeLayout rlLawyerHeader, android.widget.RelativeLayout rlLogs,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.AppCompatSpinner spinnerFileNumber,
            androidx.appcompat.widget.SwitchCompat switchLogs, android.widget.TextView tvLawyerName,
            ViewHorizontalProgressBinding containerBinding) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btSave = btSave;
        this.etMessage = etMessage;
        this.ivLawyerAvatar = ivLawyerAvatar;
        this.llBottomContainer = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.rlFileNumber = rlFileNumber;
        this.rlLawyerHeader = rlLawyerHeader;
        this.rlLogs = rlLogs;
        this.scrollView = scrollView;
        this.spinnerFileNumber = spinnerFileNumber;
        this.switchLogs = switchLogs;
        this.tvLawyerName = tvLawyerName;
        this.containerBinding = containerBinding;
    }
}
