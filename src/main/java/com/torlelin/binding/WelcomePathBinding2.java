/*
 * Connects a layout that has no bound variables to the WelcomePathBinding base. mapBindings fills
 * eight slots from the tagged views under the root. The private constructor casts slots 1 to 7, in
 * the base's constructor order, into two guidelines, two images, a path view, a space and a text
 * view. The dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which binds nothing else.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout frag_email_welcome_1 to WelcomePathBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 7 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class WelcomePathBinding2 extends WelcomePathBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public WelcomePathBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight is the root slot plus the seven views; this count must grow with any view added to
        // the cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WelcomePathBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 0 matches onFieldChange, which has no field to react to.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.torlelin.view.custom.paths.WelcomePathView1) bindings[4],
                (android.widget.ImageView) bindings[5], (android.widget.Space) bindings[6],
                (android.widget.TextView) bindings[7]);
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
        // Every variable id is refused, since the layout declares none.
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
