/*
 * Hosts a stack of web windows, each a WebLayerFragment added to webContainer, and answers the
 * callbacks of the page client, chrome handler, script bridge and those windows by acting on the
 * top window. Intent extras reach onCreate and onNewIntent, which either open a new window through
 * onLoadAtNewWindow or load the link into the current top window. Native screens (contact picker,
 * file chooser, app settings, camera search, Kakao login) run through activity result launchers or
 * SDK callbacks, and their results go back to the top window. Shared state ties calls together:
 * layerState links search-layer entry to detail navigation, filePathCallback and cameraImageUri
 * link onShowFileChooser to its launcher, and customView, customViewCallback and savedScrollY link
 * the show and hide of full-screen video. Back presses first step through web history and then pop
 * windows.
 */
package com.si.simembers

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.clearcache.WebNavActivity as BaseActivity
import app.clearcache.TextStateViewModel as WebViewModel
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import com.si.simembers.api.PushManager
import com.si.simembers.databinding.ActivityWebviewBinding
import com.si.simembers.model.KakaoLoginInfo
import app.clearcache.KakaoLoginCallback
import app.clearcache.WebViewLiveDataObserver
import com.si.simembers.ui.camerasearch.CameraSearchActivity
import config.UrlConfig
import app.logging.Logger
import app.ui.events.LinkAction as NavEvent
import app.ui.events.LinkType as NavType
import util.PermissionHelper
import util.enterFullScreen
import util.exitFullScreen
import app.logging.Logger.log as printLog
import app.ui.AlertDialogs.showAlert
import web.WebBridge
import web.WebChromeHandler
import app.brirenex.BrireNexFragment as WebLayerFragment
import app.brirenex.BrireNexViewClient
import web.WebPageClient
import web.WebScriptCallback
import java.io.File

/**
 * Every listener method below acts on the top window found by getTopLayerFragment, so the most
 * recently added window is always the one the web content talks to.
 */
class WebViewActivity : BaseActivity(),
    WebPageClient.Listener,
    WebChromeHandler.Listener,
    WebLayerFragment.Listener,
    WebScriptCallback,
    WebBridge.Listener, BrireNexViewClient.Listener {

    /**
     * Assigned in onCreate only after the restore check passes; the custom-view methods read it.
     */
    private lateinit var binding: ActivityWebviewBinding

    // 검색 레이어 상태 (1: 검색 레이어로 진입, 2: 검색 레이어에서 상세로 이동)
    private var layerState = 0

    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Content URI the camera app writes its photo to; used as the result when the chooser returns
     * no data.
     */
    @JvmField var cameraImageUri: Uri? = null
    /**
     * File in filesDir behind cameraImageUri; its name includes uptimeMillis, so each chooser
     * opening gets a new file name.
     */
    private var cameraImageFile: File? = null

    // 풀스크린 비디오 관리
    private var savedScrollY: Int = 0
    /**
     * Non-null exactly while a full-screen view is shown; both onShowCustomView and
     * onHideCustomView use it as their guard.
     */
    private var customView: View? = null
    /**
     * Told through onCustomViewHidden when the full-screen view goes away, so the WebView can
     * leave full-screen too.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    // 웹뷰 페이지 스택 개수 제한
    private val maxStackSize = 10

    // 퍼미션 헬퍼 및 퍼미션 배열
    private val permissionHelper = PermissionHelper(this)

    /**
     * On API 33 and above READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE; both arrays
     * hold CAMERA, and hasPermissions checks need every entry granted.
     */
    private val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    /**
     * Checked by showContactsView and onCheckContactsPermission; onOpenContacts launches the
     * picker without it.
     */
    private val contactsPermission = Manifest.permission.READ_CONTACTS

    // 설정 이동용 런처 생성
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs on return from the app settings screen whatever the result code, and reports the
        // camera permission state to the page, also when the settings screen was opened from the
        // contacts path.
        onAccessAuthCheck()
    }

    // 연락처 선택용 런처 생성
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Data URI of the chosen phone row; null when the picker returns no data, and then
            // nothing is reported.
            val contactUri = result.data?.data
            if (contactUri != null) {
                // Only the number and display name columns are asked for, from the row the
                // Phone.CONTENT_URI picker returned.
                val cursor = contentResolver.query(
                    contactUri, arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ),
                    null,
                    null,
                    null
                )
                // use closes the cursor in all cases; only the first row is read, so a URI
                // matching several rows reports just one.
                cursor?.use {
                    if (it.moveToFirst()) {
                        val phoneNumerIndex =
                            it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val phoneNumber = it.getString(phoneNumerIndex)
                        val nameIndex =
                            it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val name = it.getString(nameIndex)
                        // The name and number go to the top window's onContactSelected; nothing is
                        // sent on cancel or an empty cursor.
                        runOnUiThread {
                            getTopLayerFragment()?.onContactSelected(name, phoneNumber)
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches intents given through onLaunchIntent; on RESULT_OK the returned intent is fed to
     * onNewIntent, so an extra_link in it navigates like any new intent.
     */
    private val fullPlayerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            onNewIntent(result.data)
        }
    }

    /**
     * Turns the chooser result into the Uri array WebView expects: a camera shot gives
     * cameraImageUri, a multi-select gallery result gives its clipData items, a single pick gives
     * dataString, and a cancel gives null.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data

        //이전에 받은 callback 초기화!
        val fileChooserRequestCallback = filePathCallback
        var resultUris: Array<Uri>? = null
        // With no pending request the result is dropped and nothing is answered.
        if (fileChooserRequestCallback == null) {
            return@registerForActivityResult
        }
        if (resultCode == RESULT_OK) {
            // The camera app writes to EXTRA_OUTPUT and may return no intent or one without data
            // or clip data, so that case is taken as the photo.
            if (data == null || (data.dataString == null && data.clipData == null)) {
                resultUris = arrayOf(cameraImageUri!!)
            }
            var count: Int
            // clipData holds multi-select results and is read only from JELLY_BEAN up.
            if (resultUris == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                val clipData = data!!.clipData
                if (clipData != null) {
                    count = clipData.itemCount
                    if (count > 0) {
                        // Example: a clip of 3 items yields an array of 3 URIs in clip order; a
                        // clip of 0 items leaves resultUris null and falls through to dataString.
                        resultUris = arrayOfNulls<Uri>(count) as Array<Uri>
                        for (i in 0 until count) {
                            val itemData = clipData.getItemAt(i)
                            resultUris[i] = itemData.uri
                        }
                    }
                }
            }
            // Single-pick fallback; a blank dataString leaves the result null.
            if (resultUris == null) {
                val dataString = data!!.dataString
                if (!dataString.isNullOrBlank()) {
                    resultUris = arrayOf(Uri.parse(dataString))
                }
            }

            // Each chosen URI gets read and write grants for this package before WebView reads it.
            if (resultUris != null) {
                for (resultUri in resultUris) {
                    this.grantUriPermission(
                        packageName,
                        resultUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }

        // The pending request is answered once per result, with null on cancel or an empty pick,
        // which WebView takes as no files chosen.
        fileChooserRequestCallback.onReceiveValue(resultUris)
        // Cleared so a later onShowFileChooser does not answer this request again.
        filePathCallback = null
    }

    /**
     * Builds the first window from the launch intent: link, search-layer flag, recent-goods flag
     * and POST data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the base class redirectIfRestored returns true, nothing else runs: no layout, no
        // window and no observers.
        if (redirectIfRestored(savedInstanceState)) {
            Logger.debug("isSavedInstanceState is true, return")
            return
        }

        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null, and then no window is opened here.
        var link = intent.getStringExtra("extra_link")
        val isWebLayer = intent.getBooleanExtra("extra_web_layer_search", false)
        var useLayer: Boolean

        // Search-layer entry ignores any extra_link and opens the search page made absolute; for
        // this relative path the result is UrlConfig.baseUrl plus the path.
        if (isWebLayer) {
            link = "/search/totalSearchLyr.siv"
            // Link rule used across this class: a blank link becomes an empty string, an http or
            // https URL is kept, and any other text gets UrlConfig.baseUrl in front.
            link = if (link.isBlank()) "" else if (URLUtil.isNetworkUrl(link)) link else UrlConfig.baseUrl + link
            // Marks entry through the search layer, so onNewIntent later loads a detail page in
            // this same window.
            layerState = 1
            useLayer = true
        } else {
            useLayer = false
        }

        // The recent-goods flag also opens the window as a layer, but keeps the given link and
        // leaves layerState alone.
        if (intent.getBooleanExtra("extra_web_layer_recent_goods", false)) {
            useLayer = true
        }

        var usePostMethod = false
        var postData = ""

        // POST body defaults to an empty string when the extra is absent.
        if (intent.getBooleanExtra("extra_use_post", false)) {
            postData = intent.getStringExtra("extra_post_data") ?: ""
            usePostMethod = true
        }

        if (link != null) {
            onLoadAtNewWindow(
                link,
                useLayer,
                usePostMethod,
                postData
            )
        }
        // The Kakao login's encString (text) goes to the page's kakaoProcessForApp, the encrypted
        // gift contact (state) to setGiftRecvrContact.
        viewModel.text.observe(this, WebViewLiveDataObserver(this, 1))
        viewModel.state.observe(this, WebViewLiveDataObserver(this, 0))
    }

    /**
     * Routes a new link by rules checked in order: recent-goods layer, detail page, main page,
     * then POST or GET into the top window.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Recent-goods links load into the top window's layerWebView, which is made visible; none
        // of the later rules run.
        if (intent?.getBooleanExtra(
                "extra_web_layer_recent_goods",
                false
            ) == true
        ) {
            val link = intent.getStringExtra("extra_link")
            if (link != null) {
                getTopLayerFragment()?.let { topLayerFragment ->
                    topLayerFragment.mBinding.layerWebView.loadUrl(link)
                    topLayerFragment.mBinding.layerWebView.visibility = View.VISIBLE
                }
            }
            return
        }
        if (intent != null) {
            val link = intent.getStringExtra("extra_link")

            if (link != null) {

                if (Uri
                        .parse(link)
                        .lastPathSegment
                        .equals(
                            "initDetailGoods.siv",
                            ignoreCase = true
                        )
                ) {
                    // From the search layer, the detail page replaces the search page in the same
                    // window and the state is reset.
                    if (layerState == 1) {
                        layerState = 0
                        getTopLayerFragment()?.loadUrl(link)
                    } else {
                        // Setting 2 right before onLoadAtNewWindow makes that call reset it to 0
                        // and run search_close() on the old top window before the new one is
                        // added.
                        if (intent.getBooleanExtra("extra_web_script", false)) {
                            layerState = 2
                        }
                        onLoadAtNewWindow(link, false, false)
                    }
                } else {
                    // Built with the same link rule, so the main link matches only as the absolute
                    // baseUrl form, ignoring case; a match becomes a HOME NavEvent for
                    // handleNavCommand instead of a load.
                    val mainPath = "/main/initMain.siv"
                    val webMain =
                        if (mainPath.isBlank()) "" else if (URLUtil.isNetworkUrl(mainPath)) mainPath else UrlConfig.baseUrl + mainPath
                    if (link.equals(webMain, ignoreCase = true)) {
                        handleNavCommand(
                            NavEvent(
                                NavType.HOME
                            )
                        )
                    } else {
                        // Post 방식 처리.
                        if (intent.getBooleanExtra("extra_use_post", false)) {
                            // POST into the current top window, with an empty body when the extra
                            // is absent.
                            val postData =
                                intent.getStringExtra("extra_post_data")
                            getTopLayerFragment()?.postUrl(link, postData ?: "")
                        } else {
                            // Any other link replaces the page of the current top window; no new
                            // window is opened.
                            getTopLayerFragment()?.loadUrl(link)
                        }
                    }
                }
            }
        }
    }

    /**
     * Activity-scoped; its text and state LiveData are observed in onCreate.
     */
    val viewModel: WebViewModel by viewModels()

    /**
     * The last WebLayerFragment in the manager's list, to which onLoadAtNewWindow appends; null
     * when there is none or when that last one is not added.
     */
    fun getTopLayerFragment(): WebLayerFragment? {
        return supportFragmentManager
            .fragments
            .filterIsInstance<WebLayerFragment>()
            .lastOrNull()
            ?.takeIf { it.isAdded }
    }

    /**
     * With camera permissions granted the search starts at once; otherwise an alert whose text
     * depends on searchType (0 for image search, any other value for barcode) asks first.
     */
    override fun openBarcodeSearch(spcMallNo: String, searchType: Int) {
        if (permissionHelper.hasPermissions(cameraPermissions)) {
            startCameraSearch(spcMallNo, searchType)
        } else {
            showAlert(this,
                if (searchType == 0) {
                    "이미지 검색을 위해 카메라 및 사진/미디어에 엑세스 하도록 접근 권한을 허용해야 합니다."
                } else {
                    "바코드 검색을 위해 카메라 및 사진/미디어에 엑세스 하도록 접근 권한을 허용해야 합니다."
                },
                onOk = {
                    if (permissionHelper.hasPermissions(cameraPermissions)) {
                        startCameraSearch(spcMallNo, searchType)
                    } else if (cameraPermissions.filter {
                            ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                        }.isNotEmpty()) {
                        settingsLauncher.launch(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                                Uri.fromParts("package", "com.si.simembers", null)
                            )
                        )
                    } else {
                        // The granted callback is empty, so after a grant the search does not
                        // start until it is asked for again.
                        permissionHelper.requestPermissions(cameraPermissions, grantedCallback = { })
                    }
                }
            )
        }
    }

    /**
     * A null spcMallNo opens nothing.
     */
    fun startCameraSearch(spcMallNo: String?, searchType: Int) {
        if (spcMallNo != null) {
            val intent = Intent(this, CameraSearchActivity::class.java)
            intent.putExtra("extra_spc_mall_no", spcMallNo)
            intent.putExtra("extra_camera_search_type", searchType)
            startActivity(intent)
        }
    }

    /**
     * serviceTerms comes from a comma-separated query parameter: "a,b" gives ["a","b"], and a
     * missing parameter gives a list holding one empty string.
     */
    override fun onKakaoAppLogin(uri: Uri) {
        val serviceTerms = (uri.getQueryParameter("serviceTerms") ?: "").split(",").toList()

        // 카카오계정 로그인 결과 처리
        val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
            if (error != null) {
                // Errors are matched by their toString text against the AuthErrorCause values and
                // only logged; the page gets nothing on failure.
                when (error.toString()) {
                    AuthErrorCause.AccessDenied.toString() ->
                        Logger.debug("[카카오로그인]접근이 거부 됨(동의 취소)")
                    AuthErrorCause.InvalidClient.toString() ->
                        Logger.debug("[카카오로그인]유효하지 않은 앱")
                    AuthErrorCause.InvalidGrant.toString() ->
                        Logger.debug("[카카오로그인]인증 수단이 유효하지 않아 인증할 수 없는 상태")
                    AuthErrorCause.InvalidRequest.toString() ->
                        Logger.debug("[카카오로그인]요청 파라미터 오류")
                    AuthErrorCause.InvalidScope.toString() ->
                        Logger.debug("[카카오로그인]유효하지 않은 scope ID")
                    AuthErrorCause.Misconfigured.toString() ->
                        Logger.debug("[카카오로그인]설정이 올바르지 않음(android key hash)")
                    AuthErrorCause.ServerError.toString() ->
                        Logger.debug("[카카오로그인]서버 내부 에러")
                    AuthErrorCause.Unauthorized.toString() ->
                        Logger.debug("[카카오로그인]앱이 요청 권한이 없음")
                    else ->
                        Logger.debug("[카카오로그인]기타 에러")
                }
            } else if (token != null) {
                requestKakaoUserInfo(token)
            }
        }

        // Login goes through the KakaoTalk app when it is available and otherwise through the
        // Kakao account; both success paths fetch the user with requestKakaoUserInfo.
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(this)) {
            UserApiClient.instance.loginWithKakaoTalk(this, serviceTerms = serviceTerms) { token, error ->
                if (error != null) {
                    Logger.warn("kakao 앱 로그인 실패- $error")
                    // 사용자가 취소한 경우가 아니면 카카오계정으로 로그인 시도
                    if (error !is ClientError || error.reason != ClientErrorCause.Cancelled) {
                        UserApiClient.instance.loginWithKakaoAccount(this, callback = callback)
                    }
                } else if (token != null) {
                    requestKakaoUserInfo(token)
                }
            }
        } else {
            UserApiClient.instance.loginWithKakaoAccount(this, callback = callback)
        }
    }

    /**
     * A query of "close" hides the layer; any other query is the text after the literal prefix,
     * made absolute by the link rule and loaded into the top window.
     */
    override fun openRecentLayer(url: String) {
        val query = Uri.parse(url).getQueryParameter("query")
        if (query != null) {
            if (query.equals("close", ignoreCase = true)) {
                // With several fragments the layer is only hidden. With one, a window that has no
                // URL and no history is closed through onBackPressed instead.
                if (supportFragmentManager.fragments.size > 1) {
                    val topLayerFragment = getTopLayerFragment()!!
                    topLayerFragment.hideLayer()
                } else {
                    val topLayerFragment = getTopLayerFragment()!!
                    val currentUrl = topLayerFragment.mBinding.webView.url
                    if ((currentUrl ?: "").isEmpty() && !topLayerFragment.canGoBack()) {
                        onBackPressed()
                    } else {
                        topLayerFragment.hideLayer()
                    }
                }
            } else {
                val link = url.replace("siecmobile://recent_layer?query=", "")
                if (!link.isBlank()) {
                    val topLayerFragment = getTopLayerFragment()
                    if (topLayerFragment != null) {
                        val webUrl =
                            if (link.isBlank()) "" else if (URLUtil.isNetworkUrl(link)) link else UrlConfig.baseUrl + link
                        // A detail page goes to a new window through the fragment's listener when
                        // a page is already loaded and brireNexViewClient says it cannot load in
                        // place; otherwise it loads in the current WebView.
                        if (Uri.parse(webUrl).lastPathSegment.equals("initDetailGoods.siv", ignoreCase = true)) {
                            if (topLayerFragment.mBinding.webView.url != null &&
                                !topLayerFragment.mBinding.webView.brireNexViewClient.canLoadInPlace(webUrl)
                            ) {
                                topLayerFragment.listener?.onOpenNewWindow(webUrl)
                            } else {
                                topLayerFragment.mBinding.webView.loadUrl(webUrl)
                            }
                        } else {
                            topLayerFragment.mBinding.webView.loadUrl(webUrl)
                        }
                        // The layer is hidden after either load.
                        topLayerFragment.hideLayer()
                    }
                }
            }
        }
    }

    /**
     * "close" acts as a back press; any other query becomes an absolute link loaded through the
     * top window's loadUrl.
     */
    override fun openSearchLayer(url: String) {
        val query = Uri.parse(url).getQueryParameter("query")
        if (query != null) {
            if (query.equals("close", ignoreCase = true)) {
                onBackPressed()
            } else {
                val link = url.replace("siecmobile://search_layer?query=", "")
                if (!link.isBlank()) {
                    val topLayerFragment = getTopLayerFragment()
                    if (topLayerFragment != null) {
                        val webUrl =
                            if (link.isBlank()) "" else if (URLUtil.isNetworkUrl(link)) link else UrlConfig.baseUrl + link
                        topLayerFragment.loadUrl(webUrl)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Counts every fragment the manager holds, which the rest of this class treats as windows.
        val fragmentCount = supportFragmentManager.fragments.size
        when {
            // With several windows: hide the layer, then step back in web history. With no history
            // left, the top window is removed at once and the scripts run on the new top window.
            fragmentCount > 1 -> {
                val topLayerFragment = getTopLayerFragment()
                val result: Any? = if (topLayerFragment != null) {
                    topLayerFragment
                        .hideLayer()

                    // Web history in the top window is used up before that window is removed.
                    if (topLayerFragment.canGoBack()) {
                        topLayerFragment
                            .goBackIfPossible()
                    } else {
                        // 레이어 히스토리 스택
                        supportFragmentManager
                            .beginTransaction()
                            .remove(topLayerFragment)
                            .commitNow()

                        // commitNow runs the removal at once, so this lookup already returns the
                        // window that was below, which then gets its two page scripts.
                        getTopLayerFragment()
                            ?.let {
                                it.evaluateScript("setDispDiviCd()") { }
                                it.evaluateScript("setRecommGoods()") { }
                            }
                        // Unit marks the press as handled; null means there was no top window and
                        // only an error is logged.
                        Unit
                    }
                } else {
                    null
                }
                if (result == null) {
                    Logger.error("unreachable place, check !!")
                }
            }
            else -> {
                val topLayerFragment = getTopLayerFragment()

                val result: Any? = if (topLayerFragment != null) {
                    topLayerFragment
                        .hideLayer()

                    if (topLayerFragment.canGoBack()) {
                        topLayerFragment
                            .goBackIfPossible()
                    } else {
                        // With one window and no history, result code 1000 is set and the default
                        // back handling runs.
                        setResult(1000)

                        super.onBackPressed()
                        Unit
                    }
                } else {
                    null
                }
                if (result == null) {
                    Logger.error("unreachable place, check !!")
                }
            }
        }
    }

    /**
     * Granted: the state is reported at once. Otherwise a permission with a rationale opens app
     * settings, and with none the permissions are requested and the state is reported after a full
     * grant.
     */
    override fun onRequestCameraPermission() {
        if (!permissionHelper.hasPermissions(cameraPermissions)) {
            // permission 이 없는 경우, 설정화면으로 이동할지 물어보는 케이스
            if (cameraPermissions.filter {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                }.isNotEmpty()) {
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", "com.si.simembers", null)
                    )
                )
            } else {
                permissionHelper.requestPermissions(
                    cameraPermissions,
                    grantedCallback = {
                        Logger.debug("all granted.")
                        runOnUiThread {
                            onAccessAuthCheck()
                        }
                    }
                )
            }
        } else {
            runOnUiThread {
                onAccessAuthCheck()
            }
        }
    }

    /**
     * Intentionally left empty; this event needs no handling here.
     */
    override fun onWebEvent() {}

    /**
     * Opens the phone picker without checking READ_CONTACTS; the result takes the same path
     * through contactPickerLauncher.
     */
    override fun onOpenContacts() {
        contactPickerLauncher.launch(
            Intent(Intent.ACTION_PICK).setData(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
        )
    }

    /**
     * Does nothing when no custom view is shown; otherwise it empties and hides the container,
     * clears the state, tells the callback, and leaves full-screen.
     */
    override fun onHideCustomView() {
        if (customView == null) return

        binding.customView.apply {
            removeAllViews()
            visibility = View.GONE
        }

        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null

        window.exitFullScreen(
            binding.customView
        )

        // The scroll position saved in onShowCustomView is put back 200 ms later, after the
        // container is gone.
        getTopLayerFragment()
            ?.let { topWebViewFragment ->
                val scrollY = savedScrollY
                // customView 호출 직전 위치로 복원
                topWebViewFragment
                    .mBinding
                    .webView
                    .postDelayed(
                        { topWebViewFragment.mBinding.webView.scrollTo(0, scrollY) },
                        200
                    )
            }
    }

    /**
     * Sets the session's mbrNo as the push identity, maps a non-blank customerId in AppsFlyer,
     * Firebase Analytics and Braze, and broadcasts the member number.
     */
    override fun onWebLogin() {
        Logger.debug("onWebLogin at WebViewActivity")
        with(PushManager) { setIdentity(SivApp.instance().session.mbrNo) }

        //앱스플라이어 유저정보 등록
        if (!SivApp.instance().session.customerId.isBlank()) {
            AppsFlyerLib.getInstance().setCustomerUserId(SivApp.instance().session.customerId)
            //FireBase ID 매핑
            Firebase.analytics.setUserId(SivApp.instance().session.customerId)
            //Braze 유저 ID 매핑
            Braze.getInstance(SivApp.context()).changeUser(SivApp.instance().session.customerId)
        }

        // LocalBroadcastManager delivers only to receivers in this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(
                "action_push_opt_in_info"
            ).apply {
                putExtra(
                    "extra_mbr_no",
                    SivApp.instance().session.mbrNo
                )
            }
        )
    }

    /**
     * Hands the URL to the base class openLink.
     */
    override fun onOpenLink(url: String) {
        openLink(url)
    }

    /**
     * Opens the URL as a new GET window with no layer.
     */
    override fun onOpenNewWindow(url: String) {
        onLoadAtNewWindow(url, false, false)
    }

    /**
     * Sent to handleNavCommand as an external web link.
     */
    override fun onOpenExternalWeb(url: String) {
        handleNavCommand(
            NavEvent(
                url,
                NavType.WEB_EXTERNAL
            )
        )
    }

    /**
     * Goes through fullPlayerLauncher, so a RESULT_OK reply comes back through onNewIntent.
     */
    override fun onLaunchIntent(intent: Intent) {
        fullPlayerLauncher.launch(intent)
    }

    /**
     * Adds a window only while the activity is not finishing and its state is not saved, since a
     * fragment commit after state save throws; otherwise the request is dropped.
     */
    override fun onLoadAtNewWindow(
        webUrl: String,
        useLayer: Boolean,
        isPost: Boolean,
        postData: String
    ) {
        printLog(
            "onLoadAtNewWindow: ${
                Uri
                    .parse(webUrl)
                    .getQueryParameter("goods_no")
            }"
        )

        val activityForLimit = this.isFinishing.not()

        val newStackFragmentCount = activityForLimit && !supportFragmentManager.isStateSaved

        if (newStackFragmentCount) {
            // State 2, set by onNewIntent, closes the search on the old top window before the new
            // window covers it.
            if (layerState == 2) {
                layerState = 0
                getTopLayerFragment()?.evaluateScript("search_close()") { }
            }

            val fragment = WebLayerFragment()
            // The fragment reads its URL, layer flag, POST flag and POST body from these argument
            // keys.
            fragment.arguments =
                Bundle().apply {
                    putSerializable("arg_url", webUrl)
                    putSerializable("arg_use_layer", useLayer)
                    putSerializable(
                        "arg_use_post_method",
                        isPost
                    )
                    putSerializable(
                        "arg_post_data",
                        postData
                    )
                }

            // commitNow makes the new window part of fragments before the size check below.
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.webContainer,
                    fragment,
                    null
                )
                .commitNow()

            // 웹뷰 최대 스택 제한 로직
            if (supportFragmentManager.fragments.size > maxStackSize) {
                // Over 10 fragments the oldest, first in the list, is removed: adding the 11th
                // leaves 10. This removal uses commit, so it is applied later.
                supportFragmentManager
                    .beginTransaction()
                    .remove(
                        supportFragmentManager.fragments.first()
                    )
                    .commit()
            }
        }
    }

    /**
     * Replaces the page of the top window; nothing happens with no window.
     */
    override fun onLoadUrl(url: String) {
        getTopLayerFragment()?.loadUrl(url)
    }

    /**
     * Saves the top window's scroll position on every call, also when the new view is turned away
     * below.
     */
    override fun onShowCustomView(
        v: View,
        cac: WebChromeClient.CustomViewCallback?
    ) {
        getTopLayerFragment().let {
            if (it != null) {
                // customView 호출되기 직전 위치 저장 처리
                savedScrollY = it.mBinding.webView.scrollY
            }
        }

        // While a custom view is already showing, the new view is not added and its callback is
        // told to hide.
        if (customView != null) {
            cac?.onCustomViewHidden()
        } else {
            // The container is shown full-screen with the view added, and the view and callback
            // are kept for onHideCustomView.
            window.enterFullScreen(
                binding.customView
            )

            binding.customView.apply {
                visibility = View.VISIBLE
                addView(v)
            }

            customView = v
            customViewCallback = cac
        }
    }

    /**
     * Any earlier pending request is answered with null first, then a chooser offers gallery
     * images with camera capture as an extra choice; fileChooserParams is not read.
     */
    override fun onShowFileChooser(
        callback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        // 카메라 촬영 파일 처리
        val capture =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A photo file and its URI are set up only when some app handles image capture.
        if (capture.resolveActivity(
                packageManager
            ) != null
        ) {
            cameraImageFile =
                File(
                    filesDir,
                    "input_image_" + SystemClock.uptimeMillis() + ".jpg"
                )
            // The authority packageName plus ".fileprovider" must match a provider declared in the
            // manifest, or getUriForFile throws.
            cameraImageUri = FileProvider.getUriForFile(
                this, packageName + ".fileprovider",
                cameraImageFile!!
            )
            capture.putExtra(
                MediaStore.EXTRA_OUTPUT,
                cameraImageUri
            )
        }

        //앨범 선택 파일
        val pickPhoto = Intent(Intent.ACTION_PICK).apply {
            setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "vnd.android.cursor.dir/image"
            )
        }

        // The gallery pick is the main intent of the chooser; capture is added through
        // EXTRA_INITIAL_INTENTS.
        val pickIntent = Intent.createChooser(
            pickPhoto,
            getString(R.string.dialog_choose_image)
        )

        pickIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(capture)
        )

        fileChooserLauncher.launch(pickIntent)
    }

    override fun onRequestContacts() {
        showContactsView()
    }

    /**
     * Granted: opens the picker. Rationale shown: opens app settings. Otherwise: requests
     * READ_CONTACTS and opens the picker once it is granted.
     */
    private fun showContactsView() {
        when {
            // permission O
            permissionHelper.hasPermission(contactsPermission) -> {
                contactPickerLauncher.launch(
                    Intent(Intent.ACTION_PICK).setData(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    )
                )
            }

            permissionHelper.shouldShowRequestPermission(contactsPermission) -> {
                // permission X, Rationale Y
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", "com.si.simembers", null)
                    )
                )
            }

            // permission X, Rationale X

            else -> {
                permissionHelper.requestPermission(contactsPermission, grantedCallback = {
                    contactPickerLauncher.launch(
                        Intent(Intent.ACTION_PICK).setData(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                        )
                    )
                })
            }
        }
    }

    /**
     * Reports "Y" or "N" for READ_CONTACTS to the top window on the UI thread.
     */
    override fun onCheckContactsPermission() {
        val status = if (permissionHelper.hasPermission(contactsPermission)) "Y" else "N"
        runOnUiThread {
            getTopLayerFragment()?.sendContactsPermission(status)
        }
    }

    override fun onWindowStateChanged(state: Int) {}

    /**
     * "Y" only when every camera permission is granted, else "N".
     */
    override fun onAccessAuthCheck() {
        val status = if (permissionHelper.hasPermissions(cameraPermissions)) "Y" else "N"
        runOnUiThread {
            getTopLayerFragment()?.sendCameraPermission(status)
        }
    }

    override fun onReceiveJson(jsonStr: String) {}

    /**
     * Copies the access and refresh tokens, fetches the user, and only on success with a user
     * hands both to KakaoLoginCallback; a failed fetch is dropped.
     */
    private fun requestKakaoUserInfo(
        token: OAuthToken
    ) {
        val kakaoToken = KakaoLoginInfo()
        kakaoToken.accessToken = token.accessToken
        kakaoToken.refreshToken = token.refreshToken

        UserApiClient.instance.me { user, error ->
            if (error == null && user != null) {
                KakaoLoginCallback(kakaoToken, this).invoke(user, null)
            }
        }
    }

    /** A siecmobile:// link of a window's page goes to the app's router. */
    override fun onSivScheme(url: String) = handleSivScheme(url)

    /** Reloads the page of the top window (a result that changed what the page shows). */
    fun reloadPage() {
        // Nothing happens when there is no top window.
        getTopLayerFragment()?.binding?.webView?.reload()
    }

    companion object {
        /**
         * Equals the value layerState starts with.
         */
        const val initialLayer = 0
    }
}
