/*
 * Parameterless callable that does nothing when invoked, filling any () -> Unit slot.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
