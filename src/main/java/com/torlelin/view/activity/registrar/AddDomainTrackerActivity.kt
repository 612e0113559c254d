/*
 * Collects tracker domains, typed into one text field or loaded from a chosen file, and passes
 * them to ImportListPresenter, which reports back through the ImportListListener overrides below.
 * The import button hands control to the presenter, which can ask for read permission or open the
 * file picker through those callbacks. The picked file's text comes back through onActivityResult
 * and the presenter, then lands in the field. Submitting runs validate, disables the button and
 * calls submitTrackers. onLoading brings the button back, and onSuccess moves on to the completed
 * screen.
 */
package com.torlelin.view.activity.registrar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.torlelin.R
import com.torlelin.binding.ToolbarFormBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.AddDomainTracker
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.cart.ImportListPresenter
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

/**
 * Form for entering tracker domains by hand or importing them from a plain-text file. It closes
 * itself once the completed screen posts event type TRACKER_LIST_UPDATE.
 */
class AddDomainTrackerActivity : BaseActivityMarket<ToolbarFormBinding>(), ImportListPresenter.ImportListListener {

    /**
     * These codes only need to differ from each other so that the two result callbacks can
     * recognise their own replies.
     */
    private val requestCodePermission = 51898
    private val requestCodeFile = 47818

    private lateinit var viewModel: ImportListPresenter
    override fun layoutToInflate(): Int = R.layout.activity_add_domain_tracker

    private val compositeSubscription = CompositeSubscription()

    override fun doOnCreated(binding: ToolbarFormBinding?, savedInstanceState: Bundle?) {
        // Close this screen once the completed screen posts event type TRACKER_LIST_UPDATE
        compositeSubscription.add(
            RxBus.getDefault().toObservable()
                .filter { it.type == Event.TRACKER_LIST_UPDATE }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(event: Event) {
                        finish()
                    }
                }))
        // The presenter is created after the bus subscription, and both are released in onDestroy.
        viewModel = ImportListPresenter(this, this)

        bind.btImport.setOnClickListener {
            viewModel.checkPermissionAndImport()
        }

        bind.btContinue.setOnClickListener {
            if (validate()) {
                // Disabling the button stops a second tap from submitting twice. In this class
                // only onLoading(false) turns it back on.
                it.isEnabled = false
                viewModel.submitTrackers(bind.etDomains.text.toString())
            }
        }
    }

    override fun onRequestReadStoragePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCodePermission)
    }

    private fun validate(): Boolean {
        return AppUtils.validateEditTextNotEmpty(bind.etDomains, this)
    }

    override fun onGenericError(errorMessage: String?) {
        showErrorDialog(errorMessage)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            requestCodePermission -> {
                // grantResults can be empty when the permission request is interrupted. A denial
                // does nothing here: no picker opens and no message is shown.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFile()
                }
            }
        }
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The MIME type limits the chooser to plain-text files.
        intent.type = "text/plain"
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.choose_a_file)),
            requestCodeFile
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            requestCodeFile -> {
                // A cancelled pick is ignored. data may still be null and is passed on unchanged.
                if (resultCode == RESULT_OK) {
                    viewModel.importFromIntent(data)
                }
            }
        }
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog()
        } else {
            // The button is re-enabled whenever loading ends, whatever the outcome of the
            // submission.
            bind.btContinue.isEnabled = true
            hideLoadingDialog()
        }
    }

    /**
     * Releases both the presenter's subscriptions and the event TRACKER_LIST_UPDATE listener, so neither calls into
     * a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
        compositeSubscription.unsubscribe()
        compositeSubscription.clear()
    }

    override fun onSuccess(callerId: String, domains: List<AddDomainTracker>?) {
        // callerId is forwarded to the completed screen, which loads the stored response from
        // DataHolder by an id read from its intent.
        startActivity(IntentFactory.intentForAddDomainTrackerCompleted(this, callerId))
        finish()
    }

    override fun onImportedListLoad(text: String) {
        // setText replaces whatever the user had typed rather than appending to it.
        bind.etDomains.setText(text)
    }

    override fun onImportList() {
        pickFile()
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onGenericErrorRetryable(errorMessage: String?) {
    }
}
