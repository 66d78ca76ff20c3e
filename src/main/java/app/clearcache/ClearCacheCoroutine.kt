/*
 * Deletes the cache directory on the IO dispatcher, then shows the cleared-cache alert back on the
 * caller's context.
 */
package app.clearcache

import com.si.simembers.R
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import app.ui.AlertDialogs

class ClearCacheCoroutine(private val activity: WebNavActivity) {
  suspend operator fun invoke() {
    val cleared = withContext(IO) { CacheDirDeleter().run() }
    if (cleared) {
      val message = activity.getString(R.string.msg_clear_cache)
      AlertDialogs.showAlert(activity, message)
    }
  }
}
