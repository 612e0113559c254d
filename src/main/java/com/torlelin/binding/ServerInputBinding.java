/*
 * Binds a NameServerViewModel to an input row: an edit text showing the host, an image view
 * showing the remove icon, and a text view. The model also drives the image and text visibilities.
 * Four dirty bits let a single property change refresh only its own view: 0x1 for model
 * replacement or whole change, 0x2 and 0x4 for field ids 52 and 7, and 0x8 for invalidateAll.
 * executeBindings tests combined masks, so 0x1 and 0x8 refresh everything, 0x2 only the image
 * visibility, and 0x4 only the text view visibility.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.model.detail.NameServerViewModel;

public class ServerInputBinding extends InputFieldBinding3 {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tilServer is found by id at slot 4; slots 1 to 3 are tagged bound views and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tilServer, 4);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public ServerInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private ServerInputBinding(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The 1 is the single observed local field, registered at id 0 by setViewModel.
        super(bindingComponent, root, 1
                , (TextInputEditText) varList[1]
                , (ImageView) varList[2]
                , (TextInputLayout) varList[4]
                , (TextView) varList[3]
        );
        this.inputEditText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) varList[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. It is part of every mask in executeBindings, so it
            // refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((NameServerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((NameServerViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId 0 marks the whole model as changed, the other ids single properties
    private boolean onChangeModel(NameServerViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fill=null;
        NameServerViewModel model = this.viewModel;
        Drawable drawable = null;
        int fillVisibility = 0, extensionVisibility = 0;
        // 0xf is the union of all four bits. Each inner mask adds one property bit to 0x9, the
        // model-plus-full-rebind pair.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0x9) != 0) {
                // With a null model, the edit text and the image drawable are cleared and both
                // visibilities stay 0.
                if (model != null) {
                    drawable = model.getRemoveIcon();
                }
                if(model != null) fill = model.getHost();
            }
            // Example: a fieldId 7 change leaves flags 0x4. 0x4 & 0x9 and 0x4 & 0xb are zero, but
            // 0x4 & 0xd is not, so only getSelectedVisibility is read and only the text view's
            // visibility is set.
            if ((dirtyFlags & 0xd) != 0) {
                if (model != null) {

                    extensionVisibility = model.getSelectedVisibility();
                }

            }
            if ((dirtyFlags & 0xb) != 0) {
                if (model != null) {

                    fillVisibility = model.getUnselectedVisibility();
                }
            }
        }
        // The host text and the icon depend on no single property bit, so they refresh only on
        // model replacement or full rebind.
        if ((dirtyFlags & 0x9) != 0) {

            TextViewBindingAdapter.setText(this.inputEditText, fill);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
        }
        if ((dirtyFlags & 0xb) != 0) {

            this.imageView.setVisibility(fillVisibility);
        }
        if ((dirtyFlags & 0xd) != 0) {

            this.textView.setVisibility(extensionVisibility);
        }
    }

    @Override
    public void setViewModel(NameServerViewModel viewModel) {
        // Re-registers local field 0 on the new model, so its property notifications reach
        // onChangeModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 88 that setVariable accepts.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
}
