/*
 * Shows a change-password dialog with two password fields and a loading container, and receives
 * the outcome through the view model's listener callbacks. The view model is created on the first
 * resume from the "class_caller_id" argument and released in onDestroy. Save validates the fields
 * before asking the view model to change the password. Success shows a toast and closes the
 * dialog, while a generic error only shows its message.
 */
package com.torlelin.view.fragment

import android.os.Handler
import android.view.View
import android.widget.Toast

import com.torlelin.R
import com.torlelin.binding.InputFieldBinding
import com.torlelin.cart.presenter.ChangeEmailPasswordViewModel
import com.torlelin.manager.AppUtils

class DialogEmailChangePassword : BaseDialogFragment<InputFieldBinding>(),
        ChangeEmailPasswordViewModel.PasswordChangeListener {

    private var viewModel: ChangeEmailPasswordViewModel? = null

    override fun onResume() {
        super.onResume()
        // The view model is created only once, so later resumes reuse it; a missing argument makes
        // the assertion throw.
        if (viewModel == null) {
            val id = arguments?.getString("class_caller_id")
            viewModel = ChangeEmailPasswordViewModel(activity!!, id!!, this)
        }
        Handler().postDelayed({ AppUtils.showKeyboard(binding.etNewPassword) }, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.unsubscribeAll()
    }

    override fun title(): String = activity?.getString(R.string.change_password) ?: ""

    override fun negativeText(): String = getString(R.string.cancel)

    override fun positiveText(): String = getString(R.string.save)

    override fun layoutToInflate(): Int = R.layout.dialog_email_reset_password

    override fun onPositiveClick() {
        if (validate()) viewModel?.changePassword(binding.etNewPassword.text.toString())
    }

    /**
     * Every check runs instead of stopping at the first failure, so each empty field gets its own
     * error. The case-sensitive match check puts its error on the first field only, and two empty
     * fields count as matching.
     */
    fun validate(): Boolean {
        var isValid = AppUtils.validateNotEmpty(binding.tilPassword, context)
        if (!AppUtils.validateNotEmpty(binding.tilRetypePassword, context)) isValid = false
        if (!binding.tilPassword.editText?.text.toString()
                        .equals(binding.tilRetypePassword.editText?.text.toString(), ignoreCase = false)) {
            isValid = false
            binding.tilPassword.error = getString(R.string.password_must_match)
        }
        return isValid
    }

    override fun onNegativeClick() {
        dismiss()
    }

    override fun onLoading(isLoading: Boolean) {
        binding.container.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onChangeSuccess() {
        Toast.makeText(activity, activity?.getString(R.string.password_changed), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    override fun onGenericError(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onGenericErrorRetryable(message: String?) {

    }
}
