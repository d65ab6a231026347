/*
 * Models a signed-in account with its role, status, token, feature flags and permission map. It is
 * built from a nullable DTO through fromDto, which fills defaults for missing values. Equality and
 * hashing cover every field, so two accounts differ if any flag or permission entry differs.
 */
package com.norletix.fleetiomultiplatform.core.account

import account.data.AccountFeature
import kotlinx.serialization.Serializable
import auth.permission.PermissionChecker

@Serializable
class Account(
  val id: Int,
  val isDemo: Boolean = false,
  val name: String? = null,
  val userType: UserRole,
  val token: String,
  val state: AccountStatus,
  val features: HashMap<String, Boolean?>? = null,
  val vehicleSystemLabel: AssetKind = AssetKind.Vehicle,
  override val permissions: HashMap<String, HashMap<String, Boolean>?>? = null,
) : PermissionChecker {

  companion object {
    /**
     * A missing id becomes 0 and a missing isDemo becomes false. Role, status and asset kind are
     * mapped by each enum's fromValue, and the feature and permission maps pass through unchanged.
     */
    fun fromDto(dto: AccountDto): Account = Account(
      id = dto.id ?: 0,
      isDemo = dto.isDemo ?: false,
      name = dto.name,
      userType = UserRole.fromValue(dto.userType),
      token = dto.token ?: "",
      state = AccountStatus.fromValue(dto.state),
      permissions = dto.permissions,
      features = dto.features,
      vehicleSystemLabel = AssetKind.fromValue(dto.vehicleSystemLabel),
    )
  }

  /**
   * A null map, an absent key and a null value all count as off, so features = {x: null} gives
   * false for x.
   */
  fun hasFeature(feature: AccountFeature): Boolean = features?.get(feature.featureName) ?: false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Account) return false

    if (id != other.id) return false
    if (isDemo != other.isDemo) return false
    if (name != other.name) return false
    if (userType != other.userType) return false
    if (token != other.token) return false
    if (state != other.state) return false
    if (features != other.features) return false
    if (vehicleSystemLabel != other.vehicleSystemLabel) return false
    if (permissions != other.permissions) return false

    return true
  }

  /**
   * Hashes the fields in the same order as equals with the multiplier 31, using 0 for a null name,
   * features or permissions, so equal accounts hash equally.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + isDemo.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + userType.hashCode()
    result = 31 * result + token.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + (features?.hashCode() ?: 0)
    result = 31 * result + vehicleSystemLabel.hashCode()
    result = 31 * result + (permissions?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "Account(id=$id, isDemo=$isDemo, name=$name, userType=$userType, token=$token, state=$state, features=$features, vehicleSystemLabel=$vehicleSystemLabel, permissions=$permissions)"
}
