/*
 * Abstract ViewDataBinding whose constructor receives the button, layouts, images, tabs and texts
 * of its layout but exposes only the two text views, as tvSubtitle and tvTitle.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabTextBinding extends ViewDataBinding {
  public final TextView tvSubtitle;

  public final TextView tvTitle;

  protected TabTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout constraintLayout, ImageView imageA, ImageView imageB,
      ImageView imageC, LinearLayout linearLayout, TabLayout tabLayout, TextView textA,
      TextView textB) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvSubtitle takes the first TextView argument and tvTitle the second.
    this.tvSubtitle = textA;
    this.tvTitle = textB;
  }
}
