/*
 * Abstract binding for a list row that shows an icon, a title, a subtitle, a value and a caption.
 * It is bound to a protected PriceHistoryItem through the abstract setViewModel. The constructor
 * stores six of its eight view arguments: leftContainer gets a field, but topContainer and
 * valueContainer do not.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.f.q1.market.PriceHistoryItem;

public abstract class FeatureItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView icon;
  public final android.widget.RelativeLayout leftContainer;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView value;
  public final android.widget.TextView caption;
  protected PriceHistoryItem item;

  protected FeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon, android.widget.LinearLayout topContainer,
      android.widget.RelativeLayout leftContainer, android.widget.RelativeLayout valueContainer,
      android.widget.TextView title, android.widget.TextView subtitle,
      android.widget.TextView value, android.widget.TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.caption = caption;
  }

  /**
   * Subclasses implement this method, and the base class never writes the item field itself.
   */
  public abstract void setViewModel(PriceHistoryItem viewModel);

}
