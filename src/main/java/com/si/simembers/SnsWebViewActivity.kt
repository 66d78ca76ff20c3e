package com.si.simembers

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.brirenex.BrireNexViewClient
import app.clearcache.WebNavActivity
import com.si.simembers.webview.BrireNexView

/**
 * Shows an SNS link (extra_link) in a web view of its own; its siecmobile:// links go to the
 * app's router (BrireNexViewClient.Listener). Back steps back in the page history, then closes.
 */
class SnsWebViewActivity : WebNavActivity(), BrireNexViewClient.Listener {

    lateinit var webView: BrireNexView

    override fun onSivScheme(url: String) = handleSivScheme(url)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (redirectIfRestored(savedInstanceState)) return
        webView = BrireNexView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("extra_link") ?: "")
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }
}
