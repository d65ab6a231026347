/*
 * Wraps java.util.UUID to return a new random UUID as text.
 */
package com.alvivio.richtexteditor

import java.util.UUID

class PlatformUtils{
    fun randomUUID(): String {
        return UUID.randomUUID().toString()
    }
}
