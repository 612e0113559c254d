/*
 * Binds the payment methods list layout to ErrorRecyclerBinding, mapping 11 slots and keeping the
 * RelativeLayout root. One observable local field is reserved, and onFieldChange treats local
 * field 0 as a PaymentListPresenter, setting bit 0 on a whole-object change. executeBindings acts
 * only on bit 1, which invalidateAll sets, and then applies the Roboto-Medium font to messageText.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;
import com.torlelin.viewmodel.PaymentListPresenter;

public class PaymentMethodsBinding3 extends ErrorRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mRootView;

    /**
     * Bit 0 means a presenter change notification and bit 1 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 are found by view ID; slots 0 and 1 are the root and the text view passed
        // as slot 1.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.rvPaymentMethods, 4);
        sViewsWithIds.put(R.id.llBottomContainer, 5);
        sViewsWithIds.put(R.id.btNew, 6);
        sViewsWithIds.put(R.id.btAddNew, 7);
        sViewsWithIds.put(R.id.btUseThis, 8);
        sViewsWithIds.put(R.id.pbLoading, 9);
        sViewsWithIds.put(R.id.viewError, 10);
    }

    public PaymentMethodsBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                                   @NonNull final Object[] bindings) {
        // The 1 reserves one observable local field, the one onFieldChange reads as the presenter.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[2]
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (Button) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (ContentLoadingProgressBar) bindings[9]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (ViewError) bindings[10]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        // Clears the mapped text view's tag, like the root's.
        this.messageText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast relies on local field 0 always holding a PaymentListPresenter.
        return this.onChangeModel((PaymentListPresenter) object, fieldId);
    }

    private boolean onChangeModel(@Nullable final PaymentListPresenter model, final int fieldId) {
        // Only the whole-object id 0 sets bit 0, and returning true lets the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the invalidation bit applies the font. Example: flags 2 give 2 & 2 = 2 and the font
        // is set, while flags 1 alone give 1 & 2 = 0 and the font is left as it is.
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindings.setCustomFont(this.messageText, "Roboto-Medium");
        }
    }

}
