/*
 * Shows one email account's details: the plan, the address, the quota bars, any pending
 * cancellation or plan change, and the surcharge. Each piece reaches the screen when
 * EmailDetailViewModel calls one of the listener methods. doOnCreated builds the view model from
 * the intent extras, wires the clicks and starts loadEmail. onLoadComplete then swaps the spinner
 * for the content and creates the UniAssistantViewModel from the view model's service args.
 * Activity results are passed on to that assistant. Undoing a cancellation goes through a confirm
 * dialog, and the button stays disabled until the view model answers through onPendingCancellation
 * or onGenericError.
 */
package com.torlelin.view.activity.email

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.torlelin.R
import com.torlelin.binding.ActivityEmailDetailBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.FixDns
import com.torlelin.view.custom.FixDnsView
import com.torlelin.view.custom.UniAssistantViewModel
import com.torlelin.view.fragment.DialogEmailChangePassword
import com.torlelin.cancelemail.EmailDetailViewModel

class ActivityEmailDetail : BaseActivityMarket<ActivityEmailDetailBinding>(), EmailDetailViewModel.ViewListener, UniAssistantViewModel.Listener {

    /**
     * Assigned in doOnCreated, so a callback or onDestroy that reaches it before then throws
     * because it is lateinit.
     */
    private lateinit var viewModel: EmailDetailViewModel

    /**
     * Read from the "setup_email" extra and cleared in onLoadComplete, so the automatic assistant
     * load runs at most once per activity instance.
     */
    private var setupEmailAfterCheckout: Boolean = false

    override fun layoutToInflate() = R.layout.activity_email_detail

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), false)
    }

    /**
     * Stays null until onLoadComplete, so result forwarding, the quaternary click and the mail
     * client button do nothing to the assistant before the data has loaded.
     */
    var viewModelUniAssistant: UniAssistantViewModel? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModelUniAssistant?.processResult(requestCode, resultCode, data)
    }

    override fun onChangePassword(callerId: String) {
        // The dialog gets the caller id under the same "class_caller_id" key that doOnCreated
        // reads from the intent.
        DialogEmailChangePassword().also {
            val bundle = Bundle()
            bundle.putString("class_caller_id", callerId)
            it.arguments = bundle
            it.show(supportFragmentManager, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()

        viewModelUniAssistant?.close()
    }

    override fun onDnsConflict(fixDns: FixDns) {
        // The fix view shows only when the conflict has issues; it hides again after a successful
        // fix and stays up after a failed one.
        bind.fixDnsView.isVisible = fixDns.hasIssues()

        bind.fixDnsView.setListener("email", fixDns, object : FixDnsView.Listener {

            override fun onFixedResult(ok: Boolean, message: CharSequence) {
                bind.fixDnsView.isVisible = !ok
            }

            override fun onLoading(loading: Boolean) {
                if (loading) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        })
    }

    override fun onEmail(email: String?) {
        bind.tvEmail.text = email
    }

    override fun onGenericError(info: String?) {
        showErrorDialog(info)
        // Re-enables the undo button that showConfirmDialog disabled, so the user can try again
        // after a failure.
        bind.btUndoCancellation.isEnabled = true
    }

    override fun onPermissionDenied() {
    }

    override fun onEmailSetupSuccess() {
    }

    override fun onLoadComplete() {
        // The assistant has to exist before the setup check below, because load() is called on it
        // there.
        viewModelUniAssistant = UniAssistantViewModel(this, viewModel.buildServiceArgs(), this)

        if (setupEmailAfterCheckout) {
            setupEmailAfterCheckout = false
            viewModelUniAssistant?.load()
        }

        // Animate the switch from the loading indicator to the content
        val root = bind.root as ViewGroup
        val set = TransitionSet()
        set.ordering = TransitionSet.ORDERING_TOGETHER
        set.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        set.addTransition(androidx.transition.ChangeBounds().apply {
            duration = 120
        })
        set.addTransition(Fade(Fade.IN).apply {
            duration = 200
        })
        // beginDelayedTransition records the current layout, so it must run before the visibility
        // changes for the spinner-to-content swap to animate.
        TransitionManager.beginDelayedTransition(root, set)

        bind.pbLoading.isVisible = false
        bind.scrollView.isVisible = true
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onGenericErrorRetryable(info: String?) {
    }

    override fun onManualConfig(callerId: String) {
        startActivity(IntentFactory.intentForEmailManualConfig(this, callerId))
    }

    override fun onPendingCancellation(visible: Boolean, info: String) {
        bind.llBottomContainer.isVisible = visible
        bind.tvCancellationDate.text = info
        // This callback also ends an undo request, so the button is enabled again whatever the
        // result.
        bind.btUndoCancellation.isEnabled = true
    }

    override fun onPendingChange(visible: Boolean, info: CharSequence) {
        bind.llPlanChangeInfo.isVisible = visible
        bind.tvPlanInfo.text = info
    }

    override fun onPlanName(plan: String) {
        bind.tvPlanName.text = plan
    }

    override fun onQuotaBar(bars: List<View>) {

        // Clearing first keeps bars from piling up when this is called more than once.
        bind.statusLayout.removeAllViews()
        // Width 0 with weight 1 gives each bar an equal share of the row, 10dp high; for example,
        // four bars each take a quarter of the width.
        val layoutParams = LinearLayout.LayoutParams(0, AppUtils.dpToPx(10.0f, this))
        layoutParams.weight = 1.0f

        bars.forEach {
            it.layoutParams = layoutParams
            bind.statusLayout.addView(it)
        }
        bind.statusLayout.invalidate()
    }

    override fun onSurcharge(visible: Boolean) {
        bind.surcharge.root.isVisible = visible
    }

    override fun onTotalQuota(onlyDetails: Boolean, total: String) {
        // The text is set before the transition starts, so only the container's show or hide is
        // animated; onlyDetails true hides the quota container.
        bind.tvQuota.text = total

        val root = bind.scrollView
        val set = TransitionSet()
        set.ordering = TransitionSet.ORDERING_TOGETHER
        set.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        set.addTransition(androidx.transition.ChangeBounds().apply {
            duration = 120
        })
        set.addTransition(Fade(Fade.OUT).apply {
            duration = 200
        })
        set.addTransition(androidx.transition.ChangeBounds().apply {
            duration = 200
        })
        set.addTransition(Fade(Fade.IN).apply {
            duration = 200
        })
        TransitionManager.beginDelayedTransition(root, set)

        bind.rlQuotaContainer.isVisible = !onlyDetails
    }

    fun showConfirmDialog() {
        val dialog = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        dialog.setTitle(getString(R.string.undo_cancellation))
        dialog.setMessage(viewModel.undoCancellationMessage())
        dialog.setPositiveButton(getString(R.string.confirm)) { _, _ ->
            bind.btUndoCancellation.isEnabled = false
            viewModel.undoCancellation()
        }
        dialog.setNegativeButton(getString(R.string.dialog_cancel), null)
        dialog.show()
    }

    override fun doOnCreated(binding: ActivityEmailDetailBinding?, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        setupEmailAfterCheckout = intent.getBooleanExtra("setup_email", false)
        // The view model must be assigned before the click listeners below can use it and before
        // loadEmail starts the callbacks.
        viewModel = EmailDetailViewModel(this, callerId, this)

        bind.dnsLayout.setOnClickListener { viewModel.openChangePassword() }
        bind.surcharge.actionButton.setOnClickListener {
            startActivity(IntentFactory.intentForEmailPlansChanging(this, viewModel.cacheAccount()))
        }
        bind.quaternaryLayout.setOnClickListener {
            // Loads the assistant and shows the mail client button 1000 ms later, even when the
            // assistant is still null.
            viewModelUniAssistant?.load()

            // Show the mail client button after a short delay
            bind.btOpenMailClient.postDelayed(Runnable {
                bind.btOpenMailClient.isVisible = true
            }, 1000)
        }
        bind.btOpenMailClient.setOnClickListener {
            // Closes the assistant before handing off to the user's email app through a chooser;
            // if no activity is found, the message appears in an error dialog.
            viewModelUniAssistant?.close()
            try {
                val i = Intent(Intent.ACTION_MAIN)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addCategory(Intent.CATEGORY_APP_EMAIL)
                startActivity(Intent.createChooser(i, getString(R.string.email)))
            } catch (e: ActivityNotFoundException) {
                showErrorDialog(e.message)
            }
        }
        bind.primaryLayout.setOnClickListener { startActivity(IntentFactory.intentForEmailServiceDetail(this, viewModel.cacheAccount())) }
        bind.btUndoCancellation.setOnClickListener { showConfirmDialog() }
        bind.secondaryLayout.setOnClickListener { viewModel.openManualConfig() }

        // Loading starts last, so every listener and the view model are in place before any
        // callback arrives.
        viewModel.loadEmail()
    }

}
