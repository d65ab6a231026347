package com.norletix.go_app.features.parts.list

/**
 * Key for a picked part. Its string value matches the constant's name.
 */
const val KEY_PICK_PART = "KEY_PICK_PART"
