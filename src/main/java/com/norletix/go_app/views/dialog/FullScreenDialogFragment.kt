/*
 * Base dialog fragment shown full screen. onCreate selects a light full-screen dialog style,
 * onStart applies setFullScreen once the dialog is started, and onCreateView passes its root view
 * to fsUnmask. Each FullstoryWrapper call is forwarded to one private delegate.
 */
package com.norletix.go_app.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen

/**
 * Provides a base DialogFragment that will be displayed full screen, with a light full screen dialog theme.
 */
abstract class FullScreenDialogFragment : DialogFragment(), FullstoryWrapper {

    private val fullstoryDelegate = FullstoryWrapperDelegate()

    override fun fsIdentify(uid: String?) {
        fullstoryDelegate.fsIdentify(uid)
    }

    override fun fsIdentify(uid: String?, userVars: Map<String, Any?>) {
        fullstoryDelegate.fsIdentify(uid, userVars)
    }

    override fun fsAddClass(view: View, vararg classNames: String) {
        fullstoryDelegate.fsAddClass(view, *classNames)
    }

    override fun fsAnonymize() {
        fullstoryDelegate.fsAnonymize()
    }

    override fun fsUnmask(view: View) {
        fullstoryDelegate.fsUnmask(view)
    }

    override fun isFsEnabled() = fullstoryDelegate.isFsEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it must stay in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_App_FullScreenDialog_Light)
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super may return null when no content layout is given. The ?. then skips fsUnmask, and
        // null is returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            fsUnmask(this)
        }
    }
}
