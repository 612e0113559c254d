/*
 * Binds a task-list layout that has no settable variables. setVariable rejects every id, and
 * executeBindings only clears the dirty flags, so a bind just marks the layout as up to date. The
 * constructor maps four views and schedules one pass with bit 0x2. onFieldChange sets bit 0x1 when
 * slot 0 reports field id 0.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.ErrorViewModel;

public class TasksBinding extends ToolbarListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvTasks, 1);
        sViewsWithIds.put(R.id.pbLoading, 2);
        sViewsWithIds.put(R.id.appBar, 3);
    }

    public TasksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array. Slots 1 to 3 come from sViewsWithIds, and slot 0
        // becomes coordinatorLayout, whose tag the constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports the value as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTasks((ErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTasks(ErrorViewModel Tasks, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the lock is the whole bind. hasPendingBindings then returns false until
        // invalidateAll or onChangeTasks sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
