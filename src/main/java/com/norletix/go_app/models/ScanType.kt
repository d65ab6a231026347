/*
 * Lists the barcode, QR and NFC scan methods, each with a lowercase string key.
 */
package com.norletix.go_app.models

enum class ScanType(val key: String) {
    BARCODE("barcode"),
    QR("qr_code"),
    NFC("nfc_code")
}
