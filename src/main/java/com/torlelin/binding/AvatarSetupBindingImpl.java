/*
 * Binds the avatar setup layout to ButtonBarBinding. The constructor has mapBindings collect seven
 * views into an array, passes six of them to the superclass and keeps the RelativeLayout at index
 * 0 as the root. No variables or observable fields are bound, so a rebind only clears the dirty
 * flag that invalidateAll set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class AvatarSetupBindingImpl extends ButtonBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block below fills this map when the class loads, so it is ready before any
     * constructor passes it to mapBindings. Each value is a slot in the view array; for example
     * R.id.appBar maps to 6, and the constructor casts os[6] to UniToolbarView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public AvatarSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AvatarSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 0 tells the superclass there are no observable fields to register.
        super(bindingComponent, view, 0, (UniToolbarView) os[6], (Button) os[3], (Button) os[5], (Button) os[4], (ImageView) os[2], (TextView) os[1]);
        this.mRoot = (RelativeLayout) os[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.btChangeImage, 3);
        sViewsWithIds.put(R.id.btSkip, 4);
        sViewsWithIds.put(R.id.btContinue, 5);
        sViewsWithIds.put(R.id.appBar, 6);
    }
}
