/*
 * Concrete binding for a conversation screen with app bar, message list, price rows and three
 * included sub-layouts. The constructor resolves 19 slots, including child bindings created from
 * the included layouts. It registers the children as contained bindings and forces a full rebind.
 * Pending state, invalidation and execution each cascade from this binding to its three children.
 * This binding itself accepts no variables and only applies fonts during a full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.market.InquiryConversationPresenter;

public class ConversationBinding2 extends CoordinatorAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    // 0x1L..0x8L: observed children changed, 0x10L: full rebind
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        // 19 matches the slot count given to mapBindings; include info is indexed by the slot of
        // the parent view.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The root (slot 0) hosts two included layouts, whose bindings land in slots 4 and 5.
        includes.setIncludes(0, new String[]{"adapter_conversation_bottom_layout", "view_fab_conversation"}, new int[]{4, 5}, new int[]{com.torlelin.R.layout.adapter_conversation_bottom_layout, com.torlelin.R.layout.view_fab_conversation});
        // The view in slot 3 hosts one included layout, whose binding lands in slot 6.
        includes.setIncludes(3, new String[]{"fab_compat_conversation"}, new int[]{6}, new int[]{com.torlelin.R.layout.fab_compat_conversation});
        viewIds = new SparseIntArray();
        viewIds.put(com.torlelin.R.id.appBar, 7);
        viewIds.put(com.torlelin.R.id.coordinatorLayout, 8);
        viewIds.put(com.torlelin.R.id.appBarLayout, 9);
        viewIds.put(com.torlelin.R.id.rlQuotedPrice, 10);
        viewIds.put(com.torlelin.R.id.tvQuotedLabel, 11);
        viewIds.put(com.torlelin.R.id.rlBuyerOffer, 12);
        viewIds.put(com.torlelin.R.id.tvBuyerOfferLabel, 13);
        viewIds.put(com.torlelin.R.id.swipeContainer, 14);
        viewIds.put(com.torlelin.R.id.rvMessages, 15);
        viewIds.put(com.torlelin.R.id.toolbar_shadow, 16);
        viewIds.put(com.torlelin.R.id.pbLoading, 17);
        viewIds.put(com.torlelin.R.id.fab, 18);
    }

    public ConversationBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings creates the child bindings for slots 4, 5 and 6 from the includes table
        // while it walks the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private ConversationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives observer slots 0 to 3, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (UniToolbarView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
                , (IconListBinding) bindings[5]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (ImageCardBinding) bindings[4]
                , (FabBinding3) bindings[6]
        );
        // setContainedBinding links each child to this binding as its parent, so the children's
        // rebinds are coordinated from here.
        setContainedBinding(this.notice);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the binding tags on the directly bound views is needed after mapBindings has
        // used them to find those views.
        this.secondPanel.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.status);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding reports pending work if its own flags are set or if any of the three child
        // bindings has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (notice.hasPendingBindings()) {
            return true;
        }
        if (status.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit 0x10 and also invalidates each child, so a single call
            // refreshes the whole tree.
            dirtyFlags = 0x10L;
        }
        emptyState.invalidateAll();
        notice.invalidateAll();
        status.invalidateAll();
        requestRebind();
    }

    /**
     * Each onChange handler reacts only to a whole-object change (fieldId 0) and sets its own bit,
     * from 0x1 to 0x8.
     */
    private boolean onChangeHeader(IconListBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBuyerOffer(ImageCardBinding BuyerOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottom(FabBinding3 Bottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConversation(InquiryConversationPresenter Conversation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer slot order is 0 for the header child, 1 for the buyer offer child, 2 for the
        // bottom child and 3 for the conversation presenter; any other slot is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((IconListBinding) object, fieldId);
            case 1 :
                return onChangeBuyerOffer((ImageCardBinding) object, fieldId);
            case 2 :
                return onChangeBottom((FabBinding3) object, fieldId);
            case 3 :
                return onChangeConversation((InquiryConversationPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x10 bit applies fonts. For example, the first pass sees 0x10 from
        // invalidateAll, while a later snapshot of 0x4 alone skips the fonts.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
            ViewBindings.setCustomFont(this.statusText, "Roboto-Medium");
        }
        // The children are executed on every pass regardless of the snapshot, so their own dirty
        // state decides whether they do any work.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.notice);
        ViewDataBinding.executeBindingsOn(this.status);
    }
}
