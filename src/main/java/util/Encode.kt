package util

import java.net.URLEncoder

/** URL-encodes the text as UTF-8; null gives "". */
fun String?.encode(): String = URLEncoder.encode(this ?: "", "UTF-8")
