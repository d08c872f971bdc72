package app.util

import app.platform.PlatformCompat

open class ThrowableSuppressor : PlatformCompat() {
    /**
     * Throwable.addSuppressed throws if exception is null or is cause itself.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {

        cause.addSuppressed(exception)
    }

}
