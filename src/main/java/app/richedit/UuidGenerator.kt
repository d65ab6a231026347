/*
 * Returns a fresh random UUID in its standard hyphenated string form.
 */
package app.richedit

import java.util.UUID

class UuidGenerator {

    fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
