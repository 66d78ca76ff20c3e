package config

import app.settings.AppConfig

/** The web site that relative links are resolved against: AppConfig.siteUrl (the pref_server setting). */
object UrlConfig {
    val baseUrl: String get() = AppConfig.siteUrl
}
