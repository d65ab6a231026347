/*
 * Supplies Clock readings from the device wall clock and elapsed realtime since boot.
 */
package app.clock

import android.os.SystemClock
import com.lyft.kronos.Clock

class SystemWallClock : Clock {
    override fun getCurrentTimeMs(): Long = System.currentTimeMillis()

    override fun getElapsedTimeMs(): Long = SystemClock.elapsedRealtime()
}
