/*
 * Holds a toolbar, three RelativeLayouts and eight text fields for a panel. They are filled from
 * constructor arguments whose names mostly differ from the field names, so the mapping in the
 * constructor decides which view each field refers to.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class InfoPanelBinding extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * rlCompletedTask takes bodyLayout, the second RelativeLayout argument, and rlFailedTasks takes
   * footerLayout, the third.
   */
  @NonNull
  public final RelativeLayout rlCompletedTask;

  @NonNull
  public final RelativeLayout rlFailedTasks;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvCompletedTaskDesc;

  /**
   * tvDescription is thirdText, tvFailedTasksDesc is fifthText, tvJobType is sixthText,
   * tvLastUpdate is seventhText and tvStatus is eighthText.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFailedTasksDesc;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvStatus;

  /**
   * All eight text arguments share the TextView type, so a subclass must pass them in signature
   * order. A swap compiles but puts a different text view behind a field.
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
    this.rlCompletedTask = bodyLayout;
    this.rlFailedTasks = footerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvCompletedTaskDesc = secondText;
    this.tvDescription = thirdText;
    this.tvFailedTasksDesc = fifthText;
    this.tvJobType = sixthText;
    this.tvLastUpdate = seventhText;
    this.tvStatus = eighthText;
  }
}
