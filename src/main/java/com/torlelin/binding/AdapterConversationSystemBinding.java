/*
 * Fills a system line of a conversation from a MessageViewModel: the date goes in the first text,
 * the formatted body in the second and a comment in the third, whose visibility the model decides.
 * The setter stores the model in the base's mViewModel and sets dirty bit 0x1. executeBindings
 * reads and clears that bit under the lock and then writes every view in one pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_conversation_system to ThreeTextBinding2. Slot 0 is the root; the views of
 * the base take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterConversationSystemBinding extends ThreeTextBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterConversationSystemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root at 0 and the three TextViews at 1 to 3, in the order the base
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterConversationSystemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Id 88 is the only variable; for any other id the method returns false without touching
        // the model or the flags.
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.MessageViewModel viewModel) {
        // The model is stored before the bit is set, so the pass that the following requestRebind
        // schedules already sees the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDate = null;
        java.lang.CharSequence viewModelFormattedBody = null;
        java.lang.String viewModelComment = null;
        // GONE is the default so the comment line collapses when there is no model; for example,
        // after setViewModel(null) the three texts become null and the third view is GONE.
        int viewModelCommentVisibility = android.view.View.GONE;
        com.torlelin.f.q1.market.MessageViewModel viewModel = mViewModel;
        // Bit 0x1 is the only dirty bit, so a pass either writes all four values or, when nothing
        // is pending, none.
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelDate = viewModel.getDate();
                viewModelFormattedBody = viewModel.getFormattedBody();
                viewModelComment = viewModel.getComment();
                viewModelCommentVisibility = viewModel.getCommentVisibility();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelFormattedBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelComment);
            this.thirdText.setVisibility(viewModelCommentVisibility);
        }
    }
}
