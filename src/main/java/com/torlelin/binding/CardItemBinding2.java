/*
 * Base data binding for a card row. The constructor keeps a CardView, two ImageViews and a
 * TextView in public final fields. The PostboardItemViewModel lives in the protected item field,
 * which a concrete binding fills through setItem and getItem reads back.
 */
package com.torlelin.binding;

import androidx.annotation.Nullable;

public abstract class CardItemBinding2 extends androidx.databinding.ViewDataBinding {
  protected CardItemBinding2(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardView, android.widget.ImageView ivLeftImage,
      android.widget.ImageView ivRightImage, android.widget.RelativeLayout rootLayout,
      android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.tvText = tvText;
  }

  public final androidx.cardview.widget.CardView cardView;

  public final android.widget.ImageView ivLeftImage;

  public final android.widget.ImageView ivRightImage;

  public final android.widget.TextView tvText;

  /**
   * Abstract, so each concrete binding decides how the item is stored in item and how it reaches
   * the views.
   */
  public abstract void setItem(com.torlelin.postboard.editor.PostboardItemViewModel item);

  /**
   * Returns item as it is: null until a setItem implementation assigns it, since the field has no
   * initial value.
   */
  @Nullable
  public com.torlelin.postboard.editor.PostboardItemViewModel getItem() {
    return item;
  }

  protected com.torlelin.postboard.editor.PostboardItemViewModel item;
}
