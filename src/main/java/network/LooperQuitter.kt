/*
 * Stops a looper with quitSafely, so messages already due are still delivered.
 */
package network

import android.os.Looper

object LooperQuitter {

    fun quitLooper(looper: Looper) {
        looper.quitSafely()
    }
}
