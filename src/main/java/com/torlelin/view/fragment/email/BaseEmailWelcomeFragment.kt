/*
 * Base for the welcome pager pages; each one supplies playAnimation, which EmailFrag calls when
 * its page is shown.
 */
package com.torlelin.view.fragment.email

import androidx.databinding.ViewDataBinding
import com.torlelin.view.fragment.market.BaseFragmentBind

abstract class BaseEmailWelcomeFragment<T : ViewDataBinding> : BaseFragmentBind<T>() {

    abstract fun playAnimation()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
