/*
 * Lists consent categories as toggle rows and saves the choices. doOnCreated creates the
 * presenter, wires the save button and then calls load. onAvailableCategories builds one row per
 * category, and each switch reports changes to the presenter through addCategory and
 * removeCategory until saveConsent is called. Saving sets RESULT_OK before finishing, so a caller
 * that started this screen for a result sees it.
 */
package com.torlelin.view.activity.registrar

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.torlelin.R
import com.torlelin.binding.SmartButtonScrollBinding
import com.torlelin.binding.ToggleRowBinding
import com.torlelin.presenter.ConsentPresenter
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityPrivacyConsentLevel : BaseActivityMarket<SmartButtonScrollBinding>(), ConsentPresenter.ConsentView {

    private lateinit var viewModel : ConsentPresenter

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(),true)
    }

    override fun onAvailableCategories(categories: List<String>) {
        // An empty list adds no rows, and each call appends to the container rather than replacing
        // earlier rows.
        for (s in categories) {
            // The row is inflated with no parent so it can be added to the container below. The
            // binding must exist, or the !! throws.
            val view = layoutInflater.inflate(R.layout.adapter_consent_category, null)
            val categoryBind = DataBindingUtil.bind<ToggleRowBinding>(view)!!
            categoryBind.title.text = viewModel.getCategoryLabel(this,s)
            // Tapping anywhere on the row flips the switch, which in turn fires the change
            // listener below.
            categoryBind.row.setOnClickListener {
                categoryBind.switchCategory.isChecked = !categoryBind.switchCategory.isChecked
            }
            // This is attached before isChecked is seeded, so a switch seeded on starts in the
            // selection.
            categoryBind.switchCategory.setOnCheckedChangeListener { _, checked ->
                if(checked){
                    viewModel.addCategory(s)
                }else{
                    viewModel.removeCategory(s)
                }
            }
            categoryBind.switchCategory.isChecked = viewModel.isCategoryConsented(s)
            bind.container.addView(view)
        }
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onLoading(state: Boolean) {
        if(state){
            showLoadingDialog()
        }else{
            hideLoadingDialog()
        }
    }

    override fun doOnCreated(binding: SmartButtonScrollBinding, savedInstanceState: Bundle?) {
        viewModel = ConsentPresenter(this,this)
        bind.actionButton.setOnClickListener {
            viewModel.saveConsent()
            setResult(RESULT_OK)
            finish()
        }
        viewModel.load()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_privacy_consent_level
    }

}
