/*
 * Derives display values from an Account: its currency symbol, else the locale currency's, and a
 * role label in which the technician flag outranks userType.
 */
@file:JvmName("AccountKt")

package com.norletix.go.common.model

import java.util.Currency
import java.util.Locale

fun Account.getAccountOrDeviceCurrencySymbol(locale: Locale = Locale.getDefault()) =
    currencySymbol ?: Currency.getInstance(locale).symbol

fun Account.getUserRole(isTechnician: Boolean = false): String {
    return if (isTechnician) "Technician"
    else if (this.userType ==  "owner") "Admin"
    else if (this.userType ==  "regular") "Regular"
    else this.userType ?: "Unknown"
}
