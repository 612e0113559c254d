/*
 * Gives typed access to a suggestion layout's button, close button, image, guideline, text and
 * containers, without binding any value. mapBindings fills seven slots: six views by id plus the
 * root at slot 0. They are passed to the parent constructor in its parameter order. setVariable
 * and onFieldChange refuse everything, so a pass only clears the flag that invalidateAll sets.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SuggestionEmailBinding extends ConstraintBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll overwrites this with 1 at the end of the constructor, so callers see 1 until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.linearLayout3, 2);
        sViewsWithIds.put(R.id.tvSuggestion, 3);
        sViewsWithIds.put(R.id.btCreateEmail, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.image, 6);
    }

    public SuggestionEmailBinding(androidx.databinding.DataBindingComponent component, View view) {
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
            // Value 1 is the only flag this binding uses, and executeBindings clears it without
            // touching any view.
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

    private SuggestionEmailBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // The arguments follow the parent's parameter order, not slot order: button 4, root 0,
        // guideline 1, image 6, close button 5, linear layout 2, text 3.
        super(component, view, 0, (Button) views[4], (ConstraintLayout) views[0], (Guideline) views[1], (ImageView) views[6], (ImageButton) views[5], (LinearLayout) views[2], (TextView) views[3]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
