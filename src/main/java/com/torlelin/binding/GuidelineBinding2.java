/*
 * Exposes the views of a ConstraintLayout with an image, two spaces, a text and two guidelines,
 * none of which has a data expression. sViewsWithIds puts those six views at slots 1 to 6 of a
 * seven-slot array from mapBindings. The constructor then passes them to the superclass in its
 * parameter order, guidelines first. No variable is accepted and executeBindings only resets the
 * flag. The single bit 0x1 set by invalidateAll only keeps hasPendingBindings true until the first
 * pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class GuidelineBinding2 extends GuidelineBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.spaceCenter, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public GuidelineBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private GuidelineBinding2(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // Argument order is not slot order: the guidelines from slots 5 and 6 come before the
        // image at slot 1.
        super(bindingComponent, root, 0
                , (Guideline) varList[5]
                , (Guideline) varList[6]
                , (ImageView) varList[1]
                , (Space) varList[2]
                , (Space) varList[3]
                , (TextView) varList[4]
        );
        this.mboundView0 = (ConstraintLayout) varList[0];
        // Only the root has its layout tag cleared here; the six child views were located by
        // resource id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces the initial -1 with a single bit, which executeBindings later zeroes.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
