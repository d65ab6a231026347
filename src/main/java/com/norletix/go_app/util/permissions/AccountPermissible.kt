/*
 * Answers read, create and update checks for one permission type against an optional account, and
 * each callback form just hands the direct result to the callback straight away.
 */
package com.norletix.go_app.util.permissions

import com.norletix.go_app.models.account.Account
import com.norletix.go.common.model.PermissionTypes

class AccountPermissible(val account: Account?, val type: PermissionTypes): Permissible {

    /**
     * The == true comparison turns a missing account into false.
     */
    override fun readable(): Boolean = account?.canRead(type) == true
    override fun readable(then: (Boolean) -> Unit) {
        then(readable())
    }

    override fun createable(): Boolean = account?.canCreate(type) == true
    override fun createable(then: (Boolean) -> Unit) {
        then(createable())
    }

    override fun updateable(): Boolean = account?.canUpdate(type) == true
    override fun updateable(then: (Boolean) -> Unit) {
        then(updateable())
    }
}
