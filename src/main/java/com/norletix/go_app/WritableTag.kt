package com.norletix.go_app

import android.nfc.FormatException
import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import java.io.IOException

/**
 * An NFC tag the app writes a record link to. The tag must support NDEF, or be formattable to it;
 * otherwise the constructor throws FormatException.
 */
class WritableTag @Throws(FormatException::class) constructor(tag: Tag) {

    private val ndef: Ndef? = Ndef.get(tag)
    private val ndefFormatable: NdefFormatable? = if (ndef == null) NdefFormatable.get(tag) else null

    // The tag's id as hex, e.g. "04A224B2C35E80".
    val tagId: String? = tag.id?.joinToString("") { "%02X".format(it) }

    init {
        if (ndef == null && ndefFormatable == null) {
            throw FormatException("Tag does not support NDEF")
        }
    }

    // Writes message to the tag (formatting it first if it is not NDEF yet); true once written.
    // tagId is the id the caller read from this tag (tagId).
    @Throws(IOException::class, FormatException::class)
    fun writeData(tagId: String, message: NdefMessage): Boolean {
        return when {
            ndef != null -> ndef.use {
                it.connect()
                if (!it.isWritable || it.maxSize < message.toByteArray().size) return false
                it.writeNdefMessage(message)
                true
            }
            ndefFormatable != null -> ndefFormatable.use {
                it.connect()
                it.format(message)
                true
            }
            else -> false
        }
    }
}
