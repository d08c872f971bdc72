// Stand-in for the Kotlin standard library's internal platform base (kotlin.internal.PlatformImplementations),
// which code outside the standard library cannot extend; app.util.ThrowableSuppressor overrides it.
package app.platform

/** The base platform keeps no suppressed exceptions; a platform that has them overrides addSuppressed. */
open class PlatformCompat {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
