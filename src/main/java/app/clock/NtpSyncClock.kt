/*
 * Adapts an NtpService to the KronosClock interface: sync and shutdown go to the service, while
 * elapsed time always comes from the fallback clock.
 */
package app.clock

import com.lyft.kronos.Clock
import com.lyft.kronos.KronosClock
import com.lyft.kronos.KronosTime
import app.ntp.NtpService

class NtpSyncClock(
    private val ntpService: NtpService,
    private val fallbackClock: Clock
) : KronosClock {

    override fun syncInBackground(): Unit = ntpService.sync()

    override fun getElapsedTimeMs(): Long = fallbackClock.getElapsedTimeMs()

    /**
     * A null from the service falls back to the fallback clock's wall time, with a null second
     * field.
     */
    override fun getCurrentTime(): KronosTime = ntpService.getTime()
        ?: KronosTime(fallbackClock.getCurrentTimeMs(), null)

    override fun shutdown(): Unit = ntpService.shutdown()
}
