/*
 * Abstract binding for an e-mail form with five text inputs, an expand icon, a collapsible
 * section, a progress bar and a template row. The constructor stores each view under up to three
 * field names, so three screens can read the same objects through their own names. Setting text on
 * emailTo therefore also changes what toInput and toField show, because all three are one
 * EditText.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class FormEditTextBinding extends ViewDataBinding {

    public final EditText emailBcc;
    public final EditText emailCc;
    public final EditText emailBody;
    public final EditText emailSubject;
    public final EditText emailTo;
    public final ImageView ivExpand;
    public final LinearLayout llEmailMore;
    public final ContentLoadingProgressBar pbLoading;
    public final RelativeLayout rlTemplate;
    public final TextView tvTemplate;

    // The same views under the names the dismiss-inquiry screen reads.
    public final EditText toInput;
    public final EditText ccInput;
    public final EditText bccInput;
    public final EditText subjectInput;
    public final EditText messageInput;
    public final TextView templateInput;
    public final ImageView toggleButton;
    public final LinearLayout expandableLayout;
    public final TextView previewButton;
    // And under the names the seller's checkout e-mail screen reads.
    public final EditText toField;
    public final EditText ccField;
    public final EditText bccField;
    public final EditText subjectField;
    public final EditText messageField;
    public final TextView templateText;
    public final ImageView expandIcon;
    public final LinearLayout emailSection;

    /**
     * Parameter order fixes every alias. In all three sets the first EditText becomes bcc, the
     * second cc, the third the body or message, the fourth the subject and the fifth the to field,
     * so reordering arguments at a call site swaps fields in every set at once. Of the TextViews,
     * messageText feeds the template fields.
     */
    protected FormEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText firstInput, EditText secondInput, EditText thirdInput,
        EditText fourthInput, EditText fifthInput, ImageView iconImage,
        LinearLayout formLayout, ContentLoadingProgressBar progressBar, RelativeLayout contentLayout,
        TextView textOne, TextView textTwo, TextView textThree,
        TextView textFour, TextView messageText, TextView textFive,
        TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailBcc = firstInput;
        this.emailCc = secondInput;
        this.emailBody = thirdInput;
        this.emailSubject = fourthInput;
        this.emailTo = fifthInput;
        this.ivExpand = iconImage;
        this.llEmailMore = formLayout;
        this.pbLoading = progressBar;
        // pbLoading and rlTemplate exist only under the first set of names; the other two sets
        // have no field for the progress bar or the template row.
        this.rlTemplate = contentLayout;
        this.tvTemplate = messageText;
        this.toInput = fifthInput;
        this.ccInput = secondInput;
        this.bccInput = firstInput;
        this.subjectInput = fourthInput;
        this.messageInput = thirdInput;
        this.templateInput = messageText;
        this.toggleButton = iconImage;
        this.expandableLayout = formLayout;
        // previewButton is the only aliased field taken from textThree, and it has no counterpart
        // in the first or third set.
        this.previewButton = textThree;
        this.toField = fifthInput;
        this.ccField = secondInput;
        this.bccField = firstInput;
        this.subjectField = fourthInput;
        this.messageField = thirdInput;
        this.templateText = messageText;
        this.expandIcon = iconImage;
        this.emailSection = formLayout;
    }
}
