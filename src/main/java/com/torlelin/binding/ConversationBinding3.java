/*
 * Binds a conversation screen layout to its views and keeps three included sub-layouts in step
 * with it. The constructor maps the inflated tree into a 21-slot array, hands most slots to the
 * superclass, clears binding tags and links the included bindings as children; invalidateAll then
 * marks the layout for a full refresh. Changes on observed sources arrive through onFieldChange,
 * which sets one dirty bit per source. executeBindings applies the custom font on a full refresh
 * and then runs each child's pending work. Dirty bits are shared state guarded by synchronizing on
 * the instance.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ConversationBinding3 extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root, includes one layout bound into slot 5, and slot 2 includes two layouts
        // bound into slots 3 and 4; the size 21 matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(0
            , new String[] {"view_sse_buyer_header"}, new int[] {5}, new int[] { R.layout.view_sse_buyer_header});
        includes.setIncludes(2
            , new String[] {"adapter_sse_buyer_status", "view_conversation_history_buyer_collapsed"}, new int[] {3, 4}, new int[] { R.layout.adapter_sse_buyer_status, R.layout.view_conversation_history_buyer_collapsed});
        // Views found by id go to fixed slots 6 through 20, while slots 0 to 5 come from the
        // layout's binding tags and the includes above.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llHeader, 6);
        viewsWithIds.put(R.id.tvSalesStatus, 7);
        viewsWithIds.put(R.id.ivSeller, 8);
        viewsWithIds.put(R.id.ivInfo, 9);
        viewsWithIds.put(R.id.tvBuyerOffer, 10);
        viewsWithIds.put(R.id.rvMessages, 11);
        viewsWithIds.put(R.id.scrollView, 12);
        viewsWithIds.put(R.id.llBottomContainer, 13);
        viewsWithIds.put(R.id.rlMakeOffer, 14);
        viewsWithIds.put(R.id.tilMakeOffer, 15);
        viewsWithIds.put(R.id.etMakeOffer, 16);
        viewsWithIds.put(R.id.etMessage, 17);
        viewsWithIds.put(R.id.ivSend, 18);
        viewsWithIds.put(R.id.pbLoadingMessage, 19);
        viewsWithIds.put(R.id.appBar, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout llContainer;

    /**
     * mapBindings walks the root once and returns the 21-slot array that the private constructor
     * unpacks by index.
     */
    public ConversationBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private ConversationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the localFieldId cases 0 to 3 in
        // onFieldChange; each cast must agree with the view type at its slot or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 4
            , (com.torlelin.view.custom.UniToolbarView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.torlelin.binding.ImageRowBinding2) bindings[4]
            , (com.torlelin.binding.OptionDetailBinding) bindings[3]
            , (com.torlelin.binding.ActionButtonsBinding) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read to locate this view.
        this.rootLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[2];
        this.llContainer.setTag(null);
        this.tvSalesPrice.setTag(null);
        // Linking the three included bindings as children routes their rebind requests through
        // this binding, which is why hasPendingBindings and executeBindings also consult them.
        setContainedBinding(this.itemHandler);
        setContainedBinding(this.eventHandler);
        setContainedBinding(this.listHandler);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with just the full-refresh bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here, not the per-source bits, and executeBindings keys the
                // font step on it.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh reaches the included layouts, and
        // then a single rebind is scheduled.
        eventHandler.invalidateAll();
        itemHandler.invalidateAll();
        listHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; the children are then asked
        // in turn, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (eventHandler.hasPendingBindings()) {
            return true;
        }
        if (itemHandler.hasPendingBindings()) {
            return true;
        }
        if (listHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId names one observed source, and an unknown id returns false so that
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSellerStatus((com.torlelin.binding.OptionDetailBinding) object, fieldId);
            case 1 :
                return onChangeConversationHistory((com.torlelin.binding.ActionButtonsBinding) object, fieldId);
            case 2 :
                return onChangeBuyerHeader((com.torlelin.binding.ImageRowBinding2) object, fieldId);
            case 3 :
                return onChangeOffer((com.torlelin.presenter.market.InquiryConversationPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSellerStatus(com.torlelin.binding.OptionDetailBinding SellerStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Returning true after setting the bit tells the framework a rebind is needed,
                    // and other fieldIds fall through to false. Example: fieldId 0 on source 0
                    // turns mDirtyFlags 0x0 into 0x1.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConversationHistory(com.torlelin.binding.ActionButtonsBinding ConversationHistory, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBuyerHeader(com.torlelin.binding.ImageRowBinding2 BuyerHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOffer(com.torlelin.presenter.market.InquiryConversationPresenter Offer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The same pattern applies with bit 0x8 for the presenter source, and only
                    // fieldId 0 marks the binding dirty.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change that arrives
        // during this pass sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit drives this step, so the font is set on the first bind and
        // after each invalidateAll, not on each source change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.tvSalesPrice, "Roboto-Medium");
        }
        // The children run after this layout's own views, and each applies only its own pending
        // changes.
        executeBindingsOn(eventHandler);
        executeBindingsOn(itemHandler);
        executeBindingsOn(listHandler);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sellerStatus
        flag 1 (0x2L): conversationHistory
        flag 2 (0x4L): buyerHeader
        flag 3 (0x8L): offer
        flag 4 (0x10L): null
    flag mapping end*/
}
