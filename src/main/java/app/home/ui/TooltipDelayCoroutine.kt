package app.home.ui

import android.content.res.Resources
import android.view.View
import com.si.simembers.ui.main.viewholder.LiveNoticeBannerViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Waits half a second first; the anchor tag and the holder's tooltip are read only after the wait.
 */
suspend fun showTooltipAfterDelay(holder: LiveNoticeBannerViewHolder) {

    delay(500) //0.5초 텀두고 보이도록 처리

    val anchor = holder.binding.notiIcon
    // Continues only when the anchor's tag is exactly false; a null or true tag ends the call.
    if (anchor.tag == null || anchor.tag as Boolean) return

    val tooltip = holder.tooltip ?: return

    // Negative 56dp in pixels, e.g. -168 at density 3.0.
    val xOff = -(56 * Resources.getSystem().displayMetrics.density).toInt()

    val views = arrayOf<View>(anchor)
    val mainAnchor = views[0]
    // Shown under the bell unless it is already showing.
    if (!tooltip.isShowing) {
        mainAnchor.post { tooltip.showAsDropDown(mainAnchor, xOff, -2) }
    }
}

/**
 * The suspend block that LiveNoticeBannerViewHolder launches on the main dispatcher.
 */
class TooltipDelayCoroutine(
    private val holder: LiveNoticeBannerViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showTooltipAfterDelay(holder)
}
