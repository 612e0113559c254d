/*
 * Renders a buyer's sale status card from a BuyerSseViewModel: the action button's label,
 * visibility and background, the card's background, and a coloured title with a description. The
 * view model arrives through setViewModel or through setVariable with id 88. Either way dirty bit
 * 0x1 is set, property 88 is announced and a rebind is requested. executeBindings snapshots and
 * clears the dirty flags under the lock. It then hides the button when there is no view model, or
 * otherwise copies every value from the model into the views. The view model is not observed, so
 * later changes inside it show only after another set or invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Binds layout adapter_sse_buyer_status to OptionDetailBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 7 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterSseBuyerStatusBinding extends OptionDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks everything pending until the constructor's invalidateAll resets it to the one bit
     * in use.
     */
    private long mDirtyFlags = -1;

    public AdapterSseBuyerStatusBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root at 0 plus the seven views the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private AdapterSseBuyerStatusBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6], (android.view.View) bindings[7]);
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
        // 88 is the only variable id this layout binds; any other id is rejected with false and
        // nothing changes.
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.BuyerSseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.BuyerSseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding learn that variable 88 now holds a different
        // view model.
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
        com.torlelin.f.q1.market.BuyerSseViewModel viewModel = mViewModel;
        String buttonLabel = null, title = null, description = null;
        android.graphics.drawable.Drawable buttonBackground = null, buyerBackground = null;
        // GONE and 0 are only fallbacks; the null-model branch is the one place the default
        // visibility is used.
        int buttonVisibility = View.GONE, textColor = 0;
        // With no view model only the button is touched: the title, description, colour and both
        // backgrounds keep whatever they last had.
        if ((dirtyFlags & 0x1L) != 0 && viewModel == null) {
            // with no sale yet, the button stays hidden
            this.btnAction.setVisibility(buttonVisibility);
        } else if ((dirtyFlags & 0x1L) != 0) {
            // Every getter is read before any view is written, so the button, root and texts all
            // reflect one reading of the model.
            buttonLabel = viewModel.getButtonLabel();
            buttonVisibility = viewModel.getButtonVisibility();
            buttonBackground = viewModel.getButtonBackground();
            buyerBackground = viewModel.getBuyerBackground();
            textColor = viewModel.getTextColor();
            title = viewModel.getTitle();
            description = viewModel.getDescription();
            TextViewBindingAdapter.setText(this.btnAction, buttonLabel);
            this.btnAction.setVisibility(buttonVisibility);
            ViewBindingAdapter.setBackground(this.btnAction, buttonBackground);
            // The buyer background goes on the root view itself, not on one of the base's child
            // views.
            ViewBindingAdapter.setBackground(this.getRoot(), buyerBackground);
            TextViewBindingAdapter.setText(this.titleText, title);
            // setTextColor takes a colour value, not a resource id, so getTextColor has to supply
            // a resolved ARGB int.
            this.titleText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
    }
}
