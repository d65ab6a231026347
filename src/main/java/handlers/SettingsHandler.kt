package handlers

import heapjs.HeapJsSettings
import java.util.Date

/** Receives the heap.js cookie settings seen in web views, each with the time it is applied. */
fun interface SettingsHandler {
    fun onSettings(settings: HeapJsSettings, timestamp: Date)
}
