/*
 * Base for selectable form dialogs. On attach it keeps the host context as the listener when that
 * context implements SelectableFormListener, and after the parent builds the view it sets the
 * dialog window to resize when the soft keyboard opens.
 */
package com.norletix.go_app.views.dialog.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.norletix.go_app.views.form.ListDataDialogFormFragment

abstract class SelectableFormFragment : ListDataDialogFormFragment() {
    protected var listener: SelectableFormListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectableFormListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When the fragment has no dialog window, this step is skipped.
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return view
    }
}
