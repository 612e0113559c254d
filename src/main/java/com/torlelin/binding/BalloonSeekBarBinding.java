/*
 * Connects a balloon-style seek bar layout to its parent binding class without binding any data.
 * The public constructor gathers the seven views, and the private one passes them to the parent
 * and then calls invalidateAll. setVariable and onFieldChange accept nothing, so the only flag
 * ever set is 1, and executeBindings just clears it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class BalloonSeekBarBinding extends SeekBarItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * so the ids fill slots 1 to 6 and the array has 7 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rlBalloon, 1);
        sViewsWithIds.put(R.id.ivTriangle, 2);
        sViewsWithIds.put(R.id.rlRect, 3);
        sViewsWithIds.put(R.id.tvValue, 4);
        sViewsWithIds.put(R.id.tvEnd, 5);
        sViewsWithIds.put(R.id.sb, 6);
    }

    public BalloonSeekBarBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private BalloonSeekBarBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // The slots are passed in the order of the parent's parameters, not in index order.
        // views[2], the triangle image, comes first because an ImageView leads the parameter list.
        super(component, view, 0, (ImageView) views[2], (RelativeLayout) views[0], (RelativeLayout) views[1], (RelativeLayout) views[3], (SeekBar) views[6], (TextView) views[5], (TextView) views[4]);
        this.llRight.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
