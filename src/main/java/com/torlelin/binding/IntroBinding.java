/*
 * Binds an intro screen with a header image, a scrolling container and a start button to
 * ToolbarScrollBinding2. The constructors fill eight slots from the view tree and reserve one
 * observed field, which onFieldChange handles as local field 0 by setting bit 0x1 in pendingFlags.
 * No variable can be set and executeBindings writes nothing to views, so a binding pass only
 * clears the flags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class IntroBinding extends ToolbarScrollBinding2 {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.rlHeader, 1);
        viewIdIndex.put(R.id.image, 2);
        viewIdIndex.put(R.id.scrollView, 3);
        viewIdIndex.put(R.id.llMainContainer, 4);
        viewIdIndex.put(R.id.llBottomContainer, 5);
        viewIdIndex.put(R.id.btStart, 6);
        viewIdIndex.put(R.id.appBar, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    // pending binding flags
    private long pendingFlags = -1L;

    public IntroBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeLayouts, viewIdIndex));
    }
    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[7]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (NestedScrollView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and stays separate from the field-change bit 0x1.
            this.pendingFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; any other id falls through to false,
                // telling the framework no rebind is needed.
                return onViewModelChanged((com.torlelin.presenter.DomainDetailsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.torlelin.presenter.DomainDetailsPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty and returns true so a rebind is scheduled;
            // other field ids are ignored.
            case 0:
                synchronized(this) {
                    this.pendingFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits; nothing else is done because no view depends on the observed
            // field.
            this.pendingFlags = 0;
        }
    }
}
