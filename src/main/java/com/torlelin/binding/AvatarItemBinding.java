/*
 * Shows one item view model as a thumbnail, a description text and the visibility of an inner
 * layout. The item is registered as observed local field 0, so a whole-object change notice from
 * it sets bit 0x1 just as setViewModel does. invalidateAll sets bit 0x2 instead. executeBindings
 * reads three getters and applies them together whenever either bit is present.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torlelin.R;

public class AvatarItemBinding extends AbstractAvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ivIcon has no binding tag; it is found by id into slot 4 of the 5-slot array and only
        // handed to the parent.
        sViewsWithIds.put(R.id.ivIcon, 4);
    }
    

    private final ConstraintLayout root;
    private final TextView title;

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.postboard.ThemeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.viewmodel.postboard.ThemeViewModel) object, fieldId);
        }

        return false;
    }

    /**
     * fieldId 0 is the notice that every property changed. Any other fieldId returns false, so a
     * change to one named property does not schedule a rebind here.
     */
    private boolean onChangeItem(
        com.torlelin.viewmodel.postboard.ThemeViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // With a null item the locals keep their defaults: Visibility 0 equals View.VISIBLE, so
        // the layout is shown while the URL and the title text are null.
        com.torlelin.viewmodel.postboard.ThemeViewModel item = this.viewModel;
        int Visibility = 0;
        java.lang.String ItemDescription = null;
        java.lang.String ItemPreviewUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                Visibility = item.getCheckedVisibility();
                ItemPreviewUrl = item.getPreviewUrl();
                ItemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is passed on as is, including null when there is no item.
            com.torlelin.manager.ViewBindings.loadThumbnail(this.imgAvatar, ItemPreviewUrl);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemDescription);

            this.linearLayout.setVisibility(Visibility);
        }
    }
    // bit 0: item changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
/**
 * updateRegistration(0, ...) moves the listener from any previous item to this one, or removes it
 * for null, before the field is replaced. As a result only the current item can set dirty bits
 * through onFieldChange.
 */
@Override
    public void setViewModel(com.torlelin.viewmodel.postboard.ThemeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the slot that setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            );
        this.imgAvatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
