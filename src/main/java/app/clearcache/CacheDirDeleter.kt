/*
 * Deletes the application cache directory and its contents, then returns true.
 */
package app.clearcache

import com.si.simembers.SivApp

class CacheDirDeleter {
  fun run(): Boolean {
    SivApp.getInstance().cacheDir.deleteRecursively()
    return true
  }
}
