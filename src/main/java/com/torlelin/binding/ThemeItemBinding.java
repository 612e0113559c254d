/*
 * Binds a message row to an observable MessageViewModel, filling three text views from its date,
 * formatted body and comment. setWidgetViewModel (or setVariable with id 88) starts observing the
 * model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes a snapshot of the bits
 * and clears them, reads all four getters when either bit is set, and applies the custom font to
 * the comment view only on a full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.f.q1.market.MessageViewModel;
import com.torlelin.manager.ViewBindings;

public class ThemeItemBinding extends ThreeTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds;

    public ThemeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 4, the bar view, is found by id, and slots 0 to 3 come from the
        // layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, mIncludes, mViewsWithIds));
    }

    private long mDirtyFlags = -1L;

    /**
     * Root from slot 0, kept here because it is not passed to the superclass constructor.
     */
    private final android.widget.LinearLayout mRoot;

    private ThemeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the view model at local id 0. The casts must follow the
        // superclass parameter order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // These tags only marked the views for mapBindings and are cleared once the views are
        // captured.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Full rebind so that the texts and the font are set on the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setWidgetViewModel(MessageViewModel WidgetViewModel) {
        // Moves observation from the old model to the new one under local id 0.
        updateRegistration(0, WidgetViewModel);
        this.mWidgetViewModel = WidgetViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 88, the id setVariable accepts, has
        // changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a null model clears all three texts on the next pass.
        if (88 == variableId) {
            setWidgetViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeItem((MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning all properties, marks the model dirty; any other id returns false.
     */
    private boolean onChangeThemeItem(MessageViewModel WidgetViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the flags cleared under the lock, so a change arriving during
        // binding schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence widgetViewModelFormattedBody = null;
        int widgetViewModelCommentVisibility = 0;
        java.lang.String widgetViewModelDate = null;
        java.lang.String widgetViewModelComment = null;
        MessageViewModel WidgetViewModel = mWidgetViewModel;

        // All four values refresh together; with a null model they stay null and 0, and visibility
        // 0 is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (WidgetViewModel != null) {
                widgetViewModelFormattedBody = WidgetViewModel.getFormattedBody();
                widgetViewModelComment = WidgetViewModel.getComment();
                widgetViewModelCommentVisibility = WidgetViewModel.getCommentVisibility();
                widgetViewModelDate = WidgetViewModel.getDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // firstText shows the date, secondText shows the formatted body as a CharSequence, and
            // thirdText shows the comment with the visibility the model gives it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, widgetViewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, widgetViewModelFormattedBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, widgetViewModelComment);
            this.thirdText.setVisibility(widgetViewModelCommentVisibility);
        }
        // The font is applied only on a full rebind. Swapping the model gives 0x1, and 0x1 & 0x2
        // is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.thirdText, "Roboto-Medium");
        }
    }
    static {
        // Only viewBar is found by id; the text views come from the layout's binding tags.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.viewBar, 4);
    }
}
