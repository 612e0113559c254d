/*
 * Abstract data-binding base for a form with three text inputs inside a coordinator layout, plus a
 * toolbar, an action button, an image and input layouts. The constructor forwards the root to
 * ViewDataBinding and assigns the passed views to public final fields under new names. No
 * view-model setter is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class FormCoordinatorBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final CoordinatorLayout drawerLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final ImageView iconImage;
    public final RelativeLayout relativeLayout4;
    public final TextInputLayout firstLayout;
    /**
     * Same object as toolbar.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;
    public final TextInputLayout secondLayout;
    /**
     * Holds the textInput3 argument.
     */
    public final com.google.android.material.textfield.TextInputLayout containerLayout;

    /**
     * headerLayout, footerLayout, scrollView and titleText are accepted but not kept. The inputs
     * map in order, so nameInput, emailInput and phoneInput become firstInput, secondInput and
     * thirdInput. In the same way, inputLayout and textInput1 become firstLayout and secondLayout.
     */
    protected FormCoordinatorBinding(Object localBinder, View root, int localFieldCount,
            UniToolbarView toolbar, Button saveButton, CoordinatorLayout drawerLayout,
            TextInputEditText nameInput, TextInputEditText emailInput,
            TextInputEditText phoneInput, ImageView iconImage,
            LinearLayout headerLayout, LinearLayout footerLayout,
            RelativeLayout relativeLayout4, NestedScrollView scrollView,
            TextInputLayout inputLayout, TextInputLayout textInput1,
            TextInputLayout textInput3, TextView titleText) {

        super(localBinder, root, localFieldCount);
        this.containerLayout = textInput3;
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.actionButton = saveButton;
        this.drawerLayout = drawerLayout;
        this.firstInput = nameInput;
        this.secondInput = emailInput;
        this.thirdInput = phoneInput;
        this.iconImage = iconImage;
        this.relativeLayout4 = relativeLayout4;
        this.firstLayout = inputLayout;
        this.secondLayout = textInput1;
    }

}
