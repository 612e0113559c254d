/*
 * Holds the views of an address-entry form as public final fields, so a subclass constructor can
 * hand every view in once and callers can then reach each view by field name. It also keeps a
 * nullable view-model reference that concrete subclasses fill through setViewModel. The
 * constructor passes the binding component, root and observable-slot count up to ViewDataBinding
 * first, then copies each view argument into a field by position. Parameter names are generic
 * while field names are specific, so the argument order a subclass uses must match this
 * constructor exactly.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {
    // UI Components - Organized by type and functionality
    
    // Core layout components
    @NonNull
    public final android.widget.FrameLayout progress;
    
    // Navigation and header components
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    
    @NonNull
    public final android.widget.TextView tvCallerInfo;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    // Input field components
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etAddress;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilAddress;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCity;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCity;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCountry;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCountry;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etEmail;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etName;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilName;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPhone;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPhone;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etStreet;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilStreet;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etZipCode;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilZipCode;
    
    // Action components
    @NonNull
    public final android.widget.Button primaryButton;
    
    // Container components
    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    /**
     * Receives the same bottomContainer argument as the bottomContainer field, so both names refer
     * to one LinearLayout and a change through either is seen through the other.
     */
    public final android.widget.LinearLayout bottomLayout;
    
    // Variables
    @Nullable
    protected com.torlelin.viewmodel.AddressFormViewModel mViewModel;

    /**
     * Views arrive in a fixed order: eight edit texts that become address, city, country, email,
     * name, phone, street and zip code, then the frame, containers and scroll view, then eight
     * input layouts in the same field order, then two text views. Swapping two arguments of the
     * same type still compiles but binds the wrong view; for example, passing the city input first
     * would put it into etAddress.
     */
    protected AbstractFormBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button primaryButton,
            com.google.android.material.textfield.TextInputEditText firstInput,
            com.google.android.material.textfield.TextInputEditText secondInput,
            com.google.android.material.textfield.TextInputEditText thirdInput,
            com.google.android.material.textfield.TextInputEditText fourthInput,
            com.google.android.material.textfield.TextInputEditText fifthInput,
            com.google.android.material.textfield.TextInputEditText sixthInput,
            com.google.android.material.textfield.TextInputEditText seventhInput,
            com.google.android.material.textfield.TextInputEditText eighthInput,
            android.widget.FrameLayout contentFrame,
            android.widget.LinearLayout bottomContainer,
            android.widget.RelativeLayout footerLayout,
            androidx.core.widget.NestedScrollView scrollView,
            com.google.android.material.textfield.TextInputLayout firstInputLayout,
            com.google.android.material.textfield.TextInputLayout secondInputLayout,
            com.google.android.material.textfield.TextInputLayout thirdInputLayout,
            com.google.android.material.textfield.TextInputLayout fourthInputLayout,
            com.google.android.material.textfield.TextInputLayout fifthInputLayout,
            com.google.android.material.textfield.TextInputLayout sixthInputLayout,
            com.google.android.material.textfield.TextInputLayout seventhInputLayout,
            com.google.android.material.textfield.TextInputLayout eighthInputLayout,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText) {
        // Java requires the superclass to be set up before any field is assigned; localFieldCount
        // tells ViewDataBinding how many observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
        // Assigned ahead of the other fields, from the same argument that bottomContainer receives
        // further down, so the two fields alias one view.
        this.bottomLayout = bottomContainer;
        
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.etAddress = firstInput;
        this.etCity = secondInput;
        this.etCountry = thirdInput;
        this.etEmail = fourthInput;
        this.etName = fifthInput;
        this.etPhone = sixthInput;
        this.etStreet = seventhInput;
        this.etZipCode = eighthInput;
        // The frame passed as contentFrame is exposed under the name progress.
        this.progress = contentFrame;
        this.bottomContainer = bottomContainer;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.tilAddress = firstInputLayout;
        this.tilCity = secondInputLayout;
        this.tilCountry = thirdInputLayout;
        this.tilEmail = fourthInputLayout;
        this.tilName = fifthInputLayout;
        this.tilPhone = sixthInputLayout;
        this.tilStreet = seventhInputLayout;
        this.tilZipCode = eighthInputLayout;
        this.titleText = titleText;
        // The subtitleText argument becomes tvCallerInfo, so code that writes caller info writes
        // into that subtitle view.
        this.tvCallerInfo = subtitleText;
    }

    /**
     * Sets the view model for this form binding.
     * @param ViewModel the view model
     */
    public abstract void setViewModel(@Nullable com.torlelin.viewmodel.AddressFormViewModel ViewModel);
}
