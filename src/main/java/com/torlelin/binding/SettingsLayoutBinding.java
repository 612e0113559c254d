/*
 * Holds final references to a filter settings screen's toolbar, panels, rows, seek bar, two
 * switches, two labels and apply bar. It also holds a DomainSearchFilterViewModel in mSettings.
 * The view fields are set once by the protected constructor, and the model goes through the
 * abstract setSettings that a subclass supplies and is read back with getSettings.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.SeekBarUni;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.viewmodel.DomainSearchFilterViewModel;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final UniToolbarView toolbar;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RelativeLayout rowOne;
    @NonNull
    public final RelativeLayout rowTwo;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SeekBarUni seekBar;
    @NonNull
    public final SwitchCompat switchAvailability;
    @NonNull
    public final SwitchCompat switchPremium;
    @NonNull
    public final TextView tvExtensions;
    @NonNull
    public final TextView tvOrder;
    public final android.widget.LinearLayout llApplyFilter;
    // variables
    @Nullable
    protected DomainSearchFilterViewModel mSettings;

    /**
     * Same-typed arguments sit side by side: two LinearLayouts, two RelativeLayouts, two switches
     * and two labels, then the apply bar. The order here must match the concrete binding's casts
     * exactly.
     */
    protected SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar, LinearLayout leftPanel, LinearLayout rightPanel, RelativeLayout rowOne
        , RelativeLayout rowTwo, NestedScrollView scrollView, SeekBarUni seekBar, SwitchCompat switchOne, SwitchCompat switchTwo
        , TextView labelOne, TextView labelTwo, LinearLayout llApplyFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llApplyFilter = llApplyFilter;
        this.toolbar = toolbar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        // switchOne becomes switchAvailability and switchTwo switchPremium, and labelOne and
        // labelTwo become tvExtensions and tvOrder, so the position of each argument decides its
        // role.
        this.switchAvailability = switchOne;
        this.switchPremium = switchTwo;
        this.tvExtensions = labelOne;
        this.tvOrder = labelTwo;
    }
    /**
     * Declared abstract, so the subclass alone decides what setting a model does.
     */
    public abstract void setSettings(@Nullable DomainSearchFilterViewModel Settings);

    /**
     * Returns mSettings as it stands, which stays null until something assigns it; this class
     * never writes the field.
     */
    @Nullable
    public DomainSearchFilterViewModel getSettings() {
        return mSettings;
    }

}
