package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

/**
 * Binding base exposing the toolbar, header, body and footer layouts and eight text views. The two
 * images and two button layouts passed to the constructor get no field.
 */
public abstract class InfoPanelBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Arguments are positional and many share a type. A caller that reorders the TextViews or
   * RelativeLayouts still compiles but binds each field to the wrong view.
   */
  protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, RelativeLayout headerLayout, ImageView leftImage, ImageView rightImage,
      LinearLayout buttonLayout, LinearLayout buttonLine, RelativeLayout bodyLayout,
      RelativeLayout footerLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }
}
