/*
 * Binds a FileUploadField to an upload row: image, title, progress count, icon text, several
 * visibilities and a remove-click handler. The field is registered as an observable in slot 0, so
 * its property changes reach onFieldChange, which turns each known property id into its own dirty
 * bit. executeBindings calls only the getters whose bits are set and writes only the views tied to
 * them. Bits 0x1 (new item) and 0x80 (invalidateAll) are in every mask, so either one refreshes
 * the whole row.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.viewmodel.FileUploadField;

public class FileItemBinding extends ViewFileUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 8 to 15 are mapped by id. mapBindings fills slots 1 to 7 from the layout, and slot
        // 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivIcon, 8);
        viewsWithIds.put(R.id.ivFile, 9);
        viewsWithIds.put(R.id.ivUploadResult, 10);
        viewsWithIds.put(R.id.loadingLayer, 11);
        viewsWithIds.put(R.id.rlBottom, 12);
        viewsWithIds.put(R.id.ivIconImage, 13);
        viewsWithIds.put(R.id.flProgress, 14);
        viewsWithIds.put(R.id.progress, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private FileClickListener fileClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private FileItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // A local field count of 1 reserves one observed-object slot, index 0, which setItem fills
        // through updateRegistration.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[13]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (View) bindings[11]
                , (ProgressBar) bindings[15]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit. Every mask in executeBindings contains it, so the next
            // pass rewrites every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public void setItem(@Nullable FileUploadField Item) {
        // Registers the new item in slot 0 so its property changes are tracked, and drops the
        // previous item's registration. Passing null leaves nothing registered.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so a new item rewrites all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((FileUploadField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered object, so any other slot number returns false.
                return onChangeFileItem((FileUploadField) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit that belongs to the changed property id
    private boolean onChangeFileItem(FileUploadField FileItem, int fieldId) {
        // Field id 0 sets the same bit as setItem, so it refreshes every view. The other ids each
        // set one bit: 69 sets 0x2, 84 sets 0x4, 37 sets 0x8, 36 sets 0x10, 38 sets 0x20 and 67
        // sets 0x40. Any unknown id returns false, meaning no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change during this pass leaves its
        // bit set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        FileUploadField FileItem = mItem;
        int fileUploadFieldReplaceProgressVisibility;
        int fileUploadFieldVisibility;
        FileClickListener fileUploadFieldOnRemoveClick;
        String fileUploadFieldProgressCount;
        String fileUploadFieldTitle;
        int fileUploadFieldProgressVisibility;
        String fileUploadFieldIconImage;
        String fileUploadFieldImageUrl;
        int fileUploadFieldErrorImage;

        // A getter runs only when its mask matches. When its bit is clear, its local stays null or
        // 0, which is harmless because the view write below is guarded by the same mask. For
        // example, field id 38 gives flags 0x20: only mask 0xa1 matches, so only getProgressCount
        // is called and only subtitleText is set.
        if ((dirtyFlags & 0xffL) != 0) {
            fileUploadFieldReplaceProgressVisibility = (dirtyFlags & 0xc1L) != 0 && FileItem != null
                    ? FileItem.getReplaceProgressVisibility() : 0;
            fileUploadFieldImageUrl = (dirtyFlags & 0x89L) != 0 && FileItem != null
                    ? FileItem.getImageUrl() : null;
            // The handler, the row visibility and the title have no property bit of their own, so
            // they refresh only on a new item or invalidateAll.
            if ((dirtyFlags & 0x81L) != 0 && FileItem != null) {
                FileClickListener listener = fileClickListener;
                if (listener == null) {
                    listener = new FileClickListener();
                    fileClickListener = listener;
                }
                // setFile returns null for a null item, which clears the click handler. Otherwise
                // it returns the single reused listener.
                fileUploadFieldOnRemoveClick = listener.setFile(FileItem);
                fileUploadFieldVisibility = FileItem.getVisibility();
                fileUploadFieldTitle = FileItem.getTitle();
            } else {
                fileUploadFieldOnRemoveClick = null;
                fileUploadFieldTitle = null;
                fileUploadFieldVisibility = 0;
            }
            fileUploadFieldProgressVisibility = (dirtyFlags & 0x83L) != 0 && FileItem != null
                    ? FileItem.getProgressVisibility() : 0;
            fileUploadFieldErrorImage = (dirtyFlags & 0x85L) != 0 && FileItem != null
                    ? FileItem.getErrorImage() : 0;
            fileUploadFieldIconImage = (dirtyFlags & 0x91L) != 0 && FileItem != null
                    ? FileItem.getIconImage() : null;
            fileUploadFieldProgressCount = (dirtyFlags & 0xa1L) != 0 && FileItem != null
                    ? FileItem.getProgressCount() : null;
        } else {
            fileUploadFieldOnRemoveClick = null;
            fileUploadFieldTitle = null;
            fileUploadFieldImageUrl = null;
            fileUploadFieldProgressCount = null;
            fileUploadFieldIconImage = null;
            fileUploadFieldProgressVisibility = 0;
            fileUploadFieldReplaceProgressVisibility = 0;
            fileUploadFieldErrorImage = 0;
            fileUploadFieldVisibility = 0;
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Receives a null URL when the item is null.
            com.torlelin.manager.ViewBindings.loadImage(this.imageOne, fileUploadFieldImageUrl);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.imageTwo.setOnClickListener(fileUploadFieldOnRemoveClick);
            // Row visibility follows getVisibility, so the field can hide the whole row.
            this.rootLayout.setVisibility(fileUploadFieldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fileUploadFieldTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // imageTwo carries both the remove handler and this visibility, but the two refresh on
            // different masks: 0x81 and 0xc1.
            this.imageTwo.setVisibility(fileUploadFieldReplaceProgressVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.layoutOne.setVisibility(fileUploadFieldProgressVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The int from getErrorImage is passed straight to setVisibility on layoutTwo.
            this.layoutTwo.setVisibility(fileUploadFieldErrorImage);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, fileUploadFieldProgressCount);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // valueText shows the string returned by getIconImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, fileUploadFieldIconImage);
        }
    }
    // Listener Stub Implementations
    public static class FileClickListener implements android.view.View.OnClickListener{
        private FileUploadField file;

        /**
         * Returns this for a non-null file, so the binding can pass the result straight to
         * setOnClickListener. onClick calls onRemoveClick on the last file set.
         */
        public FileClickListener setFile(FileUploadField file) {
            this.file = file;
            return this.file == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.file.onRemoveClick(view);
        }
    }
}
