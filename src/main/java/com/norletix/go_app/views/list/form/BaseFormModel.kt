/*
 * Form row contract: adds a key and a settable error message.
 */
package com.norletix.go_app.views.list.form

import com.norletix.go.common.ui.views.UiText

interface BaseFormModel : BaseListModel {

    val key: String
    var error: UiText?
    
}
