/*
 * Produces random version 4 UUIDs as hyphenated text strings.
 */
package com.norletix.fleetiomultiplatform

import java.util.UUID

class PlatformUtils {
    fun randomUUID(): String {
        return UUID.randomUUID().toString()
    }
}
