/*
 * Callbacks behind the support sheet's call and message buttons.
 */
package com.norletix.go_app.features.shop_directory.detail

interface ReportProblemListener {
    fun callSupport()

    fun messageSupport()
}
