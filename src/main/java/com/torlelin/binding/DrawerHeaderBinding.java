/*
 * Binds a drawer header layout to a VersionHelper view model whose version text fills captionText.
 * setViewModel stores the model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits under a lock, then copies the text
 * when either bit is set and applies the custom font only when 0x2 is set. The other views are
 * mapped by id and handed to ListItemBinding2 without bound data.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.VersionHelper;

public class DrawerHeaderBinding extends ListItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.ivBackgroundDrawer, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.appBar, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    /**
     * May be null; executeBindings then writes null text into captionText.
     */
    private VersionHelper mViewModel;

    public DrawerHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 88 is accepted; every other id returns false and leaves the model
        // unchanged.
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((VersionHelper) variable);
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
    public void setViewModel(@Nullable VersionHelper ViewModel) {
        // The field is written outside the lock; the dirty bit set right after is what makes the
        // next pass read the new value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 88 changed before the rebind is
        // requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionText = null;
        com.torlelin.presenter.VersionHelper viewModel = mViewModel;

        // Mask 0x3 covers both the model bit and the full-refresh bit; a null model skips the
        // getter, so the text stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


            viewModelVersionText = viewModel.getVersionText();
        }
        // Example: after only setViewModel the flags are 0x1, so the text is set but the font
        // branch is skipped; after invalidateAll they are 0x2, so both run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, viewModelVersionText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setCustomFont(this.captionText, "Roboto-Medium");
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private DrawerHeaderBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // Zero observable local fields; slot 1 is cast to the TextView that the superclass exposes
        // as captionText.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // captionText and the root were found by tag, so both tags are reset after mapping.
        this.captionText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2, which sets both the text and the font.
        invalidateAll();
    }

}
