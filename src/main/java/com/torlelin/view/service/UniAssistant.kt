/*
 * Shows a floating overlay card that walks the user through manually setting up a mail client, one
 * step at a time. onCreate inflates the card, adds it to the WindowManager and wires up the arrow,
 * close, confirm, collapse and drag handlers. Each onStartCommand loads an AssistantBundle for the
 * caller id off the main thread and builds the steps list from it. renderStep then draws
 * steps[stepIndex]. Coroutines run as children of job on Dispatchers.Main, and onDestroy cancels
 * job and removes the overlay.
 */
package com.torlelin.view.service

import android.app.Service
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.torlelin.R
import com.torlelin.binding.DetailCardBinding
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.manager.dpToPx
import com.torlelin.manager.setGone
import com.torlelin.manager.toLinkText
import com.torlelin.manager.toTitleText
import com.torlelin.view.custom.CopyableTextView

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UniAssistant : Service(), CoroutineScope
{
	// Source of the step values; when no bundle is found it stays null and the items are built
	// with null values.
	private var account: AssistantBundle? = null

	// Assigned only in loadDataForUI, so the arrow handlers check isInitialized in case a tap
	// arrives before the first load finishes.
	private lateinit var steps: MutableList<SetupStep>
	private lateinit var bind: DetailCardBinding
	private lateinit var job: Job

	private var windowManager: WindowManager? = null
	// Index of the step on screen, kept within 0..steps.lastIndex by the arrow handlers and by the
	// clamp after each load.
	private var stepIndex: Int = 0

	private fun renderStep(step: SetupStep)
	{
		// The left arrow fades on the first step and the right arrow on the last; with 8 steps,
		// index 0 fades left and index 7 fades right. Only the middle branch sets both arrows back
		// to opaque.
		if (stepIndex == 0) {
			bind.left.alpha = 0f
		} else if (stepIndex == steps.lastIndex) {
			bind.right.alpha = 0f
		} else {
			bind.left.alpha = 1f
			bind.right.alpha = 1f
		}

		// The counter uses indexOf(step) rather than stepIndex; for the step at index 2 of 8 it
		// shows "3/8".
		bind.tvSteps.text = "${steps.indexOf(step) + 1}/${steps.size}"
		bind.tvTitle.text = step.title?.toTitleText()
		step.message.apply {
			// Clears the listener left by the previous step, so only a step with a url makes the
			// message tappable.
			bind.tvMessage.setOnClickListener(null)
			// Hidden when the message is null or blank; a null message also skips setting the text
			// below.
			setGone(bind.tvMessage, isNullOrBlank())
			if (this == null) return@apply
			bind.tvMessage.text = this

			if (step.url != null) {
				// The message is styled with toLinkText, and a tap opens step.url in a Custom Tab.
				// FLAG_ACTIVITY_NEW_TASK is required because the tab is started from a Service
				// context, which has no activity task.
				bind.tvMessage.text = toString().toLinkText()
				bind.tvMessage.setOnClickListener {
					CustomTabsIntent.Builder().apply {
						setToolbarColor(ContextCompat.getColor(this@UniAssistant, R.color.info_grey))
					}.build().apply {
						intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
						launchUrl(this@UniAssistant, Uri.parse(step.url))
					}

				}
			}
		}

		// Removes the previous step's rows before adding this step's items; null items leave the
		// container empty.
		bind.container.removeAllViews()
		step.items?.forEach { info ->
			val view = CopyableTextView(this, info)
			bind.container.addView(view)
		}
	}

	// Coroutines launched from this service run on the main thread as children of job, so
	// cancelling job cancels them too.
	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.Main

	// Passing true shows rlConfirmation and hides the step group; passing false does the reverse.
	private fun updateStepsVisibility(isGone: Boolean)
	{
		setGone(bind.rlConfirmation, !isGone)
		setGone(bind.groupSteps, isGone)
	}

	private fun isExpandedGone() = bind.rlExpanded.visibility == View.GONE

	// Requires the "class_caller_id" extra; without an intent or extra nothing is loaded.
	private fun loadDataForUI(intent: Intent?) = launch {
		val id = intent?.getStringExtra("class_caller_id") ?: return@launch
		// The database and DataHolder reads run off the main thread while the main coroutine
		// awaits them. DataHolder.load(id) is tried first, then the stored JSON is parsed with
		// Gson if it is not blank, otherwise the result is null.
		GlobalScope.async {
			val dao = UniDatabase.getInstance(this@UniAssistant).holderDao()
			// The stored JSON is read before the clear below, so this call still sees it even when
			// the table is wiped for holding more than 20 rows.
			val stored = dao.findByCallerId(id)?.item
			if (dao.count() > 20) dao.clear()
			DataHolder.load(id) as? AssistantBundle
				?: stored.let {
					val gson = JsonHolder.helper.gson
					if (it.isNullOrBlank()) null
					else gson.fromJson(it, AssistantBundle::class.java)
				}
		}.await().apply {
			// A non-null result becomes account; a null result falls through to run, which tries
			// DataHolder.load again and logs what it gets.
			account = this
		} ?: run {
			account = DataHolder.load(id) as AssistantBundle?
			AppLogger.logApp(account.toString())
		}

		// These two optional intro steps are added only by the block after the fixed list.
		val recommendGmailStep = SetupStep(
			title = getString(R.string.email_client_app),
			message = getString(R.string.recommend_gmail_app)
		)

		val chooseClientStep = SetupStep(
			title = getString(R.string.email_client_app),
			message = getString(R.string.choose_your_favorite_email_client_app)
		)

		// The eight fixed steps, in order: provider, address, password, account type, user name,
		// incoming server, outgoing server, done. Any account field here may be null.
		steps = arrayOf(
			SetupStep(
				title = getString(R.string.email_provider),
				message = AppUtils.applyMediumFontSpans(this@UniAssistant, getString(R.string.email_options_text))
			),
			SetupStep(
				title = getString(R.string.email_address),
				message = getString(R.string.enter_your_new_email),
				items = listOf(
					CopyableTextInfo(
						value1 = account?.email,
						value2 = account?.email,
						copyable = true
					)
				)
			),
			SetupStep(
				title = getString(R.string.password_title_assistant),
				message = getString(R.string.enter_password_setup),
				items = account?.password?.let {
					// The password step gets an item only when account has a password. value1 is
					// shown masked while value2 holds the password itself.
					listOf(
						CopyableTextInfo(
							value1 = "•••••••",
							value2 = account?.password,
							copyable = true
						)
					)
				}
			),
			SetupStep(
				title = getString(R.string.account_type),
				message = AppUtils.applyMediumFontSpans(this@UniAssistant, getString(R.string.account_should_imap))
			),
			SetupStep(
				title = getString(R.string.user_name),
				message = getString(R.string.unimail_assistant_username_subtitle),
				items = listOf(
					CopyableTextInfo(
						value1 = account?.email,
						value2 = account?.email, copyable = true
					)
				)
			),
			SetupStep(
				title = getString(R.string.incoming_server_title),
				message = getString(R.string.use_the_following_values),
				items = listOf(
					CopyableTextInfo(
						title = getString(R.string.imap_server),
						value1 = account?.imapServer, value2 = account?.imapServer, copyable = true
					),
					CopyableTextInfo(
						title = getString(R.string.security_type), value1 = getString(R.string.ssl_accept_all_certificates)
					)
				)
			),
			SetupStep(
				title = getString(R.string.outgoing_server_title),
				message = getString(R.string.use_the_following_values),
				items = listOf(
					CopyableTextInfo(
						title = getString(R.string.smtp_server),
						value1 = account?.smtpServer, value2 = account?.smtpServer, copyable = true
					),
					CopyableTextInfo(
						title = getString(R.string.security_type), value1 = getString(R.string.tls_accept_all_certificates)
					),
					CopyableTextInfo(
						title = getString(R.string.user_name_if_prompted), value1 = account?.email, value2 = account?.email,
						copyable = true
					)
				)
			),
			SetupStep(
				title = getString(R.string.you_are_done),
				message = getString(R.string.uni_assistant_last_step_description),
				url = "https://www.torlelin.help/hc/en-us/articles/360012057993-How-do-I-manually-configure-Uni-Email-for-any-email-client-"
			)
		).toMutableList().apply {
			// Both inserts go to index 0, so recommendGmailStep, added second, comes before
			// chooseClientStep. For a bundle that is not automatic, needs a client choice and is
			// not preset, the list grows to 10 steps. A null account leaves it at eight.
			account?.let {
				if (!it.isAutomatic && it.needsClientChoice)
					add(0, chooseClientStep)
				if (!it.isClientPreset)
					add(0, recommendGmailStep)
			}
		}

		// stepIndex is not reset here, so a restart renders the last shown step, clamped to the
		// new list.
		stepIndex = minOf(stepIndex, steps.lastIndex)
		renderStep(steps[stepIndex])
	}

	override fun onCreate()
	{
		super.onCreate()

		// job is created first because coroutineContext reads it whenever loadDataForUI launches.
		job = Job()

		// Inflated with no parent, since the root is attached to the WindowManager below.
		bind = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_uni_assistant_widget, null, false)

		val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

		// From Android O onward, app overlay windows must use TYPE_APPLICATION_OVERLAY; older
		// versions use TYPE_PHONE.
		val type =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
			else WindowManager.LayoutParams.TYPE_PHONE

		// FLAG_NOT_FOCUSABLE keeps key input going to the window underneath, so the user can type
		// into the mail app while the card floats over it. The toggle and drag handlers later
		// change params.y in place.
		val params = WindowManager.LayoutParams(
			WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.WRAP_CONTENT,
			type,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
			PixelFormat.TRANSLUCENT
		)

		// Close does not stop the service. It shows the confirmation and expands the card; only
		// btnConfirm calls stopSelf, and btnCancel returns to the steps.
		bind.ivClose.setOnClickListener {
			updateStepsVisibility(true)
			setGone(bind.rlExpanded, false)
		}

		bind.btnCancel.setOnClickListener {
			updateStepsVisibility(false)
		}

		bind.btnConfirm.setOnClickListener {
			stopSelf()
		}

		// Moves one step and clamps, so a right tap on the last step re-renders that same step.
		bind.right.setOnClickListener {
			if (!::steps.isInitialized) return@setOnClickListener
			stepIndex += 1
			stepIndex = minOf(stepIndex, steps.lastIndex)
			renderStep(steps[stepIndex])
		}

		bind.left.setOnClickListener {
			if (!::steps.isInitialized) return@setOnClickListener
			stepIndex -= 1
			stepIndex = maxOf(stepIndex, 0)
			renderStep(steps[stepIndex])
		}

		// Anchored at the top right, 100 px below the top edge; dragging changes y from here.
		params.apply {
			gravity = Gravity.TOP or Gravity.END
			x = 0
			y = 100
		}

		windowManager = (getSystemService(WINDOW_SERVICE) as WindowManager).also {
			it.addView(bind.root, params)
		}

		// Collapsing also moves the window to 10 dp from the top, while expanding leaves its
		// position unchanged.
		bind.ivToggle.setOnClickListener {
			bind.rlExpanded.visibility =
				if (isExpandedGone()) View.VISIBLE
				else {
					params.y = dpToPx(10f, this@UniAssistant)
					windowManager?.updateViewLayout(bind.root, params)
					View.GONE
				}
		}

		// One listener, shared by rlExpanded and ivToggle, drags the window vertically and treats
		// a short touch on ivToggle as a collapse toggle.
		val touchListener = object : View.OnTouchListener
		{
			private var initialWindowY = 0
			private var startX = 0f
			private var startY = 0f
			private var lastY = 0

			private var isDragging = false

			private val touchSlop = dpToPx(20f, this@UniAssistant)

			private fun isWithinSlop(startX: Float, endX: Float, startY: Float, endY: Float): Boolean
			{
				return !(abs(startX - endX) > touchSlop) && !(abs(startY - endY) > touchSlop)
			}

			override fun onTouch(view: View, event: MotionEvent): Boolean
			{
				val action = event.actionMasked

				when (action) {
					MotionEvent.ACTION_DOWN -> {
						view.y
						event.rawY
						// Stores the window y and the finger position at press time; later moves
						// are measured from these.
						initialWindowY = params.y
						startY = event.rawY
						startX = event.rawX
					}
					MotionEvent.ACTION_MOVE -> {
						// New y is the window y at press plus the finger's vertical travel.
						// Pressing at rawY 500 with params.y 100 and moving to 540 gives lastY
						// 140.
						lastY = initialWindowY + (event.rawY - startY).toInt()
						if (isDragging) {
							params.y = lastY
							windowManager?.updateViewLayout(bind.root, params)
							return true
						}
						// Before dragging starts, a move within slop of the current y is ignored;
						// with a 50 px slop, 140 against 100 is ignored. After the first larger
						// move, each move follows the finger.
						if (lastY >= (params.y - touchSlop) && lastY <= (params.y + touchSlop)) return true
						params.y = lastY
						windowManager?.updateViewLayout(bind.root, params)

						isDragging = true
					}
					MotionEvent.ACTION_UP -> {
						isDragging = false

						val (endX, endY) = event.let {
							it.rawX to it.rawY
						}

						// Only ivToggle toggles, and only when the finger ends within slop of its
						// start on both axes, so releasing after a drag does not collapse the
						// card.
						if (view != bind.ivToggle) return true
						if (!isWithinSlop(startX, endX, startY, endY)) return true

						isExpandedGone().also { isGone ->
							bind.rlExpanded.visibility =
								if (isGone) View.VISIBLE
								else {
									params.y = dpToPx(10f, this@UniAssistant)
									windowManager?.updateViewLayout(bind.root, params)
									View.GONE
								}
							// Shows the new state: 180 degrees when the card expands, 0 when it
							// collapses.
							bind.ivTriangle.rotation = if (isGone) 180f else 0f
						}
					}
					else -> return false
				}
				return true
			}
		}

		bind.rlExpanded.setOnTouchListener(touchListener)
		bind.ivToggle.setOnTouchListener(touchListener)
	}

	override fun onDestroy()
	{
		super.onDestroy()
		// Cancelling job stops a pending loadDataForUI from rendering after the overlay is
		// removed.
		job.cancel()
		windowManager?.removeView(bind.root)
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
	{
		// Each start command reloads the bundle and rebuilds steps; the return value is the
		// default from super.
		loadDataForUI(intent)
		return super.onStartCommand(intent, flags, startId)
	}

	override fun onBind(intent: Intent): IBinder?
	{
		// The service is only started, never bound, so binding returns no binder.
		return null
	}
}
