/*
 * Runs the AuthSessionsClientDefaults functions against an in-memory settings map and a fake
 * server that always returns one fixed AuthResult and counts its calls. Client joins the two and
 * defines isLoggedIn as Defaults.hasCompleteSession, so login state is read straight from the map.
 * Each test starts from a map holding only the new-scheme flag and base URL, adds the user id,
 * account token or tokens it needs, and then checks both the returned result and what is left in
 * the map.
 */
package app.auth

import app.auth.AuthSessionsClientInterface.AuthSessionsClientDefaults as Defaults
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import settings.AuthSettings

/** Sign in: login, token refresh, upgrade and logout against the session store. */
class AuthSessionsClientDefaultsTest {
    /** Outer boundary: the key-value storage behind the session settings. */
    private class MapSettings : AuthSettings {
        /**
         * These two keys are the only ones that must survive logout; the logout test compares the
         * map to exactly them.
         */
        val values = mutableMapOf<String, Any>("use_new_auth_scheme" to true, "base_url" to "https://x")
        override val isUsingNewAuthScheme get() = values["use_new_auth_scheme"] == true
        override val baseUrl get() = values["base_url"] as String
        override val installId get() = "i"
        /**
         * A missing user id reads as 0, and the refresh test shows that 0 counts as no user.
         */
        override val userId get() = values["user_id"] as Int? ?: 0
        override val accountToken get() = values["account_token"] as String? ?: ""
        override var accessToken: String
            get() = values["access_token"] as String? ?: ""
            set(v) { values["access_token"] = v }
        override var refreshToken: String
            get() = values["refresh_token"] as String? ?: ""
            set(v) { values["refresh_token"] = v }
        override val bearerToken get() = values["bearer_token"] as String? ?: ""
        /**
         * The setters would leave an empty-string entry behind, so logout's clearing has to go
         * through this for the final map comparison to hold.
         */
        override fun remove(key: String) { values.remove(key) }
    }

    /** Outer boundary: the auth server. */
    private class FakeApi(val answer: AuthResult) : AuthApi {
        /**
         * Lets a test prove that a failed precondition stopped a call before it reached the
         * server.
         */
        var calls = 0
        override suspend fun login(login: String, password: String) = answer.also { calls++ }
        override suspend fun logout(accessToken: String, userId: Int) = answer.also { calls++ }
        override suspend fun refresh(refreshToken: String, userId: Int) = answer.also { calls++ }
        override suspend fun upgrade(existingToken: String) = answer.also { calls++ }
    }

    private class Client(val store: MapSettings, val api: FakeApi) : AuthSessionsClientInterface {
        override fun isLoggedIn() = Defaults.hasCompleteSession(this)
        override fun getSessionStore() = store
        override fun getAuthApi() = api
    }

    /**
     * The success answer most tests share; login and refresh are expected to store these two
     * tokens.
     */
    private val tokens = AuthResult.Success(TokenResponse("acc", "ref"))

    @Test
    fun loginStoresTokensAndCompletesSession() = runBlocking {
        val client = Client(MapSettings(), FakeApi(tokens))
        // A fresh map holds no tokens, so the session starts incomplete.
        assertFalse(client.isLoggedIn())
        assertEquals(SessionResult.Success(SessionCredentials("acc", "ref")), Defaults.login(client, "u", "p"))
        assertEquals("acc", client.store.accessToken)
        // Login alone completes the session, even though the map has no user id or account token.
        assertTrue(client.isLoggedIn())
    }

    @Test
    fun loginWithoutTokenPayloadIsAnError() = runBlocking {
        val client = Client(MapSettings(), FakeApi(AuthResult.SuccessNoContent))
        // SuccessNoContent carries no tokens, so login reports error 408 "Unknown error" and
        // stores nothing.
        assertEquals(SessionResult.Error(408, "Unknown error"), Defaults.login(client, "u", "p"))
        assertEquals("", client.store.accessToken)
    }

    @Test
    fun refreshAndUpgradeNeedUserIdBeforeCallingServer() = runBlocking {
        // The refresh and bearer tokens are set, but user_id is absent and reads as 0.
        val client = Client(MapSettings().apply { refreshToken = "old"; values["bearer_token"] = "b" }, FakeApi(tokens))
        assertTrue(Defaults.refresh(client) is SessionResult.Error)
        assertTrue(Defaults.upgrade(client) is SessionResult.Error)
        assertFalse(Defaults.canUpgrade(client))
        // Neither failed call reached the server.
        assertEquals(0, client.api.calls)
        client.store.values["user_id"] = 4
        assertTrue(Defaults.canUpgrade(client))
        Defaults.refresh(client)
        // With user 4, refresh runs and replaces "old" with the server's "ref".
        assertEquals("ref", client.store.refreshToken)
    }

    @Test
    fun canRefreshNeedsLoggedInUserAndAccount() {
        val store = MapSettings().apply { accessToken = "a"; refreshToken = "r"; values["user_id"] = 4 }
        val client = Client(store, FakeApi(tokens))
        // Tokens and a user are not enough: canRefresh stays false until an account token is
        // stored.
        assertFalse(Defaults.canRefresh(client))
        store.values["account_token"] = "tok"
        assertTrue(Defaults.canRefresh(client))
    }

    @Test
    fun logoutClearsSessionWhateverServerSays() = runBlocking {
        val store = MapSettings().apply { accessToken = "a"; refreshToken = "r"; values["user_id"] = 4; values["account_token"] = "t" }
        // Logout answers false for a reply carrying tokens, yet still removes the user, the
        // account and both tokens.
        assertFalse(Defaults.logout(Client(store, FakeApi(tokens))))
        assertEquals(mapOf<String, Any>("use_new_auth_scheme" to true, "base_url" to "https://x"), store.values)
        // A no-content reply gives true, even on a store that holds no session.
        assertTrue(Defaults.logout(Client(MapSettings(), FakeApi(AuthResult.SuccessNoContent))))
    }
}
