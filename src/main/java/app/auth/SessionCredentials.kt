package app.auth

/** The token pair a session holds once signed in. */
data class SessionCredentials(
    val accessToken: String,
    val refreshToken: String,
)
