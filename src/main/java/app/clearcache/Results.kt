@file:JvmName("Results")

package app.clearcache

/** What Java consumers of a kotlin.Result (boxed, as Rx delivers it) read from it. */
fun errorOf(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()

fun valueOf(result: Any?): Any? = (result as Result<*>).getOrNull()
