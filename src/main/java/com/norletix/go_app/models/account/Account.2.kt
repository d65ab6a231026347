package com.norletix.go_app.models.account

import java.util.Currency
import java.util.Locale

/**
 * Throws IllegalArgumentException when the locale's country has no ISO currency, e.g. a
 * language-only locale.
 */
fun Account.getAccountOrDeviceCurrencySymbol(locale: Locale = Locale.getDefault()): String {
    return currencySymbol ?: Currency.getInstance(locale).symbol
}
