package app.home.ui

import android.content.res.Resources
import android.view.View
import com.si.simembers.ui.main.viewholder.LiveNoticeBannerViewHolder
import kotlinx.coroutines.delay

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
    if (!tooltip.l(mainAnchor)) {
        requireNotNull(tooltip.c)

    } else {
        mainAnchor.post(
            cc.i_2(
                tooltip,
                mainAnchor,
                views,
                tooltip,
                anchor,
                xOff,
                -2
            )
        )
    }
}
