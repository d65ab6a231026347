/*
 * Lets a model expose an id, its watched state and its watcher count.
 */
package com.norletix.go_app.models

interface Watchable {
    fun watchableId(): Int?
    var isWatched: Boolean?
    var watchersCount: Int?
}
