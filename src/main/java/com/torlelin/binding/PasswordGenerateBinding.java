/*
 * Binds a password-generation layout (toolbar, scroll container, title, password field and its
 * layout, generate and continue buttons, icon and bottom bar) to the view fields of
 * PasswordGeneratorBinding. There are no variables or observed fields, so setVariable and
 * onFieldChange always return false. The dirty flag only cycles between invalidateAll setting 0x1
 * and executeBindings clearing it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class PasswordGenerateBinding extends PasswordGeneratorBinding {

    // variables
    private long mDirtyFlags = -1;

    public PasswordGenerateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids take slots 1 to 10 and slot 0 is the root, so mapBindings is asked for 11 slots.
        // Adding an id means raising that count and passing the new slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tilPassword, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.btGeneratePwd, 6);
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.llBottomContainer, 9);
        sViewsWithIds.put(R.id.btContinue, 10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private PasswordGenerateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own parameter order, not slot order: slot 0, the
        // root RelativeLayout, is the fourth argument. A slot paired with the wrong cast fails
        // with ClassCastException at construction.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.torlelin.view.custom.GeneratedPasswordTextLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // The tag on passwordContainer is cleared first, then setRootTag attaches this binding to
        // root, and invalidateAll schedules the first bind.
        this.passwordContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
