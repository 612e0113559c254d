/*
 * Binds a loading screen of a ConstraintLayout, a Lottie animation view and a TextSwitcher to
 * AbstractLottieBinding, taken from slots 1 to 3 of a 4-slot array of tagged views. The binding
 * sets nothing on them: no variable is accepted, no field is observed, and the pass run after
 * construction only clears the dirty word.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_loading to AbstractLottieBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class PlaneAnimationBinding extends AbstractLottieBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public PlaneAnimationBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root plus three views; the count must exceed the highest slot read
        // below, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlaneAnimationBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked for this layout.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (android.widget.TextSwitcher) bindings[3]);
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
