package com.norletix.go_app.view_models.work_order.useCase

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes

/**
 * Whether the account's user may see warranties on work orders: true when they can read
 * warranties.
 */
val Account.canViewWarranties: Boolean
    get() = canRead(PermissionTypes.WARRANTIES)
