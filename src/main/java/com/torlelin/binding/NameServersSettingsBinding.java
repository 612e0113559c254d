/*
 * Binds a settings screen of three labeled switches with skip and continue buttons, but declares
 * no variables and no bound expressions. The constructor maps 16 view slots into the superclass
 * fields, clears the root tag and schedules a bind. executeBindings only resets the dirty flag, so
 * switch states and button clicks are not set in this class.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class NameServersSettingsBinding extends SwitchSettingsBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 come from these ids and slot 0 is the root coordinator, so mapBindings is
        // asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.rlNameServers, 3);
        sViewsWithIds.put(R.id.tvNameServers, 4);
        sViewsWithIds.put(R.id.switchNameServers, 5);
        sViewsWithIds.put(R.id.rlEmailAccounts, 6);
        sViewsWithIds.put(R.id.tvEmailAccounts, 7);
        sViewsWithIds.put(R.id.switchEmailAccounts, 8);
        sViewsWithIds.put(R.id.rlWebSite, 9);
        sViewsWithIds.put(R.id.tvWebSite, 10);
        sViewsWithIds.put(R.id.switchWebSite, 11);
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.llBottomContainer, 13);
        sViewsWithIds.put(R.id.btSkip, 14);
        sViewsWithIds.put(R.id.btContinue, 15);

    }

    private long mDirtyFlags = -1L;

    public NameServersSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NameServersSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 argument registers no observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules a bind whose only effect is to clear it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flag is cleared under the same lock that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
