package com.norletix.go_app.features.parts

/**
 * Lookup key; senders and readers must use this exact string.
 */
const val KEY_PICK_PART = "KEY_PICK_PART"
