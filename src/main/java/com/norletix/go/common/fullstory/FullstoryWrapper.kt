/*
 * Set of FullStory calls for identifying or anonymizing the user and tagging or unmasking views,
 * plus an enabled check.
 */
package com.norletix.go.common.fullstory

import android.view.View

interface FullstoryWrapper {
  fun fsIdentify(uid: String?)

  fun fsIdentify(
    uid: String?,
    userVars: Map<String, Any?>,
  )

  fun fsAddClass(
    view: View,
    vararg classNames: String,
  )

  fun fsAnonymize()

  fun fsUnmask(view: View)

  fun isFsEnabled(): Boolean
}
