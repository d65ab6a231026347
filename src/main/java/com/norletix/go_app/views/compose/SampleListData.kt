package com.norletix.go_app.views.compose

import com.norletix.go_app.views.list.form.ListData

/**
 * Sample row data for the composable view holder's preview; name may be null.
 */
internal data class SampleListData(val name: String?) : ListData
