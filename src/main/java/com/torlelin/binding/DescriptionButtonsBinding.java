/*
 * Binds a description layout, with one text and three buttons (edit, share and view) in a
 * constraint container, to the views declared by DoubleButtonBinding. It has no variables or
 * observed fields, so rebinding only clears the dirty flag that the constructor and invalidateAll
 * set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class DescriptionButtonsBinding extends DoubleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 5 follow the order given here. Slot 0 is the root, which the constructor
        // casts to RelativeLayout, so the layout's root must be that type or the cast fails.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvDescription, 1);
        viewsWithIds.put(R.id.buttons, 2);
        viewsWithIds.put(R.id.btEdit, 3);
        viewsWithIds.put(R.id.btShare, 4);
        viewsWithIds.put(R.id.btView, 5);
    }

    public DescriptionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DescriptionButtonsBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Edit and share are cast to Button and the view in slot 5 to ImageButton. If a view's
        // type changes in the layout, its cast here must change with it.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ImageButton) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // layout is the superclass field that received the root from slot 0.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit so hasPendingBindings reports true until the next executeBindings
            // resets the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting a variable on this binding never changes its
        // state.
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
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
