package app.network

import app.time.KronosTime

/**
 * Defines an NTP client service associated with
 * the library's [KronosTime] implementation.
 */
interface NtpService {

    fun start()

    /**
     * Nullable, so callers must handle having no KronosTime snapshot.
     */
    fun getSnapshot(): KronosTime?

    fun shutdown()
}
