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

/**
 * Filter form binding. The subclass implements setViewModel, and mViewModel is protected so it can
 * hold the DomainFilterPresenter.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    protected DomainFilterPresenter mViewModel;

    public final UniToolbarView toolbar;
    public final RelativeLayout fourthRelative;
    public final LinearLayout sixthInputLayout;
    public final RelativeLayout thirdRelative;
    public final TextView statusText;
    public final SwitchCompat firstSwitch;
    public final RelativeLayout fifthRelative;
    public final TextView lengthText;
    public final TextView extensionText;
    public final ImageView iconView;
    public final TextView errorText;
    public final EditText seventhInput;
    public final TextView labelText;
    public final LinearLayout tenthInputLayout;
    public final LinearLayout seventhInputLayout;
    public final LinearLayout thirdInputLayout;
    public final TextView valueText;
    public final LinearLayout thirteenthInputLayout;
    public final CheckableRelativeLayout secondCheckable;
    public final CheckableRelativeLayout firstCheckable;
    public final LinearLayout eleventhInputLayout;
    public final EditText firstInput;
    public final RelativeLayout secondRelative;
    public final EditText secondInput;
    public final LinearLayout fourteenthInputLayout;
    public final LinearLayout eighthInputLayout;
    public final LinearLayout ninthInputLayout;
    public final LinearLayout fifteenthInputLayout;
    public final LinearLayout fourthInputLayout;
    public final TextView sortText;
    public final TextView ownerText;
    public final LinearLayout firstInputLayout;
    public final TextView countText;
    public final LinearLayout fifthInputLayout;
    public final CoordinatorLayout coordinator;
    public final EditText fifthInput;
    public final TextView priceText;
    public final EditText fourthInput;
    public final RelativeLayout firstRelative;
    public final TextView rangeText;
    public final NestedScrollView scrollView;
    public final LinearLayout sixteenthInputLayout;
    public final LinearLayout twelfthInputLayout;
    public final TextView expiryText;
    public final EditText sixthInput;
    public final SwitchCompat secondSwitch;
    public final LinearLayout secondInputLayout;
    public final EditText eighthInput;
    public final EditText thirdInput;

    /**
     * Over sixty positional arguments, with eight EditTexts, sixteen input LinearLayouts and many
     * TextViews sharing types. The compiler cannot catch a swap, so any edit here must keep the
     * ordinals aligned.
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
        super(_bindingComponent, _root, _localFieldCount);
        // Each numbered field, such as firstInput or thirdInputLayout, receives the argument with
        // the same ordinal name. A new input needs matching ordinals in both places.
        this.toolbar = toolbar;
        this.fourthRelative = fourthRelative;
        this.sixthInputLayout = sixthInputLayout;
        this.thirdRelative = thirdRelative;
        this.statusText = statusText;
        this.firstSwitch = firstSwitch;
        this.fifthRelative = fifthRelative;
        this.lengthText = lengthText;
        this.extensionText = extensionText;
        this.iconView = iconView;
        this.errorText = errorText;
        this.seventhInput = seventhInput;
        this.labelText = labelText;
        this.tenthInputLayout = tenthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.valueText = valueText;
        this.thirteenthInputLayout = thirteenthInputLayout;
        this.secondCheckable = secondCheckable;
        this.firstCheckable = firstCheckable;
        this.eleventhInputLayout = eleventhInputLayout;
        this.firstInput = firstInput;
        this.secondRelative = secondRelative;
        this.secondInput = secondInput;
        this.fourteenthInputLayout = fourteenthInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.ninthInputLayout = ninthInputLayout;
        this.fifteenthInputLayout = fifteenthInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.sortText = sortText;
        this.ownerText = ownerText;
        this.firstInputLayout = firstInputLayout;
        this.countText = countText;
        this.fifthInputLayout = fifthInputLayout;
        this.coordinator = coordinator;
        this.fifthInput = fifthInput;
        this.priceText = priceText;
        this.fourthInput = fourthInput;
        this.firstRelative = firstRelative;
        this.rangeText = rangeText;
        this.scrollView = scrollView;
        this.sixteenthInputLayout = sixteenthInputLayout;
        this.twelfthInputLayout = twelfthInputLayout;
        this.expiryText = expiryText;
        this.sixthInput = sixthInput;
        this.secondSwitch = secondSwitch;
        this.secondInputLayout = secondInputLayout;
        this.eighthInput = eighthInput;
        this.thirdInput = thirdInput;
    }

    public abstract void setViewModel(DomainFilterPresenter viewModel);

}
