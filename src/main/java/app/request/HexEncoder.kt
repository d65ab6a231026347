/*
 * Formats a BigIntChecksum as base-16 text zero-padded to 32 characters, and returns empty
 * otherwise.
 */
package app.request

import app.bigint.BigIntChecksum
import app.checksum.Checksum

internal fun Checksum.toPaddedHex(): String {
    val raw = (this as? BigIntChecksum)
        ?.value()
        ?.toString(16)
        ?: return ""
    return raw.padStart(32, '0')
}
