/*
 * Builds a support screen where two buttons each put a different phone number into one shared
 * bottom sheet and show it. From the sheet the user either calls the number now shown or sends a
 * support email through the presenter, and either choice closes the sheet. The presenter reports
 * back through the listener methods below: an account description fills two texts and reveals the
 * left panel, a quote and author fill the right panel, and loading and error states become
 * dialogs. The sheet is inflated once and reused, so its phone text is whatever number the last
 * tapped button set.
 */
package com.torlelin.view.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlelin.R
import com.torlelin.binding.AbstractRowBinding
import com.torlelin.binding.ActivitySupportBinding
import com.torlelin.presenter.SupportPresenter

class SupportActivity : BaseActivity(), SupportPresenter.SupportListener {

    private var binding: ActivitySupportBinding? = null
    private var viewModel: SupportPresenter? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bindBottom: AbstractRowBinding

    override fun doOnCreated() {
        // The cast throws ClassCastException if the inflated binding is not the one generated for
        // activity_support.
        binding = dataBinding as ActivitySupportBinding
        viewModel = SupportPresenter(this, this)

        bottomSheetDialog = BottomSheetDialog(this)
        // Inflated with no parent and not attached; the view joins the dialog only through
        // setContentView further down.
        bindBottom = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bottom_sheet_support, null, false)

        binding?.secondaryButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                bindBottom.tvPhone.text = "+1 800 555 0100"
                bottomSheetDialog.show()
            }
        })

        binding?.primaryButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                bindBottom.tvPhone.text  = "+44 (0) 161 496 0000"
                bottomSheetDialog.show()
            }
        })

        bindBottom.leftContainer.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val tvPhone = bindBottom.tvPhone
                // The number is read back from the sheet's text, not stored separately, so the
                // call always uses the one on screen, trimmed of surrounding spaces.
                viewModel?.callPhone(this@SupportActivity, tvPhone.text.toString().trim())
                bottomSheetDialog.dismiss()
            }
        })

        bindBottom.rightContainer.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel?.sendSupportEmail(this@SupportActivity)
                bottomSheetDialog.dismiss()
            }
        })

        bottomSheetDialog.setContentView(bindBottom.root)

        // The presenter is handed to the layout before any loading starts, so binding expressions
        // see it from the first request.
        binding?.viewModel = viewModel

        viewModel?.loadAccountId()

        binding?.closeButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel?.showRandomQuote()
            }
        })
    }

    override fun layoutToInflate() : Int { return R.layout.activity_support }

    override fun initToolbar() {
        setSupportActionBar(binding?.toolbar?.toolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onAccountIdLoad(description: String) {
        binding?.leftPanel?.visibility = View.VISIBLE
        binding?.firstText?.text = description
        binding?.secondText?.text = description
    }

    override fun onSupportQuoteChange(quote: String, author: String) {
        // The panel is hidden while its texts change and shown afterwards, so it always ends
        // visible whatever state it was in.
        binding?.rightPanel?.visibility = View.GONE
        binding?.fourthText?.text = quote
        binding?.thirdText?.text = author
        binding?.rightPanel?.visibility = View.VISIBLE
    }

    override fun onLoading(isLoading: Boolean) {
        if(isLoading) showLoadingDialog("")
        else hideLoadingDialog()
    }

    override fun onGenericError(message: String) { showErrorDialog(message) }
    override fun onGenericErrorRetryable(message: String) {}

}
