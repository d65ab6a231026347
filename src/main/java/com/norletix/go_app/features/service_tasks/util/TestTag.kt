/*
 * Constant string tags for a service task item and the done menu entry.
 */
package com.norletix.go_app.features.service_tasks.util

object TestTag {
    const val SERVICE_TASK_ITEM = "service_task_item"
    const val MENU_DONE = "menu_done"
}
