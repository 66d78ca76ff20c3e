/*
 * Runs the launch screen. It first stops on a device where su can be started, a debugger is
 * attached or known superuser APKs exist. Otherwise it links SplashViewModel readiness flags to
 * observers, plays an intro animation and sends the splash request with a digest of the app's
 * signing certificate. API results, hidden web page scheme callbacks and Glide image callbacks
 * then set further flags on the view model, and the observers react to those flags. A login state
 * from the page leads to onHiddenWebLoaded, and navigateToMain forwards push or deep-link extras
 * to MainActivity and closes this screen.
 */
package com.si.simembers

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import callbacks.IgnoreErrors
import app.clearcache.CookieRemovalCallback
import app.clearcache.SplashMainObserver
import app.clearcache.SplashResultConsumer
import app.clearcache.SplashRunnable
import app.clearcache.SplashSlideObserver
import app.clearcache.SplashViewModel
import app.clearcache.WebNavActivity
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.appsflyer.deeplink.DeepLinkResult
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.si.simembers.api.ApiManager
import com.si.simembers.databinding.ActivitySplashBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import app.logging.Logger
import app.settings.AppConfig
import app.brirenex.HiddenWebView
import app.brirenex.BrireNexViewClient
import app.ui.AlertDialogs
import app.ui.AppUtils
import app.ui.UiUtilsKt.screenWidth
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class SplashActivity : WebNavActivity(), HiddenWebView.Listener, BrireNexViewClient.Listener {

    /**
     * Set by showSplashError so that only the first error shows a dialog. Later errors are only
     * logged.
     */
    var failureRaised: Boolean = false
    @JvmField var offset : Int = 0
    /**
     * Holds every Rx subscription made here so that onDestroy can cancel them together.
     */
    val compositeDisposable: CompositeDisposable by lazy {CompositeDisposable()}
    /**
     * Main-looper handler for the delayed SplashRunnable. The scheme callbacks and onDestroy empty
     * its queue.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var permissionChecker: HiddenWebView
    lateinit var viewModel: SplashViewModel
    lateinit var binding: ActivitySplashBinding
    /**
     * When true, navigateToMain replaces the default activity transition with a fade.
     */
    @JvmField var useFadeTransition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("SplashActivity onCreate")
        super.onCreate(savedInstanceState)
        // If the key is absent the built-in default is used, and a null result becomes an empty
        // string.
        AppConfig.baseUrl = AppConfig.getPrefs().getString("pref_server", "https://m.shop.example") ?: ""
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionChecker = HiddenWebView(this)

        // 루팅 체크 --------------------------------------------------------
        var isRooted: Boolean
        try {
            // Starting su succeeds only when the binary can be run, and that counts as rooted. Any
            // failure falls back to whether a debugger is attached.
            Runtime.getRuntime().exec("su")
            isRooted = true
        } catch (e: Exception) {
            isRooted = Debug.isDebuggerConnected()
        }
        var isFound = false
        // Any one of these files existing also counts as rooted.
        for (path in arrayOf("/system/app/Superuser.apk", "/system/app/su.apk", "/system/app/Spapasu.apk")) {
            if (File(path).exists()) {
                isFound = true
            }
        }
        // Returning here skips the view model setup, so no observer, animation or request is
        // started before the dialog finishes the activity.
        if (isFound || isRooted) {
            val msg = getString(R.string.msg_app_rooted)
            AlertDialogs.showAlert(this, msg, onOk = {finish()})
            return
        }
        // ------------------------------------------------------------------

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        // Both observers get the activity so they can call back into it when their flag changes.
        viewModel.slideReady.observe(this, SplashSlideObserver(this))
        viewModel.mainReady.observe(this, SplashMainObserver(this))

        // Consuming every touch keeps the user from scrolling this view by hand.
        binding.scrollView.setOnTouchListener { _, _ -> true }

        //animation
        val preAnim = binding.preAnim.animate()
        preAnim.setDuration(1500)
        // SplashRunnable with argument 0 runs when the 1.5-second fade ends.
        preAnim.withEndAction(SplashRunnable(this, 0))
        preAnim.start()

        // From Android 13 notifications need a runtime permission, so consentReady gets the
        // current result and onRequestPermissionsResult posts again later. Older versions need no
        // permission and post true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = requestNotificationPermission(false)
            viewModel.consentReady.postValue(granted)
        }
        else {
            viewModel.consentReady.postValue(true)
        }

        // Stays as it is if the signer lookup fails, and the splash request is still sent with it.
        var hash = ""
        // get app hash for splash request ---------------------------------
        run {
            try {
                val packageManager: PackageManager = packageManager
                val packageName: String = packageName
                var signatures: Array<Signature> = arrayOf()
                // From API 28 the signers come from SigningInfo. digest() resets the
                // MessageDigest, so each signer is hashed on its own and hash ends with the last
                // signer's value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    signatures = packageInfo.signingInfo?.apkContentsSigners ?: arrayOf()
                    val digest = MessageDigest.getInstance("SHA")
                    for (sig in signatures) {
                        digest.update(sig.toByteArray())
                        hash = AppUtils.toHex(digest.digest())
                    }
                } else {
                    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    // return@run leaves only the run block, so the log line is skipped but the
                    // splash request below still goes out.
                    if (packageInfo == null) return@run
                    signatures = packageInfo.signatures ?: arrayOf()
                    for (sig in signatures) {
                        val digest: MessageDigest
                        digest = try {
                            MessageDigest.getInstance("SHA")
                        } catch (e: NoSuchAlgorithmException) {
                            // A missing digest provider skips this signer instead of ending the
                            // loop.
                            continue
                        }
                        digest.update(sig.toByteArray())
                        hash = AppUtils.toHex(digest.digest())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.log("app hash: $hash")
        }
        // -----------------------------------------------------------------
        //splash api call
        val disposable = ApiManager.requestSplash(hash).subscribe(SplashResultConsumer(this, 1), Functions.ON_ERROR_MISSING)

        // Kept so that onDestroy can dispose it and the consumer is not called after the activity
        // is gone.
        compositeDisposable.add(disposable)
        val intent = intent
        // The found link is written into this activity's own intent, which navigateToMain reads
        // later. A push extra on the same intent still takes priority there.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            // A OneLink deep link found by AppsFlyer goes to main as a deep link (navigateToMain).
            val link = if (result.status == DeepLinkResult.Status.FOUND) result.deepLink?.deepLinkValue else null
            if (link != null) intent.putExtra("extra_deep_link", true).putExtra("extra_link", link)
        }

        viewModel.adReady.value = true

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        compositeDisposable.dispose()
    }

    override fun onError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}  // nothing to do
    override fun onPageFinished(url: String?) {
        Logger.log("hidden webView onPageFinished url: $url")
    }

    override fun onSivScheme(url: String) {
        val uri = Uri.parse(url)
        AppUtils.debugLog(this,"hidden webView onSivScheme " + uri.host)
        when (uri.host?.lowercase(Locale.ROOT)) {
            "webviewclose" -> {
                // end of first launch
                AppConfig.getPrefs().edit().putBoolean("pref_first_launch", false).apply()
                navigateToMain()
            } "notlogin" -> {
                // The page reported its state, so the 20-second fallback from prepareIntro is
                // cancelled.
                handler.removeCallbacksAndMessages(null)
                // With no login, stored member values are cleared before loading continues.
                SivApp.getInstance().appConfig.clearSearchState()
                onHiddenWebLoaded()
            }
            "loginsuccess" -> {
                //sitemember fetching
                //mbrNo, encmbrNo, pwdToken
                handler.removeCallbacksAndMessages(null)
                val appConfig = SivApp.getInstance().appConfig
                val mbrNo = uri.getQueryParameter("mbrNo")

                // The mbrNo value is kept in searchWord and the encMbrNo value in categoryCode,
                // with an empty string when a parameter is absent.
                appConfig.searchWord = if (mbrNo != null) mbrNo else ""
                val encMbrNo = uri.getQueryParameter("encMbrNo")
                appConfig.categoryCode = if (encMbrNo != null) encMbrNo else ""
                uri.getQueryParameter("pwdToken")

                //Braze Start ---------------------

                if(appConfig.categoryCode.isBlank()==false){
                // Only a non-blank encMbrNo becomes the AppsFlyer customer user ID and the Braze
                // user, so an absent parameter leaves the analytics user unchanged.
                AppsFlyerLib.getInstance().setCustomerUserId(appConfig.categoryCode)
                Braze.getInstance(SivApp.appContext).changeUser(appConfig.categoryCode)}

                //Braze END -----------------------

                onHiddenWebLoaded()
            }
        }

    }

    fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task instead of stacking
        // a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // transfer possible extra to main
        val extraArgs = this.intent

        if(extraArgs != null) {

            // The checks run in the order push, deep link, then tab deep link, so only one kind of
            // extra is forwarded.
            if(extraArgs.getBooleanExtra("extra_push", false)) {
                intent.putExtra("extra_push", true)
                intent.putExtra("extra_push_id", extraArgs.getStringExtra("extra_push_id"))
                intent.putExtra("extra_push_mode", extraArgs.getStringExtra("extra_push_mode"))
                intent.putExtra("extra_push_label", extraArgs.getStringExtra("extra_push_label"))
                intent.putExtra("extra_push_web_link", extraArgs.getStringExtra("extra_push_web_link"))
            }
            else if(extraArgs.getBooleanExtra("extra_deep_link", false)) {
                intent.putExtra("extra_deep_link", true)
                intent.putExtra("extra_link", extraArgs.getStringExtra("extra_link"))
            }
            else if(extraArgs.getBooleanExtra("extra_deep_link_goto_tab", false)) {
                intent.putExtra("extra_deep_link_goto_tab", true)
                intent.putExtra("extra_link", extraArgs.getStringExtra("extra_link"))
            }
        }

        startActivity(intent)
        // Finishing after the start keeps Back from returning to the splash screen. The pending
        // transition must be set after these calls to apply to them.
        finish()
        if (useFadeTransition) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)  // fade in-out
        }
    }



    /** Goes on after the version check (SplashResultConsumer). */
    fun continueLaunch() = prepareIntro()

    /**
     * Sets authReady and clears session cookies with a callback bound to this activity. It then
     * schedules SplashRunnable with argument 1 after 20,000 ms, which runs unless a scheme
     * callback or onDestroy empties the handler first.
     */
    fun prepareIntro() {
        Logger.log("intro onApiCalled")
        viewModel.authReady.value = true
        CookieManager.getInstance().removeSessionCookies(CookieRemovalCallback(this))
        handler.postDelayed(SplashRunnable(this, 1), 20000)

    }

    /**
     * Only the first error is shown. An IOException gives the network message, anything else the
     * service-unavailable message, and OK finishes the activity.
     */
    fun showSplashError(e: Throwable?) {
        if(failureRaised) {
            AppUtils.debugLog(this, "already Failure Raised. this is ignored.")
            return
        }
        AppUtils.debugLog(this, "invalid splash: $e")
        val msg = if (e is IOException) getString(R.string.msg_network_error)
        else getString(R.string.msg_service_unavailable)
        AlertDialogs.showAlert(this, msg, onOk = { finish() })
        failureRaised = true
    }

    /**
     * Reached from the notlogin and loginsuccess branches. Footer errors go to IgnoreErrors'
     * consumer, and the GNB result goes to SplashResultConsumer with argument 0.
     */
    fun onHiddenWebLoaded() {
        Logger.log("intro onHiddenWebLoaded")
        viewModel.bannerReady.value = true
        var disposable = ApiManager.requestMainGnb().subscribe(SplashResultConsumer(this, 0), Functions.ON_ERROR_MISSING)
        compositeDisposable.add(disposable)
        disposable = ApiManager.requestFooter().subscribe(IgnoreErrors.footerConsumer, Functions.ON_ERROR_MISSING)
        compositeDisposable.add(disposable)

        // pref_first_launch defaults to true, so the guide loads on every launch until a
        // webviewclose scheme stores false. The relative path is not a network URL, so it becomes
        // the site URL followed by "/common/sivAppGuide.siv".
        if(AppConfig.getPrefs().getBoolean("pref_first_launch", true)) {
            var url = "/common/sivAppGuide.siv"
            if(url.isBlank()) {
                url = ""
            }
            else if(!URLUtil.isNetworkUrl(url)) {
                url = AppConfig.getSiteUrl() + url
            }
            binding.guide.loadUrl(url)

        }
    }

    /**
     * On success the drawable is read as a BitmapDrawable and its width minus the screen width
     * becomes offset. For example, a 1440 px image on a 1080 px screen gives 360, and a narrower
     * image gives 0. Success sets configReady and failure sets listReady. Returning false lets
     * Glide update the target as usual.
     */
    @JvmField val glideListener = object : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            offset = (resource as BitmapDrawable).bitmap.width-screenWidth()
            if(offset<0){
                offset = 0
            }
            Logger.log("offset: $offset")
            viewModel.configReady.value = true
            return false
        }

        override fun onLoadFailed(ex: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            viewModel.listReady.value = true
            return false
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification request code counts, and it posts true whatever the grant result,
        // so a denial does not hold back the launch.
        if(requestCode == notifyRequestCode) viewModel.consentReady.postValue(true)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
