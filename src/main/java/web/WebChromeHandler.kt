package web

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The WebChromeClient of a web window: full-screen video and file inputs go to the screen. */
class WebChromeHandler(private val listener: Listener) : WebChromeClient() {

    interface Listener {
        fun onShowCustomView(v: View, cac: CustomViewCallback?)
        fun onHideCustomView()
        fun onShowFileChooser(callback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) =
        listener.onShowCustomView(view, callback)

    override fun onHideCustomView() = listener.onHideCustomView()

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        listener.onShowFileChooser(filePathCallback, fileChooserParams)
        return true
    }
}
