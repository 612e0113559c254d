package com.torlelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torlelin.binding.PostboardItemBinding;
import com.torlelin.binding.RadioItemBinding2;
import com.torlelin.binding.CardItemBinding;
import com.torlelin.binding.LabelItemBinding;
import com.torlelin.binding.SingleTextBinding;
import com.torlelin.binding.FormSpinnerBinding;
import com.torlelin.binding.TitleBinding;
import com.torlelin.binding.HeaderTitleDescriptionBinding;
import com.torlelin.binding.SpinnerBinding2;
import com.torlelin.binding.TriangleBindingImpl;
import com.torlelin.binding.ContainerBindingImpl;
import com.torlelin.binding.PaymentsAcceptedBindingImpl;
import com.torlelin.binding.ToolbarBinding4;
import com.torlelin.binding.ImageItemBinding;
import com.torlelin.binding.QuestionsBinding;
import com.torlelin.binding.PhotoPickerBinding;
import com.torlelin.binding.TemplateItemBinding;
import com.torlelin.binding.SalesSettingsBinding;
import com.torlelin.binding.SurveyBinding;
import com.torlelin.binding.OnBoardingBinding2;
import com.torlelin.binding.NoteRadioBinding;
import com.torlelin.binding.DomainAddBindingImpl;
import com.torlelin.binding.TextInputBindingImpl;
import com.torlelin.binding.DetailRowBinding;
import com.torlelin.binding.TextInputBinding3;
import com.torlelin.binding.FileItemBinding;
import com.torlelin.binding.DescriptionButtonsBinding;
import com.torlelin.binding.MessageBinding;
import com.torlelin.binding.CopyTextBinding;
import com.torlelin.binding.DetailRowBinding2;
import com.torlelin.binding.PhotoSourceBinding;
import com.torlelin.binding.DetailItemBinding;
import com.torlelin.binding.RadioOptionsBinding2;
import com.torlelin.binding.ReminderFormBinding;
import com.torlelin.binding.SelectableItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to this mapper's internal id in the range 1 to 431. The capacity of 431 gives
   * one slot per internal id.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(431);

  /**
   * Serves group 8, which is internal ids 401 to 431. Any other id falls out of the switch and
   * returns null. The view's tag must be exactly "layout/<name>_0" for that id. A known id with
   * any other tag is an error and throws instead of returning null, so a view inflated from the
   * wrong layout is caught here.
   */
  private final ViewDataBinding createViewLayoutBinding(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  401: {
        if ("layout/view_file_upload_0".equals(tag)) {
          return new FileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_file_upload is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/view_form_questions_0".equals(tag)) {
          return new DetailRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_questions is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/view_form_radio_0".equals(tag)) {
          return new RadioOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_radio is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/view_form_radio_option_0".equals(tag)) {
          return new RadioItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_radio_option is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/view_form_textview_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_textview is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/view_header_title_description_0".equals(tag)) {
          return new HeaderTitleDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_title_description is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/view_horizontal_progress_0".equals(tag)) {
          return new ContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_progress is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/view_icon_payment_method_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_payment_method is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/view_image_picker_postboard_0".equals(tag)) {
          return new PhotoPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_image_picker_postboard is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/view_market_domain_settings_0".equals(tag)) {
          return new SalesSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_market_domain_settings is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/view_market_onboarding_0".equals(tag)) {
          return new OnBoardingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_market_onboarding is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/view_payment_banner_0".equals(tag)) {
          return new DomainAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_banner is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/view_payment_method_0".equals(tag)) {
          return new DetailRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/view_postboard_detail_0".equals(tag)) {
          return new DescriptionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_postboard_detail is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/view_profile_picture_picker_0".equals(tag)) {
          return new PhotoSourceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_picture_picker is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/view_reminder_dialog_0".equals(tag)) {
          return new ReminderFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reminder_dialog is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/view_required_domain_information_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_required_domain_information is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/view_spinner_edittext_0".equals(tag)) {
          return new FormSpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_spinner_edittext is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/view_spinner_title_0".equals(tag)) {
          return new SpinnerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_spinner_title is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/view_sse_buyer_header_0".equals(tag)) {
          return new PaymentsAcceptedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sse_buyer_header is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/view_sub_form_0".equals(tag)) {
          return new QuestionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sub_form is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/view_summary_expand_domains_0".equals(tag)) {
          return new TemplateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_expand_domains is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/view_survey_0".equals(tag)) {
          return new SurveyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_survey is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/view_survey_single_choice_0".equals(tag)) {
          return new NoteRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_survey_single_choice is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/view_til_edittext_password_dialog_0".equals(tag)) {
          return new TextInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_til_edittext_password_dialog is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/view_til_edittext_tld_form_0".equals(tag)) {
          return new TextInputBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_til_edittext_tld_form is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/view_top_progress_0".equals(tag)) {
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_progress is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/view_transaction_history_item_0".equals(tag)) {
          return new DetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transaction_history_item is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/view_transfer_history_expand_domains_0".equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_history_expand_domains is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/view_transfer_issue_textview_0".equals(tag)) {
          return new LabelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_issue_textview is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/view_transfer_registrar_issue_layout_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_registrar_issue_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 401 to 431. getDataBinder never sends such an id here, because
    // it picks this method only for group 8.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below. The base adapters mapper is listed so
    // the data binding library can consult it as well as this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int internalId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, so internal ids start at 1 and 0
    // means this mapper does not handle the layout. Such a layout skips the tag check and gets
    // null rather than an exception.
    if (internalId > 0) {
      Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, not IllegalArgumentException, so
      // callers catching only the latter will not see it.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per creator method
      switch ((internalId - 1) / 50) {
        // Subtracting one keeps each group of 50 whole. Ids 1 to 50 give 0 and land here, 50 gives
        // 49 / 50 = 0, 51 gives 1, and 431 gives 430 / 50 = 8.
        case 0: {
          return createBindingForLayout(bindingComponent, view, internalId, tag);
        }
        case 1: {
          return createLayoutBinding(bindingComponent, view, internalId, tag);
        }
        case 2: {
          return createLayoutBinding2(bindingComponent, view, internalId, tag);
        }
        case 3: {
          return createActivityBinding(bindingComponent, view, internalId, tag);
        }
        case 4: {
          return createBinding(bindingComponent, view, internalId, tag);
        }
        case 5: {
          return createLayoutBinding3(bindingComponent, view, internalId, tag);
        }
        case 6: {
          return createLayoutBinding4(bindingComponent, view, internalId, tag);
        }
        case 7: {
          return createBinding2(bindingComponent, view, internalId, tag);
        }
        case 8: {
          return createViewLayoutBinding(bindingComponent, view, internalId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. A non-empty array with a known layout
    // id still needs a tag on its first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIds.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag decides the binding. The tags on the remaining views are not
      // checked here.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only internal ids 324, 365, 381 and 382 can be bound from several root views. Every other
      // id, including ones the single-view overload accepts, falls through to null.
      switch (internalId) {
        case  324: {
          if ("layout/copyable_textview_0".equals(tag)) {
            return new CopyTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for copyable_textview is invalid. Received: " + tag);
        }
        case  365: {
          if ("layout/home_banner_0".equals(tag)) {
            return new PostboardItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + tag);
        }
        case  381: {
          if ("layout/triangles_bar_0".equals(tag)) {
            return new TriangleBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for triangles_bar is invalid. Received: " + tag);
        }
        case  382: {
          if ("layout/uni_toolbar_0".equals(tag)) {
            return new ToolbarBinding4(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uni_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that getDataBinder
    // treats as unhandled.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the map in a nested class means Java builds it only on the first getLayoutId call, not
   * when the outer class loads. Its capacity matches layoutIds.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(431);
  }
}
