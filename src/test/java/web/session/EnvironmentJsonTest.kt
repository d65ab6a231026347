/*
 * Builds an environment state whose identity holds an apostrophe and writes it with
 * appendEnvironment. It then checks that the URL-decoded text parses as JSON with the identity and
 * user id intact.
 */
package web.session

import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The web view cookie value: URL-decoded, it is JSON that heap.js can parse. */
class EnvironmentJsonTest {
    @Test
    fun identityWithApostropheStaysValidJson() {
        val environment = EnvironmentState.newBuilder()
            .setEnvId("11")
            .setUserId("123")
            .setIdentity("o'brien@example.com")
            .setActiveSession(SessionInfo.newBuilder().setId("s-1"))
            .build()

        val value = StringBuilder().appendEnvironment(environment).toString()
        // An apostrophe left in a form the JSON parser rejects would make this line throw.
        val json = Json.parseToJsonElement(URLDecoder.decode(value, "UTF-8")).jsonObject

        assertEquals("o'brien@example.com", json["identity"]!!.jsonPrimitive.content)
        assertEquals("123", json["userId"]!!.jsonPrimitive.content)
    }
}
