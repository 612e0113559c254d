/*
 * Exposes a registration form's title and text, along with visibility flags that hide each part
 * when it is empty. setForm swaps the form and raises change notifications so bound views read the
 * new values again.
 */
package com.torlelin.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.torlelin.model.registrar.RegistrationForm;

public class RegistrationFormViewModel extends ApiViewModel {

    private RegistrationForm form;

    public RegistrationFormViewModel(RegistrationForm mForm) {
        this.form = mForm;
    }

    private void notifyFormChanged() {
        // Raises three bound property ids so every derived value is read again after the form
        // changes.
        notifyPropertyChanged(42);
        notifyPropertyChanged(43);
        notifyPropertyChanged(41);
    }

    public RegistrationForm getForm(){
        return form;
    }

    /**
     * Returns GONE only when both the title and the text are empty; otherwise the content block is
     * VISIBLE.
     */
    public int getContentVisibility() {
        int textVisibility = getTextVisibility();
        int titleVisibility = getTitleVisibility();
        return (textVisibility == View.GONE && titleVisibility == View.GONE) ? View.GONE : View.VISIBLE;
    }

    public String getFormText() {
        return form.getFormText();
    }

    public int getTextVisibility() {
        return TextUtils.isEmpty(form.getFormText()) ? View.GONE : View.VISIBLE;
    }

    public String getFormTitle() {
        return form.getFormTitle();
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(form.getFormTitle())? View.GONE : View.VISIBLE;
    }

    public void setForm(RegistrationForm mForm) {
        this.form = mForm;
        notifyFormChanged();
    }
}
