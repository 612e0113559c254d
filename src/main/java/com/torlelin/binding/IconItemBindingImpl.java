/*
 * Shows a SocialLinkViewModel as an icon and a name in a row of the DNS template list. The
 * constructor maps four tagged views, gives the icon and the row to ImageRowBinding, keeps the
 * name TextView and marks everything dirty. setViewModel stores the model and sets bit 0x1, the
 * same bit invalidateAll uses. executeBindings reads getIcon and getName and pushes them through
 * the standard data binding adapters. The model is not registered for observation, so its later
 * changes show only after setViewModel or invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_dns_template to ImageRowBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 * Slot 3 is the template's name, a view of this binding only.
 */
public class IconItemBindingImpl extends ImageRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1;

    public IconItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[2]);
        // Drops the binding tags these views were located by, which mapBindings no longer needs.
        this.icon.setTag(null);
        this.row.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // 88 is the one accepted id, and setViewModel reports the same id through
        // notifyPropertyChanged. Every other id returns false.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.SocialLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.SocialLinkViewModel viewModel) {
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
        com.torlelin.model.detail.SocialLinkViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelIcon = null;
        java.lang.String viewModelName = null;
        // Both a new model and invalidateAll set only this bit, so any pending rebind passes the
        // test.
        if ((dirtyFlags & 0x1L) != 0) {
            // A null model leaves the icon and the name null, so the adapters clear the image and
            // the text instead of keeping the previous values.
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
                viewModelName = viewModel.getName();
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
    }
}
