/*
 * Parameterless callable with an empty body, for slots that need a () -> Unit.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private object NoOpAction1 : () -> Unit {
    override fun invoke() {
    }
}
