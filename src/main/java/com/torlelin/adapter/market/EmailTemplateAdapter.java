/*
 * Lists email templates as radio rows and reports the tapped template to a TemplateClickListener.
 * Clicks are taken on the row's rowLayout view and passed through onTemplateClicked. The adapter
 * itself keeps no selection state.
 */
package com.torlelin.adapter.market;

import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.RadioItemBinding5;
import com.torlelin.model.market.EmailTemplate;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.f.q1.market.EmailTemplateViewModel;

import java.util.List;

public class EmailTemplateAdapter extends BaseBindingAdapter<EmailTemplate, RadioItemBinding5> {

    private TemplateClickListener listener;

    public interface TemplateClickListener {
        void onItemClick(EmailTemplate item);
    }

    public EmailTemplateAdapter(List<EmailTemplate> objects, TemplateClickListener listener) {
        super(objects);
        this.listener = listener;
    }

    /**
     * Forwards the tapped template to the listener given at construction.
     */
    private void onTemplateClicked(EmailTemplate item, View view) {
        listener.onItemClick(item);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, RadioItemBinding5 binding, int position, EmailTemplate item) {
        // The listener is set on every bind so a recycled row reports its current template, not
        // the one it showed before.
        binding.rowLayout.setOnClickListener(v -> onTemplateClicked(item, v));
        holder.getBinding().setViewModel(new EmailTemplateViewModel(item));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_email_template;
    }


}
