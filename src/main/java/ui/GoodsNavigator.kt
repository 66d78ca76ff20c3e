package ui

import androidx.appcompat.app.AppCompatActivity
import app.ui.events.LinkAction
import app.ui.events.LinkType
import app.ui.events.LiveEventBus

/** Opens a goods detail page: its link goes through the bus to the screen that shows web pages. */
object GoodsNavigator {
    fun pushGoodsDetail(activity: AppCompatActivity, url: String?) {
        if (url.isNullOrEmpty()) return
        LiveEventBus.INSTANCE.postSection(LinkAction(url, LinkType.DEFAULT), true)
    }
}
