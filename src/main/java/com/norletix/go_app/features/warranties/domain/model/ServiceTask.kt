/*
 * Task record whose lineItemId uses the shared Id type, not an Int.
 */
package com.norletix.go_app.features.warranties.domain.model

import com.norletix.go_app.core.domain.model.Id

data class ServiceTask(
    val id: Int,
    val name: String,
    val description: String,
    val lineItemId: Id,
)
