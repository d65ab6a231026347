package app.deeplink.url

/** Where the app's links start. Legacy links name a record list and pass ids as query values. */
enum class UrlPrefix(val value: String) {
    NORLETIX_GO("alvivio://"),
    NORLETIX_GO_LEGACY("alvivio://"),
}
