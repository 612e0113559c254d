/*
 * Binds the edit status screen and nests a horizontal progress bar binding included from a
 * separate layout. The IncludedLayouts entry tells mapBindings that the root, slot 0, includes
 * view_horizontal_progress at slot 1. So bindings[1] arrives already as a
 * ViewHorizontalProgressBinding, which the superclass receives as includedBar. Every lifecycle
 * call is forwarded to that child: invalidateAll invalidates it, hasPendingBindings asks it and
 * executeBindings runs it, so parent and child refresh together. Local field 0, the only one
 * declared, sets dirty bit 0x1 when it reports a change to all properties.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class EditStatusBinding extends SecurityQuestionViewModel {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 10 to match the slot count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_horizontal_progress"}, new int[]{1}, new int[]{R.layout.view_horizontal_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.rlStatus, 4);
        sViewsWithIds.put(R.id.spinnerStatus, 5);
        sViewsWithIds.put(R.id.etMessage, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
        sViewsWithIds.put(R.id.btSave, 9);
    }

    private final RelativeLayout statusRoot;

    private long mDirtyFlags = -1L;

    public EditStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
            root, 10, sIncludes, sViewsWithIds));
    }

    private EditStatusBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[7]
            , (Button) bindings[9]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (NestedScrollView) bindings[2]
            , (AppCompatSpinner) bindings[5]
            , (ViewHorizontalProgressBinding) bindings[1]
        );

        statusRoot = (RelativeLayout) bindings[0];
        statusRoot.setTag(null);

        // Links includedBar to this binding as its container before the first rebind, which
        // invalidateAll schedules.
        setContainedBinding(includedBar);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh; bit 0x1 is left for changes reported by local
            // field 0.
            mDirtyFlags = 0x2L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending here, even when this binding's own
        // flags are zero.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ViewHorizontalProgressBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this rebind; this binding evaluates
        // no expressions of its own.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    private boolean onChangeStatus(ViewHorizontalProgressBinding progress, int fieldId) {
        if (fieldId == com.torlelin.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
