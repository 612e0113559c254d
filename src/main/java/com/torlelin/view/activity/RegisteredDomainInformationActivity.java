package com.torlelin.view.activity;

import android.os.Bundle;

import com.torlelin.binding.ContentBottomBinding;

/**
 * The additional information form for a domain already registered: the same form, built from the
 * requirements its caller passes as "requirements_information".
 */
public class RegisteredDomainInformationActivity extends AdditionalInformationActivity {

    @Override
    protected void doOnCreated(ContentBottomBinding binding, Bundle savedInstanceState) {
        getIntent().putExtra("requirements", getIntent().getStringExtra("requirements_information"));
        super.doOnCreated(binding, savedInstanceState);
    }
}
