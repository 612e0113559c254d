/*
 * Abstract data-binding base for a login form with a toolbar, a SmartButton, login and password
 * inputs, an image, a layout holding a switch, a custom login text layout, a password
 * TextInputLayout and a label. The constructor hands the root to ViewDataBinding. It then maps
 * each passed view to a public final field, several of them under a second name.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.EmailPhoneLoginTextLayout;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public abstract class EmailLoginBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final SmartButton btLogin;
    public final TextInputEditText etLogin;
    public final TextInputEditText etPassword;
    public final ImageView iconImage;
    public final LinearLayout llEnableFingerprint;
    public final SwitchCompat switchFingerprint;
    public final EmailPhoneLoginTextLayout ePhoneLoginTextLayout;
    /**
     * Same EmailPhoneLoginTextLayout instance as ePhoneLoginTextLayout.
     */
    public final EmailPhoneLoginTextLayout tilLogin;
    /**
     * Same TextView as loginTypeText, since both are set from the loginTypeText argument.
     */
    public final TextView hintText;
    /**
     * Refers to the passwordLayout argument.
     */
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final TextView loginTypeText;

    /**
     * Fields are filled by the assignments below, not by parameter name: submitButton becomes
     * btLogin, emailInput becomes etLogin, profileLayout becomes llEnableFingerprint and
     * rememberMeSwitch becomes switchFingerprint.
     */
    protected EmailLoginBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, SmartButton submitButton, TextInputEditText emailInput,
            TextInputEditText passwordInput, ImageView avatarImage,
            LinearLayout profileLayout, SwitchCompat rememberMeSwitch,
            EmailPhoneLoginTextLayout ePhoneLoginTextLayout,
            TextInputLayout passwordLayout, TextView loginTypeText) {

        super(localBinder, root, localFieldCount);
        this.hintText = loginTypeText;
        this.inputLayout = passwordLayout;
        this.toolbar = toolbar;
        this.btLogin = submitButton;
        this.etLogin = emailInput;
        this.etPassword = passwordInput;
        this.iconImage = avatarImage;
        this.llEnableFingerprint = profileLayout;
        this.switchFingerprint = rememberMeSwitch;
        this.ePhoneLoginTextLayout = ePhoneLoginTextLayout;
        this.tilLogin = ePhoneLoginTextLayout;
        this.loginTypeText = loginTypeText;
    }

}
