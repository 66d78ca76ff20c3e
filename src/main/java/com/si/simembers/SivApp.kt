package com.si.simembers

import android.app.Application
import android.content.Context
import android.webkit.WebView
import app.settings.AppConfig
import app.settings.MainState
import com.braze.BrazeActivityLifecycleCallbackListener
import com.google.firebase.FirebaseApp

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

    override fun onCreate() {
        super.onCreate()
        app = this
        appContext = applicationContext
        FirebaseApp.initializeApp(this)
        // MainActivity registers the Braze in-app message manager, which needs these callbacks.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        WebView.setWebContentsDebuggingEnabled(AppConfig.isChromeDebugOn())
    }

    /** A member is logged in (SivInterface and the splash login check set the member number). */
    fun isConfigured(): Boolean = appConfig.searchWord.isNotEmpty()

    companion object {
        private lateinit var app: SivApp

        @JvmStatic
        lateinit var appContext: Context
            private set

        @JvmStatic fun getInstance(): SivApp = app
        @JvmStatic fun instance(): SivApp = app
        @JvmStatic fun context(): Context = appContext
    }
}
