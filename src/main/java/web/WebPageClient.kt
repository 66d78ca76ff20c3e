package web

import android.content.Intent

/** Where a web window sends the links it does not load itself. */
interface WebPageClient {
    interface Listener {
        fun onOpenLink(url: String)
        fun onOpenExternalWeb(url: String)
        fun onLaunchIntent(intent: Intent)
        fun onLoadUrl(url: String)
    }
}
