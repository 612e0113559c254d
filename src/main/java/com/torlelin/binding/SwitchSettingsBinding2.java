/*
 * Holds a toolbar, an action button, a root LinearLayout, a SwitchCompat toggle, seven labels and
 * two further objects of the MapViewHolder and TripleTextBinding types, all fixed at construction.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class SwitchSettingsBinding2 extends ViewDataBinding {

  @NonNull
  public final UniToolbarView toolbar;

  @NonNull
  public final Button actionButton;

  /**
   * rootLayout is the fifth of seven LinearLayout arguments, not the first.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * firstLabel to fourthLabel take labelText, sublabelText, detailText and messageText. fifthLabel
   * takes textView, the sixth text argument, then sixthLabel takes infoText and seventhLabel takes
   * captionText.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  /**
   * The MapViewHolder and TripleTextBinding objects are stored as passed, so they must already
   * exist before this constructor runs.
   */
  @NonNull
  public final MapViewHolder contentItem;

  @NonNull
  public final TripleTextBinding detailItem;

  protected SwitchSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, LinearLayout firstLayout,
      LinearLayout dividerLayout, LinearLayout mapLayout, LinearLayout locationLayout,
      LinearLayout rootLayout, LinearLayout settingsLayout, LinearLayout switchLayout,
      SwitchCompat toggle, TextView labelText, TextView sublabelText, TextView detailText,
      TextView messageText, TextView errorText, TextView textView, TextView infoText,
      TextView captionText, MapViewHolder contentItem, TripleTextBinding detailItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.toggle = toggle;
    this.firstLabel = labelText;
    this.secondLabel = sublabelText;
    this.thirdLabel = detailText;
    this.fourthLabel = messageText;
    this.fifthLabel = textView;
    this.sixthLabel = infoText;
    this.seventhLabel = captionText;
    this.contentItem = contentItem;
    this.detailItem = detailItem;
  }
}
