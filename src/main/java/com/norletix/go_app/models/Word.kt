/*
 * Holds a word's text, inclusive start and end offsets, and order index.
 */
package com.norletix.go_app.models

data class Word(val string: String, val start: Int, val end: Int, val index: Int = 0)
