/*
 * Models the main navigation response, carrying the logo, tab list, layer banners, mall list and a
 * bottom bar. The bottomBar getter takes the server's buttons only when there are exactly five. It
 * caches them in shared preferences under "pref_bottom_bar" when every button validates. Otherwise
 * it falls back to that cached JSON. Success means resultCd equals "0000".
 */
package com.si.simembers.model

import android.webkit.URLUtil
import androidx.annotation.Keep
import androidx.core.content.edit
import app.settings.AppConfig
import app.settings.BottomBarButtonListToken
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.si.simembers.api.BaseResponse

@Keep
data class MainGnbResponse(
  val logo: Logo? = null,
  val bigTxt: String? = null,
  val defaultTab: String? = null,
  @SerializedName("list") val list: List<TabItem>,
  val layerBanner: List<LayerBanner>? = null,
  val mallList: MallList? = null,
  private val bottomTabBar: List<BottomBarButton>? = null,
) : BaseResponse() {

  /**
   * Reads the aos variant's image path, giving "" when the logo, variant or path is null.
   */
  val logoImgPath get() = logo?.aos?.imgPath ?: ""
  /**
   * Reading this property can write to preferences, so each access may rewrite the cache.
   */
  val bottomBar: List<BottomBarButton>?
    get() {
      bottomTabBar?.let {
        // A list of any other size, such as four, is ignored and the cached list is returned.
        if (it.size != 5) {
          val json = AppConfig.getPrefs().getString("pref_bottom_bar", "[]") ?: "[]"
          return Gson().fromJson(json, BottomBarButtonListToken().type)
        }
        // Only store the list when every button is complete and points to valid URLs
        val vaildCheck = it.all { item ->
          val siteUrl = item.linkUrl.let { url ->
            when {
              url.isNullOrBlank() -> ""
              // A relative link such as "/home" is prefixed with AppConfig.baseUrl before
              // validation.
              !URLUtil.isNetworkUrl(url) -> AppConfig.baseUrl + url
              else -> url
            }
          }
          item.imgPath.isNullOrEmpty().not() && URLUtil.isValidUrl(item.imgPath)
            && item.linkUrl.isNullOrEmpty().not() && URLUtil.isValidUrl(siteUrl)
            && item.txt.isNullOrEmpty().not()
        }
        // An invalid five-button list is still returned below but leaves the cache unchanged.
        if (vaildCheck) {
          val itemJson = Gson().toJson(it)
          AppConfig.getPrefs().edit {
            putString("pref_bottom_bar", itemJson)
          }
        }
        return bottomTabBar
      }
      // With no server list, the default "[]" parses to an empty list.
      val json = AppConfig.getPrefs().getString("pref_bottom_bar", "[]") ?: "[]"
      return Gson().fromJson(json, BottomBarButtonListToken().type)
    }

  override fun isSuccessful(): Boolean = "0000" == resultCd
}
