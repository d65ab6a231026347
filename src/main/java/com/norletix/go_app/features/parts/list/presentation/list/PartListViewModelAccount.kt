/*
 * Provides a bound mutable property reference to the account property of a SessionService. Its get
 * and set methods read and write that property on the receiver given to the constructor.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import kotlin.jvm.internal.MutablePropertyReference0

// Bound mutable reference to SessionService.account.
private class PartListViewModelAccount(receiver: Any) : MutablePropertyReference0(
    receiver,
    SessionService::class.java,
    "account",
    "getAccount()Lcom/norletix/go/common/model/Account;",
    0
) {
    public override fun get(): Any? {
        return ((receiver) as SessionService).account
    }

    /**
     * The receiver must be a SessionService and the value must be an Account, so any other value,
     * including null, fails the cast.
     */
    public override fun set(value: Any?) {
        ((receiver) as SessionService).account = value as Account
    }
}
