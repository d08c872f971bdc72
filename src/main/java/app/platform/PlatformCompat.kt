package app.platform

/**
 * Platform-specific helpers. The base platform keeps no suppressed exceptions; subclasses for
 * platforms that have them (app.util.ThrowableSuppressor) add them.
 */
open class PlatformCompat {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
