/*
 * MainActivity hosts the tabbed main screen. It builds the TabLayout and ViewPager from tabItems
 * and routes each incoming Intent (push, deep link, tab jump, reload, logout, kill) either to a
 * tab selection or to web navigation through handleNavCommand. It also ties the view model's
 * LiveData and the two local broadcasts to their observers. Tab state is shared through SivApp's
 * appConfig, mainly currentTab and needToReloadMain. On a first run, handleIntent only records the
 * wanted tab in currentTab, and setupTabs later reads that value to choose the initial selection.
 * onDestroy unregisters the receivers and clears the shared app state, cache, log and player it
 * set up.
 */
package com.si.simembers

import app.brirenex.HiddenWebView
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ixrenix.TrackingService
import app.logging.Logger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.zenrerix.android.ixrenix.ZenrerixIxreNixException
import com.si.simembers.api.ApiManager
import com.si.simembers.api.CustomLog
import com.si.simembers.api.PushManager
import com.si.simembers.databinding.ActivityMainBinding
import com.si.simembers.databinding.ViewGnbImageCustomBinding
import com.si.simembers.databinding.ViewGnbTextCustomBinding
import com.si.simembers.model.TabItem
import com.si.simembers.model.live.LiveOnBannerResponse
import com.si.simembers.ui.IHost
import com.si.simembers.ui.main.ModuleData
import app.clearcache.BottomSheetClickListener
import app.clearcache.NavClickListener
import app.clearcache.ResultObserver
import app.clearcache.MainActivityObserver
import app.clearcache.MainViewModel
import app.clearcache.MenuClickListener
import app.clearcache.WebNavActivity
import app.clearcache.WebValueCallback
import app.data.AppCache
import app.data.AppState
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import app.fragments.RequestParams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.home.AppStateHolder
import app.home.BestModulesFragment
import app.home.HomeModuleFragment
import app.home.HomeResponseObserver
import app.home.LiveTabFragment
import app.home.MainTabPagerAdapter
import ub.MainPopupDialog
import app.settings.AppConfig
import app.ui.AlertDialogs
import app.ui.AppUtils
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

class MainActivity : WebNavActivity(), IHost {

    companion object {
        const val defaultRequestCode = 0
    }

    lateinit var binding: ActivityMainBinding
    /**
     * Created in onCreate before either receiver is registered, because updateAlarmStatus runs its
     * script on it and would fail on an uninitialised lateinit.
     */
    lateinit var hiddenWebView: HiddenWebView
    /**
     * When true, setupTabs appends an extra tab built from outLinkItem, so outLinkItem and
     * touchChildIndex must both be set before setupTabs runs.
     */
    @JvmField var hasOutLink: Boolean = false
    /**
     * Index into the TabLayout's first child (its LinearLayout of tab views) whose touches open
     * the out-link. It stays at -1 unless it is set, so it must be a real child index whenever
     * hasOutLink is true.
     */
    @JvmField var touchChildIndex: Int = -1
    @JvmField var onBooleanResult: (Boolean) -> Unit = {}

    /**
     * Positions here match TabLayout positions for the first tabItems.size tabs. An out-link tab,
     * if any, sits after them, which is why several lookups check a position against
     * tabItems.size.
     */
    @JvmField var tabItems: List<TabItem> = emptyList()
    lateinit var outLinkItem: TabItem
    /** A Best-tab menu to show once the Best tab is selected (gotoTab). */
    var navHomeToBestTabInfo = ""

    /**
     * Scoped to this activity, so every observer wired in onCreate and every request made here
     * share one MainViewModel.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Registered with LocalBroadcastManager for "action_alarm_status" in onCreate and unregistered
     * in onDestroy.
     */
    val alarmStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug("alarmReceiver::onReceive")
            // A broadcast without the extra counts as false, which sends setAlarmStatus('N') to
            // the hidden web view.
            val alarmStatus = intent.getBooleanExtra(
                "extra_alarm_status",
                false
            )

            updateAlarmStatus(alarmStatus)
        }
    }

    /**
     * Registered for "action_push_opt_in_info". Without an "extra_mbr_no" extra it does nothing.
     */
    val pushOptInReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug("pushOptInInfoReceiver::onReceive")
            val mbrNo = intent.getStringExtra("extra_mbr_no")
            if (mbrNo != null) {
                // The subscription is kept in compositeDisposable, so onDestroy disposes any
                // request that is still pending.
                compositeDisposable.add(
                    ApiManager.requestPushOptInInfo(
                        mbrNo
                    ).subscribe({ result ->
                        // Only the first entry whose value is exactly "Y" or "N" is applied; both
                        // push flags take that value.
                        val optIn = result.getOrNull()?.list?.firstOrNull { it.value == "Y" || it.value == "N" }
                        // On failure only a log line is written. A success whose list has no "Y"
                        // or "N" entry changes neither push flag.
                        if (result.isFailure) {
                            Logger.tag("push").log(3, null, "setPushAlive: onFailure")
                        } else if (optIn != null) {
                            with(PushManager) {
                                setPushEnable(optIn.value == "Y")
                                setAdvertisePushEnable(optIn.value == "Y")
                            }
                            Logger.tag("push").debug("setPushAlive: ${optIn.value}")
                        }
                    }, Functions.ON_ERROR_MISSING)
                )
            }
        }
    }

    /**
     * With finishOtherActivities true (the first-run path from handleIntent), nothing is navigated
     * here. It only stores the url in appConfig.title and marks Home as the current tab with data
     * loaded. With false, the url goes through handleNavCommand as a DEFAULT link.
     */
    fun openWebLink(finishOtherActivities: Boolean, url: String) {
        if (finishOtherActivities) {
            SivApp.getInstance().appConfig.currentTab = TabItem.TabType.Home
            SivApp.getInstance().appConfig.dataLoaded = true
            SivApp.getInstance().appConfig.title = url
        } else {
            handleNavCommand(LinkAction(url, LinkType.DEFAULT))
        }
    }

    /** A module row's link (the text belt banners) opens as the image belt's tap opens it. */
    override fun launchIntent(url: String?) {
        // A null url is ignored. Otherwise the link is posted to LiveEventBus as a section event
        // rather than opened here.
        url?.let { LiveEventBus.INSTANCE.postSection(LinkAction(it, LinkType.DEFAULT), false) }
    }

    /**
     * Reached from the logo tap and from an "extra_reload_main" intent. After Home is selected,
     * the current needToReloadMain value decides between a full GNB reload and a refresh of only
     * the current fragment.
     */
    private fun reloadMain() {
        SivApp.getInstance().appConfig.popupChecked = true

        // move to home tab
        val homeIndex = tabItems.indexOfFirst { TabItem.TabType.Home == it.getTabType() }
        val homeTab = binding.tabs.getTabAt(homeIndex)
        binding.tabs.selectTab(homeTab, true)

        // reload home data
        loadTabData(SivApp.getInstance().appConfig.needToReloadMain)
    }

    // Strips the deep link prefix and returns the url only for a white domain without a blocked link
    private fun String?.getFixedDeepLinkUrl(): String? {
        if (this.isNullOrEmpty()) {
            return null
        }
        // A decode failure yields "". That string survives both replace calls unchanged and is
        // then rejected by the isBlank check below.
        val decoded = try {
            URLDecoder.decode(this, "utf-8")
        } catch (e: Exception) {
            ""
        }
        val path = if (decoded.startsWith("siecmobile://deeplink?target_url=", ignoreCase = true)) {
            decoded.replace("siecmobile://deeplink?target_url=", "", ignoreCase = true)
        } else {
            decoded.replace("siecmobile://deeplink", "", ignoreCase = true)
        }
        if (path.isBlank()) {
            return null
        }
        // Only http and https strings count as network urls. Anything else is appended to
        // AppConfig.siteUrl as is, so "/event/1" depends on its own leading slash to form a path.
        val url = if (URLUtil.isNetworkUrl(path)) {
            path
        } else {
            AppConfig.siteUrl + path
        }
        val uri = Uri.parse(url)
        // The host test sits inside any, so an empty whiteDomains list rejects every link, even
        // the host "m.shop.example" and its subdomains. A null host only passes if no listed domain
        // equals null.
        val isWhiteDomain = SivApp.getInstance().appConfig.whiteDomainLinks.any {
            it.equals(uri.host, ignoreCase = true) ||
                uri.host.equals("m.shop.example", ignoreCase = true) ||
                uri.host?.endsWith(".m.shop.example", ignoreCase = true) == true
        }
        if (!isWhiteDomain) {
            Logger.debug("deeplink is NOT white domain")
            return null
        }
        Logger.debug("deeplink is white domain")
        // Each blockDeepLinks entry is a case-insensitive substring test over the whole url, query
        // included. An empty list blocks nothing.
        val containsBlockLink = SivApp.getInstance().appConfig.blockDeepLinks.any {
            url.contains(it, ignoreCase = true)
        }
        if (containsBlockLink) {
            Logger.debug("deeplink contains block link")
            return null
        }
        Logger.debug("deeplink contains NOT block link")
        return url
    }

    /**
     * The branches are exclusive and are tested in order: push, deep link, tab jump, reload,
     * main-tab jump, then logout or kill. firstRun is true from onCreate and false from
     * onNewIntent, and it decides whether links and tabs are acted on now or only recorded.
     */
    fun handleIntent(intent: Intent?, firstRun: Boolean) {
        intent ?: return
        if (intent.getBooleanExtra("extra_push", false)) {
            val pushId = intent.getStringExtra("extra_push_id")
            val deviceToken = intent.getStringExtra("extra_push_mode")
            val messageText = intent.getStringExtra("extra_push_label")
            with(PushManager) { checkPush(pushId, deviceToken, messageText) }
            // The web link is opened only after the push has been reported through checkPush.
            intent.getStringExtra("extra_push_web_link")?.let { openWebLink(firstRun, it) }

        } else if (intent.getBooleanExtra("extra_deep_link", false)) {
            val navLink = intent.getStringExtra("extra_link")
            // A missing link, or one rejected by getFixedDeepLinkUrl, only produces a log line.
            val finalUrl = navLink.getFixedDeepLinkUrl()
            finalUrl?.let {
                Logger.debug("deeplink final url is $it")
                openWebLink(firstRun, it)
            } ?: Logger.debug("deeplink final url is NULL")
        } else if (intent.getBooleanExtra("extra_deep_link_goto_tab", false)) {
            val typeCode = intent.getStringExtra("extra_link")
            if (typeCode != null) {
                gotoTab(typeCode, fromOnCreate = firstRun)
            }
        } else if (intent.getBooleanExtra("extra_reload_main", false)) {
            reloadMain()
        } else {
            val typeCode = intent.getStringExtra("extra_goto_main_tab")
            if (typeCode != null) {
                // The toast shows the needToReloadMain flag before the tab switch.
                AppUtils.showToast(
                    this,
                    "needToReloadMain: " + SivApp.getInstance().appConfig.needToReloadMain
                )
                gotoTab(typeCode, firstRun)
            } else {
                if (intent.getBooleanExtra("extra_did_logout", false)) {
                    // A logout rebuilds every tab through loadTabData(true), whose default
                    // currentTab is Home. Member info is fetched again only when the logout came
                    // from the left menu.
                    loadTabData(true)
                    val fromMenu =
                        intent.getBooleanExtra("extra_from_left_menu", false)
                    if (fromMenu) {
                        viewModel.requestMemberInfo()
                    }
                } else if (intent.getBooleanExtra("extra_kill_app", false)) {
                    // The cache directory is removed first. The process is then ended from a
                    // background coroutine after a 500 ms delay.
                    SivApp.getInstance().cacheDir.deleteRecursively()
                    CoroutineScope(Dispatchers.Default).launch {
                        delay(500)
                        Process.killProcess(Process.myPid())
                        exitProcess(1)
                    }
                }
            }
        }
    }

    /**
     * On a first run it returns before touching binding.tabs and only records the matching
     * TabType, and an unknown scheme leaves currentTab unchanged. Otherwise the scheme is matched
     * case-insensitively against each tabItems scheme, and the tab whose scheme equals the Home
     * name is the fallback. For example, "BEST" with schemes [home, best] selects index 1. If
     * neither matches, nothing happens.
     */
    fun gotoTab(scheme: String, fromOnCreate: Boolean) {
        Logger.debug("gotoTab: fromOnCreate $fromOnCreate")
        if (fromOnCreate) {
            TabItem.TabType.from(scheme)?.let {
                SivApp.getInstance().appConfig.currentTab = it
            }
            return
        }
        var index = tabItems.indexOfFirst {
            it.scheme.equals(TabItem.TabType.Home.name, ignoreCase = true)
        }
        val schemeIndex = tabItems.indexOfFirst { it.scheme.equals(scheme, ignoreCase = true) }
        if (schemeIndex >= 0) {
            index = schemeIndex
        }
        if (index > -1) {
            binding.tabs.selectTab(binding.tabs.getTabAt(index), true)
            // selectTab has already changed selectedTabPosition, so getCurrentTabFragment sees the
            // new tab. The pending menu is cleared even when that fragment is not a
            // BestModulesFragment.
            if (navHomeToBestTabInfo.isNotEmpty()) {
                (getCurrentTabFragment() as? BestModulesFragment)?.moveToBestTab(navHomeToBestTabInfo)
                navHomeToBestTabInfo = ""
            }
        }
    }

    /**
     * The failure handler always targets binding.topBar.logo, whatever the request's target.
     * Returning true there means Glide does not apply its own error handling to the target.
     * Returning false from onResourceReady lets Glide set the drawable as usual.
     */
    @JvmField val glideListener: RequestListener<Drawable> = object : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.topBar.logo.post { binding.topBar.logo.setImageResource(R.drawable.ic_splash_logo) }
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Sets hideBigTabTooltip, records currentTab and expands the app bar without animation before
     * choosing between a full reload and a refresh of only the current fragment.
     */
    fun loadTabData(needToReloadMain: Boolean, currentTab: TabItem.TabType = TabItem.TabType.Home) {
        viewModel.hideBigTabTooltip.value = true

        SivApp.getInstance().appConfig.currentTab = currentTab

        binding.appBar.setExpanded(true, false)
        if (needToReloadMain) {
            // Each tab hears of the login or logout before the reload, so Home waits for its answer.
            (binding.viewPager.adapter as? MainTabPagerAdapter)?.fragmentCache?.values?.forEach { it.onLoginStateChanged() }
            viewModel.requestMainGnb()
            viewModel.requestFooter()
            viewModel.requestLookBook()
        } else {
            val fragment = getCurrentTabFragment()
            fragment?.refresh()
        }
    }


    /**
     * Reached from the back callback when logView.collapsed is true. It leaves both expanded and
     * collapsed false, so the next back press asks to exit. The peek height is the root height
     * minus the toggle's measured height, which leaves the sheet almost fully open.
     */
    fun showLogPeekView() {
        val bottomLog = binding.bottomLog
        bottomLog.logView.collapsed = false
        bottomLog.logView.expanded = false
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomLog.bottomLog)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.peekHeight = binding.root.height - bottomLog.toggleHalf.measuredHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomLog.toggleHalf.visibility = View.VISIBLE
        bottomLog.toggleHalf.text = "로그뷰"
        bottomLog.toggleFull.visibility = View.GONE
        bottomLog.clear.visibility = View.GONE
    }

    /**
     * Reached from the back callback when logView.expanded is true. It sets collapsed so the
     * following back press goes to showLogPeekView. The sheet is collapsed with a peek height of 0
     * and all three buttons are shown.
     */
    fun showFullScreenLog() {
        val bottomLog = binding.bottomLog
        bottomLog.logView.collapsed = true
        bottomLog.logView.expanded = false
        bottomLog.logView.hide()
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomLog.bottomLog)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        bottomLog.toggleHalf.visibility = View.VISIBLE
        bottomLog.toggleHalf.text = "닫기"
        bottomLog.toggleFull.visibility = View.VISIBLE
        bottomLog.toggleFull.text = "전체화면"
        bottomLog.clear.visibility = View.VISIBLE

        val peekHeight = bottomLog.root.context.resources.getDimension(R.dimen.logview_peek_height)

        //애니메이션 적용
        val animation: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // Every frame sets the same y, so the 100 ms animation only places the buttons.
                // The integer maths puts them 1.5 toggle heights above the peek height: for a 40
                // px toggle and a 200 px peek height, y = 200 - (20 + 40) = 140.
                bottomLog.buttons.y = peekHeight -
                        (bottomLog.toggleFull.measuredHeight / 2 + bottomLog.toggleFull.measuredHeight)
            }
        }

        //얼마나 시간을 가지고 애니메이션 효과를 줄것인지 결정
        animation.duration = 100
        bottomLog.buttons.startAnimation(animation)
    }

    /**
     * With the log view on, repeated back presses step expanded → showFullScreenLog →
     * showLogPeekView → exit confirmation. Without it, every back press asks to confirm the exit,
     * and finish runs only on the positive answer.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (AppConfig.isLogViewOn()) {
                binding.bottomLog.logView.let { logView ->
                    when {
                        logView.expanded -> showFullScreenLog()
                        logView.collapsed -> showLogPeekView()
                        else -> {
                            AlertDialogs.showConfirm(
                                this@MainActivity,
                                getString(R.string.msg_confirm_exit),
                                onPositive = { finish() }
                            )
                        }
                    }
                }
            } else {
                AlertDialogs.showConfirm(
                    this@MainActivity,
                    getString(R.string.msg_confirm_exit),
                    onPositive = { finish() }
                )
            }
        }
    }

    /**
     * Holds the opt-in request subscriptions and is disposed in onDestroy.
     */
    val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * Returns null when the selected position has no tabItems entry (the out-link tab, or -1 with
     * nothing selected), when its TabType is null, or when that fragment is not yet cached.
     */
    fun getCurrentTabFragment(): RequestParams? {
        return try {
            val selectedTabType = tabItems[binding.tabs.selectedTabPosition].getTabType()
            (binding.viewPager.adapter as? MainTabPagerAdapter)?.fragmentCache?.get(selectedTabType ?: return null)
        } catch (exception: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * setupWithViewPager creates one tab per adapter page, and the out-link tab is appended after
     * that, selected only if no other tab exists. offscreenPageLimit equals the tab count, so
     * every page stays alive once created.
     */
    fun setupTabs() {
        binding.run {
            val adapter = MainTabPagerAdapter(tabItems, supportFragmentManager)
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = tabItems.size
            tabs.clearOnTabSelectedListeners()
            tabs.setupWithViewPager(viewPager)
            if (hasOutLink) {
                val outLinkTab = tabs.newTab()
                outLinkTab.text = outLinkItem.txt
                tabs.addTab(outLinkTab, tabs.tabCount == 0)
                outLinkTab.view.let {
                    val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                    // 15 dp turned into pixels with the system density; at density 3.0 that is 45
                    // px.
                    lp.marginEnd = (15 * Resources.getSystem().displayMetrics.density).toInt()
                    it.layoutParams = lp
                }
            }

            // --------- add custom view to TabLayout
            val ll = tabs.getChildAt(0) as LinearLayout
            for (i in 0 until tabs.tabCount) {
                val tab = tabs.getTabAt(i)
                // The loop stops at the out-link tab, so it keeps its plain text. It also never
                // gets the last-tab margin from this loop, which is why it got its own marginEnd
                // above.
                if (i >= tabItems.size) {
                    break
                }
                val tabItem = tabItems[i]
                when {
                    // Image takes priority: a LookBook tab with an imgPath is drawn as an image.
                    // Tabs matching neither case keep the default text view.
                    tabItem.imgPath.isNullOrEmpty().not() -> {
                        val imageBinding =
                            ViewGnbImageCustomBinding.inflate(layoutInflater, tab?.view, false).apply {
                                (image.layoutParams as ConstraintLayout.LayoutParams).let {
                                    // The ratio is width to height, so an imgWidthRatio of 3 gives
                                    // "3:1", an image three times as wide as it is tall.
                                    it.dimensionRatio = "${tabItem.imgWidthRatio}:1"
                                    image.layoutParams = it
                                }
                                Glide.with(this@MainActivity)
                                    .load(tabItem.imgPath)
                                    .into(
                                        image
                                    )
                            }
                        tab?.customView = imageBinding.root
                    }
                    tabItem.getTabType() == TabItem.TabType.LookBook -> {
                        val textBinding =
                            ViewGnbTextCustomBinding.inflate(layoutInflater, tab?.view, false).apply {
                                tabName.text = tabItem.txt
                            }
                        tab?.customView = textBinding.root
                    }
                }
                if (hasOutLink) {
                    ll[touchChildIndex].setOnTouchListener(
                        // The out-link tab opens its link instead of being selected.
                        View.OnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) openWebLink(false, outLinkItem.getSiteUrl())
                            true
                        }
                    )
                }

                if (i == 0) {
                    tab?.view?.let {
                        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                        lp.marginStart = (15 * Resources.getSystem().displayMetrics.density).toInt()
                        it.layoutParams = lp
                    }
                }
                if (i == tabs.tabCount - 1) {
                    tab?.view?.let {
                        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                        lp.marginEnd = (15 * Resources.getSystem().displayMetrics.density).toInt()
                        it.layoutParams = lp
                    }
                }
            }

            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // True only when the Big tab is the first item and the tab at position 1 was
                    // just chosen. The tooltip then also needs a Big tab, hideBigTabTooltip being
                    // false and a non-empty bigTxt.
                    val isBestTab =
                        tabItems.indexOfFirst { it.getTabType() == TabItem.TabType.Big } == 0 &&
                                tab?.position == 1
                    if (hasBigTab() && isBestTab && viewModel.hideBigTabTooltip.value == false) viewModel.mainGnb.value?.let {
                        // 빅탭 앰플릿 노출
                        if (!it.bigTxt.isNullOrEmpty()) {
                            showBigTabTooltip(it.bigTxt)
                        }
                    }

                    // The out-link position is at least tabItems.size, so selecting it logs
                    // nothing and leaves currentTab unchanged.
                    if (tabs.selectedTabPosition < tabItems.size) {
                        // 탭 이동시 현재 탭 정보를 알려주는 로그 출력
                        val selectedTabType = tabItems[tabs.selectedTabPosition].getTabType()

                        if (selectedTabType != null) {
                            val tabName = selectedTabType.scheme
                            // A TrackingService failure is only logged, so the tab switch still
                            // updates currentTab below.
                            try {
                                Logger.info("zenrerixLogging : /MAIN/$tabName")
                                TrackingService.logEvent(
                                    this@MainActivity,
                                    "/MAIN/$tabName"
                                )
                            } catch (e: Exception) {
                                Logger.info("zenrerixLogging exception : ${e.message}")
                            }

                            Logger.debug("selectedTabType: $selectedTabType")
                            updateCurrentTab(selectedTabType)
                        }
                    }
                }
            })

            // The initial tab is the first tabItems entry whose type equals appConfig.currentTab,
            // which gotoTab may have set during a first run. With no match, idx stays -1 and
            // getTabAt returns null.
            val currentTab = SivApp.getInstance().appConfig.currentTab
            if (currentTab == TabItem.TabType.Home) {
                var idx = -1
                for ((i, tab) in tabItems.withIndex()) {
                    if (TabItem.TabType.Home == tab.getTabType()) {
                        idx = i
                        break
                    }
                }

                val tabToSelect = tabs.getTabAt(idx)
                tabs.selectTab(tabToSelect, true)
            } else {
                var idx = -1
                for ((i, tab) in tabItems.withIndex()) {
                    if (SivApp.getInstance().appConfig.currentTab == tab.getTabType()) {
                        idx = i
                        break
                    }
                }
                val tabToSelect = tabs.getTabAt(idx)
                tabs.selectTab(tabToSelect, true)
            }
        }
    }

    /**
     * Runs on every selection of a real tab. Benefit also hides the tooltip and refreshes its
     * fragment, and Live tells its LiveTabFragment it was selected.
     */
    private fun updateCurrentTab(selectedTabType: TabItem.TabType) {
        SivApp.getInstance().appConfig.currentTab = selectedTabType
        if (selectedTabType == TabItem.TabType.Benefit) {
            viewModel.hideBigTabTooltip.value = true
            val currentBestTabFragment = getCurrentTabFragment()
            currentBestTabFragment?.refresh()
        } else if (selectedTabType == TabItem.TabType.Live) {
            (getCurrentTabFragment() as? LiveTabFragment)?.onLiveTabSelected()
        }
    }

    override fun onResultNavToWeb(requestCode: Int) {
        // Only this request code reloads the tabs. The flag is read by loadTabData before it is
        // reset, so the reload it asked for happens once.
        if (requestCode == 1000) {
            Logger.tag("login").log(3, null, "onResultNavToWeb : RESULT_WEB_BACK")
            if (SivApp.getInstance().appConfig.needToReloadMain) {
                loadTabData(SivApp.getInstance().appConfig.needToReloadMain)

                SivApp.getInstance().appConfig.needToReloadMain = false
            }
        }

        // These refreshes run for every request code.
        with(viewModel) {
            requestChangeDisplayCd()
            requestMemberInfo()
            requestCartCount()
            requestLiveOnBanner()
            requestLookBook()
        }
    }

    /**
     * Clears the alarm state by sending 'N' to the hidden web view.
     */
    override fun onNavigationCleared() {
        updateAlarmStatus(false)
    }

    // 라이브 방송 / 홈 동영상 > 전체 화면 재생 종료 후 결과에 따른 액션 설정
    override fun onFullPlayerResult(requestCode: Int) {
        // Only the first HotVideoModule in the cached Home fragment is rebound, using the
        // "hot_video_release" payload for a partial update. Nothing happens if Home is not cached.
        if (requestCode == 1010) {
            val homeFragment = (binding.viewPager.adapter as? MainTabPagerAdapter)?.fragmentCache?.get(
                TabItem.TabType.Home) as? HomeModuleFragment
            if (homeFragment != null) {
                val videoInfo = homeFragment.adapter.items
                val list = videoInfo.filterIsInstance<ModuleData.HotVideoModule>()
                list.getOrNull(0)?.let {
                    val pos = homeFragment.adapter.items.indexOf(it)
                    homeFragment.adapter.notifyItemChanged(pos, "hot_video_release")
                }
            }
        }
    }

    /**
     * Runs setAlarmStatus with 'Y' or 'N' in the hidden web view. The script result goes to
     * WebValueCallback.mainLogCallback through an unchecked cast.
     */
    fun updateAlarmStatus(alarmStatus: Boolean) = hiddenWebView.evaluateJavascript(
        if (alarmStatus) {
            "setAlarmStatus('Y');"
        } else {
            "setAlarmStatus('N');"
        }, @Suppress("UNCHECKED_CAST") (WebValueCallback.mainLogCallback as android.webkit.ValueCallback<String>)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance returns here, before binding, receivers or observers are set up.
        if (redirectIfRestored(savedInstanceState)) {
            Logger.debug("isSavedInstanceState is true, return")
            return
        }
        SivApp.getInstance().loggingEnabled = true

        hiddenWebView = HiddenWebView(this@MainActivity).apply { initialize() }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                alarmStatusReceiver,
                IntentFilter("action_alarm_status")
            )

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                pushOptInReceiver,
                IntentFilter("action_push_opt_in_info")
            )

        binding.run {
            topBar.run {
                logo.setOnClickListener { reloadMain() }

                viewModel.mainGnb.observe(
                    this@MainActivity,
                    HomeResponseObserver(this@MainActivity, topBar)
                )
                search.setOnClickListener { handleNavCommand(LinkAction("", LinkType.WEB_LAYER_SEARCH)) }

                cart.setOnClickListener(MenuClickListener.CART)
            }

            bindBottomBar(bottomBar)
        }

        // All observers are attached before handleIntent and loadTabData, so the responses those
        // calls request reach them. The number passed to each MainActivityObserver is given as it
        // stands.
        LiveEventBus.loginEvent.observe(this, MainActivityObserver(this, 15))
        viewModel.mainGnb.observe(this, MainActivityObserver(this, 2))
        viewModel.tabList.observe(this, MainActivityObserver(this, 3))
        viewModel.liveOnBanner.observe(this, MainActivityObserver(this, 8))
        viewModel.footer.observe(this, MainActivityObserver(this, 4))
        viewModel.scrollEvent.observe(this, MainActivityObserver(this, 13))

        val bottomBar = binding.bottomBar
        // The button whose menuCode is "003" gets the cart count. If none matches, ResultObserver
        // receives null.
        val cartButton = listOf(
            bottomBar.firstButton,
            bottomBar.secondButton,
            bottomBar.thirdButton,
            bottomBar.fourthButton,
            bottomBar.fifthButton
        ).firstOrNull { it.menuCode == "003" }
        viewModel.cartCount.observe(this, ResultObserver(cartButton))
        viewModel.alarmStatus.observe(this, MainActivityObserver(this, 9))
        viewModel.toastMessage.observe(this) { AppUtils.showToast(this, it) }
        viewModel.jsCommand.observe(this, MainActivityObserver(this, 14))
        viewModel.webLink.observe(this, MainActivityObserver(this, 5))
        viewModel.hideBigTabTooltip.observe(this, MainActivityObserver(this, 0))
        viewModel.refreshUrl.observe(this, MainActivityObserver(this, 1))
        LiveEventBus.logoutEvent.observe(this, MainActivityObserver(this, 11))
        LiveEventBus.reloadEvent.observe(this, MainActivityObserver(this, 10))
        viewModel.loginState.observe(this, MainActivityObserver(this, 12))
        CustomLog.logLiveData.observe(this, MainActivityObserver(this, 7))
        viewModel.logEvent.observe(this, MainActivityObserver(this, 6))

        // One player is shared through AppStateHolder.sessionInfo. onDestroy releases it and sets
        // it back to null.
        AppStateHolder.instance.sessionInfo = SimpleExoPlayer.Builder(
            this,
            DefaultRenderersFactory(this),
            DefaultExtractorsFactory()
        ).build()
        AppStateHolder.instance.isReady = false
        AppStateHolder.instance.isFirst = true

        val popupList = SivApp.getInstance().appConfig.mainPopupList
        if (!popupList.isNullOrEmpty() && !SivApp.getInstance().appConfig.mainPopupShown) {
            // Dates formatted as yyyyMMdd sort the same as strings and as dates. A saved close
            // date on or after today therefore keeps the popup closed.
            val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            val closeDate = AppConfig.getMainPopupCloseDate()
            if (!closeDate.isNullOrEmpty() && today <= closeDate) {
                Logger.debug("MainPopup Not Open ( SaveTime >> $closeDate )")
            } else {
                val mainPopup = MainPopupDialog().apply {
                    arguments = Bundle().apply { putSerializable("data", popupList) }
                }
                mainPopup.show(supportFragmentManager, mainPopup.tag)
                // Marked as shown so that later onCreate calls skip it while this flag stays set.
                SivApp.getInstance().appConfig.mainPopupShown = true
            }
        }

        binding.topButton.setOnClickListener(
            { getCurrentTabFragment()?.scrollToTop() }
        )

        with(PushManager) { this@MainActivity.setDevice() }

        with(PushManager) { this@MainActivity.setIdentity(
            SivApp.getInstance().appConfig.searchWord
        ) }

        // The logging url comes from preferences, falling back to the resource value. If
        // initialisation throws, the PCID cookie is not set. If baseData is null, the cookie is
        // set with an empty value.
        try {
            TrackingService.initialize(
                this,
                getString(R.string.zenrerix_app_key),
                AppConfig.getPrefs().getString("pref_logging_url", getString(R.string.zenrerix_logging_url)),
                getString(R.string.zenrerix_pcid),
                getString(R.string.zenrerix_uid)
            )
            CookieManager.getInstance().apply {
                setCookie(AppConfig.siteUrl, "PCID=" + (TrackingService.baseData?.pcid ?: ""))
                flush()
            }
        } catch (e: ZenrerixIxreNixException) {
            Logger.error("zenrerix init fail")
        }

        with(binding.bottomLog) {
            // The log panel and its buttons are wired only when the log view is on. Otherwise the
            // panel is hidden and its buttons keep no listeners.
            if (AppConfig.isLogViewOn()) {
                coordinatorLayout.visibility = View.VISIBLE

                toggleHalf.setOnClickListener(BottomSheetClickListener(this, this@MainActivity, 0))

                toggleFull.setOnClickListener(BottomSheetClickListener(this, this@MainActivity, 1))

                clear.setOnClickListener(NavClickListener.CLEAR_LOG)
            } else {
                coordinatorLayout.visibility = View.GONE
            }
        }

        // handleIntent runs before loadTabData, so a goto-tab intent's TabType is already in
        // appConfig.currentTab when that value is passed on below.
        handleIntent(
            intent = intent,
            firstRun = true
        )

        loadTabData(
            true,
            SivApp.getInstance().appConfig.currentTab
        )

        viewModel.requestMemberInfo()
        viewModel.requestCartCount()
        viewModel.requestLiveOnBanner()

        // Tied to this activity's lifecycle. onDestroy also removes it explicitly.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Cleanup mirrors onCreate: receivers are unregistered, app state, cache, config and log are
     * cleared, logging is switched off and the shared player is released. Accessing the lazy
     * disposable here creates it if it was never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alarmStatusReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushOptInReceiver)
        AppState.resetAll()
        AppCache.clear()
        val app = SivApp.getInstance()
        app.appConfig.clear()
        CustomLog.clear()
        app.loggingEnabled = false
        CookieManager.getInstance().flush()
        AppStateHolder.instance.sessionInfo?.release()
        AppStateHolder.instance.sessionInfo = null
        compositeDisposable.dispose()
        backPressedCallback.remove()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent. firstRun false makes links and
        // tabs act at once.
        setIntent(intent)
        handleIntent(
            intent = intent,
            firstRun = false
        )
        // Reset after handling, so a reloadMain inside handleIntent still saw the previous flag.
        SivApp.getInstance().appConfig.needToReloadMain = false
    }

    override fun onResume() {
        super.onResume()
        // In-app messages are registered only while the activity is resumed and are unregistered
        // in onPause.
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    fun hasBigTab(): Boolean {
        return tabItems.filter { it.getTabType() == TabItem.TabType.Big }.isNotEmpty()
    }


    /**
     * The click handler is set even when item is null; it opens linkUrl without finishing other
     * activities and does nothing when linkUrl is null.
     */
    fun loadBannerImage(imageView: ImageView, item: LiveOnBannerResponse.BannerItem?) {
        val linkUrl = item?.linkUrl

        Glide.with(this)
            .load(item?.imgPath)
            .into(imageView)

        imageView.setOnClickListener {
            linkUrl?.let { openWebLink(false, it) }
        }
    }

    /** The Big tab's tooltip from its call until it is dismissed; a call meanwhile shows none. */
    private var bigTabTooltip: Balloon? = null

    /**
     * Posted to binding.tabs so the lookup runs on the UI thread after the current work. With no
     * Big tab, getTabAt(-1) gives null and no tooltip is shown. Passing the activity as lifecycle
     * owner ties the balloon to this activity's lifecycle.
     */
    fun showBigTabTooltip(tooltipText: String) {
        binding.tabs.post {
            // A tooltip under the Big tab; a tap closes it.
            val anchor = binding.tabs.getTabAt(tabItems.indexOfFirst { it.getTabType() == TabItem.TabType.Big })?.view
            if (anchor != null && bigTabTooltip == null) {
                bigTabTooltip = Balloon.Builder(this).setText(tooltipText).setDismissWhenClicked(true)
                    .setOnBalloonDismissListener { bigTabTooltip = null }
                    .setLifecycleOwner(this).build().also { it.showAlignBottom(anchor) }
            }
        }
    }

}
