package web

/** Receives the JSON a page script hands back. */
interface WebScriptCallback {
    fun onReceiveJson(jsonStr: String)
}
