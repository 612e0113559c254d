/*
 * Shows the Task list of one job in adapter_job_history_summary_item rows, binding each row to a
 * new TaskViewModel that wraps its task.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.MemberItemBinding;
import com.torlelin.model.Task;
import com.torlelin.model.detail.TaskViewModel;

import java.util.List;

/**
 * The tasks of one job, each row bound to its own TaskViewModel.
 */
public class TaskAdapter extends BaseBindingAdapter<Task, MemberItemBinding> {

    public TaskAdapter(List<Task> tasks) {
        super(tasks);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, MemberItemBinding binding, int position, Task model) {
        // A fresh view-model on every bind keeps a recycled row from showing the previous task.
        binding.setViewModel(new TaskViewModel(model));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_job_history_summary_item;
    }
}
