/*
 * Plain value holder for a service task's id, name and description.
 */
package com.norletix.go_app.core.domain.model

data class ServiceTask(
    val id: Int,
    val name: String,
    val description: String,
)
