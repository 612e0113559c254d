/*
 * Binds a lawyer message form to FormSpinnerBinding2 and embeds an included progress layout as a
 * child binding. The static includes table tells mapBindings that the view_horizontal_progress
 * layout included under the root (slot 0) is bound into slot 1, which becomes containerBinding.
 * Each lifecycle step is forwarded to that child: invalidateAll invalidates it, hasPendingBindings
 * asks it, and executeBindings runs its pending bindings, so the child is refreshed with the
 * parent. The child is also the one observed field, and a change to its field 0 sets bit 0x1 here.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class LawyerMessageBinding extends FormSpinnerBinding2 {

    /**
     * Sized to the 15 slots passed to mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts includeLayouts =
            new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray viewIdIndex;
    static {
        includeLayouts.setIncludes(0, new String[]{"view_horizontal_progress"}, new int[]{1}, new int[]{R.layout.view_horizontal_progress});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.scrollView, 2);
        viewIdIndex.put(R.id.llMainContainer, 3);
        viewIdIndex.put(R.id.rlLawyerHeader, 4);
        viewIdIndex.put(R.id.ivLawyerAvatar, 5);
        viewIdIndex.put(R.id.tvLawyerName, 6);
        viewIdIndex.put(R.id.rlFileNumber, 7);
        viewIdIndex.put(R.id.spinnerFileNumber, 8);
        viewIdIndex.put(R.id.rlLogs, 9);
        viewIdIndex.put(R.id.switchLogs, 10);
        viewIdIndex.put(R.id.etMessage, 11);
        viewIdIndex.put(R.id.appBar, 12);
        viewIdIndex.put(R.id.llBottomContainer, 13);
        viewIdIndex.put(R.id.btSave, 14);
    }
    // views
    private final RelativeLayout rootLayout;
    // pending binding flags
    private long pendingFlags = -1L;

    public LawyerMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includeLayouts, viewIdIndex));
    }
    private LawyerMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[12]
            , (Button) bindings[14]
            , (EditText) bindings[11]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (NestedScrollView) bindings[2]
            , (AppCompatSpinner) bindings[8]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[6]
            , (ViewHorizontalProgressBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the child's container, so rebind requests from the included layout
        // are routed through this binding.
        setContainedBinding(this.containerBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 0x2L;
        }
        // Invalidating the child here means the first pass, scheduled by the constructor, also
        // binds the included layout.
        this.containerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even when its own flags are
        // clear.
        if (this.containerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included progress binding, observed through the one slot
                // reserved by passing 1 to the superclass.
                return onViewModelChanged((ViewHorizontalProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ViewHorizontalProgressBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.pendingFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared before the child runs, so a change reported while the child
            // binds sets a fresh bit for the next pass.
            this.pendingFlags = 0;
        }
        // Run the pending bindings of the included layout
        ViewDataBinding.executeBindingsOn(this.containerBinding);
    }
}
