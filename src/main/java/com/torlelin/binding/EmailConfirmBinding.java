/*
 * Holds typed references to an email confirmation layout, with no bound data. mapBindings fills
 * eight slots: the RelativeLayout root at 0 and seven id-mapped views at 1 to 7. The private
 * constructor passes the seven views to ButtonPairBinding and keeps the root in this class. The
 * flag methods only track whether a pass is due.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class EmailConfirmBinding extends ButtonPairBinding {

    private final RelativeLayout rootLayout; 
    /**
     * The initial -1L makes a pass due right away; invalidateAll later sets 0x1.
     */
    private long mDirtyFlags = -1L;
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example,
        // R.id.btResend is slot 3 and R.id.btOpenEmail is slot 4.
        int i = 1;
        sViewsWithIds.put(R.id.appBar, i);
        i = 2;
        sViewsWithIds.put(R.id.llBottomContainer, i);
        i = 3;
        sViewsWithIds.put(R.id.btResend, i);
        i = 4;
        sViewsWithIds.put(R.id.btOpenEmail, i);
        i = 5;
        sViewsWithIds.put(R.id.llMainContainer, i);
        i = 6;
        sViewsWithIds.put(R.id.imageView4, i);
        i = 7;
        sViewsWithIds.put(R.id.tvHeader, i);
    }

    //constructor

    public EmailConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root and seven ids.
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
        // The base is given a local field count of 0, so no observable can call in and every id
        // returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass clears the flags and touches no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private EmailConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(UniToolbarView) bindings[1]
            ,(Button) bindings[4]
            ,(Button) bindings[3]
            ,(ImageView) bindings[6]
            ,(LinearLayout) bindings[2]
            ,(LinearLayout) bindings[5]
            ,(TextView) bindings[7]
        );
        // The root is kept in this class rather than passed to the base constructor. Its tag is
        // cleared once it has been found.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
