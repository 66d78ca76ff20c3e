package app.home.ui

import app.logging.Logger

/** Analytics events of the home rows; each is written to the app log. */
object ThisEvent {
    fun pushPickBestBoardList() = Logger.log("ThisEvent", "pushPickBestBoardList")
}
