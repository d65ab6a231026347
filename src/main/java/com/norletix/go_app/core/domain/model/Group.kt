/*
 * Domain group record that converts itself to a GroupDto by delegating mapTo to the data-layer
 * toDto extension.
 */
package com.norletix.go_app.core.domain.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.core.data.mapper.toDto
import com.norletix.go_app.core.data.model.GroupDto

data class Group(
    val id: Int,
    val name: String,
    val ancestry: String? = null,
    val default: Boolean,
) : Mappable<GroupDto> {
    override fun mapTo() = toDto()
}
