/*
 * Holds a scrolling screen's toolbar, primary button and two text views. The imageView2 parameter
 * and the LinearLayout and ScrollView parameters are not kept.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarScrollBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final UniToolbarView toolbar;
  public final android.widget.TextView tvBottom;

  protected ToolbarScrollBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, Button primaryButton, ImageView imageView2, LinearLayout scrollView,
      ScrollView linearLayout, TextView contentLayout, TextView scrollView2) {
    super(bindingComponent, root, localFieldCount);
    // tvBottom and titleText both take the TextView passed as contentLayout, so they are one view.
    // subtitleText takes the TextView named scrollView2.
    this.tvBottom = contentLayout;
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.titleText = contentLayout;
    this.subtitleText = scrollView2;
  }
}
