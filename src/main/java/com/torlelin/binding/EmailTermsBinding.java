/*
 * Connects a layout with an email field, a terms switch and a continue button to FirmFormBinding,
 * with no data variables or observed fields. The constructors map the view tree into ten slots,
 * keep the root RelativeLayout locally and pass the other typed views to the superclass; the
 * rebinding methods only manage the pending flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class EmailTermsBinding extends FirmFormBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    /**
     * Ids 1 to 9 map to slots by view id; slot 0, the root, is located by its binding tag instead.
     */
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.appBar, 1);
        viewIdIndex.put(R.id.scrollView, 2);
        viewIdIndex.put(R.id.tvTitle, 3);
        viewIdIndex.put(R.id.tilEmail, 4);
        viewIdIndex.put(R.id.etEmail, 5);
        viewIdIndex.put(R.id.llBottomContainer, 6);
        viewIdIndex.put(R.id.tvTerms, 7);
        viewIdIndex.put(R.id.switchTerms, 8);
        viewIdIndex.put(R.id.btContinue, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    // pending binding flags
    private long pendingFlags = -1L;

    public EmailTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includeLayouts, viewIdIndex));
    }
    private EmailTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[1]
            , (Button) bindings[9]
            , (TextInputEditText) bindings[5]
            , (LinearLayout) bindings[6]
            , (NestedScrollView) bindings[2]
            , (SwitchCompat) bindings[8]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so every id is rejected and the caller can report it
        // as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here, so a pass only clears the flag under the same lock
            // that invalidateAll uses.
            this.pendingFlags = 0;
        }
    }
}
