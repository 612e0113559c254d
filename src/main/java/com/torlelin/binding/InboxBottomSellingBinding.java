/*
 * Maps the tagged views of the selling screen into AbstractSettingsBinding2 and binds no data. The
 * constructor collects 37 slots, passes 35 views straight to the base and wraps the view in slot
 * 36 in a nested SellingPromptBinding, then marks the binding dirty. With no variables and no
 * observed fields, the only rebind comes from invalidateAll, and executeBindings just clears the
 * flag. The nested binding finds its button by resource id rather than by tag, and every one of
 * its callbacks does nothing.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fragment_selling to AbstractSettingsBinding2. Slot 0 is the root; the views of the
 * base take slots 1 to 36 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout; slot 36 is the bottom prompt, bound by
 * SellingPromptBinding.
 */
public class InboxBottomSellingBinding extends AbstractSettingsBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so hasPendingBindings answers true until the constructor's invalidateAll sets
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public InboxBottomSellingBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private InboxBottomSellingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means nothing is observed. The prompt binding is built from slot 36 inside this
        // call, so the base receives the nested binding rather than the raw view.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[10], (android.view.View) bindings[11],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.RelativeLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[15],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.RelativeLayout) bindings[17],
                (android.widget.RelativeLayout) bindings[18],
                (android.widget.RelativeLayout) bindings[19],
                (android.widget.RelativeLayout) bindings[20],
                (android.widget.RelativeLayout) bindings[21],
                (android.widget.RelativeLayout) bindings[22],
                (com.torlelin.view.custom.VerticalOnlyNestedScrollView) bindings[23],
                (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[34], (android.view.View) bindings[35],
                new SellingPromptBinding(bindingComponent, (android.view.View) bindings[36]));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit. Since executeBindings writes no views, this only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so the views keep whatever the layout and
            // callers gave them.
            mDirtyFlags = 0;
        }
    }

    /** The bottom prompt of fragment_selling (slot 36): its one button. */
    static class SellingPromptBinding extends SettingsViewModel {
        SellingPromptBinding(DataBindingComponent bindingComponent, android.view.View root) {
            // Looks up btPrompt by id under the given root. The 0 means this nested binding
            // observes nothing.
            super(bindingComponent, root, 0, root.findViewById(com.torlelin.R.id.btPrompt));
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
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
    }
}
