package com.torlelin.view.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import com.torlelin.view.activity.market.BaseActivityMarket

/**
 * A screen that closes when the user taps the area not handled by its content.
 */
abstract class BaseDialogStyleActivity<T : ViewDataBinding> : BaseActivityMarket<T>() {
    private var detector: GestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The orientation is locked to portrait only below API 26.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            /**
             * Notified of a single and confirmed up-tap event.
             * This is called from `onTouchEvent` method. Is only
             * triggered if the [.onDoubleTap] is **not triggered**,
             * as stated in the documentation for that method.
             *
             * @param e The up motion that completed the first tap.
             * @return `true` if the event is consumed, else `false`.
             */
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Any confirmed single tap reaching the activity closes it. Double taps do not.
                finish()
                return super.onSingleTapConfirmed(e)
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The activity only gets touches that no child view consumed, so taps on content do not
        // reach the detector.
        detector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
