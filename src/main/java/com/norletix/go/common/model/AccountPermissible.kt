/*
 * Exposes one permission type of a possibly null Account through the Permissible interface,
 * denying everything when the account is absent. The callback variants compute the same answer
 * synchronously and pass it to then.
 */
package com.norletix.go.common.model

class AccountPermissible(val account: Account?, val type: PermissionTypes) : Permissible {
    override fun createable(): Boolean {
        return account?.canCreate(type) ?: false
    }

    override fun readable(): Boolean {
        return account?.canRead(type) ?: false
    }

    override fun updateable(): Boolean {
        return account?.canUpdate(type) ?: false
    }

    override fun createable(then: (createable: Boolean) -> Unit) {
        then(createable())
    }

    override fun readable(then: (readable: Boolean) -> Unit) {
        then(readable())
    }

    override fun updateable(then: (updateable: Boolean) -> Unit) {
        then(updateable())
    }
}
