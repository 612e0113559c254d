/*
 * Connects a filter screen's views to a DomainSearchFilterViewModel and routes four clicks into
 * it. setSettings stores the model, marks the dirty bit and requests a rebind. executeBindings
 * then hands the model to four lazily created ClickListener objects, one per handler index, and
 * sets them on the left panel, the two rows and the apply bar. A null model leaves every listener
 * null, which removes click handling from those four views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_filter_domains to SettingsLayoutBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 12 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class FilterBinding extends SettingsLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // listeners
    private ClickListener extensionsListener;
    /**
     * Each listener is created once, on the first bind with a model, and then reused. Later binds
     * only swap the model it forwards to.
     */
    private ClickListener availableListener;
    private ClickListener premiumListener;
    private ClickListener applyListener;

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[5],
                (androidx.core.widget.NestedScrollView) bindings[6],
                (com.torlelin.view.custom.SeekBarUni) bindings[7],
                (androidx.appcompat.widget.SwitchCompat) bindings[8],
                (androidx.appcompat.widget.SwitchCompat) bindings[9],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                (android.widget.LinearLayout) bindings[12]);
        // Once mapping is done, clears the binding_<slot> tags on the root and on each mapped
        // view. setRootTag then puts this binding on the root.
        root.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.scrollView.setTag(null);
        this.seekBar.setTag(null);
        this.switchAvailability.setTag(null);
        this.switchPremium.setTag(null);
        this.tvExtensions.setTag(null);
        this.tvOrder.setTag(null);
        this.llApplyFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 88 is the only one accepted, and it is routed to setSettings. Any other id
        // returns false, so the caller knows the variable was not set.
        if (88 == variableId) {
            setSettings((com.torlelin.viewmodel.DomainSearchFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(@Nullable com.torlelin.viewmodel.DomainSearchFilterViewModel Settings) {
        this.mSettings = Settings;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so a flag that is already set stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        // Schedules executeBindings, which reads mSettings and rewires the listeners.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setSettings arriving during this
            // pass sets the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.DomainSearchFilterViewModel settings = mSettings;
        ClickListener onShareClick = null;
        ClickListener onToggleAvailable = null;
        ClickListener onTogglePremium = null;
        ClickListener onApplyClick = null;

        // Example: with the bit set and a model present, the first pass creates ClickListener(0)
        // through ClickListener(3) and binds each one to the model. With the bit set and no model,
        // all four locals stay null.
        if ((dirtyFlags & 0x1L) != 0 && settings != null) {
            onShareClick = ((extensionsListener == null) ? (extensionsListener = new ClickListener(0)) : extensionsListener).bind(settings);
            onToggleAvailable = ((availableListener == null) ? (availableListener = new ClickListener(1)) : availableListener).bind(settings);
            onTogglePremium = ((premiumListener == null) ? (premiumListener = new ClickListener(2)) : premiumListener).bind(settings);
            onApplyClick = ((applyListener == null) ? (applyListener = new ClickListener(3)) : applyListener).bind(settings);
        }
        // Listeners are reapplied only when the bit was set; a pass with a clean flag leaves the
        // views as they were.
        if ((dirtyFlags & 0x1L) != 0) {
            this.leftPanel.setOnClickListener(onShareClick);
            this.rowOne.setOnClickListener(onToggleAvailable);
            this.rowTwo.setOnClickListener(onTogglePremium);
            this.llApplyFilter.setOnClickListener(onApplyClick);
        }
    }

    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener {
        /**
         * Fixed at creation: 0, 1, 2 or 3 selects which model method onClick calls.
         */
        private final int handler;
        private com.torlelin.viewmodel.DomainSearchFilterViewModel settings;

        ClickListener(int handler) {
            this.handler = handler;
        }

        public ClickListener bind(com.torlelin.viewmodel.DomainSearchFilterViewModel settings) {
            this.settings = settings;
            // Returns null for a null model so the caller installs no listener, but the model is
            // stored either way.
            return settings == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            switch (handler) {
                case 0: settings.onShareClick(view); break;
                case 1: settings.onToggleAvailable(view); break;
                case 2: settings.onTogglePremium(view); break;
                // Handler 3 and any value outside 0 to 2 reach onApplyClick.
                default: settings.onApplyClick(view); break;
            }
        }
    }
}
