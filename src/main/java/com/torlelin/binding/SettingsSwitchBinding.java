/*
 * Holds a settings-style screen under a toolbar: five linear sections, five relative panels, three
 * switches, three lists, labels, an action button, a progress bar and a scroll view. All view
 * fields are final and fixed by the constructor. The DomainActions model is supplied afterwards
 * through the abstract setListViewModel, and the protected mListViewModel field is visible to
 * subclasses.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.DomainActions;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
  /**
   * The constructor does not assign this field, so it starts as null. setListViewModel is the only
   * declared way to supply it.
   */
  protected DomainActions mListViewModel;

  public final Button actionButton;

  public final LinearLayout firstSection;

  public final LinearLayout fourthSection;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView secondList;

  public final SwitchCompat secondSwitch;

  public final RecyclerView thirdList;

  public final SwitchCompat thirdSwitch;

  public final RelativeLayout firstPanel;

  public final RelativeLayout secondPanel;

  public final TextView firstLabel;

  public final RecyclerView firstList;

  public final SwitchCompat firstSwitch;

  public final RelativeLayout fourthPanel;

  public final RelativeLayout fifthPanel;

  public final NestedScrollView scrollView;

  public final TextView secondLabel;

  public final UniToolbarView toolbar;

  public final RelativeLayout thirdPanel;

  public final LinearLayout fifthSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;
  /**
   * Assigned first in the constructor, from the last TextView argument, spareLabelFour.
   */
  public final android.widget.TextView periodLabel;

  /**
   * Views are matched by position in this long signature. thirdSecion fills thirdSection,
   * spareLabelFour fills periodLabel, and every other stored argument fills the field of the same
   * name. Adding a view therefore means keeping the caller's order and this signature in step.
   */
  protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UniToolbarView toolbar, Button actionButton, ImageView iconImage, LinearLayout firstSection,
      LinearLayout spareSection, LinearLayout secondSection, LinearLayout thirdSecion,
      LinearLayout fourthSection, LinearLayout fifthSection,
      ContentLoadingProgressBar progressBar, ContentLoadingProgressBar spareProgressOne,
      ContentLoadingProgressBar spareProgressTwo,
      ContentLoadingProgressBar spareProgressThree, RelativeLayout firstPanel,
      RelativeLayout secondPanel, RelativeLayout thirdPanel, RelativeLayout fourthPanel,
      RelativeLayout fifthPanel, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, NestedScrollView scrollView, SwitchCompat firstSwitch,
      SwitchCompat secondSwitch, SwitchCompat thirdSwitch, TextView spareLabelOne,
      TextView spareLabelTwo, TextView firstLabel, TextView secondLabel, TextView spareLabelThree,
      TextView spareLabelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.periodLabel = spareLabelFour;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSecion;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.progressBar = progressBar;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.scrollView = scrollView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * A concrete subclass must implement this setter. Until it runs, mListViewModel keeps its
   * initial null.
   */
  public abstract void setListViewModel(DomainActions listViewModel);
}
