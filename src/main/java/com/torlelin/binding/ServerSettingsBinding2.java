/*
 * Maps a server settings screen into a 14-slot array for the superclass and, on each full refresh,
 * puts the same copy icon at the end of three text views. There are no variables or observed
 * sources, so invalidateAll, which the constructor calls, is the only trigger for that work. The
 * drawable is loaded separately through each view's own context in one step and applied in a
 * second step.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ServerSettingsBinding2 extends ActivityEmailManualConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 4 to 13 are found by id, while slots 0 to 3 hold the root and the three text views
        // that get the icon, found by binding tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 4);
        viewsWithIds.put(R.id.llMainContainer, 5);
        viewsWithIds.put(R.id.tvPassword, 6);
        viewsWithIds.put(R.id.tvChangePassword, 7);
        viewsWithIds.put(R.id.tvInPort, 8);
        viewsWithIds.put(R.id.tvOutPort, 9);
        viewsWithIds.put(R.id.pbLoading, 10);
        viewsWithIds.put(R.id.llBottomContainer, 11);
        viewsWithIds.put(R.id.btSetupEmail, 12);
        viewsWithIds.put(R.id.appBar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ServerSettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private ServerSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three views carry binding tags because executeBindings writes their end drawable,
        // and the tags are cleared once the views are mapped.
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with 0x1, so the first pass sets the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so an invalidateAll during the
            // pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable descriptionTextDrawable = null;
        android.graphics.drawable.Drawable dateTextDrawable = null;
        android.content.Context tvFooterTextGetContext = null;
        android.graphics.drawable.Drawable footerTextDrawable = null;
        android.content.Context tvDateTextGetContext = null;
        android.content.Context tvDescriptionTextGetContext = null;

        // In the load step each view's own context resolves the drawable, and AppCompatResources
        // also handles vector drawables on older platform levels.
        if ((dirtyFlags & 0x1L) != 0) {

            tvDescriptionTextGetContext = this.descriptionText.getContext();
            descriptionTextDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDescriptionTextGetContext, R.drawable.ic_content_copy_black_14dp);
            tvDateTextGetContext = this.dateText.getContext();
            dateTextDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDateTextGetContext, R.drawable.ic_content_copy_black_14dp);
            tvFooterTextGetContext = this.footerText.getContext();
            footerTextDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFooterTextGetContext, R.drawable.ic_content_copy_black_14dp);
        }

        // The apply step uses the same mask as the load step, so it runs only when the locals have
        // been loaded; otherwise nothing is written.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.descriptionText, descriptionTextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.dateText, dateTextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.footerText, footerTextDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
