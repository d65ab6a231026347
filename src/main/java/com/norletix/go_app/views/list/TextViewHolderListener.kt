/*
 * Callback that receives the key of a tapped text row.
 */
package com.norletix.go_app.views.list

interface TextViewHolderListener {
    fun onItemSelected(key: String)
}
