/*
 * Binds a registration form element and gates its submit button on a token step. When the form's
 * type matches one fixed value, the label is hidden and the button stays disabled until
 * setTokenConfirmed(true), with the token section shown until then. The setters notify data
 * binding so dependent views re-read these getters.
 */
package com.torlelin.viewmodel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.manager.TorlelinApplication
import com.torlelin.model.registrar.RegistrationForm

class RegistrationFormViewModel2(
        element: RegistrationForm.Element?,
        private var form: RegistrationForm?
) : ConditionalFormItem(null, element) {
    private var tokenConfirmed = false

    /**
     * A null form is never a token form, so submission is then enabled.
     */
    private val isTokenForm: Boolean get() = form?.type == "icm_xxx"

    val tokenFormVisibility: Int get() = if (isTokenForm && !tokenConfirmed) View.VISIBLE else View.GONE

    val isSubmitEnabled: Boolean get() = !isTokenForm || tokenConfirmed

    fun setForm(form: RegistrationForm?) {
        this.form = form
        // Notify data binding of the change
        notifyPropertyChanged(45)
    }

    fun setTokenConfirmed(tokenConfirmed: Boolean) {
        this.tokenConfirmed = tokenConfirmed
        // Refresh the bindings that depend on the token state
        notifyPropertyChanged(75)
        notifyPropertyChanged(90)
        notifyPropertyChanged(46)
        notifyPropertyChanged(44)
    }

    fun getForm(): RegistrationForm? {
        return form
    }

    /**
     * Same condition as isSubmitEnabled; both drawables are loaded on each read, the disabled one
     * from a color resource.
     */
    val buttonBackground: Drawable?
        get() {
            val disabledBackground = ContextCompat.getDrawable(TorlelinApplication.getContext(), R.color.content_disabled)
            val enabledBackground = ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.touch_feedback_primary_button_green)
            return if (!isTokenForm || tokenConfirmed) enabledBackground else disabledBackground
        }

    val saveLabel: String? get() = form?.saveLabel

    fun getElementLabel(): String? = element?.label

    /**
     * Hidden for a null or empty label and on every token form, confirmed or not.
     */
    val labelVisibility: Int
        get() = if (TextUtils.isEmpty(element?.label) || isTokenForm) View.GONE else View.VISIBLE

    fun getContinueWithoutTokenText(): String = TorlelinApplication.getContext().getString(R.string.continue_without_token)
}
