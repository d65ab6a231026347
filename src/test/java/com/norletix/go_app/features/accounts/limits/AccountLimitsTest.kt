package com.norletix.go_app.features.accounts.limits

import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Account limits: the alert each feature shows from the server's limits map (the reply of /accounts/{id}/limits). */
class AccountLimitsTest {
    private val limits = AccountLimits.build(
        mapOf(
            "vehicles" to mapOf("current" to 14L, "max" to 20L),
            "equipment" to mapOf("current" to 15L, "max" to 20L),
            "groups" to mapOf("current" to 21L, "max" to 20L),
            "custom_fields" to mapOf("current" to 20L, "max" to 20L),
            "roles" to mapOf("current" to 3L),
            "document_storage" to mapOf("max" to 100L),
        ),
    )

    @Test
    fun eachFeatureIsReadUnderItsServerKeyAndWarnsFromThreeQuarters() {
        assertEquals(State.OK, limits.vehicles.state)
        assertEquals(State.WARNING, limits.equipment.state)
        assertEquals(State.LIMITED, limits.groups.state)
        assertEquals(State.LIMITED, limits.customFields.state)
        assertEquals(listOf(false, true, true, true), listOf(limits.vehicles, limits.equipment, limits.groups, limits.customFields).map { it.shouldShowAlert() })
    }

    @Test
    fun missingNumbersNeverRaiseAnAlert() {
        assertEquals(State.UNLIMITED, limits.roles.state)
        assertEquals(State.OK, limits.documentStorage.state)
        assertFalse(limits.documentStorage.shouldShowAlert())
        assertTrue(AccountLimits.build(emptyMap()).let { all ->
            listOf(all.vehicles, all.equipment, all.groups, all.customFields, all.roles, all.documentStorage).all { it.state == State.UNLIMITED }
        })
    }
}
