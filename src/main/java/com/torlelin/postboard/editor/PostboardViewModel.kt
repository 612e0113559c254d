/*
 * Loads, edits, previews and saves a postboard page for one domain, and can enable the postboard
 * product for it. loadPostboard reads the domain name stored for callerId and checks product
 * details for DNS changes. It then calls loadPostboardPage, which fetches the page, its theme and
 * the DNS status, and reports them to the listener and RxBus. preview, saveAndVisit and load
 * upload any pending images through pagesMap before calling the service, and each upload writes
 * its id and url back into currentPage. domainName must be assigned by loadPostboard before url,
 * uploads, previews or saves are used.
 */
package com.torlelin.postboard.editor

import android.content.Context
import android.util.Patterns
import android.webkit.URLUtil
import com.torlelin.listener.BaseView
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.GsonConverter
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmailPayload
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.postboard.Image
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.model.postboard.Link
import com.torlelin.model.postboard.PostboardPage
import com.torlelin.model.postboard.PostboardSaveResponse
import com.torlelin.network.RetrofitException
import com.torlelin.view.custom.FixDns
import com.torlelin.presenter.WebviewBundle
import com.torlelin.model.email.ProductStatusResponse
import okhttp3.ResponseBody
import okhttp3.MultipartBody
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Hours
import retrofit2.Response
import rx.schedulers.Schedulers
import rx.Observable
import okhttp3.RequestBody
import okhttp3.MediaType
import rx.subscriptions.CompositeSubscription
import rx.functions.Func2
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Keeps the editor state for one callerId and reports every outcome to listener. Results reach the
 * listener on the Android main thread.
 */
class PostboardViewModel(private val context: Context,
                         private val callerId: String,
                         private val listener: PostboardListener) : BasePostboardViewModel() {

    /**
     * Replaced on each successful page load and by setBasePage. currentPage is built from it with
     * copyPage.
     */
    private var basePage: PostboardPage? = null

    /**
     * Uploads, saves and previews all read this page. load replaces it with PostboardPage(true)
     * before enabling the product.
     */
    private var currentPage: PostboardPage? = null

    /**
     * Written by load, from the domain emails response, and by loadPostboard, from the product
     * details response.
     */
    private var productStatus: ProductStatusResponse? = null

    /**
     * Reading it before loadPostboard assigns it throws UninitializedPropertyAccessException, so
     * url, pagesMap, saves and previews depend on loadPostboard running first.
     */
    private lateinit var domainName: String

    /**
     * guessUrl adds a scheme when domainName has none.
     */
    val url: String
        get() = URLUtil.guessUrl(domainName)

    // Upload observables for the background and avatar images that are not uploaded yet
    private val pagesMap: Map<String, Observable<ImageGallery>?>
        get() {
            // takeIf turns an image that is already uploaded into null, so only images still
            // holding a local file get an upload observable.
            val backgroundImage = currentPage?.image?.background?.takeIf { !it.uploaded }?.file
            val avatarImage = currentPage?.image?.avatar?.takeIf { !it.uploaded }?.file

            // This stays null when there is nothing to upload. Callers then put
            // Observable.just("") in its place so their chains still emit.
            var background: Observable<ImageGallery>? = null
            if (backgroundImage != null) {
                // The part is built in the second map and read in the last flatMap. This works
                // because the steps run in order for the single emitted file.
                var backgroundPart: MultipartBody.Part? = null
                // The getter builds new observables on every access, so each lookup reads
                // currentPage as it is at that moment.
                background = Observable.just(backgroundImage)
                        .subscribeOn(Schedulers.io())
                        .map { file -> ViewUtils.compressImage(file, 1, 100, scale) }
                        .map { file ->
                            val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
                            // Sent as form field "file" with the original file name and an
                            // image/jpeg body.
                            backgroundPart = MultipartBody.Part.createFormData("file", backgroundImage.name, requestBody)
                            backgroundPart
                        }
                        .flatMap { _ ->
                            fetchAuthorization()
                        }
                        .flatMap { authorization ->
                            service.uploadImage(authorization.url, authorization.authorization, backgroundPart)
                        }
                        .doOnNext { imageGallery ->
                        currentPage?.image?.background?.id = imageGallery.id
                        // Writing the server id and url and setting uploaded means the next
                        // pagesMap access skips this image, and later payloads carry the url.
                        currentPage?.image?.background?.url = imageGallery.url
                        currentPage?.image?.background?.uploaded = true }
            }
            // Same chain as the background, for the avatar, with its own captured part.
            var avatar: Observable<ImageGallery>? = null
            if (avatarImage != null) {
                var avatarPart: MultipartBody.Part? = null
                avatar = Observable.just(avatarImage)
                        .subscribeOn(Schedulers.io())
                        .map { file -> ViewUtils.compressImage(file, 1, 100, scale) }
                        .map { file ->
                            val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
                            avatarPart = MultipartBody.Part.createFormData("file", avatarImage.name, requestBody)
                            avatarPart
                        }
                        .flatMap { _ ->
                            fetchAuthorization()
                        }
                        .flatMap { authorization ->
                            service.uploadImage(authorization.url, authorization.authorization, avatarPart)
                        }
                        .doOnNext { imageGallery ->
                            currentPage?.image?.avatar?.id = imageGallery.id
                            currentPage?.image?.avatar?.url = imageGallery.url
                            currentPage?.image?.avatar?.uploaded = true }
            }

            // Both keys are always present. A null value means that image needs no upload.
            return mapOf(backgroundKey to background, avatarKey to avatar)
        }

    private val avatarKey = "avatar"

    private val backgroundKey = "background"

    /**
     * Built from product details in loadPostboard. turnOn and loadPostboard dereference it with
     * !!, so product details must have loaded first.
     */
    private var fixDns: FixDns? = null

    /**
     * True when product details had a status. Without it, loadPostboard shows the banner and a 400
     * on page load is treated as no data.
     */
    private var domainsFound: Boolean = false

    /**
     * True when name server or DNS changes are required. setDnsIssue can also set it. While true,
     * turnOn shows the conflict instead of enabling.
     */
    private var dnsStatusLoaded: Boolean = false

    /**
     * Cleared when a page load ends in 404, or in 400 with no domains found. turnOn then runs load
     * to enable the product instead of saving. A successful load sets it again.
     */
    private var shouldUpdate: Boolean = true

    /**
     * Passed to compressImage for both the background and the avatar.
     */
    private val scale: Float = 2f

    init {
        // Assigned here so that every later add call has a subscription to join.
        compositeSubscription = CompositeSubscription()
    }

    /**
     * Zips the page, with its theme applied, with the DNS status. dnsPopUp decides whether fixDns
     * is also posted once the page arrives.
     */
    fun loadPostboardPage(dnsPopUp: Boolean, fixDns: FixDns) {
        val secureUrl = URLUtil.guessUrl(domainName).replace("http", "https")
        // Captured by onErrorReturn and by the subscriber. It starts true, so the flag stays OK
        // unless an error or a response code says otherwise.
        var isNetworkOK = true

        compositeSubscription.add(fetchAuthorization()
                .flatMap { authorization ->
                    service.postboard(authorization.url, authorization.authorization, domainName)
                            .flatMap { page ->
                                service.postboardThemes(authorization.url, authorization.authorization, true, true)
                                        .map { list ->
                                            val theme = list.find { it.name == page.themeName }
                                            // The theme is matched by name. With no match, theme
                                            // and previewUrl are both null.
                                            page.theme = theme
                                            page.previewUrl = theme?.versions?.find { it.name == page.themeVersion }?.previewUrl
                                            // A page with no background of its own falls back to
                                            // the theme's gallery for the page.
                                            var background = page.image?.background
                                            if (background == null) {
                                                val imageGallery = theme?.imageGallery(page)
                                                background = imageGallery?.background
                                            }
                                            var avatar = page.image?.avatar
                                            // An avatar fallback is only possible when a theme was
                                            // found.
                                            if (avatar == null && theme != null) {
                                                avatar = theme.avatar(page)
                                            }
                                            // imageTemp carries the page's images or the theme
                                            // defaults. page.image itself is left unchanged.
                                            page.imageTemp = Image(background = background, avatar = avatar)
                                            page.authorization = authorization
                                            page
                                        }
                            }
                }
                .zipWith(
                        service.postboardDnsStatus(secureUrl).onErrorReturn {
                            // onErrorReturn turns a failed DNS status call into null so that
                            // zipWith still emits and the page load goes on. An unknown host marks
                            // the network as not OK.
                            if (it is UnknownHostException) {
                                isNetworkOK = false
                            }
                            if (it is RetrofitException) {
                                when {
                                    // An HTTP error still counts as OK when isSuccessCode accepts
                                    // its code.
                                    it.kind == RetrofitException.ErrorKind.HTTP -> isNetworkOK = ViewUtils.isSuccessCode(it.response.code())
                                    it.cause is UnknownHostException -> isNetworkOK = false
                                }
                            }
                            // This null becomes j.second. The subscriber checks it before reading
                            // a code.
                            null
                        },
                        Func2<PostboardPage, Response<ResponseBody>, Pair<PostboardPage, Response<ResponseBody>>> { p1, p2 -> Pair(p1, p2) }
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { j ->

                    val page = j.first
                    val response = j.second

                    // The loaded page becomes the saved copy, and currentPage is derived from it.
                    basePage = page
                    currentPage = basePage?.copyPage()

                    // The links list is rebuilt from copies of each Link, so link edits in
                    // currentPage do not touch the Link objects held by page.
                    currentPage?.links = ArrayList<Link>()
                    page.links.forEach { currentPage?.links?.add(it.copy()) }

                    // saveBanner writes this key for the domain. Any non-blank value means the
                    // banner was already dismissed.
                    val bannerStatus = pref.getString("postboard_detail_banner_$domainName")
                    val firstTime = bannerStatus.isNullOrBlank()
                    // For example, no stored value and enabled null gives true. Once the key is
                    // stored, the result is false whatever enabled is.
                    val showBanner = firstTime && page.enabled != true
                    val isEnabled = page.enabled == true
                    listener.onShowBanner(showBanner)
                    // The enabled state is only reported while the banner is hidden.
                    if (!showBanner) {
                        listener.onPostboardEnabled(isEnabled)
                    }

                    if (response != null) {
                        // A real status response overrides whatever onErrorReturn decided.
                        isNetworkOK = ViewUtils.isSuccessCode(response.code())
                    }

                    if (isEnabled) {
                        // onBuilding receives true when the DNS status check showed a network
                        // problem.
                        listener.onBuilding(!isNetworkOK)
                        val created = DateTime(page.createdDate)
                        val currentDate = DateTime()
                        // Whole hours from createdDate to now. A page created 24 hours ago is
                        // pending, and one created 30 hours ago is not.
                        val diff = Hours.hoursBetween(created.toLocalDateTime(), currentDate.toLocalDateTime()).hours
                        val isPending = diff <= 24
                        listener.onDnsPending(isPending)
                    }

                    // Other screens receive the editable page through RxBus.
                    RxBus.getDefault().send(Event(Event.POSTBOARD_PAGE, currentPage))
                    if (dnsPopUp) {
                        RxBus.getDefault().send(Event(Event.POSTBOARD_DNS_ISSUES, fixDns))
                    }
                    listener.onLoaded(isEnabled)
                    listener.onLoadingSave(false)

                }, Action1 {

                    // Two HTTP cases count as "no page yet" rather than as errors: 404, and 400
                    // when product details found no status.
                    var isNodata = false
                    var isInternalServerError = false
                    if (it is RetrofitException) {
                        isNodata = (it.kind == RetrofitException.ErrorKind.HTTP && it.response.code() == 404)
                        isInternalServerError = (it.kind == RetrofitException.ErrorKind.HTTP && it.response.code() == 400 && !domainsFound)
                    }

                    // In these cases the banner is shown with no error, and shouldUpdate makes
                    // turnOn go through load.
                    if (isNodata || isInternalServerError) {
                        shouldUpdate = false
                        listener.onShowBanner(true)
                        listener.onLoadingSave(false)
                        return@Action1
                    }

                    // Any other failure is tracked and shown as an error the user can retry.
                    analyticsManager.trackEvent("postboard",
                            "pb_loading_fail",
                            it.toString(),
                            "")
                    listener.onLoadingSave(false)
                    loadGenericErrorRetryable(context, it, listener)

                })
        )
    }

    /**
     * With isRequestId the bundle is stored in dataHolder and its key goes to onPreview. Without
     * it, the bundle is posted on RxBus.
     */
    fun preview(isRequestId: Boolean = false){
        if (isRequestId) {listener.onLoadingSave(true)}

        // A theme without background support drops the background before uploading, so it is
        // neither uploaded nor sent. A null theme leaves it as it is.
        if(currentPage?.theme?.hasBackgroundImageSupport() == false) {
            currentPage?.image?.background = null
        }

        // Filled from the first authorization and put into the WebviewBundle, so the web view can
        // use the same url and authorization.
        var previewUrl = ""
        var previewAuthorization = ""
        compositeSubscription.add(fetchAuthorization()
                .flatMap { authorization ->
                    previewUrl = authorization.url
                    previewAuthorization = authorization.authorization
                    // The avatar is uploaded first, then the background. Each step reads pagesMap
                    // again, so it sees ids written by the step before it.
                    this@PostboardViewModel.fetchAuthorization()
                            .flatMap { pagesMap[avatarKey] ?: Observable.just("") }
                            .flatMap { pagesMap[backgroundKey] ?: Observable.just("") }
                            .flatMap { this@PostboardViewModel.fetchAuthorization() }
                            .flatMap {
                            // previewPayload runs on a copy, so currentPage is not changed by it.
                            val page = currentPage?.copyPage()
                            page?.previewPayload()
                            // A request id of 0 is sent only when isRequestId is true, otherwise
                            // null.
                            service.preview(authorization.url, authorization.authorization, domainName, if (isRequestId)0 else null, page)
                            }
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { preview ->
                    val bundle = WebviewBundle(html = preview.string(), url = previewUrl, authorization = previewAuthorization)
                    listener.onPreviewBundle(bundle)
                    if (isRequestId) {
                        // The key comes from this object's hashCode, so each preview from the same
                        // view model overwrites the same dataHolder entry.
                        val id = this@PostboardViewModel.hashCode().toString()
                        dataHolder.put(id, bundle)
                        listener.onPreview(id)
                        listener.onLoadingSave(false)

                    } else {
                        RxBus.getDefault().send(Event(Event.POSTBOARD_PREVIEW, bundle))
                    }
                }, Action1 {
                    // A null bundle tells RxBus listeners that the preview failed.
                    RxBus.getDefault().send(Event(Event.POSTBOARD_PREVIEW, null))
                    listener.onLoadingSave(false)
                    loadGenericError(context, it, listener)
                }))
    }

    /**
     * Saves currentPage and then reloads it. onVisitPostboard is called only after a successful
     * save with visit true.
     */
    fun saveAndVisit(visit: Boolean? = false) {
        listener.onLoadingSave(true)

        if (currentPage?.theme?.hasBackgroundImageSupport() == false) {
            currentPage?.image?.background = null
        }

        // buildAuthorizationChain uploads pending images, normalizes buttonLink and saves.
        compositeSubscription.add(buildAuthorizationChain()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { response ->
                    if (response.success) {
                        RxBus.getDefault().send(Event(Event.POSTBOARD_SAVE_CHANGES))
                        // The reload after a save passes true, so a pending DNS conflict doesn't
                        // stop it and loadPostboardPage runs.
                        loadPostboard(true)
                        if (visit == true) {
                            listener.onVisitPostboard(domainName)
                        }
                    } else {
                        // A response without success only clears the loading state and shows no
                        // error.
                        listener.onLoadingSave(false)
                    }
                }, Action1 {
                    listener.onLoadingSave(false)
                    loadGenericError(context, it, listener)
                }))

    }

    /**
     * Enables the product. It looks up the contract through domainEmails, proceeds with it through
     * enableBundle, waits for provisioning, then saves the page.
     */
    fun load(){
        currentPage = PostboardPage(true)
        listener.onLoading(true)
        // Poll the product details every second until the postboard contract is provisioned
        val productDetails = service.productDetails(sessionManager.user?.token, "postboard", domainName)
                .repeatWhen { it.delay(1L, TimeUnit.SECONDS) }
                .takeUntil { response ->
                    response.services?.first { it.productTypeName == "postboard" }?.contractProvisionedDate != null
                }
        // A null user throws here, before the chain is built.
        compositeSubscription.add(service.domainEmails(sessionManager.user!!.token, domainName)
                .flatMap { response ->
                    productStatus = response
                    // A missing contractId throws inside flatMap and reaches the error handler.
                    service.enableBundle(sessionManager.user?.token, response?.status?.contractId!!, "postboard", CreateEmailPayload(proceedContract = true))
                }
                .flatMap { productDetails }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // The save runs on the responses emitted while provisioning is polled.
                    buildAuthorizationChain()
                }

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // After enabling, the banner is marked as seen and the page reloads past the
                    // DNS pop-up.
                    RxBus.getDefault().send(Event(Event.POSTBOARD_SAVE_CHANGES))
                    listener.onLoading(false)
                    shouldUpdate = true
                    showBannerAndEnable()
                    loadPostboard(true)
                }, Action1 {
                    listener.onLoading(false)
                    listener.onLoadingSave(false)
                    loadGenericErrorRetryable(context, it, listener)
                }))
    }

    /**
     * Uploads the avatar, then the background, then fetches a new authorization for the save.
     */
    private fun buildAuthorizationChain(): Observable<PostboardSaveResponse> = fetchAuthorization()
            .flatMap { pagesMap[getAvatarKey()] ?: Observable.just("") }
            .flatMap { pagesMap[getBackgroundKey()] ?: Observable.just("") }
            .flatMap { fetchAuthorization() }
            .flatMap { authorization ->
                if( currentPage != null ) {
                    if (currentPage?.buttonLink != null) {
                        if (Patterns.EMAIL_ADDRESS.matcher(currentPage?.buttonLink).matches())
                            currentPage?.buttonLink = "mailto:" + currentPage?.buttonLink

                        // Any link that is not mailto gets a scheme from guessUrl.
                        if (!currentPage?.buttonLink?.startsWith("mailto:")!!)
                            currentPage?.buttonLink = URLUtil.guessUrl(currentPage?.buttonLink)
                    }
                }
                // savePayload is sent as null when currentPage is null.
                service.savePostboard(authorization.url, authorization.authorization, domainName, currentPage?.savePayload())
            }

    /**
     * Marks the banner as seen for this domain and shows the postboard as enabled.
     */
    fun showBannerAndEnable() {
        saveBanner()
        listener.onShowBanner(false)
        listener.onPostboardEnabled(true)
    }

    fun saveBanner() {
        pref.putString("postboard_detail_banner_$domainName", "invisible")
    }

    fun getAvatarKey(): String = avatarKey

    fun getBackgroundKey(): String = backgroundKey

    fun getCallerId(): String = callerId

    fun currentPage(): PostboardPage? = currentPage

    /** The page as last loaded or saved; edits go to currentPage. */
    fun savedPage(): PostboardPage? = basePage

    fun postboardUrl(): String = url

    fun save() = saveAndVisit()

    fun publish(visit: Boolean) = saveAndVisit(visit)

    /** Sends the edited page for the live preview, without a request id. */
    fun updateDraft() = preview()

    /** Reloads after the DNS changes were made, past the DNS pop-up. */
    fun refresh() = loadPostboard(true)

    /**
     * turnOn reads this flag to decide whether to show the DNS conflict.
     */
    fun setDnsIssue(dnsIssue: Boolean) {
        dnsStatusLoaded = dnsIssue
    }

    /**
     * Only updates the listener. The server is not called.
     */
    fun disablePostboard() {
        listener.onPostboardEnabled(false)
    }

    fun getContext(): Context = context

    fun getListener(): PostboardViewModel.PostboardListener = listener

    fun getBasePage(): PostboardPage? = basePage

    fun getCurrentPage(): PostboardPage? = currentPage

    /**
     * dismissDnsPopUp set to true skips the DNS conflict dialog and goes on to load the page.
     */
    fun loadPostboard(dismissDnsPopUp: Boolean = false) {
        listener.onLoadingSave(true)
        launch {
            // Resolve the domain name stored for this caller, from memory or from the database
            val value = GlobalScope.async {
                val holderDao = UniDatabase.getInstance(context).holderDao
                // This caller's row is read first, since more than 20 rows clears the whole
                // holder table, including this caller's row.
                val entry = holderDao.findByCallerId(callerId)?.item
                // Keeps the holder table at no more than 20 rows.
                if (holderDao.count() > 20) {
                    holderDao.clear()
                }
                // The in-memory value wins. The database row is only used when it is missing, and
                // that row holds the string as JSON.
                val cache = DataHolder.load(callerId) as? String
                if (cache != null) {
                    return@async cache
                }
                val gson = GsonConverter.gson
                // Yields null when neither memory nor the database holds a value.
                if (!entry.isNullOrBlank()) gson.fromJson(entry, String::class.java) else null
            }.await()
            // Throws when no domain name is stored for callerId, so the product details request
            // below is never made.
            domainName = value!!
            compositeSubscription.add(service.productDetails(sessionManager.user?.token, "postboard", domainName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1 {
                        productStatus = it
                        // Both flags count only when they are exactly true, so null is treated as
                        // "no changes needed".
                        val dnsChangesRequired = it.dnsChanges?.changesRequired == true
                        val nsChangesRequired =  it.nsChangesRequired == true
                        domainsFound = it.status != null
                        dnsStatusLoaded = nsChangesRequired || dnsChangesRequired

                        // Throws when regDomainId is missing. The failure is then thrown inside
                        // the success handler.
                        fixDns = FixDns(it.regDomainId!!, domainName, dnsChangesRequired, nsChangesRequired)
                        // With no status the banner is shown and nothing loads. With required
                        // changes, the conflict dialog stops the load unless dismissDnsPopUp is
                        // set. In that case loadPostboardPage gets true and sends fixDns once the page
                        // loads.
                        when {
                            !domainsFound -> {
                                listener.onShowBanner(true)
                                listener.onLoadingSave(false)
                                return@Action1
                            }
                            dnsStatusLoaded && domainsFound -> {
                                if (!dismissDnsPopUp) {
                                    listener.onLoadingSave(false)
                                    listener.onDnsConflict(fixDns!!)
                                    return@Action1
                                }
                            }
                        }
                        // The DNS flag becomes dnsPopUp, so fixDns is posted only when changes are
                        // required.
                        loadPostboardPage(dnsStatusLoaded, fixDns!!)

                    }, Action1 {
                        listener.onLoadingSave(false)
                        loadGenericErrorRetryable(context, it, listener)
                    }
                    )
            )
        }
    }


    /**
     * Receives every UI outcome of this view model. The flag methods toggle banners, loading
     * states and statuses.
     */
    interface PostboardListener : BaseView {
        fun onShowBanner(flag: Boolean)
        fun onPostboardEnabled(flag: Boolean)
        fun onLoaded(flag: Boolean)
        fun onLoadingSave(flag: Boolean)
        fun onDnsConflict(fixDns: FixDns)
        fun onBuilding(flag: Boolean)
        fun onDnsPending(flag: Boolean)
        fun onVisitPostboard(domain: String?)
        fun onLoading(flag: Boolean)
        fun onPreview(id: String)
        fun onPreviewBundle(bundle: WebviewBundle)
    }

    /**
     * Replaces the saved copy without reloading.
     */
    fun setBasePage(basePage: PostboardPage) {
        this.basePage = basePage
    }

    /**
     * Later uploads, saves and previews use this page.
     */
    fun setCurrentPage(currentPage: PostboardPage) {
        this.currentPage = currentPage
    }

    /**
     * With DNS changes pending, only the conflict is shown. With the product found and no failed
     * load, the page is saved and shown as enabled. Otherwise load enables the product first.
     */
    fun turnOn() {
        if (dnsStatusLoaded) return listener.onDnsConflict(fixDns!!)
        analyticsManager.trackEvent("postboard", "TurnOn", "", "")
        if(shouldUpdate && domainsFound) {
            saveAndVisit()
            showBannerAndEnable()
        } else {
            load()
        }
    }

}
