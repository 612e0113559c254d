/*
 * Binds a footer layout with two buttons and a title to a TwoStepClickHandler. setModel stores the
 * handler, marks bit 0x1 dirty and asks for a rebind. executeBindings later reads the flags,
 * attaches click listeners to both buttons and, after a full invalidation, applies a custom font
 * to the title. The dirty flags are the only state shared between the setters and executeBindings,
 * and they are read and written under the instance lock. The two listener objects are kept in
 * holder fields and reused on each rebind; only the model they wrap changes.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.TwoStepClickHandler;

public class ConfirmFooterBinding extends DualButtonBinding2  {

    /**
     * No included layouts are declared, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that carry no binding tag to their slots in the bindings array. Slots
        // 0 to 3 come from tagged views and 4 to 7 from these ids, which is why mapBindings is
        // asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.llMainContainer, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.llBottomContainer, 7);

    }
    // views
    @NonNull
    private final TextView mTitle;
    // listener holders
    @Nullable
    private ConfirmFooterBinding.SkipClickListener continueListenerHolder;
    /**
     * Holds the ContinueClickListener that executeBindings puts on firstButton, while
     * continueListenerHolder holds the SkipClickListener for secondButton; both are created once
     * and reused.
     */
    @Nullable
    private ConfirmFooterBinding.ContinueClickListener skipListenerHolder;

    // bit 0: model changed, bit 1: one-time font setup
    private long mDirtyFlags = -1L;

    public ConfirmFooterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 8-slot array of views, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfirmFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 argument registers no observable fields, so no property change on the model can
        // mark this binding dirty.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views; views found by id keep
        // theirs.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootCoordinator.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first executeBindings, so the
        // font is applied once before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setModel or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than ORing it in, so a pending 0x1 is overwritten. Because 0x2
                // still matches the 0x3 mask in executeBindings, listeners are reattached along
                // with the font.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SkipClickListener implements android.view.View.OnClickListener{
        private TwoStepClickHandler model;

        /**
         * Returns null for a null model, so the caller clears the button's listener instead of
         * attaching one with no handler.
         */
        public SkipClickListener wrapModel(TwoStepClickHandler model) {
            this.model = model;
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onTurnOffButtonClick(arg0);
        }
    }

    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private TwoStepClickHandler model;

        public ContinueClickListener wrapModel(TwoStepClickHandler model) {
            this.model = model;
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onEnterRequiredButtonClick(arg0);
        }
    }
    @Override
    public void setModel(@Nullable TwoStepClickHandler Model) {
        // Writes the inherited model field before raising the flag, so the executeBindings that
        // follows reads the new handler.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 88, the same id setVariable accepts for the
        // model.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is recognized. Any other id leaves the binding unchanged and returns false,
        // so the caller knows the variable was not taken.
        if (88 == variableId) {
            setModel((TwoStepClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setModel arriving during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmFooterBinding.ContinueClickListener modelContinueString1VmContinueJavaLangObjectTwoSt = null;
        ConfirmFooterBinding.SkipClickListener modelRequestEmailString0VmRequestEmailJavaLangObjectTwoS = null;
        com.torlelin.presenter.TwoStepClickHandler model = this.model;

        // Example: after setModel alone the flags are 0x1. Since 0x1 & 0x3 is nonzero the
        // listeners are rebuilt, while 0x1 & 0x2 is zero so the font step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // model != null
                if (model != null) {
                    // listener for the second button
                    modelRequestEmailString0VmRequestEmailJavaLangObjectTwoS = (((continueListenerHolder == null) ? (continueListenerHolder = new ConfirmFooterBinding.SkipClickListener()) : continueListenerHolder).wrapModel(model));
                    // listener for the first button
                    modelContinueString1VmContinueJavaLangObjectTwoSt = (((skipListenerHolder == null) ? (skipListenerHolder = new ConfirmFooterBinding.ContinueClickListener()) : skipListenerHolder).wrapModel(model));
                }
            if ((dirtyFlags & 0x3L) != 0) {
                this.firstButton.setOnClickListener(modelContinueString1VmContinueJavaLangObjectTwoSt);
                        this.secondButton.setOnClickListener(modelRequestEmailString0VmRequestEmailJavaLangObjectTwoS);
            }
        }
        // Bit 0x2 is set only by invalidateAll, so the font is applied on the first bind and after
        // later full invalidations.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.mTitle, "Roboto-Medium");
        }
    }
}
