/*
 * Passes twenty tagged views to PostboardDesignBinding, among them frames, a constraint group, two
 * progress bars, four images, a swipe-refresh container and a WebView. The constructor casts each
 * slot in the base's order, clears the image view's tag, tags the root and requests a rebind.
 * There is no variable and no observed field, so every rebind only clears the dirty flag, and
 * callers fill all views through the base fields.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fragment_postboard_design to PostboardDesignBinding. Slot 0 is the root; the views
 * of the base take slots 1 to 20 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ThemePreviewBinding extends PostboardDesignBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ThemePreviewBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 slots: 0 for the root and 1 to 20 for the views passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ThemePreviewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 9 is cast to plain View, so any view type may carry that tag. The other slots fail
        // with a ClassCastException if the layout puts a different type there.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],
                (android.widget.FrameLayout) bindings[2],
                (androidx.constraintlayout.widget.Group) bindings[3],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[4],
                (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[8],
                (android.view.View) bindings[9], (android.widget.LinearLayout) bindings[10],
                (androidx.core.widget.NestedScrollView) bindings[11],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16],
                (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19], (android.webkit.WebView) bindings[20]);
        // Glide keeps its request in the view's tag and refuses a view that holds another one
        this.ivImage.setTag(null);
        // This runs after the image tag is cleared. Only the root's tag is set here; the other
        // mapped views keep the tag they had before.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
