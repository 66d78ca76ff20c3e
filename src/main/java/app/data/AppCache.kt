package app.data

import com.si.simembers.model.FooterData
import com.si.simembers.model.MainGnbResponse
import com.si.simembers.model.home.MainHomeResponse

/** The last GNB, home and footer answers, kept for the screens that open after them. */
object AppCache {
    @JvmField var mainGnbResponse: MainGnbResponse? = null
    @JvmField var mainHomeResponse: MainHomeResponse? = null
    @JvmField var footerData: FooterData? = null

    @JvmStatic
    fun clear() {
        mainGnbResponse = null
        mainHomeResponse = null
        footerData = null
    }
}
