package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Form with five text inputs, an icon, a progress bar and a message text. The inputs are named by
 * position only.
 */
public abstract class FormEditTextBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final ImageView iconImage;
    public final LinearLayout bccInput;
    public final ContentLoadingProgressBar ccInput;
    public final RelativeLayout expandableLayout;
    public final android.widget.TextView messageInput;
    public final android.widget.TextView templateInput;
    public final android.widget.TextView toInput;
    public final TextView subjectInput;

    /**
     * Order matters: five EditTexts and seven TextViews are told apart only by position.
     * messageText is the fifth TextView, not the last.
     */
    protected FormEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText firstInput, EditText secondInput, EditText thirdInput,
        EditText fourthInput, EditText fifthInput, ImageView iconImage,
        LinearLayout formLayout, ContentLoadingProgressBar progressBar, RelativeLayout contentLayout,
        TextView textOne, TextView textTwo, TextView textThree,
        TextView textFour, TextView messageText, TextView textFive,
        TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = textFour;
        this.templateInput = textFive;
        this.toInput = textSix;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.iconImage = iconImage;
        this.bccInput = formLayout;
        this.ccInput = progressBar;
        this.expandableLayout = contentLayout;
        this.subjectInput = messageText;
    }
}
