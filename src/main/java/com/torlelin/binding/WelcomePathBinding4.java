/*
 * Exposes a welcome screen's path view, plane and image views, space, text and two guidelines
 * through the parent class, with no values bound. Seven views are found by id in slots 1 to 7. The
 * ConstraintLayout root in slot 0 is kept here because the parent does not take it. Each call to
 * invalidateAll sets flag 1 and asks for a rebind, and executeBindings only clears the flag, since
 * no variable or field can be set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.paths.WelcomePathView2;

public class WelcomePathBinding4 extends WelcomePathBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.pathView, 1);
        sViewsWithIds.put(R.id.plane, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
    }

    public WelcomePathBinding4(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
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
        // This layout has no variables, so every id is rejected.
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

    private WelcomePathBinding4(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // The arguments follow the parent's order: both guidelines, the image, the path view, the
        // plane image, the space and the text.
        super(component, view, 0, (Guideline) views[6], (Guideline) views[7], (ImageView) views[3], (WelcomePathView2) views[1], (ImageView) views[2], (Space) views[4], (TextView) views[5]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
