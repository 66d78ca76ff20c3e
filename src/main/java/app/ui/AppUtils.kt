package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.logging.Logger
import app.settings.AppConfig
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus
import com.si.simembers.SivApp
import kotlin.random.Random

/** Small helpers shared by the screens: toasts, network state, links, login. */
object AppUtils {
    /** The member page: the site shows its login form there while no member is logged in. */
    private const val LOGIN_PATH = "/mypage/initMypageMain.siv"

    @JvmStatic fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    @JvmStatic fun log(msg: String?) = Logger.log(msg)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String?, extra: String? = null) {
        Toast.makeText(context, if (extra == null) msg else "$msg\n$extra", Toast.LENGTH_SHORT).show()
    }

    /** A developer message: logged, and shown as a toast while the log view is on. */
    @JvmStatic
    @JvmOverloads
    fun showDebugMessage(context: Context, msg: String?, extra: String? = null) {
        Logger.debug(msg)
        if (AppConfig.isLogViewOn()) showToast(context, msg, extra)
    }

    @JvmStatic fun debugLog(context: Context, msg: String?) = showDebugMessage(context, msg)

    /** On every change of a source, the mediator takes the check's answer. */
    @JvmStatic
    fun addSources(mediator: MediatorLiveData<Boolean>, sources: Array<out LiveData<*>>, check: () -> Boolean) {
        sources.forEach { mediator.addSource(it) { mediator.value = check() } }
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isCellularNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    /** The "cellular" query value of the live player links. */
    @JvmStatic fun getCellularType(context: Context): String = if (isCellularNetwork(context)) "Y" else "N"

    @JvmStatic fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic fun randomIndex(size: Int): Int = if (size <= 0) 0 else Random.nextInt(size)

    @JvmStatic
    fun openBrowser(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun openMailWebApp(context: Context, email: String?) {
        if (email.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: ActivityNotFoundException) {
            // no app on this device handles mail links
        }
    }

    /** Opens the member page, where the site asks for the login. */
    @JvmStatic fun requestLogin() = LiveEventBus.INSTANCE.postSection(LinkAction(LOGIN_PATH, LinkType.DEFAULT), true)

    /** The server said the session ended: forget the member and ask for the login again. */
    @JvmStatic
    fun logout() {
        SivApp.getInstance().appConfig.clear()
        requestLogin()
    }

    /** Leaves the app from a screen that cannot go on (the splash errors). */
    @JvmStatic fun handleExit(activity: Activity) = activity.finishAffinity()
}
