/*
 * Declares a typed Ktor resource for one account, where the id property fills the {id} placeholder
 * in the path; equality, hashing and toString depend on that id alone.
 */
package com.norletix.fleetiomultiplatform.core.account

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class AccountApi {
  @Resource(path = "api/v1/accounts/{id}")
  @Serializable
  class Get(val id: Long) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Get) return false

      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int {
      return id.hashCode()
    }

    override fun toString(): String {
      return "Get(id=$id)"
    }
  }
}
