/*
 * Subclasses turn an object of type T into the list of rows a list displays.
 */
package com.norletix.go_app.views.list.details

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go_app.views.list.form.ListData
import java.util.ArrayList

@StabilityInferred(parameters = 2)
abstract class DetailsBuilder<T> {
    abstract fun buildDetails(obj: T): ArrayList<ListData>
}
