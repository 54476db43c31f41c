package app.base

import p.f.b.c.a.w.b
import p.f.b.c.a.w.c_2

/**
 * Listener that ignores the init status it is given.
 */
object NoOpInitListener: c_2 {
    override fun a(status: b?) {

    }
}
