/*
 * Edits the user's public profile: first and last name, email and a round avatar.
 * ProfileSetupPresenter fills the form through onAvatar and onName and sends it with
 * submitProfile. PhotoUploadPresenter runs the photo flow: a tap on the container checks
 * permissions, then either asks for them or opens the picker dialog. The gallery or camera result
 * comes back through onActivityResult. A gallery image is displayed and its URI stored in
 * PhotoUploadPresenter, and that URI is sent with the profile when the action button is pressed.
 */
package com.torlelin.view.activity.market;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.binding.FormCoordinatorBinding;
import com.torlelin.binding.PhotoSourceBindingBase;
import com.torlelin.presenter.market.PhotoUploadPresenter;
import com.torlelin.presenter.market.ProfileSetupPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;

import java.io.File;

public class PublicInfoActivity extends BaseActivityMarket<FormCoordinatorBinding> implements
        ProfileSetupPresenter.ProfileSetupView, PhotoUploadPresenter.PhotoUploadView {

    private FormCoordinatorBinding binding;
    private ProfileSetupPresenter viewModel;
    private PhotoUploadPresenter viewModelMarketSetup;
    private AlertDialog dialog;

    @Override
    protected void doOnCreated(final FormCoordinatorBinding binding, Bundle savedInstanceState) {
        // Null when the intent has no avatar path; it is passed to the profile presenter as is.
        final String avatarPath = getIntent().getStringExtra("user_avatar_path");

        this.binding = binding;
        this.viewModel = new ProfileSetupPresenter(this, avatarPath, this);
        this.viewModelMarketSetup = new PhotoUploadPresenter(this, this);

        // From API 21 the window fades in and out, with the status and navigation bar backgrounds
        // excluded so the system bars do not fade with the content.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(null);

            Transition fade = new Fade();
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);

            getWindow().setExitTransition(fade);
            getWindow().setEnterTransition(fade);
        }

        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // A tap anywhere on the container starts the photo flow.
        binding.containerLayout.setOnClickListener(view -> onSetupContinueClick(view));
        viewModel.loadProfile();

        // Focus starts on the email field.
        this.binding.thirdInput.requestFocus();
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two name fields are checked; the email is sent as typed.
                if (!validate()) {
                    return;
                }

                final String firstName  = PublicInfoActivity.this.binding.firstInput.getText().toString();
                final String lastName   = PublicInfoActivity.this.binding.secondInput.getText().toString();
                final String email      = PublicInfoActivity.this.binding.thirdInput.getText().toString();

                // The photo is whatever URI PhotoUploadPresenter holds, which onActivityResult
                // sets after a gallery pick.
                PublicInfoActivity.this.viewModel.submitProfile(firstName, lastName, email, viewModelMarketSetup.getPhotoUri());
            }
        });
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_public_info;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(this.bind.toolbarLayout.toolbar(), true);
    }

    ///////////////////////////////////////
    // User Logic
    //////////////////////////////////////

    private void onSetupContinueClick(View v) {
        viewModelMarketSetup.checkPermissions();
    }

    ///////////////////////////////////////
    // Photo Upload Logic
    //////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so gallery (1) and camera (0) results both arrive here.
        // They are told apart by getData: a picked image has a content URI, and a capture started
        // without an output location returns none.
        if (RESULT_OK == resultCode) {
            if (data.getData() == null) {
                viewModelMarketSetup.handleCameraResult(data, "");
            } else {
                // save photo uri to submit it with the profile later
                viewModelMarketSetup.setPhotoUri(data.getData());

                // The image is cropped to a circle, and the transformed result is stored in
                // Glide's disk cache.
                DrawableRequestBuilder request = Glide.with(this).load(data.getData());
                request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
                request.diskCacheStrategy(DiskCacheStrategy.RESULT);
                request.into(binding.iconImage);
            }
        }
    }

    @Override
    public void onRequestReadStoragePermission() {
        // Storage and camera permissions are requested together in one prompt.
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, 52410);
    }

    @Override
    public void onShowPhotoDialog() {
        showPhotoDialog();
    }

    @Override
    public void onLoadFromCameraResult(File file) {
        // Shows the captured file the same way as a gallery image.
        DrawableRequestBuilder request = Glide.with(this).load(file);
        request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        request.diskCacheStrategy(DiskCacheStrategy.RESULT);
        request.into(binding.iconImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the photo presenter's subscriptions along with the activity.
        viewModelMarketSetup.unsubscribeAll();
    }

    ///////////////////////////////////////
    // Datasource Callbacks
    //////////////////////////////////////

    @Override
    public void onGenericErrorRetryable(String genericError) {

    }

    @Override
    public void onAvatar(Uri uri) {
        // The default avatar icon is shown until the image loads or if it fails.
        DrawableRequestBuilder request = Glide.with(this).load(uri);
        request.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        request.into(binding.iconImage);
    }

    @Override
    public void onName(String name) {
        binding.firstInput.setText(name);
    }

    @Override
    public void onMarketSetupFinished() {
        finish();
    }

    @Override
    public void onPrivateInformationLaunch(String description) {

    }

    @Override
    public void onGenericError(String genericError) {
        showErrorDialog(genericError);
    }

    @Override
    public void onNextClick(String description) {
        // Opens the market preview with the description from the presenter.
        startActivity(IntentFactory.intentForMarketPreview(this,description));
    }

    ///////////////////////////////////////
    // UI interactions
    //////////////////////////////////////

    private void showPhotoDialog() {
        // The picker layout is inflated without a parent and bound, so that its two options can
        // get click handlers.
        PhotoSourceBindingBase photoChooserBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.view_profile_picture_picker, null));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setView(photoChooserBinding.getRoot());
        builder.setTitle(R.string.profile_picture);

        // The dialog is kept in a field so that each option can dismiss it after starting its
        // activity.
        dialog = builder.show();

        photoChooserBinding.galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        photoChooserBinding.cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, 0);
                dialog.dismiss();
            }
        });
    }

    private boolean validate() {
        // The second check always runs, even when the first fails, so both empty fields show their
        // errors at once.
        boolean areValidNames = AppUtils.validateNotEmpty(this.binding.firstLayout, this);

        if (!AppUtils.validateNotEmpty(this.binding.secondLayout, this)) {
            areValidNames = false;
        }

        return areValidNames;
    }
}
