/*
 * Generic contract for a transform that returns a cleaned value of its input type.
 */
package com.norletix.go_app.util.sanitize

interface Sanitizer<T> {
    fun sanitize(value: T): T
}
