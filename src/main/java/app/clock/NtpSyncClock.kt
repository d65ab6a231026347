package app.clock

import R9.b_2
import R9.e
import R9.f
import app.ntp.NtpService

class NtpSyncClock(
    private val ntpService: NtpService,
    private val fallbackClock: b_2
) : e {

    override fun a(): Unit = ntpService.sync()

    override fun c(): Long = fallbackClock.c()

    /**
     * Uses the local wall clock when the service returns no time.
     */
    override fun getCurrentTime(): f = ntpService.getTime()
        ?: f(fallbackClock.b(), null)

    override fun shutdown(): Unit = ntpService.shutdown()
}
