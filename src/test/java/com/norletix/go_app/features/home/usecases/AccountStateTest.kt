package com.norletix.go_app.features.home.usecases

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home: the account state string from the server decides whether the account counts as inactive. */
class AccountStateTest {
    @Test
    fun blockingStatesMakeAccountInactive() {
        listOf("suspended", "on_hold", "expired", "canceled", "trial_ended").forEach {
            assertTrue(it, AccountState.get(it).accountInactive)
        }
        assertEquals(AccountState.OnHold, AccountState.get("on_hold"))
    }

    @Test
    fun unknownOrMissingStateIsActive() {
        assertFalse(AccountState.get(null).accountInactive)
        assertFalse(AccountState.get("Suspended").accountInactive)
    }
}
