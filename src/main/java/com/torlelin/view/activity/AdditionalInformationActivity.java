/*
 * Turns the intent's requirements JSON and domain list into a form built by RegistrationFormView,
 * and places the views that form supplies into the screen. The form asks this activity for the
 * address picker and the file picker. Picked addresses come back through EventBus and are handed
 * to the form. Picked files are copied into the cache dir and then handed to the form. The screen
 * stays registered on EventBus from creation to destruction and closes with RESULT_OK on the
 * saved-answers event.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ContentBottomBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.activity.market.BaseActivityMarket;
import com.torlelin.viewmodel.RegistrationFormView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The additional information a registry requires for some domains ("requirements", as JSON, for
 * the domains in "domains_id"): the form is built by the form view model, and the screen closes
 * once the answers are saved (event type CONTACT_INFORMATION_DOMAINS_REMOVED). An address picked for the form comes back as event
 * type CHANGE_ADDRESS_ADDITIONAL_INFO.
 */
public class AdditionalInformationActivity extends BaseActivityMarket<ContentBottomBinding> implements RegistrationFormView.FormListener {

    private static final int REQUEST_FILE = 40377;

    private RegistrationFormView formView;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_additional_information;
    }

    @Override
    protected void doOnCreated(ContentBottomBinding binding, Bundle savedInstanceState) {
        ArrayList<String> domainsId = getIntent().getStringArrayListExtra("domains_id");
        // Gson returns null for a missing extra, so requirements may be null; getViewModel then
        // passes null for the form response.
        DomainRequirements requirements = TorlelinApi.getGson().fromJson(getIntent().getStringExtra("requirements"), DomainRequirements.class);
        // A missing domain list becomes an empty one, so the form never gets null.
        formView = getViewModel(domainsId == null ? new ArrayList<>() : domainsId, requirements);
        binding.setContent(formView);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // buildForm runs after registration, so events the form causes during the build are
        // received.
        formView.buildForm();
    }

    /**
     * Protected, so a subclass can supply its own form view model for the same screen.
     */
    protected RegistrationFormView getViewModel(ArrayList<String> domainsId, DomainRequirements requirements) {
        return new RegistrationFormView(this, getLayoutInflater(), domainsId,
                requirements == null ? null : requirements.getFormResponse(), requirements, this);
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        if (event.getType() == Event.CHANGE_ADDRESS_ADDITIONAL_INFO && event.getData() instanceof Address) {
            formView.setAddress((Address) event.getData());
        }
        // Checked on its own, not as an else of the address check.
        if (event.getType() == Event.CONTACT_INFORMATION_DOMAINS_REMOVED) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFormViewLoad(View view) {
        // Old views are removed first, so a repeated load replaces the form instead of stacking
        // it.
        bind.container.removeAllViews();
        bind.container.addView(view);
    }

    @Override
    public void onBottomLayoutLoad(View bottomLayout) {
        bind.rlBottomLayout.removeAllViews();
        bind.rlBottomLayout.addView(bottomLayout);
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void onChangeAddressClick() {
        startActivity(IntentFactory.intentForBillingAddressesAdditionalInformation(this, getString(R.string.contact_information)));
    }

    @Override
    public void onFileUploadClick() {
        // Any MIME type is allowed; CATEGORY_OPENABLE limits the choice to documents that can be
        // opened as a stream, which the copy below needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_FILE);
    }

    /** The picked document is copied to the cache, since the form uploads a File. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing result or a different request code ends here without
        // touching the form.
        if (requestCode != REQUEST_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // Used when the provider gives no display name.
        String name = "upload";
        // Try-with-resources skips a null cursor, so a failed query keeps the fallback name.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Only the last path segment is kept, so "docs/id.pdf" becomes "id.pdf" and the
                // copy is written directly in the cache dir.
                if (index >= 0) name = new File(cursor.getString(index)).getName();
            }
        }
        // A file of the same name in the cache is overwritten by the copy.
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // The stream is copied in 8192-byte chunks, writing only the bytes each read returned.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            // Any failure shows its message and skips the upload.
            showErrorDialog(e.getMessage());
            return;
        }
        // The form is given the file only after the whole document has been copied.
        formView.uploadFile(file);
    }

    @Override
    public void onLoading(boolean showLoading) {
        if (showLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
