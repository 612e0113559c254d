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

/**
 * Settings screen binding holding its views as final fields. The ordinals in field names carry no
 * layout meaning; which view a field refers to is fixed only by the argument passed in its place.
 */
public abstract class ScreenSettingsBinding extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final Button buttonFour;
    public final Button buttonFive;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final ImageView imageEight;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final LinearLayout layoutEight;
    /**
     * ContentLoadingProgressBar waits briefly before showing and stays up a minimum time once
     * shown, so quick loads do not flash it.
     */
    public final ContentLoadingProgressBar progressBar;
    public final RelativeLayout layoutNine;
    public final RelativeLayout layoutTen;
    public final RelativeLayout layoutEleven;
    public final RelativeLayout layoutTwelve;
    public final RelativeLayout layoutThirteen;
    public final RelativeLayout layoutFourteen;
    public final NestedScrollView scrollView;
    public final SwitchCompat switchCompat;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    /**
     * Included layouts are held as their own bindings; their views are reached through these three
     * objects, not as fields of this class.
     */
    public final ThreeTextBinding sectionModel;
    public final ButtonPanelBinding headerModel;
    public final ThreeTextBinding4 footerModel;

    /**
     * 59 positional arguments, many sharing a type, so callers must keep this exact order. A swap
     * among Buttons, ImageViews, RelativeLayouts or TextViews still compiles but wires the wrong
     * view. For example, the first ImageView argument is imageNine, not imageOne.
     */
    protected ScreenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonOne, Button buttonTwo, Button buttonThree, Button buttonFour,
        Button buttonFive, ImageView imageNine, ImageView imageOne,
        ImageView imageTwo, ImageView imageThree, ImageView imageFour,
        ImageView imageFive, ImageView imageSix, ImageView imageSeven,
        ImageView imageEight, LinearLayout layoutOne, LinearLayout layoutTwo,
        LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive,
        LinearLayout layoutSix, LinearLayout layoutSeven, LinearLayout spareLinearLayout,
        LinearLayout layoutEight, ContentLoadingProgressBar progressBar,
        RelativeLayout spareRelativeLayoutOne, RelativeLayout spareRelativeLayoutTwo,
        RelativeLayout layoutNine, RelativeLayout spareRelativeLayoutThree, RelativeLayout layoutTen,
        RelativeLayout layoutEleven, RelativeLayout layoutTwelve, RelativeLayout layoutThirteen,
        RelativeLayout layoutFourteen, RelativeLayout spareRelativeLayoutFour, NestedScrollView scrollView,
        SwitchCompat switchCompat, TextView textOne, TextView textTwo,
        TextView textThree, TextView textFour, TextView textFive,
        TextView textSix, TextView textSeven, TextView textEight,
        TextView textNine, TextView spareTextOne, TextView textTen,
        TextView textEleven, TextView spareTextTwo, TextView textTwelve,
        TextView textThirteen, TextView textFourteen, TextView spareTextThree,
        ThreeTextBinding sectionModel, ButtonPanelBinding headerModel,
        ThreeTextBinding4 footerModel) {
        // _localFieldCount goes straight to ViewDataBinding and must match the number of fields
        // the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.progressBar = progressBar;
        this.layoutNine = layoutNine;
        this.layoutTen = layoutTen;
        this.layoutEleven = layoutEleven;
        this.layoutTwelve = layoutTwelve;
        this.layoutThirteen = layoutThirteen;
        this.layoutFourteen = layoutFourteen;
        this.scrollView = scrollView;
        this.switchCompat = switchCompat;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.sectionModel = sectionModel;
        this.headerModel = headerModel;
        this.footerModel = footerModel;
    }
}
