/*
 * Binds a task list screen with completed and failed task rows to InfoPanelBinding and sets a
 * custom font on two text views. Slots 0 to 2 are absent from viewIdIndex and come from binding
 * tags, slots 3 to 15 come from view ids, and all sixteen views go to the superclass. The only
 * state is pendingFlags, which invalidateAll sets to 0x1 and executeBindings consumes to apply the
 * font.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class TaskListBinding extends InfoPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.appBarUni, 3);
        viewIdIndex.put(R.id.llMainContainer, 4);
        viewIdIndex.put(R.id.llItemContainer, 5);
        viewIdIndex.put(R.id.tvJobType, 6);
        viewIdIndex.put(R.id.tvDescription, 7);
        viewIdIndex.put(R.id.tvLastUpdate, 8);
        viewIdIndex.put(R.id.tvStatus, 9);
        viewIdIndex.put(R.id.rlCompletedTask, 10);
        viewIdIndex.put(R.id.tvCompletedTaskDesc, 11);
        viewIdIndex.put(R.id.ivCompletedTask, 12);
        viewIdIndex.put(R.id.rlFailedTasks, 13);
        viewIdIndex.put(R.id.tvFailedTasksDesc, 14);
        viewIdIndex.put(R.id.ivFailedTasks, 15);
    }
    // pending binding flags
    private long pendingFlags = -1L;

    public TaskListBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots, one more than the highest index 15 in viewIdIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includeLayouts, viewIdIndex));
    }
    private TaskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Clears the binding tags on the views that carried them, once mapping is done.
        this.headerLayout.setTag(null);
        this.firstText.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag; with no variables or observed fields this is the
            // only source of a pending bit.
            this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a concurrent invalidateAll is kept
            // for the next pass instead of lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // With bit 0x1 set, both text views get the font; a pass with no bit set leaves them
        // unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            com.torlelin.manager.ViewBindings.setCustomFont(this.firstText, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.tvDescription, "Roboto-Medium");
        }
    }
}
