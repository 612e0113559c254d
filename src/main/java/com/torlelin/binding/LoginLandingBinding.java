/*
 * Binds the views of a login landing screen with no variables and no bound expressions. The
 * constructor maps 11 view slots into the superclass fields and schedules one bind.
 * executeBindings only clears the dirty flag, so hasPendingBindings reports true just between an
 * invalidateAll and the next bind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class LoginLandingBinding extends GuidelineBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every slot except 0 comes from these ids. Slot 0 is contentLayout, the root, so
        // mapBindings sizes the array to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parallax, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.llLogin, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.tvJoinUs, 8);
        sViewsWithIds.put(R.id.btSignUp, 9);
        sViewsWithIds.put(R.id.tvLoginWithAccount, 10);

    }

    private long mDirtyFlags = -1L;

    public LoginLandingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginLandingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root layout carries a binding tag to clear.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a bind whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; the lock keeps this reset consistent with hasPendingBindings and
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
