/*
 * Builds the Retrofit service for the app's API and wraps each endpoint call in the same RxJava
 * pipeline: the response goes into Result.success, failures are retried and then turned into
 * Result.failure, and the work runs on the io scheduler with results delivered on the main thread.
 * Every request passes through one OkHttp client setup. Its interceptor copies WebView cookies and
 * the app User-Agent onto the request and turns optional timeout headers into per-call timeouts. A
 * hostname check limits TLS connections to the hosts of AppConfig.baseUrl and AppConfig.siteUrl.
 * Two public mappers reshape the main home response in place before it reaches the caller.
 */
package com.si.simembers.api

import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import com.google.gson.Gson
import com.si.simembers.SivApp
import com.si.simembers.model.AlarmResponse
import com.si.simembers.model.AppIntroResponse
import com.si.simembers.model.CartCountResponse
import com.si.simembers.model.CouponDownLoad
import com.si.simembers.model.CouponDownLoadLayerResponse
import com.si.simembers.model.FooterData
import com.si.simembers.model.GiftContactResponse
import com.si.simembers.model.KakaoLoginInfo
import com.si.simembers.model.KakaoLoginResponse
import com.si.simembers.model.LoginResponse
import com.si.simembers.model.MainGnbResponse
import com.si.simembers.model.PickResponse
import com.si.simembers.model.PushOptInInfo
import com.si.simembers.model.RecentProductResponse
import com.si.simembers.model.best.GiftBestResponse
import com.si.simembers.model.best.PopularBestResponse
import com.si.simembers.model.best.ViewBestResponse
import com.si.simembers.model.big_promotion.BigPromotionResponse
import com.si.simembers.model.camera.BarcodeSearchResponse
import com.si.simembers.model.camera.ImgSearchResponse
import com.si.simembers.model.deal.DealResponse
import com.si.simembers.model.event.AffilBenefitResponse
import com.si.simembers.model.event.BrandPlanshopResponse
import com.si.simembers.model.event.EventAllListResponse
import com.si.simembers.model.event.EventBenefitResponse
import com.si.simembers.model.event.EventMainResponse
import com.si.simembers.model.home.MainHomeResponse
import com.si.simembers.model.home.PrdWithRank
import com.si.simembers.model.home.StyleNowResponse
import com.si.simembers.model.live.LiveOnBannerResponse
import com.si.simembers.model.live.SiLiveResponse
import com.si.simembers.model.magazine.MagazineResponse
import app.settings.AppConfig
import app.logging.Logger
import extension.applyFirstAdapterItem
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ApiManager {

    /**
     * Reassigned to the newly built service every time apiService() runs.
     */
    private var apiService: ApiService? = null

    /** For Java callers, which cannot read a kotlin.Result (app.util.Results does the reading): its value, or null when it failed. */
    @JvmStatic fun getOrNull(result: Any?): Any? = app.util.valueOf(result)

    /** For Java callers: the error a kotlin.Result holds, or null when it succeeded. */
    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = app.util.errorOf(result)

    /**
     * API 로그 확인을 위한 설정
     */
    private val logging: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // The level is chosen once, when the object is first initialised, so changing the log
            // setting later has no effect until the process restarts.
            level = if (AppConfig.isLogViewOn()) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }

    /**
     * 인터셉터
     */
    private val interceptor: Interceptor =
        Interceptor { chain ->

            val request = chain.request()
            // These start at the client's values (10000 ms each, set on httpClient) and are
            // replaced only by the matching override header.
            var connectTimeout = chain.connectTimeoutMillis()
            var readTimeout = chain.readTimeoutMillis()
            var writeTimeout = chain.writeTimeoutMillis()

            // Callers can set these headers on an ApiService method to change one call's timeouts,
            // in milliseconds; for example READ_TIMEOUT: 30000 gives a 30 s read while connect and
            // write stay at 10000.
            val connectTimeoutStr = request.header("CONNECT_TIMEOUT")
            val readTimeoutStr = request.header("READ_TIMEOUT")
            val writeTimeoutStr = request.header("WRITE_TIMEOUT")

            // convert string to int
            if (!TextUtils.isEmpty(connectTimeoutStr)) {
                Logger.debug("timeout connect: $connectTimeoutStr")
                // TextUtils.isEmpty is true for null, so the !! is only reached with a non-empty
                // string; a non-numeric value such as "10s" makes toInt() throw
                // NumberFormatException inside the interceptor.
                connectTimeout = connectTimeoutStr!!.toInt()
            }

            if (!TextUtils.isEmpty(readTimeoutStr)) {
                Logger.debug("timeout read: $readTimeoutStr")
                readTimeout = readTimeoutStr!!.toInt()
            }

            if (!TextUtils.isEmpty(writeTimeoutStr)) {
                Logger.debug("timeout write: $writeTimeoutStr")
                writeTimeout = writeTimeoutStr!!.toInt()
            }

            val requestBuilder = request.newBuilder()

            // 쿠키 설정
            val cookie = CookieManager.getInstance()
            // Uses the WebView cookie store for AppConfig.mobileUrl, so API calls carry the same
            // session as the web pages; header() replaces any Cookie the service set, and an empty
            // string is sent when no cookie exists.
            requestBuilder.header("Cookie", cookie.getCookie(AppConfig.mobileUrl) ?: "")


            // This replaces any User-Agent on the request, so every API call identifies itself
            // with AppConfig.userAgent.
            requestBuilder.header("User-Agent", AppConfig.userAgent)

            // timeout 헤더 정보는 삭제 한다. 이 정보는 인터셉터에서만 사용되기 때문에 서버로 전송되면 안된다.
            if (!TextUtils.isEmpty(connectTimeoutStr) || !TextUtils.isEmpty(readTimeoutStr) || !TextUtils.isEmpty(writeTimeoutStr)) {
                requestBuilder.removeHeader("CONNECT_TIMEOUT")
                requestBuilder.removeHeader("READ_TIMEOUT")
                requestBuilder.removeHeader("WRITE_TIMEOUT")
            }

            // The request that is logged and sent is the rebuilt one, so it has the cookie and
            // User-Agent and none of the three timeout headers.
            val modifiedRequest = requestBuilder.build()
            CustomLog.request(modifiedRequest)
            // request 처리를 진행한다.
            val response = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(modifiedRequest)

            // The response is logged after proceed returns, so it reflects what the server
            // answered for the modified request.
            CustomLog.response(response)
            // response 처리한다.
            response
        }


    /**
     * okhttp 사용
     */
    private val httpClient: OkHttpClient.Builder =
        OkHttpClient.Builder().apply {

            // timeout 설정
            connectTimeout(1000 * 10L, TimeUnit.MILLISECONDS)
            // All three defaults are 10 s; the interceptor can override any of them per call.
            readTimeout(1000 * 10L, TimeUnit.MILLISECONDS)
            writeTimeout(1000 * 10L, TimeUnit.MILLISECONDS)

            // Interceptors run in the order they are added, so the logging interceptor is inside
            // this one: it sees the rebuilt request and the raw response.
            addInterceptor(interceptor)

            // 인터셉터 추가
            addInterceptor(logging)
        }

    /**
     * api 서비스 생성
     */
    private fun apiService(): ApiService {

        // Every request function calls this, so each call builds a new Retrofit instance and a new
        // OkHttpClient from the shared httpClient builder; Gson parses bodies and the RxJava2
        // adapter lets ApiService methods return Single.
        val retrofit = Retrofit.Builder()
            .baseUrl(getApiBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getUnsafeOkHttpClient())
            .build()
            .create(ApiService::class.java)

        apiService = retrofit
        return retrofit
    }

    /**
     * api 도메인 호출
     */
    private fun getApiBaseUrl(): String = AppConfig.baseUrl

    /**
     * SSL 설정과 호스트 검증을 적용한 OkHttpClient 를 만든다.
     * @return
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient {
        // Any setup failure is rethrown as RuntimeException while the request function is being
        // called, before any Single exists, so it never becomes a Result.failure.
        try {
            // Use the platform's default trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers

            // The context takes its trust decisions from the default trust managers obtained
            // above.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            // Create an ssl socket factory with the default trust manager
            val sslSocketFactory = sslContext.socketFactory

            // The first trust manager is cast to X509TrustManager, which OkHttp needs next to the
            // socket factory; if the cast fails, the catch below wraps the ClassCastException.
            httpClient.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            // Both setters change the shared httpClient builder, so each call rewrites the same
            // SSL settings on it before building a new client.
            httpClient.hostnameVerifier(HostnameVerifier { hostname, session ->

                val base_uri = Uri.parse(AppConfig.baseUrl)
                // The URLs are parsed on every handshake, so the allowed hosts follow the current
                // AppConfig values.
                val site_uri = Uri.parse(AppConfig.siteUrl)

                (hostname.equals(base_uri.host, ignoreCase = true) ||
                        hostname.equals(site_uri.host, ignoreCase = true)) &&
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            })

            // A host is accepted only if it matches the base or site host, ignoring case, and also
            // passes the platform's default check; for example, a redirect to any other domain
            // fails the handshake.
            return httpClient.build()

        } catch (e: Exception) {
            // The original exception is kept as the cause.
            throw RuntimeException(e)
        }

    }

    /**
     * Every request function follows this pattern: the Retrofit Single is mapped to
     * Result.success, then applyRetryPolicy resubscribes on error maxRetry more times (default 2,
     * so up to 3 attempts) and hands the last error to the fallback as Result.failure.
     * applySingleAsync runs the call and all earlier map steps on the io scheduler and delivers on
     * the main thread. Login uses maxRetry = 0, so it makes a single attempt.
     */
    fun requestLogin(): Single<Result<LoginResponse>> = apiService().isLogin()
        .map { Result.success(it) }
        .compose(applyRetryPolicy(maxRetry = 0) { Single.just(Result.failure<LoginResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * The mappers run in this order on the io thread: tab filtering and selection first, then the
     * today's best changes; a throw inside them is retried like a network error.
     */
    fun requestMainHome(path: String): Single<Result<MainHomeResponse>> = apiService().mainHome(path)
        .map(::mapMainHomeTabs)
        .map(::mapMainHomeResponse)
        .map {
            // This stores the popup list in the app config as a side effect on the io thread,
            // before the Result reaches the main thread.
            SivApp.getInstance().appConfig.mainPopupList = it.mainPopup
            it
        }
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<MainHomeResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * Uses the default retry count, so a failing call is tried up to three times before
     * Result.failure is emitted.
     */
    fun requestEventMain(path: String): Single<Result<EventMainResponse>> = apiService().eventMain(path)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<EventMainResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * firstAdapterItem goes both to the server call and to applyFirstAdapterItem, which receives
     * it together with isShowFirstCategoryUpperItem before the response is wrapped.
     */
    fun requestPopularBest(
        path: String,
        firstAdapterItem: String? = null,
        isShowFirstCategoryUpperItem: Boolean = false
    ): Single<Result<PopularBestResponse>> = apiService().popularBest(path, firstAdapterItem)
        .map {
            it.applyFirstAdapterItem(firstAdapterItem, isShowFirstCategoryUpperItem)
            it
        }
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<PopularBestResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * Both codes are passed to the service unchanged; failures are retried twice, like most
     * endpoints here.
     */
    fun requestAlarm(
        rel_divi_cd: String,
        noti_req_cncl_yn: String
    ): Single<Result<AlarmResponse>> = apiService().alarm(rel_divi_cd, noti_req_cncl_yn)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<AlarmResponse>(it)) })
        .compose(applySingleAsync())


    /**
     * Takes no arguments; the request relies on the cookie and User-Agent added by the
     * interceptor.
     */
    fun requestStyleNow(): Single<Result<StyleNowResponse>> = apiService().homeStyleNow()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<StyleNowResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * Uses maxRetry = 0, so a failed pick request is reported at once instead of being sent again.
     */
    fun requestPick(
        rel_divi_cd: String,
        rel_dtl_no: String
    ): Single<Result<PickResponse>> = apiService().pick(rel_divi_cd, rel_dtl_no)
        .map { Result.success(it) }
        .compose(applyRetryPolicy(maxRetry = 0) { Single.just(Result.failure<PickResponse>(it)) })
        .compose(applySingleAsync())

    fun requestDeal(path: String): Single<Result<DealResponse>> = apiService().deal(path)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<DealResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * The file is sent as the multipart part "imageFile" with its own file name and is always
     * labelled image/jpeg; OkHttp reads it from disk when the body is written, so it must still
     * exist when the request runs, including on retries.
     */
    fun requestImgSearch(file: File): Single<Result<ImgSearchResponse>> = apiService().imgSearch(
        MultipartBody.Part.createFormData("imageFile", file.name, file.asRequestBody("image/jpeg".toMediaType()))
    )
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<ImgSearchResponse>(it)) })
        .compose(applySingleAsync())

    fun requestViewBest(): Single<Result<ViewBestResponse>> = apiService().viewBest()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<ViewBestResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * A null benefitNo is passed to the service as it is.
     */
    fun requestEventAffilBenefit(benefitNo: String? = null): Single<Result<AffilBenefitResponse>> = apiService().affilBenefit(benefitNo)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<AffilBenefitResponse>(it)) })
        .compose(applySingleAsync())


    /**
     * Both filters default to null and are handed to eventBenefit without checks.
     */
    fun requestEventBenefit(category: String? = null, subCategory: String? = null): Single<Result<EventBenefitResponse>> = apiService().eventBenefit(category, subCategory)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<EventBenefitResponse>(it)) })
        .compose(applySingleAsync())

    // Magazine
    fun requestMagazine(path: String): Single<Result<MagazineResponse>> = apiService().magazine(path)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<MagazineResponse>(it)) })
        .compose(applySingleAsync())

    // Live
    fun requestSiLive(path: String): Single<Result<SiLiveResponse>> = apiService().siLive(path)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<SiLiveResponse>(it)) })
        .compose(applySingleAsync())

    // big promotion
    fun requestMainBigPromotion(path: String): Single<Result<BigPromotionResponse>> = apiService().mainBigPromotion(path)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<BigPromotionResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * Works like requestPopularBest without a path: the same firstAdapterItem is sent to the
     * server and then passed to applyFirstAdapterItem.
     */
    fun requestGiftBest(
        firstAdapterItem: String? = null,
        isShowFirstCategoryUpperItem: Boolean = false
    ): Single<Result<GiftBestResponse>> = apiService().giftBest(firstAdapterItem)
        .map {
            it.applyFirstAdapterItem(firstAdapterItem, isShowFirstCategoryUpperItem)
            it
        }
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<GiftBestResponse>(it)) })
        .compose(applySingleAsync())


    /**
     * All four filters are optional and are forwarded in the same order to brandPlanShop.
     */
    fun requestBrandPlanShop(category: String? = null, subCategory: String? = null, keyword: String? = null, sort: String? = null): Single<Result<BrandPlanshopResponse>> = apiService().brandPlanShop(category, subCategory, keyword, sort)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<BrandPlanshopResponse>(it)) })
        .compose(applySingleAsync())


    // coupon download
    fun requestCouponDownLoad(data: String): Single<Result<CouponDownLoad>> =
        apiService().couponDownLoad(data)
            .map { Result.success(it) }
            .compose(applyRetryPolicy { Single.just(Result.failure<CouponDownLoad>(it)) })
            .compose(applySingleAsync())

    /**
     * appHash is passed straight to the app intro endpoint; a failure becomes Result.failure after
     * three attempts.
     */
    fun requestSplash(appHash: String): Single<Result<AppIntroResponse>> = apiService().appIntro(appHash)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<AppIntroResponse>(it)) })
        .compose(applySingleAsync())


    // push
    fun requestPushOptInInfo(mbrNo: String): Single<Result<PushOptInInfo>> = apiService().pushOptInInfo(mbrNo)
        .map { Result.success(it) }
        .compose(applyRetryPolicy(maxRetry = 0) { Single.just(Result.failure<PushOptInInfo>(it)) })
        .compose(applySingleAsync())

    /**
     * The Kakao profile and token fields are sent in the order kakaoLogin expects; maxRetry = 0
     * means one attempt only.
     */
    fun requestKakaoLogin(kakaoInfo: KakaoLoginInfo): Single<Result<KakaoLoginResponse>> {
        return apiService().kakaoLogin(
            kakaoInfo.id,
            kakaoInfo.name,
            kakaoInfo.email,
            kakaoInfo.birthDate,
            kakaoInfo.gender,
            kakaoInfo.phoneNumber,
            kakaoInfo.ci,
            kakaoInfo.ciAuthenticatedAt,
            kakaoInfo.accessToken,
            kakaoInfo.refreshToken)
            .map { Result.success(it) }
            .compose(applyRetryPolicy(maxRetry = 0) { Single.just(Result.failure<KakaoLoginResponse>(it)) })
            .compose(applySingleAsync())
    }

    /**
     * Makes one attempt, like the other calls with maxRetry = 0.
     */
    fun requestGiftContact(
        name: String,
        cellNo: String
    ): Single<Result<GiftContactResponse>> = apiService().giftContact(name, cellNo)
        .map { Result.success(it) }
        .compose(applyRetryPolicy(maxRetry = 0) { Single.just(Result.failure<GiftContactResponse>(it)) })
        .compose(applySingleAsync())

    // cart
    fun requestCartCount(): Single<Result<CartCountResponse>> = apiService().cartCount()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<CartCountResponse>(it)) })
        .compose(applySingleAsync())


    // barcode search
    fun requestBarcodeSearch(search: String, type: String): Single<Result<BarcodeSearchResponse>> = apiService().barcodeSearch(search, type)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<BarcodeSearchResponse>(it)) })
        .compose(applySingleAsync())


    /**
     * The raw footer response is wrapped in FooterData before it is put into Result.success, so
     * callers receive FooterData.
     */
    fun requestFooter(): Single<Result<FooterData>> = apiService().footer()
        .map { FooterData(it) }
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<FooterData>(it)) })
        .compose(applySingleAsync())

    // recent product
    fun requestRecentProduct(): Single<Result<RecentProductResponse>> = apiService().recentProduct()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<RecentProductResponse>(it)) })
        .compose(applySingleAsync())


    // change display
    fun requestChangeDisplayCd(cd: String = "10", mallNo: String = "0000032"): Single<Result<BaseResponse>> = apiService().changeDisplayCd(cd, mallNo)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<BaseResponse>(it)) })
        .compose(applySingleAsync())


    /**
     * Uses the standard pipeline with the default retry count.
     */
    fun requestLiveOnBanner(): Single<Result<LiveOnBannerResponse>> = apiService().liveOnBanner()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<LiveOnBannerResponse>(it)) })
        .compose(applySingleAsync())


    /**
     * Takes no arguments and uses the default retry count.
     */
    fun requestCouponDownLoadLayer(): Single<Result<CouponDownLoadLayerResponse>> = apiService().couponDownLoadLayer()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<CouponDownLoadLayerResponse>(it)) })
        .compose(applySingleAsync())


    // left menu (LeftMenuViewModel.loadMenu)
    fun requestLeftMenu(): Single<Result<com.si.simembers.model.LeftMenuResponse>> = apiService().leftMenu()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<com.si.simembers.model.LeftMenuResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * Takes no arguments and uses the standard pipeline.
     */
    fun requestMainGnb(): Single<Result<MainGnbResponse>> = apiService().mainGnb()
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<MainGnbResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * All three filters are optional and passed through as they are.
     */
    fun requestEventAllList(eventSl: String? = null, csSl: String? = null, searchWrd: String? = null): Single<Result<EventAllListResponse>> = apiService().eventAllList(eventSl, csSl, searchWrd)
        .map { Result.success(it) }
        .compose(applyRetryPolicy { Single.just(Result.failure<EventAllListResponse>(it)) })
        .compose(applySingleAsync())

    /**
     * Drops the tabs without a title from each tabbed home section, then marks one remaining tab
     * selected: a random one, or in editors' choice the tab whose tabIndex is selectedIndex (a
     * missing or 0 index means 1; no match means the first tab). Styling and review get a random
     * start index. The response is edited in place.
     */
    fun mapMainHomeTabs(response: MainHomeResponse): MainHomeResponse {
        // A null section or null tabList leaves that section unchanged; otherwise tabList is
        // replaced by the filtered list.
        response.favoriteBrandM?.let { section ->
            val tabs = section.tabList?.filterNot { it.tabTitle.isNullOrEmpty() }?.toMutableList() ?: return@let
            section.tabList = tabs
            // randomOrNull gives null when every tab was filtered out, so an empty list gets no
            // selected tab.
            tabs.randomOrNull()?.isSelected = true
        }
        response.newArrival?.let { section ->
            val tabs = section.tabList?.filterNot { it.tabTitle.isNullOrEmpty() } ?: return@let
            section.tabList = tabs
            tabs.randomOrNull()?.isSelected = true
        }
        response.brandStyle?.let { section ->
            val tabs = section.tabList?.filterNot { it.tabTitle.isNullOrEmpty() } ?: return@let
            section.tabList = tabs
            tabs.randomOrNull()?.isSelected = true
        }
        response.editorsChoice?.let { section ->
            val tabs = section.tabList?.filterNot { it.tabTitle.isNullOrEmpty() } ?: return@let
            section.tabList = tabs
            // Example: selectedIndex null or 0 gives 1; with tabs whose tabIndex values are 2 and
            // 3, nothing matches 1, so the first tab (tabIndex 2) is selected.
            val index = section.selectedIndex?.takeIf { it != 0 } ?: 1
            (tabs.firstOrNull { it.tabIndex == index } ?: tabs.firstOrNull())?.isSelected = true
        }
        // For a list of 4 items, randomIndex is one of 0..3; an empty or null list gives 0.
        response.styling?.let { it.randomIndex = it.list?.indices?.randomOrNull() ?: 0 }
        response.review?.let { it.randomIndex = it.list?.indices?.randomOrNull() ?: 0 }
        return response
    }

    /**
     * Today's best: drops the tabs without a title, selects the first remaining one and appends an
     * empty item to every tab that has items. The response is edited in place.
     */
    fun mapMainHomeResponse(response: MainHomeResponse): MainHomeResponse {
        // Called after mapMainHomeTabs in requestMainHome; a null section or tabList leaves
        // todayBest unchanged.
        response.todayBest?.let { section ->
            val tabs = section.tabList?.filterNot { it.tabTitle.isNullOrEmpty() } ?: return@let
            section.tabList = tabs
            tabs.firstOrNull()?.isSelected = true
            // A new list with one default PrdWithRank at the end replaces each non-empty tab list:
            // a tab with 5 products ends with 6 items, and empty or null lists are left as they
            // are.
            tabs.forEach { tab -> tab.list?.takeIf { it.isNotEmpty() }?.let { tab.list = it + PrdWithRank() } }
        }
        return response
    }
}

/**
 * Retries a failed request maxRetry more times, then hands the last error to fallback, which
 * turns it into a Result.failure.
 */
private fun <T> applyRetryPolicy(maxRetry: Long = 2, fallback: (Throwable) -> Single<Result<T>>) =
    SingleTransformer<Result<T>, Result<T>> { it.retry(maxRetry).onErrorResumeNext { e: Throwable -> fallback(e) } }

/** The request runs on the io scheduler and answers on the main thread. */
private fun <T> applySingleAsync() =
    SingleTransformer<T, T> { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
