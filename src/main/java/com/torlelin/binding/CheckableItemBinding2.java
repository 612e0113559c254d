/*
 * Base data binding for a selectable list row that binds a CreditCardViewModel. The constructor
 * copies two ImageViews, a divider View, a RadioButton, the CheckableRelativeLayout container and
 * four TextViews into public final fields, so code holding the binding can read and style them
 * directly. The item sits in a protected field with no public getter.
 */
package com.torlelin.binding;

public abstract class CheckableItemBinding2 extends androidx.databinding.ViewDataBinding {
  protected CheckableItemBinding2(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView ivRightIcon, android.widget.ImageView ivSvgIcon,
      android.view.View divider, android.widget.LinearLayout llImageContainer,
      android.widget.RadioButton rbSelected, com.torlelin.view.custom.CheckableRelativeLayout rlCheckable,
      android.widget.TextView tvTitle, android.widget.TextView tvSubtitle,
      android.widget.TextView tvDetail, android.widget.TextView tvStatus, android.view.View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightIcon = ivRightIcon;
    this.ivSvgIcon = ivSvgIcon;
    this.divider = divider;
    this.rbSelected = rbSelected;
    this.rlCheckable = rlCheckable;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
  }

  public final android.widget.ImageView ivRightIcon;

  public final android.widget.ImageView ivSvgIcon;

  public final android.view.View divider;

  public final android.widget.RadioButton rbSelected;

  /**
   * Uses the project's own CheckableRelativeLayout type, so a holder needs no cast to use that
   * class's methods.
   */
  public final com.torlelin.view.custom.CheckableRelativeLayout rlCheckable;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvSubtitle;

  public final android.widget.TextView tvDetail;

  public final android.widget.TextView tvStatus;

  /**
   * Abstract: the concrete binding assigns item and applies it to the views. Outside code can read
   * item only through a subclass or package access, because the field is protected.
   */
  public abstract void setItem(com.torlelin.viewmodel.CreditCardViewModel item);

  protected com.torlelin.viewmodel.CreditCardViewModel item;
}
