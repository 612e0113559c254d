/*
 * Shows a list of issue strings for one domain. An entry equal to "header_hack" is drawn as a
 * header from the icon, title and text set on the adapter, and every other entry gets a
 * TransferDomainActionsViewModel. getItemViewType and getLayoutId pick the header layout for that
 * entry, and bindViewHolder casts the binding to match. When a view model reports its item
 * removed, the adapter removes the item and notifies the OnIssueActionListener; generic errors
 * appear in a dialog of the hosting BaseActivity.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.binding.ImageActionBinding;
import com.torlelin.binding.ListItemBinding;
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.model.detail.TransferDomainActionsViewModel;

import java.util.List;

public class IssueAdapter extends BaseBindingAdapter<String, ViewDataBinding> {

    private OnIssueActionListener listener;
    private String domainName;
    private Context context;

    /**
     * These are read only when the header row binds, so set them before that bind or rebind the
     * header afterwards.
     */
    private Drawable headerIcon;
    private String headerTitle;
    private CharSequence headerText;

    public IssueAdapter(Context context, String domainName, List<String> objects, OnIssueActionListener listener) {
        super(objects);

        this.context = context;
        this.domainName = domainName;
        this.listener = listener;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ViewDataBinding binding, int position, String object) {

        // The "header_hack" item is rendered as the header row.
        if ("header_hack".equalsIgnoreCase(object)){

            // The test ignores case, the same way getItemViewType does, so the binding here comes
            // from the header layout.
            ListItemBinding listItemBinding = (ListItemBinding) binding;
            listItemBinding.icon.setImageDrawable(headerIcon);
            listItemBinding.title.setText(headerText);
            // The title view shows headerText and is hidden when that is null or empty; the
            // subtitle view shows headerTitle.
            listItemBinding.title.setVisibility((TextUtils.isEmpty(headerText)? View.GONE: View.VISIBLE));
            listItemBinding.subtitle.setText(headerTitle);

            holder.getBinding().executePendingBindings();
        }
        else {

            ImageActionBinding imageActionBinding = (ImageActionBinding) binding;
            TransferDomainActionsViewModel.ItemRemoveListener itemRemoveListener = new TransferDomainActionsViewModel.ItemRemoveListener() {
                @Override
                public void onItemRemove(String item) {
                    // The index is found from the string when the removal is reported, not taken
                    // from the bind position, which may have shifted after earlier removals.
                    removeItemAt( indexOfItem(item) );
                    listener.onItemRemoved();
                }

                @Override
                public void onGenericError(String message) {
                    // The cast assumes the constructor's context is a BaseActivity.
                    if (context != null) {
                        ((BaseActivity) context).showErrorDialog(message);
                    }
                }

                // Retryable errors get no handling in this adapter.
                @Override
                public void onGenericErrorRetryable(String message) {

                }
            };

            imageActionBinding.setViewModel( new TransferDomainActionsViewModel(context, domainName, object, itemRemoveListener) );
            holder.getBinding().executePendingBindings();
        }
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderText(CharSequence headerText) {
        this.headerText = headerText;
    }

    public void setHeaderIcon(Drawable headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the header entry and 1 for all others. Items must be non-null, because
        // equalsIgnoreCase is called on each one.
        return (!getItem(position).equalsIgnoreCase("header_hack")? 1:0);
    }

    @Override
    public int getLayoutId(int viewType) {
        return (viewType == 0) ? R.layout.adapter_issue_header:R.layout.adapter_domain_transfer_to_torlelin_issue_item;
    }

    public interface OnIssueActionListener {

        void onItemRemoved();
    }
}
