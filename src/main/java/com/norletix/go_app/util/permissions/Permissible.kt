/*
 * Declares permission checks in two forms: a direct Boolean, or a callback that receives it.
 */
package com.norletix.go_app.util.permissions

interface Permissible {

    fun readable(): Boolean
    fun readable(then: (Boolean) -> Unit)

    fun createable(): Boolean
    fun createable(then: (Boolean) -> Unit)

    fun updateable(): Boolean
    fun updateable(then: (Boolean) -> Unit)

}
