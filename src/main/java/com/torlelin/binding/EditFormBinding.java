/*
 * Holds final references to a long scrolling form: eight text inputs, two checkboxes, two
 * switches, two checkable rows, relative and linear rows, captions and an expand icon, plus a
 * DomainFilterPresenter slot. A subclass passes the views positionally into the protected
 * constructor, which copies them into named fields. Many views are reachable under both a generic
 * positional name and a specific one, so code may touch the same view through either name. The
 * presenter arrives later through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.presenter.DomainFilterPresenter;

public abstract class EditFormBinding extends ViewDataBinding {

    /**
     * The constructor does not assign it, so it is null until a subclass sets it.
     */
    protected DomainFilterPresenter mViewModel;

    public final UniToolbarView toolbar;
    public final RelativeLayout fourthRelative;
    public final LinearLayout sixthInputLayout;
    public final RelativeLayout thirdRelative;
    public final TextView statusText;
    public final SwitchCompat switchExpiredNames;
    public final RelativeLayout rlExpandFilters;
    public final TextView lengthText;
    public final TextView extensionText;
    public final ImageView ivExpand;
    public final TextView tvStartDate;
    public final EditText etNameServer;
    public final TextView tvStatus;
    public final LinearLayout llAutoRenewStatus;
    public final LinearLayout seventhInputLayout;
    public final LinearLayout thirdInputLayout;
    public final TextView valueText;
    public final LinearLayout llEnabledFilters;
    public final CheckableRelativeLayout secondCheckable;
    public final CheckableRelativeLayout firstCheckable;
    public final LinearLayout llCustomFilters;
    public final EditText etAdminEmail;
    public final RelativeLayout secondRelative;
    public final EditText etBegins;
    public final LinearLayout llExpiring;
    public final LinearLayout eighthInputLayout;
    public final LinearLayout llApplyFilter;
    public final LinearLayout llOrderBy;
    public final LinearLayout fourthInputLayout;
    public final TextView tvTransferStatus;
    public final TextView tvNameServersList;
    public final LinearLayout firstInputLayout;
    public final TextView countText;
    public final LinearLayout fifthInputLayout;
    public final AppCompatCheckBox checkContainsNumbers;
    public final EditText etGreater;
    public final TextView priceText;
    public final EditText etEqualTo;
    public final RelativeLayout firstRelative;
    public final TextView rangeText;
    public final NestedScrollView scrollView;
    public final LinearLayout llTransferStatus;
    public final LinearLayout llDomainStatus;
    public final TextView tvExpiring;
    public final EditText etLess;
    public final SwitchCompat switchUnsupported;
    public final LinearLayout secondInputLayout;
    public final EditText etRegistrantEmail;
    public final EditText etEndsWith;
    /**
     * These fully qualified types name the same classes as the imported ones used above.
     */
    public final androidx.appcompat.widget.AppCompatCheckBox checkContainsHyphens;
    public final android.widget.TextView tvAutoRenewStatus;
    public final android.widget.TextView tvDomainStatus;
    public final android.widget.TextView tvDomainsAt;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvExtensions;
    public final android.widget.TextView tvOrder;
    public final LinearLayout llDomainsAt;
    public final RelativeLayout rlUnsupportedNames;
    public final LinearLayout llAddedToTorlelin;
    public final LinearLayout llStartDate;
    public final LinearLayout llEndDate;

    /**
     * Parameters are positional and many share a type, such as eight EditTexts and sixteen
     * LinearLayouts; swapping two of the same type still compiles but binds the wrong view.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniToolbarView toolbar, AppCompatCheckBox firstCheckbox, AppCompatCheckBox secondCheckbox,
        CoordinatorLayout coordinator, EditText firstInput, EditText secondInput, EditText thirdInput,
        EditText fourthInput, EditText fifthInput, EditText sixthInput, EditText seventhInput,
        EditText eighthInput,
        ImageView iconView, LinearLayout firstInputLayout, LinearLayout secondInputLayout,
        LinearLayout thirdInputLayout, LinearLayout fourthInputLayout, LinearLayout fifthInputLayout,
        LinearLayout sixthInputLayout, LinearLayout seventhInputLayout, LinearLayout eighthInputLayout,
        LinearLayout ninthInputLayout, LinearLayout tenthInputLayout, LinearLayout eleventhInputLayout,
        LinearLayout twelfthInputLayout, LinearLayout thirteenthInputLayout,
        LinearLayout fourteenthInputLayout, LinearLayout fifteenthInputLayout,
        LinearLayout sixteenthInputLayout, CheckableRelativeLayout firstCheckable,
        CheckableRelativeLayout secondCheckable, RelativeLayout firstRelative,
        RelativeLayout secondRelative, RelativeLayout thirdRelative, RelativeLayout fourthRelative,
        RelativeLayout fifthRelative, NestedScrollView scrollView, SwitchCompat firstSwitch,
        SwitchCompat secondSwitch, TextView firstCaption, TextView statusText, TextView secondCaption,
        TextView valueText, TextView priceText, TextView countText, TextView thirdCaption,
        TextView fourthCaption, TextView fifthCaption, TextView lengthText, TextView rangeText,
        TextView extensionText, TextView sixthCaption, TextView seventhCaption, TextView eighthCaption,
        TextView ninthCaption, TextView tenthCaption, TextView expiryText, TextView eleventhCaption,
        TextView ownerText, TextView twelfthCaption, TextView errorText, TextView labelText,
        TextView sortText) {
        // ViewDataBinding receives the binding component, the root and the observed local field
        // count before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Pairs that share one LinearLayout: llAddedToTorlelin with firstInputLayout,
        // llApplyFilter with secondInputLayout, llAutoRenewStatus with thirdInputLayout,
        // llCustomFilters with fifthInputLayout, llDomainStatus with seventhInputLayout and
        // llDomainsAt with eighthInputLayout.
        this.llDomainsAt = eighthInputLayout;
        // fifthRelative is reachable only as rlUnsupportedNames, while firstRelative is also
        // rlExpandFilters.
        this.rlUnsupportedNames = fifthRelative;
        this.llAddedToTorlelin = firstInputLayout;
        // Later layouts get only a specific name: the fifteenth is llStartDate, the eleventh
        // llEndDate, the tenth llEnabledFilters, the twelfth llExpiring, the fourteenth llOrderBy
        // and the sixteenth llTransferStatus.
        this.llStartDate = fifteenthInputLayout;
        this.llEndDate = eleventhInputLayout;
        // firstCheckbox is checkContainsHyphens and secondCheckbox is checkContainsNumbers.
        this.checkContainsHyphens = firstCheckbox;
        // Text views held twice: statusText as tvAutoRenewStatus, valueText as tvDomainStatus,
        // priceText as tvDomainsAt, countText as tvEndDate, extensionText as tvExtensions and
        // rangeText as tvExpiring.
        this.tvAutoRenewStatus = statusText;
        this.tvDomainStatus = valueText;
        this.tvDomainsAt = priceText;
        this.tvEndDate = countText;
        this.tvExtensions = extensionText;
        // Caption arguments map to tv fields out of order: ownerText to tvOrder, errorText to
        // tvStartDate, labelText to tvStatus, sortText to tvTransferStatus and eleventhCaption to
        // tvNameServersList.
        this.tvOrder = ownerText;
        this.toolbar = toolbar;
        this.fourthRelative = fourthRelative;
        this.sixthInputLayout = sixthInputLayout;
        this.thirdRelative = thirdRelative;
        this.statusText = statusText;
        // firstSwitch is switchExpiredNames and secondSwitch is switchUnsupported.
        this.switchExpiredNames = firstSwitch;
        this.rlExpandFilters = firstRelative;
        this.lengthText = lengthText;
        this.extensionText = extensionText;
        // iconView is stored as ivExpand.
        this.ivExpand = iconView;
        this.tvStartDate = errorText;
        // Inputs by position: the first is etAdminEmail, second etBegins, third etEndsWith, fourth
        // etEqualTo, fifth etGreater, sixth etLess, seventh etNameServer and eighth
        // etRegistrantEmail.
        this.etNameServer = seventhInput;
        this.tvStatus = labelText;
        this.llAutoRenewStatus = thirdInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.valueText = valueText;
        this.llEnabledFilters = tenthInputLayout;
        // The two CheckableRelativeLayouts keep their positional names, firstCheckable and
        // secondCheckable.
        this.secondCheckable = secondCheckable;
        this.firstCheckable = firstCheckable;
        this.llCustomFilters = fifthInputLayout;
        this.etAdminEmail = firstInput;
        this.secondRelative = secondRelative;
        this.etBegins = secondInput;
        this.llExpiring = twelfthInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.llApplyFilter = secondInputLayout;
        this.llOrderBy = fourteenthInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.tvTransferStatus = sortText;
        this.tvNameServersList = eleventhCaption;
        this.firstInputLayout = firstInputLayout;
        this.countText = countText;
        this.fifthInputLayout = fifthInputLayout;
        this.checkContainsNumbers = secondCheckbox;
        this.etGreater = fifthInput;
        this.priceText = priceText;
        this.etEqualTo = fourthInput;
        this.firstRelative = firstRelative;
        this.rangeText = rangeText;
        // scrollView keeps the NestedScrollView under its own name; the constructor takes no other
        // scroll container.
        this.scrollView = scrollView;
        this.llTransferStatus = sixteenthInputLayout;
        this.llDomainStatus = seventhInputLayout;
        // tvExpiring and rangeText are one view, so text set through either name replaces what the
        // other shows.
        this.tvExpiring = rangeText;
        this.etLess = sixthInput;
        this.switchUnsupported = secondSwitch;
        this.secondInputLayout = secondInputLayout;
        this.etRegistrantEmail = eighthInput;
        this.etEndsWith = thirdInput;
    }

    /**
     * Concrete subclasses define how the presenter is kept and bound to these views.
     */
    public abstract void setViewModel(DomainFilterPresenter viewModel);

}
