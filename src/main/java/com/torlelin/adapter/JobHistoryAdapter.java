/*
 * Binds each Job to the adapter_job_history row through a JobHistoryItemViewModel built from the
 * row's context and the job.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.LinearLayoutTextBinding;
import com.torlelin.model.Job;
import com.torlelin.ui.domain.JobHistoryItemViewModel;

import java.util.List;

public class JobHistoryAdapter extends BaseBindingAdapter<Job, LinearLayoutTextBinding> {
    public JobHistoryAdapter(List<Job> objects) {
        super(objects);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, LinearLayoutTextBinding binding, int position, Job item) {
        // Pending bindings run immediately, so a recycled row never shows the previous job's
        // values when it is drawn.
        holder.getBinding().setItem(new JobHistoryItemViewModel(binding.getRoot().getContext(), item));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_job_history;
    }
}
