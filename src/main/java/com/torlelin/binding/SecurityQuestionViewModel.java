/*
 * Abstract binding base for a form with a toolbar, a message field, a status spinner, a save
 * button, containers, a scroll view and an included progress bar binding. Each value is stored
 * once in a final field, and the class declares no variables.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that EditStatusBinding binds, under the names its callers
 * use.
 */
public abstract class SecurityQuestionViewModel extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout llMainContainer;

    @NonNull
    public final android.widget.RelativeLayout rlStatus;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinner;

    @NonNull
    public final ViewHorizontalProgressBinding includedBar;

    /**
     * Parameter names differ from field names: appBar becomes toolbar, btSave submitButton,
     * etMessage editText, llBottomContainer contentLayout, spinnerStatus spinner and view8
     * includedBar, so callers must use the field names.
     */
    protected SecurityQuestionViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button btSave,
            android.widget.EditText etMessage, android.widget.LinearLayout llBottomContainer,
            android.widget.LinearLayout llMainContainer, android.widget.RelativeLayout rlStatus,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.AppCompatSpinner spinnerStatus,
            ViewHorizontalProgressBinding view8) {
        super(_bindingComponent, _root, _localFieldCount);
        // includedBar is the child binding of the included progress layout, not a view; its own
        // views are reached through it.
        this.includedBar = view8;
        this.toolbar = appBar;
        this.submitButton = btSave;
        this.editText = etMessage;
        this.contentLayout = llBottomContainer;
        this.llMainContainer = llMainContainer;
        this.rlStatus = rlStatus;
        this.scrollView = scrollView;
        this.spinner = spinnerStatus;
    }
}
