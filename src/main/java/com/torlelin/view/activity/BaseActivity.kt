/*
 * Provides a shared base for screens: it gates onCreate behind a welcome or login flow when a
 * subclass asks for authentication, then calls the subclass hooks doOnCreated and initToolbar, or
 * doOnAuthenticated and initToolbar once that flow returns success. It owns one reusable error
 * dialog, one retryable error dialog, a tracked progress dialog and a thin progress bar laid over
 * the top of the window, and each error dialog hides the loading state after it appears. It also
 * logs the screen on resume and wires keyboard and scroll listeners to a bottom view.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torlelin.R
import com.torlelin.binding.FrameTextBinding
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager

abstract class BaseActivity : AppCompatActivity() {
    private var pbLoading: ProgressDialog? = null
    private var viewProgress: FrameTextBinding? = null
    private var builderErrorRetryable: AlertDialog.Builder? = null
    private var builderError: AlertDialog.Builder? = null
    private var errorDialog: AlertDialog? = null
    private var errorDialogRetryable: AlertDialog? = null
    /**
     * Request code for the welcome and login activities; onActivityResult acts only on results
     * carrying it.
     */
    val authenticationCode: Int = 52394

    /**
     * Each read calls setContentView with layoutToInflate(), inflating the layout again and
     * replacing the current content, so a caller should keep the returned binding rather than read
     * this repeatedly.
     */
    val dataBinding: ViewDataBinding
        get() = DataBindingUtil.setContentView(this, layoutToInflate())

    fun hideBottomViewOnKeyboardVisible(rootView: View, bottomView: View) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = rootView.rootView.height
                // The part of the root below the visible frame is taken as the keyboard: a 2000px
                // root whose visible bottom is at 1200 gives 800, above the 400px threshold, so
                // the bottom view is hidden; below 20% the view is shown again after 50ms rather
                // than at once.
                val keypadHeight = screenHeight - rect.bottom
                if (keypadHeight > screenHeight * 0.20) {
                    // keyboard is opened
                    bottomView.visibility = View.GONE
                } else {
                    // keyboard is closed
                    bottomView.postDelayed({ bottomView.visibility = View.VISIBLE }, 50)
                }
            }
        })
    }

    open fun hideLoadingDialog() {
        // Posted to the main looper so callers on any thread can hide loading; both the tracked
        // ProgressDialog and the top bar are removed, though pbLoading keeps its reference.
        Handler(Looper.getMainLooper()).post {
            AppUtils.dismissDialogSafely(pbLoading)
            hideLoadingProgress()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for authenticationCode are handled; other request codes pass through to
        // super alone.
        if (requestCode == authenticationCode) {
            if (resultCode == Activity.RESULT_OK) {

                val intent = Intent()
                // Forwards the password extra from the auth screen into this activity's own
                // result; it is null when the data or the extra is missing.
                intent.putExtra("password", data?.getStringExtra("password"))
                setResult(Activity.RESULT_OK, intent)

                // onCreate returned before doOnCreated on this path, so after successful auth the
                // subclass is set up through doOnAuthenticated, not doOnCreated.
                doOnAuthenticated()
                initToolbar()

            } else {
                // A cancelled or failed auth closes this screen.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The builders are made here, so the showErrorDialog overloads produce no dialog if called
        // before onCreate.
        builderError = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builderErrorRetryable = AlertDialog.Builder(this, R.style.CustomThemeDialog)

        // A user who is not logged in goes to the welcome screen, and one who is logged in but not
        // authenticated goes to login; either way onCreate returns early, skipping doOnCreated and
        // initToolbar until onActivityResult runs.
        if (requiresAuthentication()) {
            if (!SessionManager.getInstance().isLoggedIn()) {
                startActivityForResult(IntentFactory.intentForWelcome(this), authenticationCode)
                return
            }
            if (!SessionManager.getInstance().isAuthenticated()) {
                startActivityForResult(IntentFactory.intentForLogin(this), authenticationCode)
                return
            }
        }
        doOnCreated()
        initToolbar()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // A fresh Throwable is passed so the report carries the current stack.
        AppLogger.reportError(this.toString(), Throwable(), "Low memory")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up button acts like Back; super's result is still returned, so the event is not
            // marked consumed here.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The runtime subclass name identifies the screen for both the breadcrumb and the
        // analytics event.
        val activityNameToTrack = javaClass.simpleName
        AppLogger.addBreadcrumb(activityNameToTrack)
        AnalyticsTracker.getInstance().trackSelectContent(activityNameToTrack, "screen_view")
    }

    fun setBottomLayoutElevation(scrollView: View, bottomView: View) {
        if (scrollView is NestedScrollView) {
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                val maxHeight = scrollView.getChildAt(0).height - scrollView.height

                // Workaround for when the metrics cannot be measured
                if (!view.canScrollVertically(1) || maxHeight <= 0) {
                    // At the end of the content, or when the child is no taller than the view, the
                    // bottom view has no elevation.
                    ViewCompat.setElevation(bottomView, 0f);
                } else {
                    // Elevation shrinks toward the end of the content: with maxHeight 1000,
                    // scrollY 0 gives |0-100| = 100, capped to 40, and scrollY 800 gives |80-100|
                    // = 20; integer division makes it step in whole percents.
                    val percentage = Math.abs(scrollY * 100 / maxHeight - 100)
                    ViewCompat.setElevation(bottomView, Math.min(percentage, 40).toFloat());
                }
            })

        }
        if (scrollView is RecyclerView) {
            scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The RecyclerView case has two values: 30 while more content lies below, 0 at
                    // the end.
                    val percentage = if (recyclerView.canScrollVertically(1)) 30 else 0
                    ViewCompat.setElevation(bottomView, percentage.toFloat());

                }
            })
        }
    }

    /**
     * Called after doOnCreated in onCreate and again after successful authentication in
     * onActivityResult.
     */
    protected abstract fun initToolbar()

    protected abstract fun doOnCreated()

    /**
     * Hook for work after the auth flow returns RESULT_OK; empty by default.
     */
    open fun doOnAuthenticated() {

    }

    /**
     * Subclasses return true to have onCreate check the session before setup.
     */
    protected open fun requiresAuthentication(): Boolean {
        return false
    }


    /**
     * Layout inflated by dataBinding.
     */
    @LayoutRes
    protected abstract fun layoutToInflate(): Int

    open fun showErrorDialog(message: String?) {
        if (!isFinishing) {
            // A still-showing earlier error dialog is dismissed before the builder is reused, so
            // only one is shown at a time.
            errorDialog?.let { if (it.isShowing) it.dismiss() }
            builderError?.setTitle(getString(R.string.dialog_error_title))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The message is parsed as HTML; null becomes an empty string.
                builderError?.setMessage(Html.fromHtml(message ?: "", Html.FROM_HTML_MODE_LEGACY))
            } else {
                builderError?.setMessage(Html.fromHtml(message ?: ""))
            }
            builderError?.setPositiveButton(getString(R.string.dialog_ok), null)
            errorDialog = builderError?.show()
            errorDialog?.let { t ->
                val msgView = t.findViewById<TextView>(android.R.id.message)
                // Makes links in the HTML message clickable.
                msgView?.let { it.movementMethod = LinkMovementMethod.getInstance() }
            }

            // Any loading state is hidden once the error is shown.
            hideLoadingDialog()
        }
    }

    /**
     * Builds a non-cancelable dialog with no buttons; the returned dialog is the only handle to
     * close it, so the caller must keep it.
     */
    fun showForceUpdateDialog(title: String, message: String?): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
        } else {
            builder.setMessage(Html.fromHtml(message))
        }
        builder.setCancelable(false)
        return builder.show()
    }

    fun showErrorDialog(message: String?, retryOnClickListener: DialogInterface.OnClickListener, cancelOnClickListener: DialogInterface.OnClickListener) {
        if (!isFinishing) {
            // Both the retryable and the plain error dialog are dismissed, so this one replaces
            // either.
            errorDialogRetryable?.let { if (it.isShowing) it.dismiss() }

            errorDialog?.let { if (it.isShowing) it.dismiss() }
            builderErrorRetryable?.setTitle(getString(R.string.dialog_error_title))
            // Unlike the single-argument overload, the message is set as plain text, not HTML.
            builderErrorRetryable?.setMessage(message)
            builderErrorRetryable?.setPositiveButton(R.string.retry, retryOnClickListener)
            builderErrorRetryable?.setNegativeButton(getString(R.string.cancel), cancelOnClickListener)
            errorDialogRetryable = builderErrorRetryable?.show()
            hideLoadingDialog()
        }
    }

    private fun showLoadingProgress(message: String?): FrameTextBinding? {
        // Any bar still attached from an earlier call is detached first, so repeated calls leave
        // one bar.
        val parentView = viewProgress?.root?.parent as? ViewGroup
        parentView?.removeView(viewProgress?.root)
        // A fresh view is inflated without a parent on every call and then bound.
        viewProgress = DataBindingUtil.bind<FrameTextBinding>(layoutInflater.inflate(R.layout.view_top_progress, null))
        // The text row is shown only for a non-empty message.
        if (!TextUtils.isEmpty(message)) {
            viewProgress?.textView?.visibility = View.VISIBLE
            viewProgress?.textView?.text = message
        }
        // The bar is 3dp tall alone and 6dp when it also shows text.
        val px = AppUtils.dpToPx(if (TextUtils.isEmpty(message)) 3f else 6f, this)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, px)
        params.setMargins(0, 0, 0, 0)
        // Added over the content; FrameLayout params with no gravity place it at the top, full
        // width.
        window.addContentView(viewProgress?.root, params)
        return viewProgress
    }

    private fun hideLoadingProgress() {
        viewProgress?.let {
            AppUtils.setVisible(it.root, false)
            // Detaching the view and nulling the field let the next show start from a fresh
            // inflate.
            val parent = it.root.parent as? ViewGroup
            parent?.removeView(it.root)
            viewProgress = null
        }

    }

    /**
     * title is not used; only the top bar is shown, with message as its text.
     */
    open fun showLoadingDialog(title: String?, message: String?) {
        showLoadingProgress(message)
    }

    /**
     * Shows the bar with no text; title is not used.
     */
    fun showLoadingDialog(title: String? = null) {
        showLoadingProgress(null)
    }


    /**
     * Creates a progress dialog and keeps it as the current loading dialog.
     *
     * @param title     The title to display
     * @param message   The message content to display
     * @return          The progress dialog
     */
    fun showLoadingDialogProgress(title: String, message: String): ProgressDialog? {
        // A second call replaces the tracked dialog, and hideLoadingDialog then dismisses only the
        // newest one.
        pbLoading = AppUtils.showIndeterminateDialog(this, title, message)
        return pbLoading
    }

    fun showLoadingProgressDialog(title: String, message: String): ProgressDialog {
        pbLoading = AppUtils.showProgressDialog(this, title, message)
        // Throws if AppUtils returns null.
        return pbLoading!!
    }


    /**
     * Provides an AlertDialog with an Ok/Cancel choice, and no listeners attached to the buttons.
     *
     * @param title         The title to display
     * @param message       The message content to display
     * @param okValue       The label to display for the Ok button
     * @param cancelValue   The label to display for the Cancel button
     */
    fun showOkCancelDialog(title: String, message: CharSequence, okValue: String, cancelValue: String): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(okValue, null)
        builder.setNegativeButton(cancelValue, null)
        // While the activity is finishing, the dialog is created but not shown, so the caller
        // still gets a dialog back.
        return if (isFinishing)
            builder.create()
        else
            builder.show()
    }

    /**
     * Provides an AlertDialog with an Ok choice, and no listeners attached to the button.
     *
     * @param title         The title to display
     * @param message       The message content to display
     */
    fun showOkDialog(title: String, message: CharSequence): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.dialog_ok), null)
        // Same finishing rule as showOkCancelDialog; the button only dismisses the dialog.
        return if (isFinishing) builder.create() else builder.show()
    }

    /**
     * Provides an AlertDialog with an Ok choice, and no listeners attached to the button.
     *
     * @param title         The title to display
     * @param message       The message content to display
     */
    fun showOkDialog(title: String, message: CharSequence, okValue: String): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(okValue, null)
        return if (isFinishing) builder.create() else builder.show()
    }

}
