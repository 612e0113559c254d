/*
 * Binds a promo row to a PromoTldViewModel. setViewModel stores the model and schedules a pass,
 * and executeBindings loads the model's icon URL through ViewBindings.setImageUrl and writes its
 * tld label and promo price into two texts. The model is a plain variable, not observed, so edits
 * inside it show only after setViewModel or invalidateAll; with no model the image gets a null URL
 * and both texts are cleared.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout promo_tld to PromoTldBinding. Slot 0 is the root; the views of the base take slots 1
 * to 4 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class SimpleItemBinding extends PromoTldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SimpleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Mapping tags are cleared from the root and the three named views right after capture.
        this.iconLogo.setTag(null);
        this.textInfo.setTag(null);
        this.promoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setViewModel adds 0x1, and the pass accepts either bit.
            mDirtyFlags = 0x2L;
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
        // 88 is the id that routes to setViewModel; other ids are refused and return false.
        if (88 == variableId) {
            setViewModel((com.torlelin.ui.domain.PromoTldViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.ui.domain.PromoTldViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, under the same id,
        // before the pass is scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setViewModel arriving during the writes
            // below sets 0x1 again and brings another pass.
            mDirtyFlags = 0;
        }
        com.torlelin.ui.domain.PromoTldViewModel viewModel = mViewModel;
        String viewModelIconUrl = null;
        CharSequence viewModelTldLabel = null;
        CharSequence viewModelPromoPriceText = null;
        // the row shows the tld's icon, its name (the tap target) and its promo price
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelIconUrl = viewModel.getIconUrl();
                viewModelTldLabel = viewModel.getTldLabel();
                viewModelPromoPriceText = viewModel.getPromoPriceText();
            }
            // The image adapter is called even with a null URL, which is the case whenever no
            // model is set.
            com.torlelin.manager.ViewBindings.setImageUrl(this.iconLogo, viewModelIconUrl);
            // promoContainer receives the tld label and textInfo the price; TextViewBindingAdapter
            // skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoContainer, viewModelTldLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfo, viewModelPromoPriceText);
        }
    }
}
