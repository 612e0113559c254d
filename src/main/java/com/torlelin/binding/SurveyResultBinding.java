/*
 * Gives SurveyBinding2 the survey result screen's views: toolbar, survey view, loading bar, result
 * message container and a Lottie animation view. It has no variables or observed fields. The
 * constructor fills six slots, keeps the RelativeLayout root in mRootView and invalidates once.
 * executeBindings only clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.survey.SurveyView;

public class SurveyResultBinding extends SurveyBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // views
    private final RelativeLayout mRootView;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.appBar, 1);
            VIEW_IDS.put(R.id.surveyView, 2);
            VIEW_IDS.put(R.id.pbLoading, 3);
            VIEW_IDS.put(R.id.llSurveyResultMessage, 4);
            VIEW_IDS.put(R.id.avCheck, 5);
    }

    public SurveyResultBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                               View root) {
        // Six slots, indices 0 to 5. Slot 0, the root, is not in VIEW_IDS and is matched by its
        // tag.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private SurveyResultBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                                View root, Object[] bindings) {
        // Local field count 0. The casts follow SurveyBinding2's parameter order, not slot order.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[1]
            , (LottieAnimationView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ContentLoadingProgressBar) bindings[3]
            , (SurveyView) bindings[2]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once it is held in mRootView.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices; it only signals that a rebind was requested.
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass binds no values; resetting the flag is all it does.
            this.mDirtyFlags = 0;
        }
    }

}
