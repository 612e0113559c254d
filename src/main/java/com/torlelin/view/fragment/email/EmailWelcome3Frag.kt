/*
 * Welcome pager page that simply inflates frag_email_welcome_3; doOnCreated, setUpToolbar and
 * playAnimation carry no behaviour of their own here.
 */
package com.torlelin.view.fragment.email

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.WelcomePathBinding5

class EmailWelcome3Frag : BaseEmailWelcomeFragment<WelcomePathBinding5>() {
    override fun setUpToolbar() {}

    override fun playAnimation() {
    }

    override fun doOnCreated(bundle: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutToInflate(): Int {
        return R.layout.frag_email_welcome_3
    }
}
