/*
 * Concrete binding for a scrolling screen. It finds a UniToolbarView, a ScrollView, an ImageView,
 * two TextViews, a bottom LinearLayout and a Button, and passes them to ToolbarScrollBinding. It
 * has no binding expressions, so the dirty-flag cycle does nothing visible: invalidateAll marks
 * the binding pending, and executeBindings only clears the flags. The constructor builds an
 * eight-slot array from the id map, keeps the root RelativeLayout and calls invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class ScrollRegisterBindingImpl extends ToolbarScrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set at start; nothing reads individual bits, only whether the value is zero.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids; slot 0, the root, is found by its tag.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollViewRegister, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tvContact, 4);
        sViewsWithIds.put(R.id.tvBottom, 5);
        sViewsWithIds.put(R.id.llBottomContainer, 6);
        sViewsWithIds.put(R.id.btCancel, 7);
    }

    public ScrollRegisterBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 8 is the highest mapped index, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScrollRegisterBindingImpl(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings) {
        // Casts follow the id map, for example slot 1 is the toolbar and slot 7 the Button; the
        // order must match ToolbarScrollBinding's constructor, or inflation fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (UniToolbarView) bindings[1], (Button) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[6], (ScrollView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the locating tag from the root so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding pending; the pass it requests only resets the flags.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
