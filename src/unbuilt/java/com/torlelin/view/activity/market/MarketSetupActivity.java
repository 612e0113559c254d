package com.torlelin.view.activity.market;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torlelin.R;
import com.torlelin.binding.ButtonBarBinding;
import com.torlelin.manager.IntentFactory;

/**
 * First step of setting up the user's market profile: the picture buyers will see. The user can
 * pick one from the device or skip; the profile's public details follow on the next screen, which
 * gets the picture's path.
 */
public class MarketSetupActivity extends BaseActivityMarket<ButtonBarBinding> {

    private static final int REQUEST_IMAGE = 40613;

    private Uri avatarUri;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_setup;
    }

    @Override
    protected void doOnCreated(ButtonBarBinding binding, Bundle savedInstanceState) {
        binding.firstButton.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        });
        binding.secondButton.setOnClickListener(view -> openPublicInfo(null));
        binding.thirdButton.setOnClickListener(view -> openPublicInfo(avatarUri));
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            avatarUri = data.getData();
            bind.iconImage.setImageURI(avatarUri);
        }
    }

    private void openPublicInfo(Uri avatar) {
        startActivity(IntentFactory.intentForPublicInfo(this, avatar == null ? null : avatar.toString()));
    }
}
