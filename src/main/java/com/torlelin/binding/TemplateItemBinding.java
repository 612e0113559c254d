/*
 * Binds one list row to a MoreLinkItem: the row's TextView shows the item's countText and, when
 * clicked, calls startTargetActivity on the item with the clicked view. setViewModel or
 * setVariable stores the item and sets a dirty bit. The next executeBindings takes and clears the
 * bits under the lock, reads the item and updates the text and click listener. A single
 * TemplateClickListener is created lazily and reused across items.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class TemplateItemBinding extends ItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the two bound views by their tags alone: index 0 is the
     * RelativeLayout root and index 1 the TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created on the first bind with a non-null item and kept for the life of the binding; each
     * later bind only swaps its value.
     */
    @Nullable
    private TemplateItemBinding.TemplateClickListener mViewModelCellClickAndroidViewViewOnClickListener;

    public TemplateItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TemplateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 means the item changed.
                // executeBindings tests the pair with mask 0x3, so either one reapplies the row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.transfer.actions.MoreLinkItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the bit is set, so the pass triggered by the rebind
            // request reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the only variable id this row accepts; any other returns false and leaves the
        // binding unchanged.
        if (88 == variableId) {
            setViewModel((com.torlelin.transfer.actions.MoreLinkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelCountText = null;
        TemplateItemBinding.TemplateClickListener viewModelCellClickAndroidViewViewOnClickListener = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.transfer.actions.MoreLinkItem viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both locals stay null, so the row's text is cleared and its
                // click listener removed.
                if (viewModel != null) {
                    // read viewModel.countText
                    viewModelCountText = viewModel.countText();


                    // reuse the cached click listener, bound to the current view model
                    viewModelCellClickAndroidViewViewOnClickListener = (((mViewModelCellClickAndroidViewViewOnClickListener == null) ? (mViewModelCellClickAndroidViewViewOnClickListener = new TemplateItemBinding.TemplateClickListener()) : mViewModelCellClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelCellClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountText);
        }
    }
    // Listener Stub Implementations
    public static class TemplateClickListener implements android.view.View.OnClickListener{
        private com.torlelin.transfer.actions.MoreLinkItem value;
        public TemplateClickListener setValue(com.torlelin.transfer.actions.MoreLinkItem value) {
            this.value = value;
            // Returning null for a null item lets the caller set no listener at all instead of one
            // that holds nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.startTargetActivity(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private com.torlelin.transfer.actions.MoreLinkItem mViewModel;
}
