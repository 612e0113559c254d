/*
 * Holds a ConstraintLayout root, three icons, a header layout, ten RelativeLayout rows and five
 * labels. All of them are picked from a long constructor list whose argument names mostly differ
 * from the field names, so the mapping below decides which view each field refers to.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GridDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * iconOne and iconTwo are the second and third image arguments, and iconThree is the eleventh.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * headerLayout is the second LinearLayout argument, after certLayout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The row names are shifted by one. rowOne takes headerTwoLayout, rowTwo takes
   * headerThreeLayout, and so on up to rowTen with headerElevenLayout.
   */
  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final RelativeLayout rowSeven;

  @NonNull
  public final RelativeLayout rowEight;

  @NonNull
  public final RelativeLayout rowNine;

  @NonNull
  public final RelativeLayout rowTen;

  /**
   * The labels follow the text arguments in order: labelOne is namespaceText, labelTwo statusText,
   * labelThree startText, labelFour endText and labelFive idText.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * A subclass must pass all 29 views in exactly this order. Every view type except the root
   * repeats, so swapping two views of the same type compiles and silently binds the wrong one.
   */
  protected GridDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageOne, ImageView iconOne, ImageView iconTwo,
      ImageView addImage, ImageView updateImage, ImageView submitImage, ImageView headerImage,
      ImageView completeImage, ImageView statusImage, ImageView certImage, ImageView iconThree,
      LinearLayout certLayout, LinearLayout headerLayout, RelativeLayout headerTwoLayout,
      RelativeLayout headerThreeLayout, RelativeLayout headerFourLayout,
      RelativeLayout headerFiveLayout, RelativeLayout headerSixLayout,
      RelativeLayout headerSevenLayout, RelativeLayout headerEightLayout,
      RelativeLayout headerNineLayout, RelativeLayout headerTenLayout,
      RelativeLayout headerElevenLayout, TextView namespaceText, TextView statusText,
      TextView startText, TextView endText, TextView idText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.headerLayout = headerLayout;
    this.rowOne = headerTwoLayout;
    this.rowTwo = headerThreeLayout;
    this.rowThree = headerFourLayout;
    this.rowFour = headerFiveLayout;
    this.rowFive = headerSixLayout;
    this.rowSix = headerSevenLayout;
    this.rowSeven = headerEightLayout;
    this.rowEight = headerNineLayout;
    this.rowNine = headerTenLayout;
    this.rowTen = headerElevenLayout;
    this.labelOne = namespaceText;
    this.labelTwo = statusText;
    this.labelThree = startText;
    this.labelFour = endText;
    this.labelFive = idText;
  }
}
