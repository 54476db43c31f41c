package app.coroutine

/**
 * Calls block on receiver inside the caller's coroutine and returns its value.
 */
suspend fun <R, T> suspendBlockCoroutine(receiver: R, block: suspend R.() -> T): T = block(receiver)
