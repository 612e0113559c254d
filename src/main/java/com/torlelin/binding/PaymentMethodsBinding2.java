/*
 * Connects a payment-methods layout to a PaymentListPresenter: it locates the views once, then on
 * each rebind gives three buttons the presenter's click handlers and shows the presenter's total
 * label with its visibility. Setting the presenter registers it in observer slot 0, sets dirty bit
 * 0x1 and requests a rebind, and a change event from the presenter sets the same bit.
 * executeBindings takes and clears the flags under the lock and updates only the views tied to the
 * set bits. Bit 0x2, set by invalidateAll, also reapplies the custom font to the title and amount
 * text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;
import com.torlelin.viewmodel.PaymentListPresenter;

public class PaymentMethodsBinding2 extends ToolbarRecyclerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go to slots 6 through 12 of the 13-element bindings array; slots 0 to 5 get no
     * entry here, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.rlMainContainer, 7);
        sViewsWithIds.put(R.id.llHeader, 8);
        sViewsWithIds.put(R.id.rvPaymentMethods, 9);
        sViewsWithIds.put(R.id.llBottomContainer, 10);
        sViewsWithIds.put(R.id.viewError, 11);
        sViewsWithIds.put(R.id.pbLoading, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final Button actionButton;
    // variables
    private SecondaryClickListener mSecondaryListener;
    /**
     * Both listeners are created on the first bind that has a presenter and are reused afterwards;
     * each rebind only swaps the presenter they forward to.
     */
    private PrimaryClickListener mPrimaryListener;

    public PaymentMethodsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for the presenter. Each cast must match the view inflated
        // at that slot, and swapping two Button indices here would still run but bind the wrong
        // button.
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (ContentLoadingProgressBar) bindings[12]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (ViewError) bindings[11]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Field initializers run once super(...) returns, so mDirtyFlags is all ones at this
        // point; invalidateAll replaces that with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1, which loses nothing: 0x2 alone still passes the
                // 0x3 test in executeBindings, so listeners, total text and fonts are all
                // refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted, and any other id returns false. A value that is not a
        // PaymentListPresenter throws ClassCastException at the cast.
        if (88 == variableId) {
            setViewModel((PaymentListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethod((PaymentListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethod(PaymentListPresenter PaymentMethod, int fieldId) {
        // Only field id 0 marks the screen dirty. A notification for any other id, such as 5,
        // returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentListPresenter ViewModel) {
        // Registering in slot 0 is what routes later change events from this presenter to
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during the
            // bind therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTotalLabelString = null;
        int viewModelTotalVisibility = 0;
        PaymentListPresenter mViewModel = this.mViewModel;
        com.torlelin.binding.PaymentMethodsBinding2.SecondaryClickListener viewModelAddPaymentClickAndroidViewViewOnClickListener = null;
        com.torlelin.binding.PaymentMethodsBinding2.PrimaryClickListener viewModelOnUseThisButtonClickAndroidViewViewOnClickListener = null;

        // Bits 0x1 and 0x2 both pass this mask. With flags 0x1, 0x1 & 0x3 = 1, so this block runs,
        // while 0x1 & 0x2 = 0 skips the font block below.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter every local keeps its default. The buttons get null
                // listeners, and the amount text is set to null with visibility 0, the value of
                // View.VISIBLE.
                if (mViewModel != null) {
                    // read viewModel::onAddPaymentClick
                    if (mSecondaryListener == null) {
                        mSecondaryListener = new com.torlelin.binding.PaymentMethodsBinding2.SecondaryClickListener();
                    }
                    viewModelAddPaymentClickAndroidViewViewOnClickListener = mSecondaryListener.setPaymentMethod(mViewModel);
                    // read viewModel::onUseThisButtonClick
                    if (mPrimaryListener == null) {
                        mPrimaryListener = new com.torlelin.binding.PaymentMethodsBinding2.PrimaryClickListener();
                    }
                    viewModelOnUseThisButtonClickAndroidViewViewOnClickListener = mPrimaryListener.setPaymentMethod(mViewModel);
                    // read viewModel.totalLabel
                    viewModelTotalLabelString = mViewModel.getTotalLabel();
                    // read viewModel.totalVisibility
                    viewModelTotalVisibility = mViewModel.getTotalVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstButton.setOnClickListener(viewModelOnUseThisButtonClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(viewModelAddPaymentClickAndroidViewViewOnClickListener);
            // actionButton and secondButton share one listener instance, so both end in
            // onAddPaymentClick.
            this.actionButton.setOnClickListener(viewModelAddPaymentClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.amountText, viewModelTotalLabelString);
            this.amountText.setVisibility(viewModelTotalVisibility);
        }
        // Fonts depend on no variable, so they are applied only when invalidateAll sets 0x2, not
        // on every presenter change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
            ViewBindings.setCustomFont(this.amountText, "Roboto-Medium");
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private PaymentListPresenter paymentMethod;

        public PrimaryClickListener setPaymentMethod(PaymentListPresenter value) {
            this.paymentMethod = value;
            // Returning null for a null presenter makes the caller's setOnClickListener clear the
            // button instead of keeping a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to onUseThisButtonClick; firstButton is the only
            // view given this listener.
            this.paymentMethod.onUseThisButtonClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private PaymentListPresenter paymentMethod;

        public SecondaryClickListener setPaymentMethod(PaymentListPresenter value) {
            this.paymentMethod = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.paymentMethod.onAddPaymentClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
