/*
 * Abstract data-binding holder for a bottom sheet with three privacy-level rows, each kept as a
 * RelativeLayout field.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetPrivacyLevelBinding extends ViewDataBinding {
  public final RelativeLayout privacyLink;

  public final RelativeLayout privacyOff;

  public final RelativeLayout privacyOn;

  protected BottomSheetPrivacyLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconPrivate, ImageView iconPublic, ImageView iconShared,
      RelativeLayout layoutPrivate, RelativeLayout layoutPublic, RelativeLayout layoutShared) {
    super(_bindingComponent, _root, _localFieldCount);
    // Rows are mapped by position: privacyLink takes layoutPrivate, privacyOff takes layoutPublic
    // and privacyOn takes layoutShared.
    this.privacyLink = layoutPrivate;
    this.privacyOff = layoutPublic;
    this.privacyOn = layoutShared;
  }
}
