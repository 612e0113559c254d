/*
 * Binds a MessageViewModel to a header row with an image, a description, content text, a title and
 * a price whose visibility the model also sets. setViewModel, or a whole-model notification on
 * field 0, sets dirty bit 0x1. invalidateAll sets bit 0x2. requestRebind later runs
 * executeBindings, which reads and clears the bits under the object lock. Either bit refreshes the
 * model-driven views, but only bit 0x2 re-applies the price font. The header and read-more views
 * are found by id and get no data here.
 */
package com.torlelin.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.f.q1.market.MessageViewModel;
import com.torlelin.manager.ViewBindings;

public class DescriptionBinding extends ThreeTextBinding {


    /**
     * Maps the resource ids of views without data expressions to their slots in the mapBindings
     * array. Slots 6 and 7 go to the superclass as the header layout and the read-more text.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 6);
        sViewsWithIds.put(R.id.tvReadMore, 7);
    }

    private final RelativeLayout mboundView0;
    private final TextView tvDescription;
    /**
     * Bit 0x1 means the model was replaced or reported a whole change, and bit 0x2 means a full
     * rebind. The starting -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public DescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, tagged bound views at 1 to 5, and the id-mapped views at 6
        // and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The 1 is the number of observed local fields, matching the single registration at local
        // id 0 in setViewModel.
        super(bindingComponent, root, 1
                , (ImageView) varList[1]
                , (RelativeLayout) varList[6]
                , (TextView) varList[5]
                , (TextView) varList[2]
                , (TextView) varList[4]
                , (TextView) varList[7]);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) varList[0];
        this.mboundView0.setTag(null);
        this.tvDescription = (TextView) varList[3];
        this.tvDescription.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are filled even with no model set; a null model
        // leaves every text null.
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
            // Assigns instead of ORing, so a pending 0x1 is absorbed into 0x2, which refreshes the
            // same views plus the font.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted. Any other id returns false, so setVariable reports that
        // the variable is not part of this layout.
        if (88 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MessageViewModel viewModel, int fieldId) {
        // Only the whole-model id 0 sets a bit. Any other field id returns false and schedules
        // nothing, because every view here is refreshed from the full model at once.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change made during this pass
            // sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        String description = null;
        Spanned content = null;
        int priceVisibility = 0;
        String imageUrl = null;
        String price = null;
        MessageViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the locals keep their defaults, so every text is set to null and
            // priceVisibility 0 leaves the price view visible.
            if (viewModel != null) {
                title = viewModel.getTitle();
                imageUrl = viewModel.getImageUrl();
                description = viewModel.getDescription();
                content = viewModel.getContent();
                price = viewModel.getPrice();
                priceVisibility = viewModel.getPriceVisibility();

            }
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so all five
        // views update. 0x1 & 0x2 is zero, so the font step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setImageUrl(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.tvDescription, description);
            TextViewBindingAdapter.setText(this.textA, content);
            TextViewBindingAdapter.setText(this.textB, title);
            TextViewBindingAdapter.setText(this.textC, price);
            this.textC.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, because the font does not depend on the model.
            ViewBindings.setFont(this.textC, "Roboto-Medium");
        }
    }

    @Override
    public void setViewModel(MessageViewModel viewModel) {
        // Moves the local-field-0 listener from the old model to the new one, so the new model's
        // change notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 88 that setVariable accepts.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
}
