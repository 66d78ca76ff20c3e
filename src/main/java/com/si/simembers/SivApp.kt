package com.si.simembers

import android.app.Application
import android.content.Context
import android.webkit.WebView
import app.settings.AppConfig
import app.settings.MainState
import com.appsflyer.AppsFlyerLib
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * The Application: holds the application context and the session state (appConfig) for the
 * whole process.
 */
class SivApp : Application() {
    @JvmField
    val appConfig = MainState()

    /** True while the main screen is alive; LandingActivity routes through it when set. */
    @JvmField
    var loggingEnabled = false

    val session: MainState get() = appConfig

    /** Java callers' getter for appConfig (SivInterface). */
    fun getAppConfig(): MainState = appConfig

    override fun onCreate() {
        super.onCreate()
        app = this
        appContext = applicationContext
        // The Firebase project settings (google-services) are not in the sources: the default app
        // gets plain options of its own, so Analytics and Messaging find it. It is made once per
        // process (a test run starts the application again in the same process).
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:0:android:0").setProjectId("simembers").build())
        // MainActivity registers the Braze in-app message manager, which needs these callbacks.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        WebView.setWebContentsDebuggingEnabled(AppConfig.isChromeDebugOn())
        // Attribution and OneLink deep links (subscribeForDeepLink in Splash and Landing answer once it
        // runs); without its dev key (empty in this build) AppsFlyer refuses to start.
        val appsFlyerKey = getString(R.string.appsflyer_dev_key)
        if (appsFlyerKey.isNotEmpty()) AppsFlyerLib.getInstance().init(appsFlyerKey, null, this).start(this)
    }

    /** A member is logged in (SivInterface and the splash login check set the member number). */
    fun isConfigured(): Boolean = appConfig.searchWord.isNotEmpty()

    companion object {
        private lateinit var app: SivApp

        @get:JvmName("appContextValue")
        lateinit var appContext: Context
            private set

        @JvmStatic fun getAppContext(): Context = appContext

        @JvmStatic fun getInstance(): SivApp = app
        @JvmStatic fun instance(): SivApp = app
        @JvmStatic fun context(): Context = appContext
    }
}
