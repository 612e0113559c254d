/*
 * Abstract binding for a scrolling detail view exposing three RelativeLayout containers and six
 * TextViews, with no model or setter.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class ScrollDetailsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The three containers share a type, so their numbering is the only thing tying each field to
   * its argument.
   */
  public final android.widget.RelativeLayout container1;
  public final android.widget.RelativeLayout container2;
  public final android.widget.RelativeLayout container3;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView label;
  public final android.widget.TextView value;
  public final android.widget.TextView caption;
  public final android.widget.TextView footer;

  /**
   * Only the containers and text views become fields; icon1 to icon3, the
   * VerticalOnlyNestedScrollView, spaceTop and both dividers are accepted but not assigned. The
   * three ImageView arguments come before the containers, so argument order differs from field
   * order.
   */
  protected ScrollDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon1, android.widget.ImageView icon2,
      android.widget.ImageView icon3, android.widget.RelativeLayout container1,
      android.widget.RelativeLayout container2, android.widget.RelativeLayout container3,
      com.torlelin.view.custom.VerticalOnlyNestedScrollView scrollView,
      android.widget.TextView title, android.widget.TextView subtitle,
      android.widget.TextView label, android.widget.TextView value,
      android.widget.TextView caption, android.widget.TextView footer, android.view.View spaceTop,
      android.view.View divider1, android.view.View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.value = value;
    this.caption = caption;
    this.footer = footer;
  }
}
