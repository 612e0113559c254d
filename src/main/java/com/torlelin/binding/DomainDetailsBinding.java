/*
 * Binds a domain-details screen layout. The constructor maps the inflated view tree into a 28-slot
 * array, passes the views to the ProfileBinding superclass and registers an included progress
 * layout as a child binding. A long bit set, mDirtyFlags, tracks what needs rebinding: the
 * constructor, invalidateAll and field-change callbacks set bits. executeBindings takes a locked
 * snapshot of the bits and clears them, applies the custom font to one text view when asked, then
 * runs the child's bindings. No bindable variables are exposed, so setVariable rejects every id.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;

public class DomainDetailsBinding extends ProfileBinding {

    /**
     * Describes the one included layout: slot 2 holds the binding for view_horizontal_progress,
     * nested under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed array slots 3 to 27; slots 0 and 1 are not listed, so mapBindings
     * finds those views through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size equals the slot count later passed to mapBindings, 28, which covers indices 0
        // through 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"view_horizontal_progress"}, new int[] {2}, new int[] {R.layout.view_horizontal_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.llContentHeader, 4);
        sViewsWithIds.put(R.id.tvDomainName, 5);
        sViewsWithIds.put(R.id.tvExpiringDate, 6);
        sViewsWithIds.put(R.id.llRegisteredDate, 7);
        sViewsWithIds.put(R.id.tvRegisteredDate, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.llMainContainer, 11);
        sViewsWithIds.put(R.id.rlWhoIs, 12);
        sViewsWithIds.put(R.id.ivWhoisExpired, 13);
        sViewsWithIds.put(R.id.llDetails, 14);
        sViewsWithIds.put(R.id.tvRegistrar, 15);
        sViewsWithIds.put(R.id.tvAdminEmail, 16);
        sViewsWithIds.put(R.id.rlTransferLock, 17);
        sViewsWithIds.put(R.id.tvTransferLocked, 18);
        sViewsWithIds.put(R.id.ivTransfer, 19);
        sViewsWithIds.put(R.id.tvNameServer, 20);
        sViewsWithIds.put(R.id.llDomainAvailable, 21);
        sViewsWithIds.put(R.id.avCheck, 22);
        sViewsWithIds.put(R.id.tvDomainAvailableTitle, 23);
        sViewsWithIds.put(R.id.btAddToCart, 24);
        sViewsWithIds.put(R.id.tvError, 25);
        sViewsWithIds.put(R.id.llBottomContainer, 26);
        sViewsWithIds.put(R.id.btTransfer, 27);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView value5;

    /**
     * Starts with every bit set so the object reads as dirty until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each view is later taken from a fixed index and cast, so the slot numbers in sIncludes and
     * sViewsWithIds must agree with the indices read in the private constructor.
     */
    public DomainDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and the change callbacks use,
        // so an update made on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts, so callers see the whole tree
        // as dirty.
        if (frame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits; 0x2 is the bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the progress
        // layout.
        frame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled, matching the count of 1 passed to the superclass
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeWhoisModel((ViewHorizontalProgressBinding) object, fieldId);
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock; a change arriving while views are
            // updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the font is applied on the first pass and on full
        // refreshes, not on child change notifications.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setCustomFont(this.value5, "Roboto-Medium");
        }
        // Runs after this binding's own work so the included layout is brought up to date in the
        // same pass.
        ViewDataBinding.executeBindingsOn(frame);
    }

    /**
     * A fieldId of 0 sets bit 0x1 and reports the change as handled; any other fieldId returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeWhoisModel(ViewHorizontalProgressBinding WhoisModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): frame
        flag 1 (0x2L): null
    flag mapping end*/
    private DomainDetailsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // The 1 is the number of observable local fields; each cast takes the view from its mapped
        // slot, e.g. slot 9 is appBar cast to UniToolbarView and slot 2 is the included progress
        // binding.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[22]
                , (android.widget.Button) bindings[24]
                , (android.widget.Button) bindings[27]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ScrollView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[1]
                , (com.torlelin.binding.ViewHorizontalProgressBinding) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 were located by view tags, so those tags are reset once mapping is done.
        this.rootLayout.setTag(null);
        this.value5 = (android.widget.TextView) bindings[1];
        this.value5.setTag(null);
        // Registers the included binding as contained in this one before invalidateAll reaches it.
        setContainedBinding(frame);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

}
