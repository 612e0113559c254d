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

/**
 * Card binding with two buttons, a constraint group, three images, two layouts and five text
 * views.
 */
public abstract class DetailCardBinding extends ViewDataBinding {
  public final Button button1;

  public final Button button2;

  /**
   * A constraint Group applies the visibility set on it to every view it references.
   */
  public final Group group;

  public final ImageView imageA;

  public final ImageView imageB;

  public final ImageView imageC;

  public final TextView textA;

  public final LinearLayout container;

  public final TextView textB;

  public final ConstraintLayout constraintA;

  public final ConstraintLayout constraintB;

  public final TextView textC;

  public final TextView textD;

  public final TextView textE;

  /**
   * buttonsContainer, relativeLayout and textF are accepted but not stored. Most of the text views
   * share one type, so a change in argument order would still compile.
   */
  protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Group group, ImageView imageA, ImageView imageB,
      ImageView imageC, TextView textA, LinearLayout container, LinearLayout buttonsContainer,
      TextView textB, RelativeLayout relativeLayout, ConstraintLayout constraintA,
      ConstraintLayout constraintB, TextView textC, TextView textD, TextView textE,
      TextView textF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.group = group;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.textA = textA;
    this.container = container;
    this.textB = textB;
    this.constraintA = constraintA;
    this.constraintB = constraintB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
  }
}
