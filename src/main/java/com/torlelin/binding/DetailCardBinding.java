/*
 * Exposes the buttons, group, images, texts and constraint layouts of a card layout as public
 * final fields of an abstract ViewDataBinding, several under two names; the protected constructor
 * forwards the binding component, root and local field count, then maps its positional view
 * arguments onto the fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnConfirm;

  public final Group groupSteps;

  public final ImageView ivClose;

  public final ImageView ivToggle;

  public final ImageView ivTriangle;

  public final TextView textA;

  public final LinearLayout container;

  public final TextView right;

  public final ConstraintLayout constraintA;

  public final ConstraintLayout constraintB;

  public final TextView textC;

  public final TextView tvMessage;

  public final TextView tvSteps;
  public final TextView left;
  public final ConstraintLayout rlExpanded;
  public final ConstraintLayout rlConfirmation;
  public final android.widget.TextView tvTitle;

  /**
   * Arguments of one type are told apart only by position, so swapping two ImageView or TextView
   * arguments in a call still compiles but swaps which views the fields point to.
   */
  protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Group group, ImageView imageA, ImageView imageB,
      ImageView imageC, TextView textA, LinearLayout container, LinearLayout buttonsContainer,
      TextView textB, RelativeLayout relativeLayout, ConstraintLayout constraintA,
      ConstraintLayout constraintB, TextView textC, TextView textD, TextView textE,
      TextView textF) {
    super(_bindingComponent, _root, _localFieldCount);
    // rlConfirmation and constraintA both take constraintA, and rlExpanded and constraintB both
    // take constraintB, so each pair names one ConstraintLayout.
    this.rlConfirmation = constraintA;
    // left and textA share one TextView, as do tvMessage and textC.
    this.left = textA;
    this.rlExpanded = constraintB;
    this.tvTitle = textE;
    this.btnCancel = button1;
    this.btnConfirm = button2;
    this.groupSteps = group;
    // ivClose takes the second image argument and ivToggle the first, so field order and argument
    // order differ here.
    this.ivClose = imageB;
    this.ivToggle = imageA;
    this.ivTriangle = imageC;
    this.textA = textA;
    this.container = container;
    this.right = textB;
    this.constraintA = constraintA;
    this.constraintB = constraintB;
    this.textC = textC;
    this.tvMessage = textC;
    this.tvSteps = textD;
  }
}
