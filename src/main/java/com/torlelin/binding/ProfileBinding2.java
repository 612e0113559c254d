/*
 * Concrete binding for a profile screen with a header, avatar and action icons, a tab strip with a
 * view pager, and a button. The constructor resolves 11 slots and hands ten views to the
 * superclass. It keeps the root and forces a first pass. The binding observes nothing and accepts
 * no variables. Its bind pass only resets the dirty flags, so all view content must be set by
 * other code.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ProfileBinding2 extends TabLayoutPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    // 0x1L requests a full rebind
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is absent from this table, so the root is found through its layout tag.
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.ivAvatar, 2);
        viewIds.put(R.id.ivLaptop, 3);
        viewIds.put(R.id.ivChat, 4);
        viewIds.put(R.id.llInfo, 5);
        viewIds.put(R.id.tvDomain, 6);
        viewIds.put(R.id.tvSubtitle, 7);
        viewIds.put(R.id.viewpager, 8);
        viewIds.put(R.id.tabBanner, 9);
        viewIds.put(R.id.btOkay, 10);
    }

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root in slot 0 and the ten ids above in slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots exist, so onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        // The root tag is cleared after mapBindings has used it to locate the root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x1 so that hasPendingBindings is true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the single full-rebind bit and schedules a pass.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass updates no views and only clears the flags, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
