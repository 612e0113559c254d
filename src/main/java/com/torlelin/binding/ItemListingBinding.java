/*
 * Binds a DomainCartViewModel to a list row. The domain description goes to titleView, while
 * titleText takes the price text, the suggestion icon as its background and the model's gravity. A
 * new view model, or a field-0 change, sets bit 1 of dirtyFlags; a full invalidation sets bit 2,
 * which also applies the custom font. executeBindings snapshots and clears the bits under the lock
 * before touching any view.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.email.plan.ui.DomainCartViewModel;

public class ItemListingBinding extends ItemTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ItemListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 is bound; other ids return false and cause no pass.
     */
    private boolean onChangeItem(DomainCartViewModel item, int fieldId) {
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast is unchecked: a value of another type passed under id 88 throws
        // ClassCastException.
        if (88 == variableId) {
            setViewModel((DomainCartViewModel) variable);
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
                return onChangeItem((DomainCartViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(DomainCartViewModel viewModel) {
        // Observed in local slot 0 so onFieldChange case 0 receives its changes; the field is
        // stored before the rebind request, so the pass reads the new model.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelGravity = 0;
        DomainCartViewModel viewModel = this.viewModel;
        CharSequence viewModelDomainDescription = null;
        CharSequence viewModelPriceText = null;
        Drawable viewModelSuggestionIcon = null;

        // All four values are read together under mask 3. With a null view model, the texts and
        // background become null and gravity stays 0, which is Gravity.NO_GRAVITY.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.gravity
                viewModelGravity = viewModel.getGravity();
                // read viewModel.domainDescription
                viewModelDomainDescription = viewModel.getDomainDescription();
                // read viewModel.suggestionIcon
                viewModelSuggestionIcon = viewModel.getSuggestionIcon();
                // read viewModel.priceText
                viewModelPriceText = viewModel.getPriceText();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelDomainDescription);
            ViewBindingAdapter.setBackground(this.titleText, viewModelSuggestionIcon);
            this.titleText.setGravity(viewModelGravity);
            TextViewBindingAdapter.setText(this.titleText, viewModelPriceText);
        }
        // The font is set only on bit 2, so it is applied at construction and after each
        // invalidateAll, but not when the model changes.
        if ((dirtyFlags & 2) != 0) {

            ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
        }
    }

    private ItemListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the observed field count for slot 0. The parent receives only the TextView at
        // slot 2, while slot 1 stays here as titleView.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Unlike the other views, the root's tag is replaced with the private_view string rather
        // than cleared, so the root keeps a string tag after mapping.
        this.rootLayout.setTag(rootLayout.getResources().getString(R.string.private_view));
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
