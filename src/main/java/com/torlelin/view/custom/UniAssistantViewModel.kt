package com.torlelin.view.custom

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.torlelin.R
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.view.service.AssistantBundle
import com.torlelin.view.service.UniAssistant
import com.torlelin.viewmodel.ScopedFormItem

import kotlinx.coroutines.launch

class UniAssistantViewModel(val activity: Activity,
                            val bundle: AssistantBundle,
                            val listener: Listener) : ScopedFormItem() {

    /**
     * The two request codes must differ so processResult can tell the email setup result from the
     * overlay permission result.
     */
    private val codeEmailClient = 48074
    private val codePermission = 52395

    private fun emailClientOptions() {
        val intent = Intent()

        // The explicit component below throws ActivityNotFoundException when that package or
        // activity is absent. The catch then falls back to the generic add-account screen.
        try {
            intent.setClassName("com.google.android.gm", "com.google.android.gm.setup.AccountSetupFinalGmail")

            activity.startActivityForResult(intent, codeEmailClient)
            AnalyticsTracker.getInstance().logEvent("EmailSetup", "Gmail", "", "")
        } catch (exception: ActivityNotFoundException) {
            bundle.gmailInstalled = false
            val accountTypes = arrayOf("com.my.mail", "com.android.email", "com.samsung.android.email",
                    "com.google.android.gm.legacyimap", "com.lge.email", "com.mail.emailapp.easymail2018",
                    "com.mail.hotmail.outlook.email", "park.exchange.client.app", "com.bsoft.app.mail",
                    "park.hotm.email.app", "com.fastsigninemail.securemail.bestemail", "com.microsoft.office.outlook.USER_ACCOUNT",
                    "comm.mailboxall.inone", "com.tohsoft.mail.email.emailclient", "com.mailbox.email", "com.appple.app.email",
                    "com.easilydo.mail", "info.myapp.allemailaccess", "park.yahoo.sign.in.app", "me.bluemail.mail",
                    "com.mail.emails", "com.syntomo.email", "com.yahoo.mobile.client.android.mail", "messenger.chat.social.messenger",
                    "com.trtf.blue", "com.tohsoft.mail.email.emailclient.pro", "com.bisoft.live.weather", "messenger.messenger.messanger.messenger",
                    "com.ellevsoft.unreadgmailbadgefree", "com.jndwork.weather.forecast.channel.dailyforecast.liveradarmaps",
                    "com.domobile.messenger", "com.promessage.message", "antivirus.anti.virus.cleaner.security.booster", "com.maildroid",
                    "com.melonsapp.privacymessenger", "com.mail.mobile.android.mail", "com.concentriclivers.mms.com.android.mms",
                    "com.rizwan.simplepdfreader2018", "com.link.messages.sms", "fast.phone.clean", "com.messagesgo.messanger",
                    "com.azure.authenticator", "park.lite.email.client", "com.microsoft.office.lync15", "com.aol.mobile.aolapp",
                    "id.caller.email", "com.ms.office365admin", "com.ttxapps.onesyncv2", "tormail.mail.ru", "com.textu.sms.privacy.messenger",
                    "com.devytools.weather.forecast.radar", "ru.mail.mailapp", "com.yahoo.mobile.client.android.mail.lite",
                    "com.officetool.pdfreader2018.pdfviewer", "com.banana.studio.sms", "virus.cleaner.antivirus.phone.security.boost",
                    "com.simplemobiletools.contacts", "editor.video.motion.fast.slow", "park.outlook.sign.in.client", "fast.motion.app",
                    "org.kman.AquaMail", "vnd.kman.mail.account", "org.kman.AquaMail.accounts", "vnd.kman.mail.message", "org.kman.AquaMail.UnlockerMarket",
                    "com.boxer.email", "com.maildroid.pro", "org.myklos.inote", "com.citrix.mail.droid", "com.microsoft.sharepoint", "com.sgarcia.quiet_for_gmail",
                    "com.ninefolders.hd3", "com.microsoft.windowsintune.companyportal", "app.spambox.me", "de.eue.mobile.android.mail",
                    "com.blackberry.hub", "com.wwongdev.outlookwebmobile", "com.microsoft.ipviewer", "com.dotcreation.outlookmobileaccesslite",
                    "com.fsck.k9", "com.readdle.spark", "com.sophos.sse", "ch.protonmail.android", "com.baydin.boomerang", "de.tutao.tutanota",
                    "com.fastmail.app", "com.mail2world", "biz.codespark.xcalendarapp", "com.yammer.v1", "com.lonelycatgames.PM", "air.kukulive.mailnow",
                    "com.ellevsoft.unreadgmailbadge", "com.microsoft.planner", "com.oneandone.ciso.mobile.app.android", "ru.yandex.mail", "com.microsoft.todos",
                    "com.pingapp.app", "com.microsoft.mobile.polymer", "com.companionlink.clusbsync", "com.tritiumsoftware.forcemanager", "com.cisco.im",
                    "com.microsoft.azure", "com.microsoft.intune.mam.managedbrowser", "com.relateiq.android", "com.adobe.reader.intune", "com.google.android.gm", "com.google.android.gm.lite")

            // Collects the listed account types whose package is installed. Names that are not
            // packages simply never match.
            val others = ArrayList<String>()

            for (account in accountTypes) {
                if (AppUtils.isPackageInstalled(activity, account))
                    others.add(account)
            }

            // True only when at least two of the listed packages are installed.
            bundle.multipleEmailClients = others.size > 1

            // With none installed, the store or app page is opened, but execution still continues
            // to the settings screen below.
            if (others.isEmpty()) {
                bundle.emailClientInstalled = false

                IntentFactory.openAppOrStore(activity, "com.google.android.gm")
            }

            val settingIntent = Intent(Settings.ACTION_ADD_ACCOUNT)
            // ACCOUNT_TYPES limits the add-account screen to the listed types.
            settingIntent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, accountTypes)
            // Both paths share codeEmailClient, so processResult handles success the same way
            // whichever screen was shown.
            activity.startActivityForResult(settingIntent, codeEmailClient)
            AnalyticsTracker.getInstance().logEvent("EmailSetup", "Others", "", "")
        }
    }

    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(activity, R.style.CustomThemeDialog)
        builder.setTitle(activity.getString(R.string.uni_assistant))
        builder.setMessage(activity.getString(R.string.uni_assistant_dialog_message))
        builder.setPositiveButton(activity.getString(R.string.button_continue), DialogInterface.OnClickListener { dialog, which ->
            if (!Settings.canDrawOverlays(activity)) {
                AnalyticsTracker.getInstance().logEvent("EmailSetup", "AskPermission", "", "")

                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                activity.startActivityForResult(intent, codePermission)
            }
        })
        builder.setNegativeButton(activity.getString(R.string.dialog_cancel), null)
        builder.show()
    }

    /**
     * The same id string keys the saved bundle and is passed in the service intent. Awaiting the
     * save makes sure the bundle is stored before the service starts and looks it up.
     */
    private fun startAssistant() = launch {
        val countDownId = super.hashCode().toString()
        DataHolder.saveAsync(activity, countDownId, bundle).await()

        val intent = IntentFactory.intentForUniAssistant(activity, countDownId)
        activity.startService(intent)
    }

    fun close() {
        // Stopping by class stops the running UniAssistant service whichever instance started it.
        activity.stopService(Intent(activity, UniAssistant::class.java))
    }

    fun load() {
        AnalyticsTracker.getInstance().logEvent("EmailSetup", "Started", "", "")

        // Settings.canDrawOverlays exists only from API 23. The version test comes first so the ||
        // skips that call on older devices, where the permission is granted at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            emailClientOptions()
            startAssistant()
        } else {
            // Only reached on API 23 or later, so the dialog can call canDrawOverlays directly.
            showPermissionDialog()
        }
    }

    fun processResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK setup closes the assistant. The listener is notified only if the
        // package com.google.android.gm is installed; otherwise there is no callback.
        if (requestCode == codeEmailClient && Activity.RESULT_OK == resultCode) {
            close()

            if (AppUtils.isPackageInstalled(activity, "com.google.android.gm")) {
                IntentFactory.openAppOrStore(activity, "com.google.android.gm")

                listener.onEmailSetupSuccess()
            }
        }

        // The overlay settings screen's result code is ignored; the grant is read back from
        // canDrawOverlays instead.
        if (requestCode == codePermission) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
                emailClientOptions()
                startAssistant()
            } else {
                listener.onPermissionDenied()
            }
        }
    }

    interface Listener {
        fun onEmailSetupSuccess()
        fun onPermissionDenied()
    }
}
