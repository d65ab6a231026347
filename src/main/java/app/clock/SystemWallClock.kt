package app.clock

import android.os.SystemClock
import R9.b_2

class SystemWallClock : b_2 {
    override fun b(): Long = System.currentTimeMillis()

    /**
     * Monotonic time since boot, including sleep, so wall-clock changes don't affect it.
     */
    override fun c(): Long = SystemClock.elapsedRealtime()
}
