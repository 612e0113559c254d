/*
 * Binds the notification settings screen by handing its id-mapped views to SettingsBinding and
 * keeping the root view itself. onFieldChange can mark a NotificationsSettingsActivityViewModel
 * change at local field 0. setVariable accepts no ids, and executeBindings only clears the dirty
 * flags, so no view is updated from this class.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.activity.NotificationsSettingsActivityViewModel;

public class NotificationSettingsBinding extends SettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout at slot 0, which the superclass does not receive.
     */
    @NonNull
    private final android.widget.RelativeLayout mBindingComponent;
    /**
     * Bit 0x1 records a view model change and 0x2 full invalidation; -1L keeps every bit set until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 come from these ids; slot 0 is the root and needs no entry.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.tvOnDeviceNotificationMessage, 3);
        sViewsWithIds.put(R.id.rlOnDeviceNotificationSettings, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.rlNotificationSettings, 6);
        sViewsWithIds.put(R.id.switchNotification, 7);
        sViewsWithIds.put(R.id.pbLoading, 8);
    }

    public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which onFieldChange reads as a
        // NotificationsSettingsActivityViewModel at local field id 0.
        super(bindingComponent, root, 1, (com.torlelin.view.custom.UniToolbarView) bindings[1], (android.widget.ImageView) bindings[5], (androidx.core.widget.ContentLoadingProgressBar) bindings[8], (android.widget.RelativeLayout) bindings[6], (android.widget.RelativeLayout) bindings[4], (androidx.core.widget.NestedScrollView) bindings[2], (androidx.appcompat.widget.SwitchCompat) bindings[7], (android.widget.TextView) bindings[3]);
        this.mBindingComponent = (android.widget.RelativeLayout) bindings[0];
        this.mBindingComponent.setTag(null);
        super.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torlelin.view.activity.NotificationsSettingsActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationsSettingsActivityViewModel ViewModel, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true so the library schedules a rebind; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
