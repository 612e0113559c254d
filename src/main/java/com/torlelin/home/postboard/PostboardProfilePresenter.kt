/*
 * Shows a postboard profile by listening on the shared RxBus for page and DNS-issue events and
 * forwarding their contents to a ProfileView. subscribeToEvents runs the parent's subscriptions
 * and then adds two filtered streams, whose event data is cast to PostboardPage or FixDns and
 * delivered on the main thread. bindPage spreads one page across the view's separate callbacks.
 * Page errors are logged and that stream resubscribes, while a DNS error ends its stream quietly.
 */
package com.torlelin.home.postboard

import android.content.Context
import android.util.Log
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.postboard.ImageSizes
import com.torlelin.model.postboard.PostboardPage
import com.torlelin.view.custom.FixDns
import com.torlelin.postboard.editor.PostboardPresenter2
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class PostboardProfilePresenter(ctx: Context, caller: String, private val mListener: ProfileView) : PostboardPresenter2(ctx, caller, mListener) {

    private fun bindPage(page: PostboardPage) {
        mListener.onName(page.name)

        // authorization!! throws for a page without authorization; the exception is caught around
        // bindPage, so the name is shown but the later fields of that page are not.
        mListener.onProfilePicture(
                page.changedTheme.avatar(page)?.url(ImageSizes.SMALL, page.authorization!!.url)
                , page.authorization)
        mListener.onSubtitle(page.subTitle)
        mListener.onDescription(page.descr)
        // The email field is always cleared, whatever the page holds.
        mListener.onEmail("")
        mListener.onButtonText(page.buttonText)

        // A null or blank link makes no onButtonLink call at all.
        page.buttonLink?.let {
            if (it.isNotBlank()) {
                mListener.onButtonLink(it)
            }
        }

        // Only links with a non-blank handle are forwarded, and any externalName other than the
        // four networks below is ignored.
        val associations = page.links.filter {
            !it.handle.isNullOrBlank()
        }

        associations.forEach {

            when (it.externalName) {
                "twitter" -> mListener.onTwitter(it.handle)
                "instagram" -> mListener.onInstagram(it.handle)
                "facebook" -> mListener.onFacebook(it.handle)
                "linkedin" -> mListener.onLinkedin(it.handle)
            }
        }
    }

    override fun subscribeToEvents() {
        super.subscribeToEvents()
        val pageSubscription = RxBus.getDefault().toObservable()
                .filter(PageEventFilter)
                .subscribeOn(Schedulers.io())
                .map(PageEventExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .retry { _, t ->
                    PageErrorIgnorer.call(t)
                    true
                }
                .subscribe({
                    // A failing event, such as a failed cast in PageEventExtractor, is reported to
                    // PageErrorIgnorer and skipped; later page events are still bound.
                    try {
                        bindPage(it)
                    } catch (e: Exception) {
                        PageErrorIgnorer.call(e)
                    }
                }, PageErrorIgnorer)

        val dSubscription = RxBus.getDefault().toObservable()
                .filter(DnsEventFilter)
                .subscribeOn(Schedulers.io())
                .map(DnsEventExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A failed cast here silently stops all further onDnsIssues calls.
                    mListener.onDnsIssues(it)
                }, DnsErrorIgnorer)

        compositeSubscription.add(pageSubscription)
        compositeSubscription.add(dSubscription)
    }

    private object DnsEventFilter : Func1<Event, Boolean> {
        override fun call(t: Event): Boolean {
            return t.type == Event.POSTBOARD_DNS_ISSUES
        }
    }

    private object DnsEventExtractor : Func1<Event, FixDns> {
        override fun call(t: Event?): FixDns {
            // Type POSTBOARD_DNS_ISSUES events must carry a FixDns; null data also fails the cast.
            return (t?.data as FixDns)
        }
    }

    private object PageEventFilter : Func1<Event, Boolean> {
        override fun call(t: Event): Boolean {
            return t.type == Event.POSTBOARD_PAGE
        }
    }

    private object PageEventExtractor : Func1<Event, PostboardPage> {
        /**
         * Type POSTBOARD_PAGE events must carry a PostboardPage; anything else throws here.
         */
        override fun call(t: Event) = t.data as PostboardPage
    }

    private object DnsErrorIgnorer : Action1<Throwable> {
        override fun call(t: Throwable?) {
        }
    }

    /**
     * Logs instead of rethrowing, which lets the retry predicate and the catch around bindPage
     * both call it.
     */
    private object PageErrorIgnorer : Action1<Throwable> {
        override fun call(t: Throwable?) {
            Log.w("PostboardProfile", "Page event could not be shown", t)
        }
    }

    interface ProfileView : PostboardPresenter2.PostboardView {
        fun onName(name: String?)

        fun onSubtitle(subTitle: String?)

        fun onDnsIssues(dnsResult: FixDns)

        fun onTwitter(twitter: String?)

        fun onInstagram(instagram: String?)

        fun onFacebook(facebook: String?)

        fun onLinkedin(linkedin: String?)

        fun onDescription(description: String?)

        fun onEmail(email: String?)

        fun onButtonText(text: String?)

        fun onButtonLink(link: String?)
    }
}
