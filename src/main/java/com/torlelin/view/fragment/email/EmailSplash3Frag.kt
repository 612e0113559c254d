/*
 * Closing welcome page. playAnimation springs the subtitle to full opacity and scale 500 ms after
 * being called. An RxBus EMAIL_SPLASH_START event swaps the plain text for sign-up and login
 * actions. doOnCreated must run first, so that the layout transition animates that swap and the
 * subscription exists; onDestroy releases it.
 */
package com.torlelin.view.fragment.email

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.CardDetailsBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import androidx.dynamicanimation.animation.SpringAnimation
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class EmailSplash3Frag : BaseEmailWelcomeFragment<CardDetailsBinding>() {
    override fun setUpToolbar() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val compositeSubscription = CompositeSubscription()

    override fun playAnimation() {

        // Springs run from the view's current values to 1, so they show motion only if the
        // subtitle starts below full opacity or scale.
        val alpha = SpringAnimation(
            bind.tvSubtitle,
            androidx.dynamicanimation.animation.DynamicAnimation.ALPHA,
            1f
        )

        val (scaleX, scaleY) = SpringAnimation(
            bind.tvSubtitle,
            androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X,
            1f
        ) to SpringAnimation(
            bind.tvSubtitle,
            androidx.dynamicanimation.animation.DynamicAnimation.SCALE_Y,
            1f
        )
        // 200 equals SpringForce.STIFFNESS_LOW, softer than the default stiffness the alpha spring
        // keeps, so scaling settles more slowly than the fade.
        scaleX.getSpring().setStiffness(200f)
        scaleY.getSpring().setStiffness(200f)

        // Each call builds fresh springs and starts all three together after 500 ms, on the view's
        // thread.
        bind.tvSubtitle.postDelayed({
            scaleX.start()
            scaleY.start()
            alpha.start()
        }, 500)

    }

    private fun initRx() {
        // Events whose type is EMAIL_SPLASH_START lead to loadLogin. Adding the subscription to
        // compositeSubscription lets onDestroy release it.
        compositeSubscription.add(RxBus.getDefault().toObservable()
            .filter { it.type == Event.EMAIL_SPLASH_START }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadLogin()
                },
                {
                }
            ))
    }

    private fun loadLogin() {
        bind.btNewUser.setOnClickListener {
            startActivity(
                 IntentFactory.intentForFirstLastNames(baseActivity!!,null)
            )
        }
        bind.tvLoginAccount.setOnClickListener {
            // Launched from the activity, so request code 43723 returns to the activity's
            // onActivityResult, not this fragment's.
            baseActivity?.startActivityForResult(
                IntentFactory.intentForLogin(
                    baseActivity
                ), 43723
            )
        }

        // These visibility changes animate through the LayoutTransition set in doOnCreated.
        bind.btNewUser.visibility = View.VISIBLE
        bind.tvJoinUs.visibility = View.VISIBLE
        bind.tvLoginAccount.visibility = View.VISIBLE

        bind.text.visibility = View.GONE
    }

    override fun doOnCreated(bundle: Bundle?) {
        val layoutTransition = LayoutTransition()
        bind.constraint.layoutTransition = layoutTransition
        // The 200 ms duration applies to every change type of the transition.
        bind.constraint.layoutTransition.setDuration(200)
        initRx()
    }

    override fun layoutToInflate(): Int {
        return R.layout.frag_splash_email_3
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes everything the composite holds; unsubscribe then marks the composite
        // itself as finished.
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
    }
}
