package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an address form binding: a toolbar, eight inputs each with its TextInputLayout, a
 * primary button and footer containers. Subclasses supply the views, and this class only stores
 * them alongside a nullable view model.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    // UI Components - Organized by type and functionality
    
    // Core layout components
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    
    // Navigation and header components
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    
    @NonNull
    public final android.widget.TextView subtitleText;
    
    @NonNull
    public final android.widget.TextView titleText;
    
    // Input field components
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fourthInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fifthInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fifthInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText sixthInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout sixthInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText seventhInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout seventhInputLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText eighthInput;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout eighthInputLayout;
    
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
    
    // Variables
    @Nullable
    protected com.torlelin.viewmodel.AddressFormViewModel mViewModel;

    /**
     * Arguments are positional, and many share a type: eight TextInputEditTexts, eight
     * TextInputLayouts and the two TextViews. Swapping two of them compiles and wires the wrong
     * input, so every subclass call must keep this order. Note that titleText comes second to last
     * and subtitleText last. localFieldCount is the number of observable slots the subclass will
     * register.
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
        // Must be the first statement. Each final field below is assigned exactly once after it.
        super(bindingComponent, root, localFieldCount);
        
        // Fields are marked @NonNull, but nothing here checks the arguments. Subclasses must pass
        // real views, or callers get null through a non-null field.
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.contentFrame = contentFrame;
        this.bottomContainer = bottomContainer;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Sets the view model for this form binding.
     * @param ViewModel the view model
     */
    public abstract void setViewModel(@Nullable com.torlelin.viewmodel.AddressFormViewModel ViewModel);
}
