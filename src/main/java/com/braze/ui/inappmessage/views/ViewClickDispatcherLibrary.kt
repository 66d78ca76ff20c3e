/*
 * One click listener covers several kinds of view. Each secondary constructor stores a type code
 * with a target and a payload of fixed types, and onClick switches on that code. It casts both
 * back and hands them, with the clicked view, to the matching handler. Codes 0 to 4 go to the
 * static c methods of the Braze views, and codes 26 and 27 go to the companion's handleClick
 * overloads. The casts hold only because each code is set by exactly one constructor, so a new
 * branch needs its own constructor and code.
 */
package com.braze.ui.inappmessage.views

import android.view.View

import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.BannerImageCardView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener

// The library branches of [ViewClickDispatcher] (R8 merged them into one class): Braze types 0-4,
// Balloon types 26 and 27.
class ViewClickDispatcherLibrary private constructor(
    val type: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    constructor(irm: InAppMessageFullView, v: View) : this(0, irm, v)
    constructor(cic: BannerImageCardView, cim: BannerImageCard) : this(1, cic, cim)
    constructor(cic: CaptionedImageCardView, cim: CaptionedImageCard) : this(2, cic, cim)
    constructor(cardView: ShortNewsCardView, card: ShortNewsCard) : this(3, cardView, card)
    constructor(cic: TextAnnouncementCardView, cim: TextAnnouncementCard) : this(4, cic, cim)
    /**
     * The listener may be null, for example when the balloon has no overlay listener set; the
     * handler then skips the callback but can still dismiss.
     */
    constructor(dismissListener: OnBalloonOverlayClickListener?, balloon: Balloon) : this(26, dismissListener, balloon)
    constructor(balloonOnClickListener: OnBalloonClickListener?, balloon: Balloon) : this(27, balloonOnClickListener, balloon)

    /**
     * The view passed in is the one clicked, which for type 0 is passed on alongside the stored
     * view v.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val irm = target as InAppMessageFullView
                val v = payload as View
                InAppMessageFullView.c(irm, v, view)
            }
            1 -> {
                val cic = target as BannerImageCardView
                val cim = payload as BannerImageCard
                BannerImageCardView.c(cic, cim, view)
            }
            2 -> {
                val cic = target as CaptionedImageCardView
                val cim = payload as CaptionedImageCard
                CaptionedImageCardView.c(cic, cim, view)
            }
            3 -> {
                val cardView = target as ShortNewsCardView
                val card = payload as ShortNewsCard
                ShortNewsCardView.c(cardView, card, view)
            }
            4 -> {
                val cic = target as TextAnnouncementCardView
                val cim = payload as TextAnnouncementCard
                TextAnnouncementCardView.c(cic, cim, view)
            }
            26 -> {
                val event = target as OnBalloonOverlayClickListener?
                val balloon = payload as Balloon
                handleClick(event, balloon)
            }
            else -> {
                val event = target as OnBalloonClickListener?
                handleClick(event, view)
            }
        }
    }

    companion object {
        /**
         * Notifies the overlay listener first, if there is one, and then dismisses the balloon
         * only when the flag balloon.c.H is set, so the overlay can also be clicked without
         * closing it.
         */
        private fun handleClick(position: OnBalloonOverlayClickListener?, balloon: Balloon) {
            position?.onBalloonOverlayClick()
            if (balloon.c.H) {
                balloon.dismiss()
            }
        }

        private fun handleClick(event: OnBalloonClickListener?, view: View) {
            event?.onBalloonClick(view)
        }
    }
}
