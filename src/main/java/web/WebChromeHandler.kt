package web

import android.app.Dialog
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.brirenex.BaseChromeClient
import app.brirenex.PopupUrlClient
import com.si.simembers.webview.BrireNexView
import kotlin.jvm.internal.Ref

/** The WebChromeClient of a web window: full-screen video, file inputs and new windows go to the screen. */
class WebChromeHandler(private val listener: Listener) : WebChromeClient() {

    interface Listener {
        fun onShowCustomView(v: View, cac: CustomViewCallback?)
        fun onHideCustomView()
        fun onShowFileChooser(callback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?)
        fun onOpenExternalWeb(url: String)
    }

    /** The dialog that shows this window's popup, made by its first siecmobile://window_open. */
    private val popupDialog = Ref.ObjectRef<Dialog>()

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

    /**
     * A page's new window (window.open, target=_blank): a popup view whose PopupUrlClient shows
     * siecmobile://window_open?link=... in a dialog and hands web links to the outside browser.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val popup = BrireNexView(view.context)
        popup.webViewClient = PopupUrlClient(popupDialog, BaseChromeClient.UrlHandler(listener::onOpenExternalWeb), view, popup)
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()
        return true
    }
}
