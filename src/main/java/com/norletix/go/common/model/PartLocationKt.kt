/*
 * True for work-order-used locations with tracking off, when account.isLifoFifoEnabled().
 */
@file:JvmName("PartLocationKt")

package com.norletix.go.common.model

fun PartLocation.isTrackingDisabled(account: Account): Boolean =
    account.isLifoFifoEnabled() && trackInventory == false && hasBeenUsedInWorkOrders == true
