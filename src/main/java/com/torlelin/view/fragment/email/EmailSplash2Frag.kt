/*
 * Welcome pager page that contributes only its layout, frag_splash_email_2; it overrides the base
 * hooks without adding behaviour of its own.
 */
package com.torlelin.view.fragment.email

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.GuidelineBinding3

class EmailSplash2Frag : BaseEmailWelcomeFragment<GuidelineBinding3>() {
    override fun setUpToolbar() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun playAnimation() {
    }

    override fun doOnCreated(bundle: Bundle?) {

    }

    override fun layoutToInflate(): Int {
        return R.layout.frag_splash_email_2
    }
}
