/*
 * Gives a success dialog screen typed references to its toolbar, Lottie animation view, header
 * text and Okay button, all inside a CoordinatorLayout root. The constructor maps the inflated
 * tree into six slots, passes every slot, including the root, to LottieDialogBinding, clears the
 * root tag and queues one pass. With no variables or observed fields, that pass only clears the
 * dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SuccessCheckBinding extends LottieDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.avCheck, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.btOkay, 5);
    }
    private long mDirtyFlags = -1L;

    public SuccessCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 6 covers slot 0 plus the five id slots. For example, avCheck lands in
        // bindings[3] and is passed as the LottieAnimationView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SuccessCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from bindings[0] goes to the superclass as coordinatorLayout, so no separate
        // root field is kept here.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tag is cleared through the superclass field, which refers to the same view that was
        // in slot 0.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Queues the single pass once all fields are set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized(this) {
            // Nothing is bound, so the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
