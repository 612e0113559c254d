/*
 * Binds a large conversation detail screen that has no variables of its own. It hosts three
 * included layout bindings, a ButtonPanelBinding, a ThreeTextBinding and a ThreeTextBinding4,
 * placed inside the container at slot 1. A change reported by any child sets that child's dirty
 * bit. Every executeBindings pass, after its own work, runs the pending bindings of all three
 * children. Its own work is a custom font on textFour and a start drawable on textSeven, and it
 * happens only on a full invalidation. hasPendingBindings and invalidateAll both reach down to the
 * three children.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConversationDetailBinding extends ScreenSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 56 slots cover every view and include in this layout. Slot 0 is the scroll view, 1
        // is the include host, 2 and 3 are text views without ids, 4 to 6 are the includes, and 7
        // to 55 are the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // Layout names, slot indexes and layout resources line up by position, so the three arrays
        // must keep the same length and order. All three layouts are included under the view in
        // slot 1.
        sIncludes.setIncludes(1, new String[]{"adapter_sse_status", "adapter_conversation_pager", "adapter_system_message_conversation_pager"}, new int[]{4, 5, 6}, new int[]{com.torlelin.R.layout.adapter_sse_status, com.torlelin.R.layout.adapter_conversation_pager, com.torlelin.R.layout.adapter_system_message_conversation_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torlelin.R.id.llActions, 7);
        sViewsWithIds.put(com.torlelin.R.id.llBuyerSellerContainer, 8);
        sViewsWithIds.put(com.torlelin.R.id.btContactSeller, 9);
        sViewsWithIds.put(com.torlelin.R.id.btContactBuyer, 10);
        sViewsWithIds.put(com.torlelin.R.id.btContactManager, 11);
        sViewsWithIds.put(com.torlelin.R.id.btContactBroker, 12);
        sViewsWithIds.put(com.torlelin.R.id.btCheckout, 13);
        sViewsWithIds.put(com.torlelin.R.id.llOptions, 14);
        sViewsWithIds.put(com.torlelin.R.id.rlConversation, 15);
        sViewsWithIds.put(com.torlelin.R.id.ivIconChat, 16);
        sViewsWithIds.put(com.torlelin.R.id.llBuyerInfo, 17);
        sViewsWithIds.put(com.torlelin.R.id.rlHeader, 18);
        sViewsWithIds.put(com.torlelin.R.id.ivBuyerAvatar, 19);
        sViewsWithIds.put(com.torlelin.R.id.tvName, 20);
        sViewsWithIds.put(com.torlelin.R.id.tvSubtitleBuyer, 21);
        sViewsWithIds.put(com.torlelin.R.id.tvUnsubscribedError, 22);
        sViewsWithIds.put(com.torlelin.R.id.ivCallBuyer, 23);
        sViewsWithIds.put(com.torlelin.R.id.llHistory, 24);
        sViewsWithIds.put(com.torlelin.R.id.rlPriceHistory, 25);
        sViewsWithIds.put(com.torlelin.R.id.tvLastQuotedPriceHistory, 26);
        sViewsWithIds.put(com.torlelin.R.id.tvPriceHistoryCount, 27);
        sViewsWithIds.put(com.torlelin.R.id.rlInquiryHistory, 28);
        sViewsWithIds.put(com.torlelin.R.id.tvInquiryHistoryCount, 29);
        sViewsWithIds.put(com.torlelin.R.id.rlLegalNotes, 30);
        sViewsWithIds.put(com.torlelin.R.id.tvLegalNotesCount, 31);
        sViewsWithIds.put(com.torlelin.R.id.rlNotes, 32);
        sViewsWithIds.put(com.torlelin.R.id.tvNotes, 33);
        sViewsWithIds.put(com.torlelin.R.id.tvNotesCount, 34);
        sViewsWithIds.put(com.torlelin.R.id.rlSecureExchange, 35);
        sViewsWithIds.put(com.torlelin.R.id.tvSecureExchange, 36);
        sViewsWithIds.put(com.torlelin.R.id.ivSecureExchange, 37);
        sViewsWithIds.put(com.torlelin.R.id.pbSecureExchange, 38);
        sViewsWithIds.put(com.torlelin.R.id.switchSecureExchange, 39);
        sViewsWithIds.put(com.torlelin.R.id.llBrokerInfo, 40);
        sViewsWithIds.put(com.torlelin.R.id.rlBrokerHeader, 41);
        sViewsWithIds.put(com.torlelin.R.id.ivBrokerAvatar, 42);
        sViewsWithIds.put(com.torlelin.R.id.tvBrokerName, 43);
        sViewsWithIds.put(com.torlelin.R.id.tvBrokerEmail, 44);
        sViewsWithIds.put(com.torlelin.R.id.ivCallBroker, 45);
        sViewsWithIds.put(com.torlelin.R.id.llSellerInfo, 46);
        sViewsWithIds.put(com.torlelin.R.id.rlSellerHeader, 47);
        sViewsWithIds.put(com.torlelin.R.id.ivSellerAvatar, 48);
        sViewsWithIds.put(com.torlelin.R.id.tvSellerName, 49);
        sViewsWithIds.put(com.torlelin.R.id.tvSellerEmail, 50);
        sViewsWithIds.put(com.torlelin.R.id.ivCallSeller, 51);
        sViewsWithIds.put(com.torlelin.R.id.llAssignBroker, 52);
        sViewsWithIds.put(com.torlelin.R.id.rlAssignBrokerHeader, 53);
        sViewsWithIds.put(com.torlelin.R.id.ivAssignBrokerAvatar, 54);
        sViewsWithIds.put(com.torlelin.R.id.tvAssign, 55);
    }

    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ConversationDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange method handles only field id 0 from one child, setting that child's bit and
     * returning true. Any other field id returns false, so no pass is scheduled for it.
     */
    private boolean onChangeConversationPager(com.torlelin.binding.ThreeTextBinding conversationPager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSseStatus(com.torlelin.binding.ButtonPanelBinding sseStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSystemMessagePager(com.torlelin.binding.ThreeTextBinding4 systemMessagePager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own bits first, then each child in turn; the screen counts as pending while
        // any include still has work.
        if (footerModel.hasPendingBindings()) {
            return true;
        }
        if (headerModel.hasPendingBindings()) {
            return true;
        }
        if (sectionModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Each child is invalidated as well, because the executeBindingsOn calls below only run
        // work the child has already flagged.
        footerModel.invalidateAll();
        headerModel.invalidateAll();
        sectionModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 select which child reported a change, and the casts depend on that
        // order. The 3 passed to the super constructor covers these three slots.
        switch (localFieldId) {
            case 0:
                return onChangeSseStatus((com.torlelin.binding.ButtonPanelBinding) object, fieldId);
            case 1:
                return onChangeConversationPager((com.torlelin.binding.ThreeTextBinding) object, fieldId);
            case 2:
                return onChangeSystemMessagePager((com.torlelin.binding.ThreeTextBinding4) object, fieldId);
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock keep bits set during the pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable androidxAppcompatResourcesGetDrawableTextSevenAndroidContextContextTextSevenAndroidDrawableIcGavelPurple18dp = null;
        Context textSevenAndroidContext = null;

        // Only bit 8 leads to work here. Changes reported by children (bits 1, 2 and 4) skip the
        // font and drawable and go straight to the child passes below. Example: a pager change
        // leaves flags at 2, and 2&8 is 0.
        if ((dirtyFlags & 8) != 0) {

            if ((dirtyFlags & 8) != 0) {

                com.torlelin.manager.ViewBindings.setCustomFont(this.textFour, "Roboto-Medium");
            }

            if ((dirtyFlags & 8) != 0) {

                // The drawable is loaded through AppCompatResources using textSeven's own context.
                textSevenAndroidContext = this.textSeven.getContext();
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(textSevenAndroidContext, com.torlelin.R.drawable.ic_gavel_purple_18dp)
                androidxAppcompatResourcesGetDrawableTextSevenAndroidContextContextTextSevenAndroidDrawableIcGavelPurple18dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(textSevenAndroidContext, com.torlelin.R.drawable.ic_gavel_purple_18dp);
            }
        }
        if ((dirtyFlags & 8) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.textSeven, androidxAppcompatResourcesGetDrawableTextSevenAndroidContextContextTextSevenAndroidDrawableIcGavelPurple18dp);
        }
        // Each child's pending bindings run on every pass, whatever bits were set here, so child
        // updates are applied within this pass.
        executeBindingsOn(footerModel);
        executeBindingsOn(headerModel);
        executeBindingsOn(sectionModel);
    }

    /**
     * Held here as well as passed to the parent; both refer to the view in slot 3.
     */
    @NonNull
    private final android.widget.TextView textSeven;

    private ConversationDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each argument is cast from its slot index, which must agree with the id table and
        // include indexes above. A wrong index fails with ClassCastException at construction. The
        // 3 is the count of observed child slots.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[46]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[38]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[47]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.appcompat.widget.SwitchCompat) bindings[39]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (com.torlelin.binding.ThreeTextBinding) bindings[5]
                , (com.torlelin.binding.ButtonPanelBinding) bindings[4]
                , (com.torlelin.binding.ThreeTextBinding4) bindings[6]
        );
        this.textSeven = (android.widget.TextView) bindings[3];
        this.llBuyerInfo.setTag(null);
        this.scrollView.setTag(null);
        this.textFour.setTag(null);
        this.tvBrokerName.setTag(null);
        // Each included binding is marked as contained by this one before the first invalidation
        // runs.
        setContainedBinding(this.headerModel);
        setContainedBinding(this.footerModel);
        setContainedBinding(this.sectionModel);
        setRootTag(root);
        // Sets bit 8, invalidates the children and requests the first full pass.
        invalidateAll();
    }

}
