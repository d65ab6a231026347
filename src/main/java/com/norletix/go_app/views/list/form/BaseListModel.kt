/*
 * List row contract that adds an optional display title.
 */
package com.norletix.go_app.views.list.form

import com.norletix.go.common.ui.views.UiText

interface BaseListModel : ListData {

    val title: UiText?

}
