/*
 * Binds a StatusItemViewModel to a two-line row: the accounts label goes to titleView and the
 * domain name to subtitleView. All three views are held in this class, because the parent receives
 * none. Setting the view model, or a field-0 change, sets bit 1 of dirtyFlags and schedules a
 * pass. executeBindings snapshots and clears the bits under the lock, then rewrites both texts.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.ui.billing.StatusItemViewModel;

public class PriceRowBinding extends ItemViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public PriceRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for field id 0; other ids leave the row unchanged.
     */
    private boolean onChangeItem(StatusItemViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 2, which mask 3 covers, so both texts are reread.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException for a value of another type passed under id 88.
        if (88 == variableId) {
            setViewModel((StatusItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((StatusItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(StatusItemViewModel viewModel) {
        // Observes the item in local slot 0 so its change notices arrive through onFieldChange
        // case 0. The field is stored before the rebind is requested, so the pass reads the new
        // model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatusItemViewModel viewModel = this.viewModel;
        String viewModelAccountsLabel = null;
        String viewModelDomainName = null;

        // Mask 3 covers both bits, so either a model change or a full invalidation rereads both
        // strings. With a null model, both texts are set to null.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.accountsLabel
                viewModelAccountsLabel = viewModel.getAccountsLabel();
                // read viewModel.domainName
                viewModelDomainName = viewModel.getDomainName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelAccountsLabel);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDomainName);
        }
    }

    private PriceRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the observed field count for slot 0. No views go to the parent, so slots 0, 1
        // and 2 are cast and kept here, and a type mismatch fails with ClassCastException.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
