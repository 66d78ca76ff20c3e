/*
 * Turns in-app links and navigation commands into screen changes for the activities that extend
 * this class. A link can open a main tab, a web view screen, an external app, a sheet or dialog,
 * or run an in-place action for the siecmobile scheme. openLink is the entry for plain URLs: it
 * first looks the URL path up in the app config's path-to-tab map, then sends siecmobile links to
 * handleSivScheme and everything else to openWebView. handleNavCommand switches on a LinkAction's
 * type and passes most cases back into openLink, openWebView or openExternalBrowser. Subclasses
 * plug in through the open no-op hooks, which handleSivScheme and the result launchers call.
 */
package app.clearcache

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import base.WebBaseActivity
import benefit.BenefitSheetFragment
import app.data.AppCache
import com.si.simembers.FullPlayerActivity
import com.si.simembers.LeftMenuActivity
import com.si.simembers.MainActivity
import com.si.simembers.NotifyActivity
import com.si.simembers.R
import com.si.simembers.SivApp
import com.si.simembers.SnsWebViewActivity
import com.si.simembers.SplashActivity
import com.si.simembers.WebViewActivity
import com.si.simembers.api.PushManager
import com.si.simembers.databinding.BottomBarBinding
import com.si.simembers.model.TabItem
import app.coupon.CouponDownloadDialogFragment
import app.ui2.ServerInputDialogKt.showServerInputDialog
import app.ui.events.LinkAction
import app.ui.events.LinkType.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import app.settings.AppConfig
import sheet.DataSheetFragment
import app.ui.AppUtils.isNetworkConnected as isNetworkAvailable
import app.ui.AppUtils.showDebugMessage as showMessage
import app.ui.AppUtils.showToast

open class WebNavActivity : WebBaseActivity() {

    /**
     * Request code passed to ActivityCompat.requestPermissions for POST_NOTIFICATIONS, so the
     * permission result for that prompt comes back tagged with this value.
     */
    val notifyRequestCode = 1000

    /** The left menu: the link it returns (extra_link_event) is opened here. */
    val leftMenuLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityResultHandler(this, 1).onActivityResult(it)
        }

    /**
     * The notification screen's result is ignored; the launcher only gives openNotifications a
     * registered way to start NotifyActivity.
     */
    val notifyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    /**
     * Screens started through openWebView and the search and recent layer actions report back
     * here, and their result code goes to the onResultNavToWeb hook.
     */
    val webViewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onResultNavToWeb(it.resultCode)
        }

    /**
     * These launchers are created as property initializers, which registers them before the
     * activity is started, as registerForActivityResult requires.
     */
    private val fullPlayerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFullPlayerResult(it.resultCode)
        }

    var dispCategoryNo = ""

    /**
     * The base version only logs, so a subclass must override it to react when a web view screen
     * returns.
     */
    open fun onResultNavToWeb(resultCode: Int) {
        Logger.log("super.onResultNavToWeb()")
    }

    open fun onNavigationCleared() {}
    /**
     * No-op hooks: handleSivScheme calls the search, recent, barcode and login hooks, so a
     * subclass that does not override one of them silently ignores the matching link.
     */
    open fun onFullPlayerResult(resultCode: Int) {}
    open fun openSearchLayer(url: String) {}
    open fun openRecentLayer(url: String) {}
    open fun openBarcodeSearch(goodsNo: String, barcodeMode: Int) {}
    open fun onKakaoAppLogin(uri: Uri) {}

    /**
     * Returns false only when POST_NOTIFICATIONS is not granted, isPushNav is false and the system
     * prompt is requested. It returns true when the permission is granted, when isPushNav is true
     * (the app's notification settings are opened instead), or when a rationale should be shown,
     * in which case nothing is shown.
     */
    fun requestNotificationPermission(isPushNav: Boolean): Boolean {
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (isPushNav) {
                openNotificationSettings()
            } else {
                // The prompt is requested only when shouldShowRequestPermissionRationale returns
                // false; when it returns true the method falls through to return true without
                // prompting.
                val isGranted = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                if (!isGranted) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        notifyRequestCode
                    )
                    return false
                }
            }
        }
        return true
    }

    fun openNotificationSettings() {
        // On API 26 and above the app's own notification settings page opens directly; older
        // versions get the general app details page, addressed with a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //26
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .also {
                    it.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
                }
            startActivity(intent)

        } else {
            val intent = Intent().also {
                it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val packageName = "com.si.simembers"
                val uri = Uri.fromParts("package", packageName, null)
                it.data = uri
            }
            startActivity(intent)
        }
    }

    /**
     * A null or empty url shows a toast and stops. The tab lookup uses a full URL: a relative link
     * such as /cart becomes AppConfig.siteUrl + "/cart". The scheme check and openWebView still
     * get the original url.
     */
    fun openLink(url: String?, useWebScript: Boolean = false, newTask: Boolean = false) {
        if (url.isNullOrEmpty()) {
            showToast(this, "empty url")
            return
        }
        val pathTabMap = SivApp.getInstance().appConfig.extras
        val fullUrl = if (url.isBlank()) "" else if (URLUtil.isNetworkUrl(url)) url else AppConfig.siteUrl + url
        // A null path turns into the text "null" through toString, which just misses the map. Only
        // the lowercased path is compared, so query strings and fragments never affect the tab
        // match.
        val path = Uri.parse(fullUrl).path.toString().lowercase()
        val tabName = pathTabMap[path]
        // A mapped path wins over everything else, so a URL whose path is in the map never reaches
        // a web view, even with useWebScript or newTask set.
        if (!tabName.isNullOrBlank()) {
            openMainTab(tabName)
        } else {
            // links with the app's own scheme are handled in place
            var isAppScheme = false
            // Only a siecmobile scheme, in any case, with a non-empty host counts as an app link.
            // Parse errors are swallowed and the link is treated as an ordinary web link.
            try {
                val uri = Uri.parse(url)
                if (!uri.scheme.isNullOrEmpty() && !uri.host.isNullOrEmpty()
                    && uri.scheme.equals("siecmobile", true)
                ) {
                    isAppScheme = true
                }
            } catch (e: Exception) {
            }
            if (isAppScheme) {
                handleSivScheme(url)
            } else {
                openWebView(url, useWebScript = useWebScript, newTask = newTask)
            }
        }
    }

    /**
     * A null or blank url shows a toast. When offline, the network error message is shown.
     * Otherwise WebViewActivity starts through webViewLauncher, so its result reaches
     * onResultNavToWeb.
     */
    fun openWebView(
        url: String?,
        usePost: Boolean = false,
        postData: String? = null,
        useWebScript: Boolean = false,
        newTask: Boolean = false
    ) {
        if (url.isNullOrBlank()) {
            showToast(this, "empty url")
        } else if (isNetworkAvailable(this)) {
            // newTask replaces the clear-top and single-top pair instead of adding to it. Without
            // newTask, an existing WebViewActivity in the task is brought forward and the
            // activities above it are cleared.
            val flags = if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK
            else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // An http or https URL passes unchanged; anything else is prefixed with
            // AppConfig.siteUrl, so "/event" becomes siteUrl + "/event".
            val link = if (URLUtil.isNetworkUrl(url)) url else AppConfig.siteUrl + url
            val intent = Intent(this, WebViewActivity::class.java)
                .putExtra("extra_link", link)
                .addFlags(flags)
            // Post data is attached only when usePost is true; a null postData is passed on as a
            // null extra.
            if (usePost) {
                intent.putExtra("extra_use_post", true)
                intent.putExtra("extra_post_data", postData)
            }
            if (useWebScript) {
                intent.putExtra("extra_web_script", true)
            }
            webViewLauncher.launch(intent)
        } else {
            showMessage(this, getString(R.string.msg_network_error))
        }
    }

    /**
     * Dispatches on the lowercased host, so "ClearCache" and "clearcache" match the same case.
     * Unknown hosts do nothing, and cases that need a missing query parameter return early.
     */
    fun handleSivScheme(url: String) {
        Logger.log("handleSivScheme: $url")
        val uri = Uri.parse(url)

        when (uri.host?.lowercase()) {
            "clearcache" -> {
                // The WebView is created on the main dispatcher because WebView instances must be
                // built on the UI thread. clearCache(true) also deletes disk files, and the
                // WebView cache is shared by the whole app.
                CoroutineScope(Dispatchers.Main).launch {
                    WebView(this@WebNavActivity).clearCache(true)
                }
            }

            "logoutsuccess", "logout_success" -> {
                // Records whether the logout came from LeftMenuActivity so MainActivity receives
                // it as extra_from_left_menu. Search state is cleared before MainActivity is
                // brought forward.
                val isFromLeftMenu = this is LeftMenuActivity


                SivApp.getInstance().appConfig.clearSearchState()

                val intent = Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("extra_did_logout", true)
                    .putExtra("extra_from_left_menu", isFromLeftMenu)
                startActivity(intent)
            }

            "webviewgoback" -> {
                // Goes through the same path as a system back press, so any subclass override of
                // back handling applies.
                onBackPressed()
            }

            "barcodesearch" -> {
                openBarcodeSearch("000000", 1)
            }

            "imagesearch" -> {
                // Image search passes spcmall_no, or an empty string when it is absent, with mode
                // 0, while barcode search uses a fixed number with mode 1.
                val goodsNo = uri.getQueryParameter("spcmall_no") ?: ""
                openBarcodeSearch(goodsNo, 0)
            }

            "serverchange" -> {
                showServerInputDialog(this)
            }

            "main" -> {
                // Without a tab parameter the link is ignored and dispCategoryNo is not touched,
                // because the return comes before it.
                val tabName = uri.getQueryParameter("tab") ?: return
                uri.getQueryParameter("dispCtgNo")?.let { dispCategoryNo = it }
                openMainTab(tabName)
            }

            "kakaoapplogin" -> {
                onKakaoAppLogin(uri)
            }


            "external_browser" -> {
                // siecmobile://external_browser?link=$LINK$ => 외부브라우져로 열기
                val link = uri.getQueryParameter("link") ?: return
                // A missing link parameter returns early; otherwise the link opens through
                // ACTION_VIEW in whichever app handles it.
                openExternalBrowser(link)
            }

            "recent_layer" -> {
                openRecentLayer(url)
            }

            "search_layer" -> {
                openSearchLayer(url)
            }
            // siecmobile://navigator?action=HOME(hide) :메인으로 이동
            // siecmobile://navigator?action=ALERT :알림으로 이동
            "navigator" -> {
                val action = uri.getQueryParameter("action") ?: return
                // Action matching ignores case, and unknown actions do nothing; home sends the
                // same reload intent as the HOME LinkAction.
                when (action.lowercase()) {
                    "home" -> {
                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra("extra_reload_main", true)
                        startActivity(intent)
                    }
                    "alert" -> {
                        openNotifications()
                    }
                }
            }
            // siecmobile://mobile?action=push&rcvyn=Y or N
            "mobile" -> {
                // rcvyn "Y" in any case enables push; any other value, or none, disables it. Both
                // the general and the advertising push settings get the same value.
                if ("push".equals(uri.getQueryParameter("action"), true)) {
                    val pushEnable = "Y".equals(Uri.parse(url).getQueryParameter("rcvyn"), true)
                    showToast(this, "push receive: $pushEnable")
                    if (pushEnable) {
                        val notificationManager = NotificationManagerCompat.from(this)
                        // A prompt appears only when enabling while system notifications are off.
                        // On API 33 and above, settings open only if the permission itself is
                        // missing. On 26 to 32, settings open directly. Below 26 nothing is shown.
                        if (!notificationManager.areNotificationsEnabled()) { // 시스템 알림이 꺼져 있다면 요청
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33
                                requestNotificationPermission(true)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //26
                                openNotificationSettings()
                            }
                        }
                    }
                    with(PushManager) { setPushEnable(pushEnable) }
                    with(PushManager) { setAdvertisePushEnable(pushEnable) }
                }
            }
            "updatecookie" -> {
                // Writes cookies still held in memory to persistent storage.
                CookieManager.getInstance().flush()
            }
        }
    }

    /**
     * Fills the five bottom bar icons from the cached server response when it has entries,
     * otherwise from AppConfig.preloadPaths. Either list is indexed straight into the five views,
     * so each may hold at most five entries; icons past the list's end keep their current state.
     */
    fun bindBottomBar(binding: BottomBarBinding) {
        val responseGnb = AppCache.run {
            mainGnbResponse?.bottomBar
        }
        val viewList = listOf(
            binding.icon1, binding.icon2, binding.icon3, binding.icon4, binding.icon5
        )

        if (responseGnb.isNullOrEmpty()) {
            // The fallback sets only the link URL, leaving tag, title and image as the layout
            // defines them.
            AppConfig.preloadPaths.forEachIndexed { index, btn ->
                viewList[index].setLinkUrl(btn)
            }
        } else {
            responseGnb.forEachIndexed { index, btn ->
                viewList[index].apply {
                    setTag(btn.tag)
                    setTitle(btn.txt)
                    setImgPath(btn.imgPath)
                    setLinkUrl(btn.linkUrl)
                }
            }
        }
    }

    /**
     * When the activity is being recreated from saved state, the app restarts at SplashActivity
     * and every activity of this affinity below it is finished. A true result means this activity
     * is already finishing.
     */
    fun redirectIfRestored(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState != null) {
            Logger.log("savedInstanceState is NOT null.")
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finishAffinity()
            return true
        }
        return false
    }

    /**
     * Checks the network first; offline, only the error message is shown and NotifyActivity does
     * not start.
     */
    fun openNotifications() {
        if (isNetworkAvailable(this)) {
            notifyLauncher.launch(Intent(this, NotifyActivity::class.java))
        } else {
            showMessage(this, getString(R.string.msg_network_error))
        }
    }

    /**
     * A null tab is sent as an empty string in extra_goto_main_tab.
     */
    fun openMainTab(tabFragment: String?) {
        Intent(this, MainActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("extra_goto_main_tab", tabFragment ?: "")
            startActivity(it)
        }
    }

    /**
     * Any exception is swallowed, such as no app handling the URI, so a failed open gives no
     * feedback.
     */
    fun openExternalBrowser(link: String?) {
        try {
            Logger.log("navToWebExternal: $link")
            //siecmobile://external_browser?link=$LINK$ => 외부브라우져로 열기
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(link)
                startActivity(it)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The label usually holds the URL, phone number or email. The extra holds post data, sheet
     * data or the popup type, depending on the action. Types not listed fall into the empty else
     * branch.
     */
    open fun handleNavCommand(action: LinkAction) {
        when (action.type) {
            DEFAULT -> openLink(action.label)
            WEB_EXTERNAL -> openExternalBrowser(action.label)
            WEB_POST -> {
                if (action.label.isNullOrEmpty()) {
                    showToast(this, "empty url")
                } else {
                    // Positional arguments: usePost is true and action.extra becomes the post
                    // body.
                    openWebView(action.label, true, action.extra)
                }
            }

            WEB_LAYER_SEARCH -> {
                if (isNetworkAvailable(this)) {
                    // The search layer opens WebViewActivity without a link; only the layer flag
                    // tells it what to show.
                    webViewLauncher.launch(Intent(this, WebViewActivity::class.java)
                        .also { it.putExtra("extra_web_layer_search", true) }
                        .also { it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)}
                    )
                } else {
                    showMessage(this, getString(R.string.msg_network_error))
                }
            }

            WEB_LAYER_RECENT -> {
                val label = action.label
                if (label.isNullOrBlank()) {
                    showToast(this, "SNS empty url")
                } else if (isNetworkAvailable(this)) {
                    // Relative labels get the same siteUrl prefix as in openWebView.
                    val link = if (label.isNullOrBlank()) "" else if (URLUtil.isNetworkUrl(label)) label else AppConfig.siteUrl + label
                    webViewLauncher.launch(Intent(this, WebViewActivity::class.java)
                        .also { it.putExtra("extra_web_layer_recent_goods", true) }
                        .also { it.putExtra("extra_link", link) }
                        .also { it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)}
                    )
                } else {
                    showMessage(this, getString(R.string.msg_network_error))
                }
            }

            WEB_SNS -> {
                val label = action.label
                if (label.isNullOrBlank()) {
                    showToast(this, "SNS empty url")
                } else if (isNetworkAvailable(this)) {
                    val link = if (label.isNullOrBlank()) "" else if (URLUtil.isNetworkUrl(label)) label else AppConfig.siteUrl + label
                    // Started with startActivity rather than webViewLauncher, so an SNS screen's
                    // result never reaches onResultNavToWeb.
                    Intent(this, SnsWebViewActivity::class.java)
                        .also { it.putExtra("extra_link", link) }
                        .also { it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)}
                        .also { startActivity(it) }
                } else {
                    showMessage(this, getString(R.string.msg_network_error))
                }
            }

            HOME -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("extra_reload_main", true)
                startActivity(intent)
            }

            ALARM -> {
                openNotifications()
            }

            DIAL -> {
                val phone = action.label
                // An empty number is ignored, and a missing dialer app is swallowed by the catch.
                if (phone.isNullOrEmpty()) return
                try {
                    Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse("tel:$phone")
                        startActivity(it)
                    }
                } catch (e: Exception) {
                }
            }

            EMAIL -> {
                val email = action.label
                if (email.isNullOrEmpty()) return
                try {
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps; an empty
                    // address returns early.
                    Intent(Intent.ACTION_SENDTO).also {
                        it.data = Uri.parse("mailto:$email")
                        startActivity(it)
                    }
                } catch (e: Exception) {
                }
            }

            COUPON_DOWNLOAD -> {
                // The coupon dialog gets an empty argument bundle.
                val args = Bundle()
                val coupon = CouponDownloadDialogFragment()
                coupon.arguments = args
                coupon.show(supportFragmentManager, coupon.tag)
            }


            MAIN_BANNER_ALL_VIEW -> {
                val link = action.extra
                // The sheet gets action.extra as its "data" argument and is skipped when that is
                // null or empty.
                if (link.isNullOrEmpty()) return
                val webSheet = DataSheetFragment()
                val args = Bundle()
                args.putString("data", link)
                webSheet.arguments = args
                webSheet.show(supportFragmentManager, webSheet.tag)
            }

            BENEFIT_POPUP -> {
                val type = action.extra
                val schemeUrl = action.label
                val isBenefitTab = SivApp.getInstance().appConfig
                    .currentTab == TabItem.TabType.Benefit
                // The benefit sheet is shown only while the Benefit tab is current; on any other
                // tab the action is dropped without feedback.
                if (isBenefitTab) {
                    val benefitSheet = BenefitSheetFragment()
                    val args = Bundle()
                    args.putString("type", type)
                    args.putString("tabScheme", schemeUrl)
                    benefitSheet.arguments = args
                    benefitSheet.show(supportFragmentManager, benefitSheet.tag)
                }
            }

            FULL_SCREEN -> {
                fullPlayerLauncher.launch(Intent(this, FullPlayerActivity::class.java))
            }
            WEB_SCRIPT -> {
                // Sets useWebScript through openLink, so extra_web_script reaches the web view
                // only when the link is neither a mapped tab path nor a siecmobile link.
                openLink(action.label, true)
            }
            USE_ACTIVITY_NEW_TASK -> {
                // Same routing as DEFAULT, except a resulting web view opens with
                // FLAG_ACTIVITY_NEW_TASK instead of clear-top and single-top.
                openLink(action.label, newTask = true)
            }
            else -> {}
        }
    }
}
