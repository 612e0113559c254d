/*
 * Welcome pager page whose only contribution is the frag_email_welcome_1 layout; all lifecycle and
 * animation hooks defer to the base class or stay empty.
 */
package com.torlelin.view.fragment.email

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.WelcomePathBinding

class EmailWelcome1Frag : BaseEmailWelcomeFragment<WelcomePathBinding>() {
    override fun setUpToolbar() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun playAnimation() {
    }

    override fun doOnCreated(bundle: Bundle?) {

    }

    override fun layoutToInflate(): Int {
        return R.layout.frag_email_welcome_1
    }
}
