/*
 * Routes Kotlin's internal suppressed-exception hook straight to Throwable.addSuppressed; the file
 * annotation permits subclassing that internal class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.util

import kotlin.internal.PlatformImplementations

open class ThrowableSuppressor : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {

        cause.addSuppressed(exception)
    }

}
