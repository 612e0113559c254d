/*
 * Shows one pricing term: the term label and formatted price go in the base's title and subtitle,
 * and a check mark appears when the term is chosen. A click on the row goes to the view model's
 * onSelectClick. setViewModel, or setVariable with id 88, stores the PricingViewModel and sets the
 * single dirty bit 0x1. executeBindings reads that bit under the lock and writes all four views.
 * One SelectClickListener is created on first use and rebound to each new view model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_registration_year to RowBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 * Slot 4 is the check mark, shown on the term in force.
 */
public class AdapterRegistrationYearBinding extends RowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 0x1 is used, both for a new view model and for a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final android.widget.ImageView checkMark;
    // listeners
    private SelectClickListener selectListener;

    public AdapterRegistrationYearBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root, the three views the base receives, and the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterRegistrationYearBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base receives the row, title and subtitle, which are used afterwards as rowLayout,
        // titleText and subtitleText.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.checkMark = (android.widget.ImageView) bindings[4];
        this.checkMark.setTag(null);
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
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.PricingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.PricingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.PricingViewModel viewModel = this.viewModel;
        String termLabel = null;
        String formattedPrice = null;
        SelectClickListener onSelectClick = null;
        // GONE is the default, so a null view model hides the check mark. isChosen returning true
        // turns it to VISIBLE.
        int chosenVisibility = View.GONE;

        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            termLabel = viewModel.getTermLabel();
            formattedPrice = viewModel.getFormattedPrice();
            chosenVisibility = viewModel.isChosen() ? View.VISIBLE : View.GONE;
            // The listener is allocated on first use and then reused. bind swaps in the current
            // view model and returns the listener, or null when the model is null.
            onSelectClick = ((selectListener == null) ? (selectListener = new SelectClickListener()) : selectListener).bind(viewModel);
        }
        // This still runs with a null view model, clearing both texts, removing the row's click
        // listener and hiding the check mark.
        if ((dirtyFlags & 0x1L) != 0) {
            this.rowLayout.setOnClickListener(onSelectClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, termLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, formattedPrice);
            this.checkMark.setVisibility(chosenVisibility);
        }
    }

    // Listener Stub Implementations
    public static class SelectClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.PricingViewModel viewModel;

        /**
         * Returning null for a null model keeps a listener with no model off the row, since
         * onClick calls the stored model directly.
         */
        public SelectClickListener bind(com.torlelin.viewmodel.PricingViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onSelectClick(view);
        }
    }
}
