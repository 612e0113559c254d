/*
 * Lets the user pick a profile picture and passes it on to the next setup step through a
 * presenter. The first button asks the presenter to check permissions, and the presenter drives
 * the rest through callbacks that request permissions, open a gallery-or-camera dialog, show the
 * picture or launch the next step. Either source shows the picture cropped to a circle in the icon
 * view, and a gallery pick also stores its URI in the presenter. On continue the presenter calls
 * onPrivateInformationLaunch with the URI, while skip opens that step directly.
 */
package com.torlelin.view.activity.market;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.binding.ButtonBarBinding;
import com.torlelin.binding.PhotoSourceBindingBase;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market.PhotoUploadPresenter;

import java.io.File;

/**
 * First step of setting up the user's market profile: the picture buyers will see, taken with the
 * camera or picked from the gallery. Continuing hands the picture on to the profile's public
 * details; skipping goes on without one. The setup closes this screen once finished (event 77).
 */
public class MarketSetupActivity extends BaseActivityMarket<ButtonBarBinding> implements PhotoUploadPresenter.PhotoUploadView {

    private PhotoUploadPresenter viewModel;
    /**
     * Held so the option listeners can dismiss the dialog after launching their picker.
     */
    private AlertDialog dialog;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_setup;
    }

    @Override
    protected void doOnCreated(ButtonBarBinding binding, Bundle savedInstanceState) {
        viewModel = new PhotoUploadPresenter(this, this);
        binding.firstButton.setOnClickListener(view -> viewModel.checkPermissions());
        // secondButton is btContinue and thirdButton btSkip (AvatarSetupBindingImpl)
        binding.secondButton.setOnClickListener(view -> viewModel.onPhotoRequested());
        binding.thirdButton.setOnClickListener(view -> startActivity(IntentFactory.intentForPublicInfo(this, "")));
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    /** A result with a data URI is a gallery pick, one without is the camera's picture. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null data intent does nothing.
        if (RESULT_OK == resultCode && data != null) {
            if (data.getData() == null) {
                viewModel.handleCameraResult(data, "");
            } else {
                viewModel.setPhotoUri(data.getData());
                DrawableRequestBuilder request = Glide.with(this).load(data.getData());
                request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
                // Only the circle-cropped result is cached on disk, the same as in
                // onLoadFromCameraResult.
                request.diskCacheStrategy(DiskCacheStrategy.RESULT);
                request.into(bind.iconImage);
            }
        }
    }

    @Override
    public void onShowPhotoDialog() {
        // Inflated with no parent and then bound, since the view goes into the dialog rather than
        // this screen's layout.
        PhotoSourceBindingBase photoChooserBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.view_profile_picture_picker, null));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setView(photoChooserBinding.getRoot());
        builder.setTitle(R.string.profile_picture);
        dialog = builder.show();

        photoChooserBinding.galleryOption.setOnClickListener(v -> {
            // Request code 1 for the gallery and 0 for the camera below; onActivityResult tells
            // the two apart by the data URI, not by these codes.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            dialog.dismiss();
        });
        photoChooserBinding.cameraOption.setOnClickListener(v -> {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
            dialog.dismiss();
        });
    }

    @Override
    public void onRequestReadStoragePermission() {
        // Storage read and write plus the camera are requested together under request code 52410.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, 52410);
    }

    @Override
    public void onLoadFromCameraResult(File photo) {
        DrawableRequestBuilder request = Glide.with(this).load(photo);
        request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        request.diskCacheStrategy(DiskCacheStrategy.RESULT);
        request.into(bind.iconImage);
    }

    @Override
    public void onMarketSetupFinished() {
        // Lets the presenter close this first step once setup is done.
        finish();
    }

    @Override
    public void onPrivateInformationLaunch(String photoUri) {
        // Continue passes the picture's URI on; the skip button opens the same screen directly.
        startActivity(IntentFactory.intentForPublicInfo(this, photoUri));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
