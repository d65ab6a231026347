/*
 * Query parameter requiring work_order_status_completed to EQUALS isCompleted.
 */
package com.norletix.go_app.data_source.work_order

import com.norletix.go_app.data_source.Query

data class WorkOrderStatusParam(val isCompleted: Boolean) : Query.Param("work_order_status_completed", isCompleted, Query.Param.Qualifier.EQUALS)
