/*
 * Connects a conversation row layout to the view fields of ImageRowBinding2. It locates the root
 * and five id-tagged views, passes them to the superclass and marks itself dirty. No variables are
 * accepted and no observable fields are tracked, so a rebind only clears the dirty flag and the
 * views keep whatever the layout set.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ConversationBinding extends ImageRowBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlConversationHistory, 1);
        sViewsWithIds.put(R.id.ivTriangle, 2);
        sViewsWithIds.put(R.id.rlAvatar, 3);
        sViewsWithIds.put(R.id.ivSellerAvatar, 4);
        sViewsWithIds.put(R.id.ivBuyerAvatar, 5);
    }

    public ConversationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 plus the five ids at indices 1 to 5. A new id needs the
        // next index and a count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts are positional, so their order must follow the
        // superclass constructor's parameters; for example bindings[5], the buyer avatar, comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // container is a superclass field; its plain tag is cleared, while setRootTag separately
        // attaches this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, the same monitor every flag write uses, so a concurrent update is never
        // read half-done.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flags, and hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
