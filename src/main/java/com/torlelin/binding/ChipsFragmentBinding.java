/*
 * Holds typed references to a chips screen's views: toolbar, chips input, chips list, empty and
 * loading layouts, title, subtitle, divider, and a bottom bar with two buttons in left and right
 * containers. It is abstract and declares no variables, so a concrete subclass supplies the view
 * lookup and any binding logic through the protected constructor. Every field is final, marked
 * @NonNull and assigned once in that constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pchmn.materialchips.ChipsInput;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ChipsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final RecyclerView chipsList;

  @NonNull
  public final ChipsInput chipsInput;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  protected ChipsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button primaryButton, Button secondaryButton, ChipsInput chipsInput,
      ImageView itemPhoto, LinearLayout leftContainer, LinearLayout rightContainer,
      LinearLayout bottomContainer, ContentLoadingProgressBar progress,
      FrameLayout loadingFrame, RelativeLayout contentLayout, RelativeLayout emptyLayout,
      RecyclerView chipsList, TextView titleView, TextView subtitleView, View divider) {
    // ViewDataBinding uses _localFieldCount to size its table of observed objects. Each field
    // below takes the constructor argument of the same name, so reordering the parameters needs
    // matching changes in the subclass call.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.chipsInput = chipsInput;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.loadingFrame = loadingFrame;
    this.emptyLayout = emptyLayout;
    this.chipsList = chipsList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }
}
