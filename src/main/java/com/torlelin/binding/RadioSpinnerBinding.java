/*
 * Abstract base binding for a checkable row holding a spinner and two labels, with an
 * AssignmentTargetViewModel variable. Subclasses implement setViewModel, and getViewModel returns
 * the protected viewModel field. That field stays null until subclass code assigns it.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.AssignmentTargetViewModel;

public abstract class RadioSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final CheckableRelativeLayout rlCheckable;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final TextView tvFirstLabel;
    @NonNull
    public final TextView tvSecondLabel;
    protected AssignmentTargetViewModel viewModel;

    protected RadioSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton rbChecked, CheckableRelativeLayout rlCheckable, RelativeLayout rlContainer,
        AppCompatSpinner spinner, TextView tvFirstLabel, TextView tvSecondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlCheckable = rlCheckable;
        this.rlContainer = rlContainer;
        this.spinner = spinner;
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
    }

    /**
     * Subclasses decide how the model is stored and which views it updates. getViewModel only
     * reflects the value they write to viewModel.
     */
    public abstract void setViewModel(@Nullable AssignmentTargetViewModel viewModel);

    @Nullable
    public AssignmentTargetViewModel getViewModel() {
        return viewModel;
    }
}
