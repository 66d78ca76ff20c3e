package app.home.ui

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import app.settings.AppConfig

/**
 * Pages the module rows open. MAIN is the shop's own site, joined to relative links; BENEFIT is
 * the benefit page that the event header and its filter open (its path is not given anywhere in
 * the code: this one is assumed).
 */
object Hosts {
    val MAIN: String get() = AppConfig.getSiteUrl()
    val BENEFIT: String get() = "/event/benefit.siv"
}

/** A link with a scheme stays as it is; a relative one gets host in front. */
fun Context.appendHostIfNeeded(url: String, host: String): String =
    if (URLUtil.isNetworkUrl(url)) url else host + url

/**
 * Opens url in WebViewActivity; a relative url is joined to the site, a null or empty one opens
 * nothing. newTask starts it in a new task, else an open one is brought to the top.
 */
fun Context.launchWebActivity(url: String?, newTask: Boolean = false) {
    if (url.isNullOrEmpty()) return
    val flags = if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK
    else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    startActivity(
        Intent().setClassName(this, "com.si.simembers.WebViewActivity")
            .putExtra("extra_link", appendHostIfNeeded(url, Hosts.MAIN))
            .addFlags(flags)
    )
}

/** Footer links may come without a scheme: such a link gets "https://" in front. */
object WebUrl {
    @JvmStatic
    fun appendSchemeIfNeed(url: String?): String {
        val link = url.orEmpty()
        return if (link.startsWith("http://") || link.startsWith("https://")) link else "https://$link"
    }
}
