/*
 * Set-based exclusion filtering and bullet-list formatting for collections.
 */
package com.norletix.go_app.extensions

fun <T> Collection<T>.filterNotIn(collection: Collection<T>): Collection<T> {
    // The set gives fast membership checks; duplicates in the receiver are kept.
    val set = collection.toSet()
    return filterNot { it in set }
}

fun Collection<Any>.toBulletedList(bullet: String = "\u2013"): String {
    // A single item is returned without a bullet, and an empty collection gives "".
    return if (this.size == 1) {
        this.single().toString()
    } else {
        this.joinToString("\n") { "$bullet $it" }
    }
}
