/*
 * Concrete binding for an email form. It finds the form's views once, hands them to FormBinding,
 * then applies one fixed binding: the Roboto-Medium font on a single TextView. The constructor
 * maps the view tree into a ten-slot array, casts each slot and ends with invalidateAll, which
 * sets the one dirty bit and requests a rebind. executeBindings reads and clears mDirtyFlags under
 * the lock and sets the font only when bit 0x1 was set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class EmailFormBindingImpl extends FormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1L. Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 9. Slots 0 and 1 are not listed, because mapBindings finds the root
        // and mboundView1 by their tags.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.tilEmail, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.rgSuggestions, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
        sViewsWithIds.put(R.id.btContinue, 9);
    }

    public EmailFormBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 10 is one more than the highest index in sViewsWithIds; a smaller count would
        // leave slot 9 outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EmailFormBindingImpl(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings) {
        // Each cast must match the slot the id map assigns, in the order FormBinding's constructor
        // takes them. For example, slot 0 is the root RelativeLayout and slot 9 the Button; a
        // mismatch throws ClassCastException at inflation.
        super(bindingComponent, root, 0, (UniToolbarView) bindings[7], (Button) bindings[9], (RelativeLayout) bindings[0], (TextInputEditText) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (RadioGroup) bindings[6], (NestedScrollView) bindings[2], (TextInputLayout) bindings[4]);
        // Clears the marker tag that was used to locate this view, so the view tag no longer
        // carries it.
        this.headerLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        // Comes last, after mboundView1 is assigned, because the rebind it schedules writes to
        // that view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing in one locked step means an invalidateAll that arrives during
            // the font call sets the bit again and causes a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after construction the flags are 1, so the first pass applies the font and
        // leaves 0; a second pass with no invalidateAll in between skips it.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewBindings.setCustomFont(this.mboundView1, "Roboto-Medium");
        }
    }
}
