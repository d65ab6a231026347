/*
 * Feeds a stubbed supported-versions endpoint into the repository and checks the parsed versions,
 * the null result on a failed poll, and which update prompt each mix of app and system flags
 * picks.
 */
package com.norletix.go_app.repositories.supported_go_versions

import com.norletix.go_app.api.SupportedGoVersionsApi
import com.norletix.go_app.models.supported_go_versions.SupportedGoVersionsDTO
import com.norletix.go_app.models.supported_go_versions.UpdatePromptType
import com.norletix.go_app.serialization.AppGson
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

/** App update prompt: the server's supported-versions reply decides which update the app asks for. */
class SupportedGoVersionsRepositoryTest {
    /** Outer boundary: the supported-versions endpoint, answering JSON read with the app's Gson. */
    private class FakeApi(val status: Int, val flags: String = "") : SupportedGoVersionsApi {
        /**
         * Status 200 returns the app's Gson parsing of a reply with fixed version strings, with
         * the flag fields placed after them. Any other status returns an error response with an
         * empty body.
         */
        override suspend fun pollSupportedGoVersions(): Response<SupportedGoVersionsDTO> =
            if (status != 200) Response.error(status, "".toResponseBody())
            else Response.success(AppGson.buildForNorletix().fromJson(
                """{"minimum_supported_go_version":"2024.1","minimum_recommended_go_version":"2025.3",$flags}""",
                SupportedGoVersionsDTO::class.java,
            ))
    }

    /**
     * The non-null assertion relies on a 200 reply always giving a result.
     */
    private fun prompt(flags: String) = runBlocking {
        SupportedGoVersionsRepository(FakeApi(200, flags)).pollSupportedGoVersions()!!.getGoAppUpdateType()
    }

    /**
     * Writes the four upgrade booleans as JSON fields; any flag not given is false.
     */
    private fun flags(appRecommended: Boolean = false, appRequired: Boolean = false, osRecommended: Boolean = false, osRequired: Boolean = false) =
        """"upgrade_recommended":$appRecommended,"upgrade_required":$appRequired,"os_upgrade_recommended":$osRecommended,"os_upgrade_required":$osRequired"""

    @Test
    fun requiredAppUpdateIsAskedForAndAFailedPollAsksNothing() {
        // A required app update must come through the same parse that also reads the version
        // strings.
        val versions = runBlocking { SupportedGoVersionsRepository(FakeApi(200, flags(appRequired = true))).pollSupportedGoVersions() }
        assertEquals("2024.1", versions?.minimumSupportedGoVersion)
        assertEquals(UpdatePromptType.APP_UPDATE_REQUIRED, versions?.getGoAppUpdateType())
        // A 503 reply gives null instead of throwing.
        assertNull(runBlocking { SupportedGoVersionsRepository(FakeApi(503)).pollSupportedGoVersions() })
    }

    @Test
    fun systemAndAppNeedsCombineAndRequiredWinsOverRecommended() {
        // Both system flags set: the required one wins, and combines with the recommended app
        // update.
        assertEquals(UpdatePromptType.OS_REQUIRED_APP_RECOMMENDED, prompt(flags(appRecommended = true, osRequired = true, osRecommended = true)))
        // The same rule holds on the app side: required beats recommended.
        assertEquals(UpdatePromptType.OS_RECOMMENDED_APP_REQUIRED, prompt(flags(appRequired = true, appRecommended = true, osRecommended = true)))
        assertEquals(UpdatePromptType.APP_UPDATE_RECOMMENDED, prompt(flags(appRecommended = true)))
        assertEquals(UpdatePromptType.OS_UPDATE_REQUIRED, prompt(flags(osRequired = true)))
        // With every flag false, no prompt is shown.
        assertEquals(UpdatePromptType.NONE, prompt(flags()))
    }
}
