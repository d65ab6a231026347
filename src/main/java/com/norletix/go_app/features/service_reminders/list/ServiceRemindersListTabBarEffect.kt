/*
 * Posts a ShowTabBarEvent on the default EventBus based on the screen mode: Select hides the tab
 * bar and View shows it.
 */
package com.norletix.go_app.features.service_reminders.list

import com.norletix.go.common.event_bus_events.ShowTabBarEvent
import org.greenrobot.eventbus.EventBus

internal fun updateTabBar(state: ServiceRemindersListState) {
    when(state.mode) {
        ServiceRemindersListState.ScreenMode.Select -> {
            EventBus.getDefault().post(ShowTabBarEvent(false))
        }
        ServiceRemindersListState.ScreenMode.View -> {
            EventBus.getDefault().post(ShowTabBarEvent(true))
        }
    }
}
