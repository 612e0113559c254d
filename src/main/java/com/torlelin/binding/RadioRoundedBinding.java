/*
 * Exposes six views as final fields, set once by the constructor: a button, a rounded avatar
 * image, two radio buttons, their radio group and a caption text.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RadioRoundedBinding extends ViewDataBinding {
  public final Button button;

  public final TextView captionText;

  public final RoundedImageView avatarImage;

  public final AppCompatRadioButton firstRadio;

  public final RadioGroup radioGroup;

  public final AppCompatRadioButton secondRadio;

  /**
   * Argument names are shifted from the fields. button2 fills avatarImage, roundedImage and image
   * fill firstRadio and secondRadio, secondRadio fills radioGroup, and radioButton fills
   * captionText.
   */
  protected RadioRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RoundedImageView button2, AppCompatRadioButton roundedImage,
      AppCompatRadioButton image, RadioGroup secondRadio, RelativeLayout radioGroup,
      TextView radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatarImage = button2;
    this.firstRadio = roundedImage;
    this.secondRadio = image;
    this.radioGroup = secondRadio;
    this.captionText = radioButton;
  }
}
