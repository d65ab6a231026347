/*
 * Wraps the Unit it receives in a SingularEvent, in the same form as AlreadyApprovedEventMapper.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.SingularEvent

internal object EnablePushNotificationsEventMapper : (Unit) -> SingularEvent<Unit> {
    override fun invoke(it: Unit): SingularEvent<Unit> = SingularEvent(it)
}
