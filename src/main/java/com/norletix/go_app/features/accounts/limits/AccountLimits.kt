/*
 * Gathers the per-feature limits of one account from a nested map, in which each outer key names a
 * feature and each inner map may hold its current and max counts.
 */
package com.norletix.go_app.features.accounts.limits

data class AccountLimits(
    val vehicles: AccountFeatureLimit,
    val equipment: AccountFeatureLimit,
    val groups: AccountFeatureLimit,
    val customFields: AccountFeatureLimit,
    val roles: AccountFeatureLimit,
    val documentStorage: AccountFeatureLimit,
) {

    companion object {
        /**
         * The keys for custom_fields and document_storage are snake_case. A missing feature or
         * inner key gives null, so a feature absent from the map becomes UNLIMITED, and one with
         * only a max becomes OK. For example, {"vehicles": {"current": 3, "max": 5}} gives
         * vehicles 3 of 5 and leaves the other five features unlimited.
         */
        fun build(limitsMap: Map<String, Map<String, Long>>): AccountLimits {
            return AccountLimits(
                vehicles = AccountFeatureLimit(
                    current = limitsMap["vehicles"]?.get("current"),
                    max = limitsMap["vehicles"]?.get("max"),
                ),
                equipment = AccountFeatureLimit(
                    current = limitsMap["equipment"]?.get("current"),
                    max = limitsMap["equipment"]?.get("max"),
                ),
                groups = AccountFeatureLimit(
                    current = limitsMap["groups"]?.get("current"),
                    max = limitsMap["groups"]?.get("max"),
                ),
                customFields = AccountFeatureLimit(
                    current = limitsMap["custom_fields"]?.get("current"),
                    max = limitsMap["custom_fields"]?.get("max"),
                ),
                roles = AccountFeatureLimit(
                    current = limitsMap["roles"]?.get("current"),
                    max = limitsMap["roles"]?.get("max"),
                ),
                documentStorage = AccountFeatureLimit(
                    current = limitsMap["document_storage"]?.get("current"),
                    max = limitsMap["document_storage"]?.get("max"),
                ),
            )
        }
    }
}
