/*
 * Abstract data-binding holder for a contact form. It keeps a button, nine text input fields, an
 * avatar image and a DNS view as public final fields. A subclass constructor fills them by the
 * position of its arguments. Several arguments, such as the scroll view, the extended layout and
 * the clearable input holders, are accepted but not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torlelin.view.custom.ClerableTextInput;
import com.torlelin.view.custom.FixDnsView;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final Button btnUrlInfo;

    public final TextInputEditText etButtonLabel;

    public final TextInputEditText etButtonUrl;

    public final TextInputEditText etDescription;

    public final TextInputEditText etFacebook;

    public final TextInputEditText etInstagram;

    public final TextInputEditText etLinkedin;

    public final TextInputEditText etName;

    public final TextInputEditText etSubtitle;

    public final TextInputEditText etTwitter;

    public final FixDnsView dnsView;

    public final FixDnsView fixDnsView;
    public final android.widget.ImageView ivAvatar;

    /**
     * Callers must pass views in this exact parameter order. Each field takes the argument at a
     * fixed position, not the one whose name looks related.
     */
    protected ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button submitButton, TextInputEditText firstNameInput,
                                 TextInputEditText lastNameInput, TextInputEditText phoneInput, TextInputEditText addressInput,
                                 TextInputEditText cityInput, TextInputEditText stateInput, TextInputEditText zipInput,
                                 TextInputEditText countryInput, TextInputEditText faxInput, FixDnsView dnsView,
                                 ImageView logoImage, ImageView nsHeaderButton, NestedScrollView scrollView,
                                 ConstraintLayout extendedLayout, ClerableTextInput firstNameHolder,
                                 ClerableTextInput lastNameHolder, ClerableTextInput phoneHolder, ClerableTextInput addressHolder,
                                 ClerableTextInput stateHolder, ClerableTextInput zipHolder, ClerableTextInput cityHolder,
                                 ClerableTextInput countryHolder, ClerableTextInput faxHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field and parameter names differ: for example, etName receives firstNameInput and
        // btnUrlInfo receives submitButton, so matching is purely by position.
        this.ivAvatar = logoImage;
        this.btnUrlInfo = submitButton;
        this.etName = firstNameInput;
        this.etSubtitle = lastNameInput;
        this.etDescription = phoneInput;
        this.etButtonLabel = addressInput;
        this.etButtonUrl = cityInput;
        this.etFacebook = stateInput;
        this.etLinkedin = zipInput;
        this.etInstagram = countryInput;
        this.etTwitter = faxInput;
        // dnsView and fixDnsView are two names for the same FixDnsView instance, so changing one
        // changes what the other shows.
        this.dnsView = dnsView;
        this.fixDnsView = dnsView;
    }
}
