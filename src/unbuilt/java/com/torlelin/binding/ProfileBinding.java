package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.UniToolbarView;

/**
 * Holds a profile screen: animation, avatar, five label and value rows, two buttons and an
 * included frame binding.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ImageView avatarImage;

  public final RelativeLayout row5;

  public final RelativeLayout row4;

  public final LinearLayout row3;

  public final LinearLayout row2;

  public final LinearLayout row1;

  public final TextView value2;

  public final TextView value1;

  public final ViewHorizontalProgressBinding frame;

  public final TextView value5;

  public final TextView label5;

  public final TextView value4;

  public final TextView label4;

  public final TextView label3;

  public final TextView value3;

  public final TextView label2;

  public final TextView label1;

  public final UniToolbarView toolbar;

  /**
   * primaryButton comes from the parameter named buttonLayout. Rows 1 to 3 are LinearLayouts and
   * rows 4 and 5 RelativeLayouts. Not stored: imageView2, linearLayout2, linearLayout5,
   * linearLayout6, relativeLayout1 and scrollView. Label and value TextViews are interleaved in
   * the parameter list, so argument order decides which text lands where.
   */
  protected ProfileBinding(Object bindingComponent, View root, int localFieldCount,
      UniToolbarView toolbar, LottieAnimationView animationView, Button buttonLayout,
      Button secondaryButton, ImageView avatarImage, ImageView imageView2, LinearLayout row1,
      LinearLayout linearLayout2, LinearLayout row2, LinearLayout row3, LinearLayout linearLayout5,
      LinearLayout linearLayout6, RelativeLayout relativeLayout1, RelativeLayout row4,
      RelativeLayout row5, ScrollView scrollView, TextView label1, TextView label2, TextView value1,
      TextView value2, TextView label3, TextView label4, TextView value3, TextView value4,
      TextView label5, TextView value5, ViewHorizontalProgressBinding frame) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.animationView = animationView;
    this.primaryButton = buttonLayout;
    this.secondaryButton = secondaryButton;
    this.avatarImage = avatarImage;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.label1 = label1;
    this.value1 = value1;
    this.label2 = label2;
    this.value2 = value2;
    this.label3 = label3;
    this.value3 = value3;
    this.label4 = label4;
    this.value4 = value4;
    this.label5 = label5;
    this.value5 = value5;
    this.frame = frame;
  }
}
