/*
 * Query parameter that sends a Boolean under the include_update_permissions key.
 */
package com.norletix.go_app.data_source.work_order

import com.norletix.go_app.data_source.Query

data class IncludePermissionsParam(val include: Boolean) : Query.Param("include_update_permissions", include)
