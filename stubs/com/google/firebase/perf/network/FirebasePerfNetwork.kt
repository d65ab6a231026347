// Stand-in for Firebase Performance's network wrappers (com.google.firebase.perf.network), which Maven
// Central does not serve. The calls run unchanged; nothing is measured or uploaded.
package com.google.firebase.perf.network

import java.net.URLConnection
import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
