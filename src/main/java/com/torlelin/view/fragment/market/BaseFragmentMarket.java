/*
 * Same inflate-then-hook flow as a plain binding base fragment, except the new binding is also
 * handed to doOnCreated as an argument, so subclasses can keep their own typed reference.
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

public abstract class BaseFragmentMarket<T extends ViewDataBinding> extends BaseFragment {

    public T dataBinding;

    protected abstract int layoutToInflate();
    protected abstract void doOnCreated(T dataBinding, Bundle savedInstanceState);

    /**
     * Class.cast returns null while the fragment is detached and throws ClassCastException if the
     * host activity is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return BaseActivity.class.cast(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, layoutToInflate(), container, false);
        doOnCreated(dataBinding, savedInstanceState);
        setUpToolbar();
        return dataBinding.getRoot();
    }


}
