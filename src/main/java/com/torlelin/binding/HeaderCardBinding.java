/*
 * Abstract binding for a header card holding a space, two icons and two text views, with no model.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class HeaderCardBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.Space space;
  public final android.widget.ImageView icon1;
  public final android.widget.ImageView icon2;
  public final android.widget.TextView tvDescription;
  public final android.widget.TextView tvTitle;
  public final android.widget.LinearLayout bottomSpacePostboard;

  /**
   * Fields take arguments under other names: icon2 gets header2, tvDescription gets label1,
   * tvTitle gets label2, and bottomSpacePostboard gets headerContainer2. headerContainer,
   * guideline and headerContainer1 get no field.
   */
  protected HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Space space, androidx.constraintlayout.widget.ConstraintLayout headerContainer,
      androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView icon1,
      android.widget.ImageView header2, android.widget.LinearLayout headerContainer1,
      android.widget.LinearLayout headerContainer2, android.widget.TextView label1,
      android.widget.TextView label2) {
    super(_bindingComponent, _root, _localFieldCount);
    // This field is assigned before the others, but the order has no effect because each
    // assignment only copies a reference.
    this.bottomSpacePostboard = headerContainer2;
    this.space = space;
    this.icon1 = icon1;
    this.icon2 = header2;
    this.tvDescription = label1;
    this.tvTitle = label2;
  }
}
