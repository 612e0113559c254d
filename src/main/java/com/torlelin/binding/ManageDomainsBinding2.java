/*
 * Binds a layout on top of ToolbarLayoutBinding: the public constructor finds the layout's views
 * with mapBindings, the private one hands them to the superclass and queues a first rebind, and
 * executeBindings later applies a custom font to the subtitle text. Each method here touches
 * mDirtyFlags only inside synchronized(this).
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.AccountTransferPresenter;

public class ManageDomainsBinding2 extends ToolbarLayoutBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 10 of the array mapBindings fills; slots 0, 1 and 2 have no entry
   * and are found by their tags instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.llMainContainer, 4);
    sViewsWithIds.put(R.id.tvCompletedDate, 5);
    sViewsWithIds.put(R.id.llDomains, 6);
    sViewsWithIds.put(R.id.pbLoading, 7);
    sViewsWithIds.put(R.id.appBar, 8);
    sViewsWithIds.put(R.id.llBottomContainer, 9);
    sViewsWithIds.put(R.id.btManageDomains, 10);
  }

  private final LinearLayout containerInner;

  public ManageDomainsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ManageDomainsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.torlelin.view.custom.UniToolbarView) bindings[8]
        , (android.widget.Button) bindings[10]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags by which mapBindings found these three id-less views.
    this.coordinator.setTag(null);
    this.containerInner = (android.widget.LinearLayout) bindings[2];
    this.containerInner.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void setItem(AccountTransferPresenter Item) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 88 is handled; other ids return false so the caller learns the variable
    // does not belong here.
    if (88 == variableId) {
      setItem((AccountTransferPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, matching the local field count of 1 given to the superclass;
    // other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AccountTransferPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AccountTransferPresenter ViewModel, int fieldId) {
    // field id 0 means the whole observable changed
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set while the views are being bound survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 1 does work: after invalidateAll the flags are 0x2 and the font is set, while a
    // view-model change alone leaves 0x1, and 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewBindings.setCustomFont(this.subtitleText, "Roboto-Medium");
    }
  }

  // bit 0: view model changed, bit 1: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
