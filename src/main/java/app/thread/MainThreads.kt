/*
 * Builds Handler instances for a given Looper and returns an asynchronous one when async is true.
 * On API 28 and later, the async Handler comes from the static Handler.createAsync, called through
 * reflection. Below that, it uses the three-argument (Looper, Callback, boolean) constructor
 * looked up by reflection, and falls back to a plain Handler if that constructor is absent. The
 * object's init builds a coroutine dispatcher on the main looper once and swallows any failure.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreads {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built eagerly on the main looper; a failure yields null and the result is not kept.
        val dispatcher: HandlerDispatcher? = runCatching {
            val handler: Handler = createHandler(Looper.getMainLooper(), true)
            handler.asCoroutineDispatcher(null)
        }.getOrNull()
    }

    @JvmStatic
    public fun createHandler(looper: Looper, async: Boolean): Handler {
        val constructor: Constructor<Handler>
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsync: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsync.invoke(null, looper) as Handler
            } else {
                constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                } catch (_: NoSuchMethodException) {
                    // Only NoSuchMethodException falls back here, so other reflection errors
                    // raised by newInstance below propagate to the caller.
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            }
        } else {
            Handler(looper)
        }
    }
}
