/*
 * Welcome page that inflates frag_splash_email_1 and needs no setup. Each time it becomes visible
 * to the user, it schedules playAnimation 100 ms later on a Handler bound to the calling thread's
 * looper.
 */
package com.torlelin.view.fragment.email

import android.os.Bundle
import android.os.Handler
import com.torlelin.R
import com.torlelin.binding.GuidelineBinding

class EmailSplash1Frag : BaseEmailWelcomeFragment<GuidelineBinding>() {
    override fun setUpToolbar() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            Handler().postDelayed({
                playAnimation()
            }, 100)
        }
    }

    override fun playAnimation() {
    }

    override fun doOnCreated(bundle: Bundle?) {

    }

    override fun layoutToInflate(): Int {
        return R.layout.frag_splash_email_1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
