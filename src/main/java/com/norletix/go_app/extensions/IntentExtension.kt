/*
 * Reads Parcelable extras in a way that works across API levels, and classifies intents by their
 * action as NFC, app shortcut or view intents.
 */
package com.norletix.go_app.extensions

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Parcelable

/**
 * From API 33 the typed overload is used, and older versions fall back to the untyped call cast to
 * T.
 */
inline fun <reified T : Parcelable> Intent.getObject(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getParcelableExtra(key, T::class.java)
    else
        @Suppress("DEPRECATION")
        this.getParcelableExtra(key)
}

val SUPPORTED_NFC = listOf(
    NfcAdapter.ACTION_NDEF_DISCOVERED,
    NfcAdapter.ACTION_TAG_DISCOVERED,
    NfcAdapter.ACTION_TECH_DISCOVERED,
)

val SUPPORTED_SHORTCUT: List<String> = listOf(
    "start_inspection_app_shortcut",
    "create_issue_app_shortcut",
)

/**
 * A null action is never in the list, so an intent with no action returns false.
 */
fun Intent.isNFCIntent(supportedNfc: List<String> = SUPPORTED_NFC) = action in supportedNfc

fun Intent.isAppShortcut(supportedShortcuts: List<String> = SUPPORTED_SHORTCUT) = action in supportedShortcuts

fun Intent.isUriIntent() = action == Intent.ACTION_VIEW
