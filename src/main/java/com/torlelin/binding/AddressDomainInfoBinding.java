/*
 * Binds a layout that embeds three sub-layouts, each with its own binding object; the layout
 * declares no variables of its own. The constructor maps 17 slots, passes the views and child
 * bindings to ScrollLinearBinding, and registers the children as contained. invalidateAll,
 * hasPendingBindings and executeBindings each fan out to the three children. This class's own
 * binding work is limited to setting a font on one text view during a full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class AddressDomainInfoBinding extends ScrollLinearBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are used as follows: slots 0 to 3 hold bound views, 4 to 6 hold included
        // layouts, and 7 to 16 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1 includes two layouts, placed at slots 4 and 5; the name, slot and layout arrays
        // line up by index.
        sIncludes.setIncludes(1, 
            new String[] {"view_address", "view_required_domain_information"},
            new int[] {4, 5},
            new int[] {R.layout.view_address, R.layout.view_required_domain_information});
        // Slot 3 includes a single layout, placed at slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"view_checkout_whois"},
            new int[] {6},
            new int[] {R.layout.view_checkout_whois});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.llEmptyAddress, 9);
        sViewsWithIds.put(R.id.rlTldInfo, 10);
        sViewsWithIds.put(R.id.tvDomainInformation, 11);
        sViewsWithIds.put(R.id.ivInfo, 12);
        sViewsWithIds.put(R.id.llBottomContainer, 13);
        sViewsWithIds.put(R.id.btContinue, 14);
        sViewsWithIds.put(R.id.pbLoadingExtra, 15);
        sViewsWithIds.put(R.id.appBar, 16);
    }
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final RelativeLayout mboundView0;

    // 0x1, 0x2, 0x4: included bindings changed, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public AddressDomainInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddressDomainInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields this binding may observe, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (UniToolbarView) bindings[16], (Button) bindings[14], (ImageView) bindings[12], (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9], (FrameLayout) bindings[15], (RelativeLayout) bindings[10], (RelativeLayout) bindings[3]
            , (ScrollView) bindings[7], (TextView) bindings[11], (TextView) bindings[8], (com.torlelin.binding.RelativeInfoBinding) bindings[4]
            , (com.torlelin.binding.IconItemBinding) bindings[5], (com.torlelin.binding.CardDetailBinding) bindings[6]);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondRelative.setTag(null);
        // Registering each child as contained ties it to this binding, so executeBindingsOn below
        // can drive it.
        setContainedBinding(this.relativeInfo);
        setContainedBinding(this.iconItem);
        setContainedBinding(this.cardDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's own bit 0x8 is set here; the children are invalidated
                // separately right after.
                mDirtyFlags = 8;
        }
        relativeInfo.invalidateAll();
        iconItem.invalidateAll();
        cardDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any child has some, checking in order and
        // stopping at the first true.
        if (relativeInfo.hasPendingBindings()) {
            return true;
        }
        if (iconItem.hasPendingBindings()) {
            return true;
        }
        if (cardDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every setVariable call is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which child changed, 0, 1 or 2; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeRequiredInfo((com.torlelin.binding.RelativeInfoBinding) object, fieldId);
            case 1 :
                return onChangeWhoisInfo((com.torlelin.binding.CardDetailBinding) object, fieldId);
            case 2 :
                return onChangeDomainInfo((com.torlelin.binding.IconItemBinding) object, fieldId);
        }
        return false ;
    }
    private boolean onChangeRequiredInfo(com.torlelin.binding.RelativeInfoBinding RequiredInfo, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false, so they request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not tested in executeBindings, but it keeps hasPendingBindings
                    // true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWhoisInfo(com.torlelin.binding.CardDetailBinding WhoisInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDomainInfo(com.torlelin.binding.IconItemBinding DomainInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after a child change alone, dirtyFlags is 0x1, so the font is skipped; after
        // invalidateAll it is 0x8, so the font is applied.
        if ((dirtyFlags & 0x8L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView2, "Roboto-Medium");
        }
        // Runs each child's bindings after this binding's own step, in the same order they were
        // registered.
        executeBindingsOn(relativeInfo);
        executeBindingsOn(iconItem);
        executeBindingsOn(cardDetail);
    }

}
