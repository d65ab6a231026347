/*
 * Forwards each wrapper call to the FullStory FS API only while remote config enables it. The
 * check is read again through FullstoryLibrary on every call, so a change in config applies at
 * once.
 */
package com.norletix.go.common.fullstory

import android.view.View
import com.fullstory.FS

class FullstoryWrapperDelegate : FullstoryWrapper {
  override fun fsIdentify(uid: String?) = this.fsIdentify(uid, emptyMap())

  override fun fsIdentify(
    uid: String?,
    userVars: Map<String, Any?>,
  ) {
    if (isFsEnabled()) {
      FS.identify(uid, userVars)
    }
  }

  override fun fsAddClass(
    view: View,
    vararg classNames: String,
  ) {
    if (isFsEnabled()) {
      // No names adds nothing, one name uses addClass, and two or more are passed as a list to
      // addClasses.
      when (classNames.size) {
        0 -> return
        1 -> FS.addClass(view, classNames.first())
        else -> FS.addClasses(view, classNames.toList())
      }
    }
  }

  override fun fsAnonymize() {
    if (isFsEnabled()) {
      FS.anonymize()
    }
  }

  override fun fsUnmask(view: View) {
    if (isFsEnabled()) {
      FS.unmask(view)
    }
  }

  /**
   * False when no repository has been set or when its value is not true.
   */
  override fun isFsEnabled(): Boolean = FullstoryLibrary.remoteConfigRepository?.isFSEnabled == true
}
