/*
 * A shared condition that always answers false, whatever the state.
 */
package com.norletix.go_app.features.tab

object AppBarNoOpCondition : () -> Boolean {
    override fun invoke() = false
}
