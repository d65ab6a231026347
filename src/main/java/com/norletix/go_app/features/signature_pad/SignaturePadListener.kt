package com.norletix.go_app.features.signature_pad

/**
 * Implemented by the host of SignaturePadFragment; receives the saved signature's location (an
 * uploaded file URL, or a local file path when the pad works offline).
 */
interface SignaturePadListener {
    fun saveSignature(signature: String?)
}
