/*
 * Replaces the raw key vmrs_system_group in form errors with the localized category label.
 */
package com.norletix.go_app.util.sanitize

import android.content.Context
import com.norletix.go_app.R

class CategoryKeyErrorSanitizer(val context: Context) : FormErrorSanitizer() {

    override fun sanitize(value: String): String {
        val category =  context.getString(R.string.category)
        // The swap runs before super, because super turns underscores into spaces and the key
        // would then no longer match.
        return super.sanitize(value.replace("vmrs_system_group", category))
    }
}
