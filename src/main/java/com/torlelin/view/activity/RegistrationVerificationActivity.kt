/*
 * Adapts the additional-information form screen for registration verification. It supplies a
 * VerificationFormView built from the "class_caller_id" extra and the domain requirements, titles
 * the toolbar, and hides the bottom layout once the form reports it is locked.
 */
package com.torlelin.view.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.torlelin.R
import com.torlelin.model.DomainRequirements
import com.torlelin.viewmodel.RegistrationFormView
import com.torlelin.viewmodel.VerificationFormView

class RegistrationVerificationActivity : AdditionalInformationActivity(), VerificationFormView.VerificationFormListener {

    private lateinit var viewModel : VerificationFormView

    override fun getViewModel(domainsId: ArrayList<String>, requirements: DomainRequirements?)
            : RegistrationFormView {
        val callerId = intent.getStringExtra("class_caller_id")

        // Kept in a field so onBottomLayoutLoad can reach the same instance later.
        viewModel = VerificationFormView(this, layoutInflater, domainsId,
                requirements?.formResponse, requirements, callerId, this)

        return viewModel
    }

    override fun initializeToolbar(toolbar: Toolbar?, showBackButton: Boolean) {
        toolbar?.title = getString(R.string.registration_verification)
        super.initializeToolbar(toolbar, showBackButton)
    }

    override fun onBottomLayoutLoad(bottomLayout: View?) {
        super.onBottomLayoutLoad(bottomLayout)
        // Runs after super so the bottom layout exists, and needs getViewModel to have run
        // already.
        viewModel.updateBottomBinding()
    }

    override fun onFormLocked() {
        bind.rlBottomLayout.visibility = View.GONE
    }
}
