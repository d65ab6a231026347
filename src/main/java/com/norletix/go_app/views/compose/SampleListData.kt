package com.norletix.go_app.views.compose

import com.norletix.go_app.views.list.form.ListData

/**
 * Private, so only this file can use it; name may be null.
 */
private data class SampleListData(val name: String?) : ListData
