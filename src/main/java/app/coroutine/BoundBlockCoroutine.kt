/*
 * Runs a suspending block with receiver as its this and returns its result.
 */
package app.coroutine

suspend fun <R, T> boundBlockCoroutine(receiver: R, block: suspend R.() -> T): T = block(receiver)
