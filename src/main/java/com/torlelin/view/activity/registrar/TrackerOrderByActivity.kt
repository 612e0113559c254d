/*
 * Returns the tracker sort option the user taps to the screen that started it.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.os.Handler
import android.view.View

import com.torlelin.view.activity.ManageOrderByActivity

class TrackerOrderByActivity : ManageOrderByActivity() {

    override fun onClick(v: View?) {
        // v must not be null. The option is marked first; 50 ms later, the result is sent with the
        // view id and its value, and the screen closes.
        val viewId = v!!.id
        checkOrderBy(viewId)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val intent = Intent()
                intent.putExtra("order_by_selected_id", v.id)
                intent.putExtra("order_by_selected_value", getValue(v.id))
                setResult(RESULT_OK, intent)
                finish()
            }
        }, 50)
    }

}
