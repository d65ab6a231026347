/*
 * Carries a group record with all-nullable properties and turns it into a domain Group through the
 * Mappable contract.
 */
package com.norletix.go_app.core.data.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.core.data.mapper.toDomain
import com.norletix.go_app.core.domain.model.Group

data class GroupDto(
    val ancestry: String? = null,
    val created_at: String? = null,
    val default: Boolean? = null,
    val id: Int? = null,
    val name: String? = null,
    val parent_id: String? = null,
    val updated_at: String? = null
) : Mappable<Group> {
    override fun mapTo(): Group {
        return toDomain()
    }
}
