/*
 * Abstract binding for a detail screen with a toolbar, a button, ten rows, two loading bars, a
 * scroll view and labelled text fields, each exposed as a public final field. It holds no model
 * field and declares no setter. The constructor forwards the first three arguments to
 * ViewDataBinding and assigns the rest.
 */
package com.torlelin.binding;

import android.view.View;

public abstract class DetailsInfoBinding extends androidx.databinding.ViewDataBinding {

  public final com.torlelin.view.custom.UniToolbarView toolbar;
  public final android.widget.Button button;
  public final android.widget.LinearLayout rowOne;
  public final android.widget.LinearLayout rowTwo;
  public final android.widget.LinearLayout rowThree;
  public final android.widget.LinearLayout rowFour;
  public final android.widget.LinearLayout rowFive;
  public final android.widget.LinearLayout rowSix;
  public final android.widget.LinearLayout rowSeven;
  public final android.widget.LinearLayout rowEight;
  /**
   * rowNine is the only row typed as RelativeLayout while the others are LinearLayouts, so code
   * that treats all rows alike must go through a common supertype.
   */
  public final android.widget.RelativeLayout rowNine;
  public final android.widget.LinearLayout rowTen;
  /**
   * ContentLoadingProgressBar delays its show and hide calls, so visibility changes made through
   * those methods on either bar do not appear at once.
   */
  public final androidx.core.widget.ContentLoadingProgressBar progressOne;
  public final androidx.core.widget.ContentLoadingProgressBar progressTwo;
  public final android.widget.ScrollView scrollView;
  /**
   * Declared as a plain View; its value comes from the divider0 argument, not the divider argument
   * that follows button in the parameter list.
   */
  public final View divider;
  public final android.widget.TextView title;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView label1;
  public final android.widget.TextView value1;
  public final android.widget.TextView label2;
  public final android.widget.TextView value2;
  public final android.widget.TextView label3;
  public final android.widget.TextView value3;
  public final android.widget.TextView footer;
  public final android.view.View footerDivider;

  /**
   * Arguments are positional and many share a type, so passing them in the wrong order still
   * compiles but wires the wrong views. containerOne to containerSeven, cardContainer and the
   * divider argument are accepted without being assigned to any field.
   */
  protected DetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torlelin.view.custom.UniToolbarView toolbar, android.widget.Button button,
      android.view.View divider, android.widget.LinearLayout rowOne,
      android.widget.LinearLayout rowTwo, android.widget.LinearLayout containerOne,
      android.widget.LinearLayout containerTwo, android.widget.LinearLayout containerThree,
      android.widget.LinearLayout containerFour, android.widget.LinearLayout rowThree,
      android.widget.LinearLayout containerFive, android.widget.LinearLayout containerSix,
      android.widget.LinearLayout rowFour, android.widget.LinearLayout rowFive,
      android.widget.LinearLayout containerSeven, android.widget.LinearLayout rowSix,
      android.widget.LinearLayout rowSeven, android.widget.LinearLayout rowEight,
      android.widget.RelativeLayout rowNine,
      android.widget.LinearLayout rowTen,
      androidx.core.widget.ContentLoadingProgressBar progressOne,
      androidx.core.widget.ContentLoadingProgressBar progressTwo,
      android.widget.LinearLayout cardContainer, android.widget.ScrollView scrollView,
      android.view.View divider0, android.widget.TextView title, android.widget.TextView subtitle,
      android.widget.TextView label1, android.widget.TextView value1, android.widget.TextView label2,
      android.widget.TextView value2, android.widget.TextView label3, android.widget.TextView value3,
      android.widget.TextView footer, android.view.View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.scrollView = scrollView;
    this.divider = divider0;
    this.title = title;
    this.subtitle = subtitle;
    this.label1 = label1;
    this.value1 = value1;
    this.label2 = label2;
    this.value2 = value2;
    this.label3 = label3;
    this.value3 = value3;
    this.footer = footer;
    this.footerDivider = footerDivider;
  }
}
