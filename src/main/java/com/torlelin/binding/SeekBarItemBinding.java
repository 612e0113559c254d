/*
 * Base data binding for a slider row. It keeps an ImageView, two RelativeLayouts, a SeekBar and
 * two TextViews in public final fields. It declares no item and no setItem, so no model is bound
 * through it; values reach these views only through code that uses the fields.
 */
package com.torlelin.binding;

public abstract class SeekBarItemBinding extends androidx.databinding.ViewDataBinding {
  protected SeekBarItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView ivImage, android.widget.RelativeLayout llLeft,
      android.widget.RelativeLayout llRight, android.widget.RelativeLayout llSeekBar,
      android.widget.SeekBar seekBar, android.widget.TextView tvMax, android.widget.TextView tvMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.seekBar = seekBar;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  public final android.widget.ImageView ivImage;

  public final android.widget.RelativeLayout llLeft;

  public final android.widget.RelativeLayout llRight;

  public final android.widget.SeekBar seekBar;

  public final android.widget.TextView tvMax;

  public final android.widget.TextView tvMin;
}
