/*
 * Binds a bottom bar layout, with a title text and a continue button, to the views declared by
 * SingleButtonBinding, and holds no variables. The constructor looks up the views once and marks
 * the binding dirty. The next executeBindings only clears that flag, because no expression is
 * bound to any view. setVariable refuses every id and onFieldChange reports no change, so only
 * invalidateAll and executeBindings change the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class BottomBarBinding extends SingleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the title takes slot 1 and the button slot 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvBottomTitle, 1);
        viewsWithIds.put(R.id.btBottomContinue, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BottomBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views. The count must be above the highest
        // index used in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private BottomBarBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Zero local fields, since nothing observable is registered. Slot 2 is cast to Button and
        // slot 1 to TextView to match viewsWithIds, so a type change in the layout must be made
        // here too.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        // invalidateAll comes last because it schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than OR-ing it, so any earlier value is replaced.
            // hasPendingBindings then returns true until executeBindings resets the flag to zero.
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
