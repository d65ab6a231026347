package handlers

import java.util.Date

/** Extends the session a web page is in, up to the expiration date the page asks for. */
fun interface SessionExtender {
    fun extendSession(sessionId: String, preferredExpirationDate: Date)
}
