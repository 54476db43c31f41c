/*
 * Builds a new throwable around a caught one from a stored reflective constructor, with caseIndex
 * picking the argument shape. Any failure during construction returns null.
 */
package app.util

import java.lang.reflect.Constructor

internal class ThrowableWrapper(private val caseIndex: Int, private val exceptionConstructor: Any) :
        (Throwable) -> Throwable? {

    override fun invoke(e: Throwable): Throwable? {
        val constructor = exceptionConstructor as Constructor<*>
        return try {
            (when (caseIndex) {
                0 -> constructor.newInstance(e.message, e)
                1 -> constructor.newInstance(e)
                // Constructors without a cause argument get the cause through initCause. If that
                // call throws, the catch returns null.
                2 -> (constructor.newInstance(e.message) as Throwable).apply {
                            initCause(e)
                }
                else -> (constructor.newInstance() as Throwable).apply { initCause(e) }
            }) as Throwable
        } catch (ignore: Throwable) {
            null
        }
    }
}
