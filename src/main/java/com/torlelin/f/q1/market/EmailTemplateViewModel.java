/*
 * Exposes an email template's title and reports it as selected whenever the template's checked
 * flag is set.
 */
package com.torlelin.f.q1.market;

import com.torlelin.model.market.EmailTemplate;
import com.torlelin.viewmodel.ApiViewModel;

public class EmailTemplateViewModel extends ApiViewModel {
    private EmailTemplate template;

    public EmailTemplateViewModel(EmailTemplate template) {
        this.template = template;
    }

    public String getTitle() {
        return template.getTitle();
    }

    public boolean isSelected() {
        return template.isChecked();
    }
}
