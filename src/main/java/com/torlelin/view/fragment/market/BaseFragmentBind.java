/*
 * Base fragment whose view comes from a data-binding layout: onCreateView inflates the subclass's
 * layout into the public bind field, then calls doOnCreated and setUpToolbar, and returns the
 * binding's root.
 */
package com.torlelin.view.fragment.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.activity.BaseActivity;
import com.torlelin.view.fragment.BaseFragment;

public abstract class BaseFragmentBind<T extends ViewDataBinding> extends BaseFragment {

    public T bind;

    protected abstract int layoutToInflate();

    protected abstract void doOnCreated(Bundle savedInstanceState);

    public BaseActivity getBaseActivity() {
        return BaseActivity.class.cast(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself; bind is set before doOnCreated so subclasses can use it there.
        bind = DataBindingUtil.inflate(inflater, layoutToInflate(), container, false);
        doOnCreated(savedInstanceState);
        setUpToolbar();
        return bind.getRoot();
    }


}
