/*
 * Base URLs for three services whose hosts RequestInterceptor never rewrites.
 */
package com.norletix.go.common.network.retrofit

object RetrofitConstants {
    const val GOOGLE_LOGIN_URL = "https://www.googleapis.com"
    const val DEVBOT_URL = "https://devbot.example/"
    const val FILESTACK_URL = "https://www.filestackapi.com"
}
