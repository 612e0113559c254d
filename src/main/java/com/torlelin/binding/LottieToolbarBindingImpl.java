/*
 * Concrete binding for a screen with a LottieAnimationView, a Button, a content LinearLayout and a
 * UniToolbarView, all handed to LottieToolbarBinding. Its one binding sets the Roboto-Medium font
 * on a TextView. The constructor maps the tree into a six-slot array, keeps the root and that
 * TextView itself and calls invalidateAll. executeBindings then clears mDirtyFlags under the lock
 * and applies the font when bit 0x1 was set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class LottieToolbarBindingImpl extends LottieToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * All bits set at start, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids; slots 0 and 1, the root and mboundView1, are found by
        // tag.
        sViewsWithIds.put(R.id.avCheck, 2);
        sViewsWithIds.put(R.id.llMainContent, 3);
        sViewsWithIds.put(R.id.btManage, 4);
        sViewsWithIds.put(R.id.appBar, 5);
    }

    public LottieToolbarBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 is the highest mapped index, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LottieToolbarBindingImpl(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings) {
        // Casts follow the id map: slot 5 is the toolbar, 2 the animation view, 4 the Button and 3
        // the content layout. A wrong index fails with ClassCastException.
        super(bindingComponent, root, 0, (UniToolbarView) bindings[5], (LottieAnimationView) bindings[2], (Button) bindings[4], (LinearLayout) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the locating tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Runs after both bound views are assigned, because the rebind it schedules touches
        // mboundView1.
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
        long dirtyFlags = 0L;
        synchronized (this) {
            // Read and clear happen in one locked step, so an invalidateAll during the font call
            // is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: flags of 1 after construction give one font call and leave 0; a later pass
        // skips it until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewBindings.setCustomFont(this.mboundView1, "Roboto-Medium");
        }
    }
}
