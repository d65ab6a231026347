/*
 * Contract for FullStory calls: an enabled check, tagging and unmasking views, and identifying or
 * anonymizing the user.
 */
package com.norletix.go_app.delegate

import android.view.View

interface FullstoryWrapper {
    fun isFsEnabled(): Boolean
    fun fsAddClass(view: View, vararg classNames: String)
    fun fsUnmask(view: View)
    fun fsIdentify(uid: String?)
    fun fsIdentify(uid: String?, userVars: Map<String, Any>)
    fun fsAnonymize()
}
