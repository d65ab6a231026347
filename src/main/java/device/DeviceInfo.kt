/*
 * Returns a fixed platform name and a new random UUID string on each call.
 */
package device

import java.util.UUID

class DeviceInfo {
    fun platformName(): String {
        return "android"
    }

    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
}
