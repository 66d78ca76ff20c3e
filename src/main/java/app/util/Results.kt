@file:JvmName("Results")

package app.util

/**
 * Java's view of a kotlin.Result that RxJava hands on boxed: its value (null on failure) and its
 * failure (null on success).
 */
fun valueOf(result: Any?): Any? = (result as Result<*>).getOrNull()

fun errorOf(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
