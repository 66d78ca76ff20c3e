package web

/** What a web window's page asks of the screen that shows it (login, permissions, contacts). */
interface WebBridge {
    interface Listener {
        fun onWebLogin()
        fun onRequestCameraPermission()
        fun onAccessAuthCheck()
        fun onOpenContacts()
        fun onRequestContacts()
        fun onCheckContactsPermission()
        fun onWebEvent()
        fun onWindowStateChanged(state: Int)
    }
}
