/*
 * Base data binding for a form screen with a UniToolbarView, a Button, two TextInputEditText
 * fields with their TextInputLayouts, a LinearLayout holding the edits, a RelativeLayout, a
 * NestedScrollView and a subtitle TextView. The constructor copies these into public final fields
 * under their parameter names. It has no item or setItem, so no model is bound through it; screens
 * read text from etCardholder and etCards and set errors or hints through tilCardHolder and
 * tilCards.
 */
package com.torlelin.binding;

public abstract class TextInputFormBinding extends androidx.databinding.ViewDataBinding {
  protected TextInputFormBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.torlelin.view.custom.UniToolbarView appBar, android.widget.Button button,
      com.google.android.material.textfield.TextInputEditText etCardholder,
      com.google.android.material.textfield.TextInputEditText etCards, android.widget.ImageView imageView,
      android.widget.LinearLayout llEditTextsContainer, android.widget.LinearLayout llLoaderFooter,
      android.widget.RelativeLayout relativeLayout, androidx.core.widget.NestedScrollView nsvContainer,
      com.google.android.material.textfield.TextInputLayout tilCardHolder,
      com.google.android.material.textfield.TextInputLayout tilCards, android.widget.TextView tvSubtitle,
      android.widget.TextView cardholderHeader, android.widget.TextView cardNumberHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button = button;
    this.etCardholder = etCardholder;
    this.etCards = etCards;
    this.llEditTextsContainer = llEditTextsContainer;
    this.relativeLayout = relativeLayout;
    this.nsvContainer = nsvContainer;
    this.tilCardHolder = tilCardHolder;
    this.tilCards = tilCards;
    this.tvSubtitle = tvSubtitle;
  }

  public final com.torlelin.view.custom.UniToolbarView appBar;

  public final android.widget.Button button;

  /**
   * Pairs with tilCardHolder, the TextInputLayout that wraps an edit field in Material components.
   */
  public final com.google.android.material.textfield.TextInputEditText etCardholder;

  /**
   * Pairs with tilCards.
   */
  public final com.google.android.material.textfield.TextInputEditText etCards;

  public final android.widget.LinearLayout llEditTextsContainer;

  public final android.widget.RelativeLayout relativeLayout;

  /**
   * The scroll container for the form content.
   */
  public final androidx.core.widget.NestedScrollView nsvContainer;

  public final com.google.android.material.textfield.TextInputLayout tilCardHolder;

  public final com.google.android.material.textfield.TextInputLayout tilCards;

  public final android.widget.TextView tvSubtitle;
}
