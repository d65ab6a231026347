/*
 * Wraps the Unit it is given in a SingularEvent, as a reusable function object.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.SingularEvent

internal object AlreadyApprovedEventMapper : (Unit) -> SingularEvent<Unit> {
    override fun invoke(it: Unit): SingularEvent<Unit> = SingularEvent(it)
}
