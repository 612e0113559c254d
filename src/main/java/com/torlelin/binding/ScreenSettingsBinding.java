/*
 * Abstract binding for a screen with contact buttons, broker, buyer and seller info blocks,
 * history and notes rows, a secure-exchange switch and three included bindings. The constructor
 * takes a long positional argument list. It stores many views under two names at once, a generic
 * one such as imageThree, layoutOne or textTwo and a descriptive one such as ivCallBroker,
 * llActions or tvBrokerEmail, so both names always reach the same object. No view model is
 * declared here.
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

public abstract class ScreenSettingsBinding extends ViewDataBinding {

    public final Button btCheckout;
    public final Button btContactBroker;
    public final Button btContactBuyer;
    public final Button btContactManager;
    public final Button btContactSeller;
    /**
     * imageThree, imageFour and imageFive are the same objects as ivCallBroker, ivCallBuyer and
     * ivCallSeller.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final ImageView imageEight;
    /**
     * layoutOne is also llActions, and layoutTwo is also llAssignBroker.
     */
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout llActions;
    public final LinearLayout llAssignBroker;
    public final LinearLayout llBrokerInfo;
    public final LinearLayout llBuyerInfo;
    public final LinearLayout llBuyerSellerContainer;
    public final LinearLayout llSellerInfo;
    public final ContentLoadingProgressBar pbSecureExchange;
    /**
     * layoutNine is also rlConversation.
     */
    public final RelativeLayout layoutNine;
    public final RelativeLayout rlConversation;
    public final RelativeLayout rlInquiryHistory;
    public final RelativeLayout rlLegalNotes;
    public final RelativeLayout rlNotes;
    public final RelativeLayout rlPriceHistory;
    public final NestedScrollView scrollView;
    public final SwitchCompat switchSecureExchange;
    /**
     * textTwo to textFive double as tvBrokerEmail, tvBrokerName, tvConversation and
     * tvInquiryHistoryCount, while textOne has only its generic name.
     */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView tvBrokerEmail;
    public final TextView tvBrokerName;
    public final TextView tvConversation;
    public final TextView tvInquiryHistoryCount;
    public final TextView tvLegalNotesCount;
    public final TextView tvName;
    public final TextView tvPriceHistoryCount;
    public final TextView tvSellerEmail;
    public final TextView tvSellerName;
    /**
     * These are child bindings for included layouts, taken as passed from the last three
     * arguments.
     */
    public final ThreeTextBinding sectionModel;
    public final ButtonPanelBinding headerModel;
    public final ThreeTextBinding4 footerModel;
    /**
     * These fields use fully qualified types of the same classes as above. Each one is an alias of
     * a view also stored under another field, and they are assigned first in the constructor.
     */
    public final android.widget.ImageView ivCallBroker;
    public final android.widget.ImageView ivCallBuyer;
    public final android.widget.ImageView ivCallSeller;
    public final android.widget.LinearLayout llHistory;
    public final android.widget.RelativeLayout rlSecureExchange;
    public final android.widget.TextView tvLastQuotedPriceHistory;
    public final android.widget.TextView tvNotesCount;
    public final android.widget.TextView tvSubtitleBuyer;

    /**
     * Arguments are matched by position only, so shifting one moves views between fields. For
     * example, textSix lands in tvLastQuotedPriceHistory, textEight to textThirteen fill
     * tvLegalNotesCount, tvName, tvNotesCount, tvPriceHistoryCount, tvSellerEmail and tvSellerName
     * in that order, and textFourteen lands in tvSubtitleBuyer.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCallBroker = imageThree;
        this.ivCallBuyer = imageFour;
        this.ivCallSeller = imageFive;
        this.llHistory = layoutSeven;
        this.rlSecureExchange = layoutFourteen;
        this.tvLastQuotedPriceHistory = textSix;
        this.tvNotesCount = textTen;
        this.tvSubtitleBuyer = textFourteen;
        // The five Button arguments map in order to checkout, contact broker, contact buyer,
        // contact manager and contact seller.
        this.btCheckout = buttonOne;
        this.btContactBroker = buttonTwo;
        this.btContactBuyer = buttonThree;
        this.btContactManager = buttonFour;
        this.btContactSeller = buttonFive;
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
        // llActions and layoutOne hold the same LinearLayout, so a visibility change made through
        // either name is seen through the other.
        this.llActions = layoutOne;
        // ConversationDetailBinding hands llAssignBroker over as layoutTwo
        this.llAssignBroker = layoutTwo;
        // layoutThree, layoutFour, layoutFive and layoutEight become the broker, buyer,
        // buyer-and-seller and seller containers; layoutSeven was stored earlier as llHistory.
        this.llBrokerInfo = layoutThree;
        this.llBuyerInfo = layoutFour;
        this.llBuyerSellerContainer = layoutFive;
        this.llSellerInfo = layoutEight;
        // The progress bar is exposed only as pbSecureExchange. It sits beside the switch stored
        // as switchSecureExchange and the row stored as rlSecureExchange, which comes from
        // layoutFourteen.
        this.pbSecureExchange = progressBar;
        this.layoutNine = layoutNine;
        this.rlConversation = layoutNine;
        // layoutTen to layoutThirteen go to the inquiry history, legal notes, notes and price
        // history rows, in that order.
        this.rlInquiryHistory = layoutTen;
        this.rlLegalNotes = layoutEleven;
        this.rlNotes = layoutTwelve;
        this.rlPriceHistory = layoutThirteen;
        this.scrollView = scrollView;
        this.switchSecureExchange = switchCompat;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        // For example, the fourth TextView argument is reachable as both textFour and
        // tvConversation, so setting text through one name changes what the other shows.
        this.tvBrokerEmail = textTwo;
        this.tvBrokerName = textThree;
        this.tvConversation = textFour;
        this.tvInquiryHistoryCount = textFive;
        this.tvLegalNotesCount = textEight;
        this.tvName = textNine;
        this.tvPriceHistoryCount = textEleven;
        this.tvSellerEmail = textTwelve;
        this.tvSellerName = textThirteen;
        // The included bindings are stored as passed; the constructor neither creates nor
        // configures them.
        this.sectionModel = sectionModel;
        this.headerModel = headerModel;
        this.footerModel = footerModel;
    }
}
