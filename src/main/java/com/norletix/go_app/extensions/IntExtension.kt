/*
 * Converts between dp and pixels using the display density, and formats integers with US digit
 * grouping. The function forms take a Context, while the property forms read the application
 * context.
 */
package com.norletix.go_app.extensions

import android.content.Context
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import java.text.Format
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sign

fun Int.pixelsFromDp(context: Context): Int {
    val scale = context.resources.displayMetrics.density

    // The result truncates toward zero: 10 dp at density 2.625 gives 26.25, which becomes 26 px.
    return (this * scale).toInt()
}

fun Int.dpFromPixels(context: Context): Int {
    val scale = context.resources.displayMetrics.density

    // 100 px at density 2.625 gives 38.09, which becomes 38 dp.
    return (this / scale).toInt()
}

val Int.dpFromPixels: Int
    get() {
        val scale = AlviVioApplication.applicationContext().resources.displayMetrics.density

        return (this / scale).toInt()
    }

val Int.pixelsFromDp: Int
    get() {
        val scale = AlviVioApplication.applicationContext().resources.displayMetrics.density

        return (this * scale).toInt()
    }

/**
 * Formats with US grouping, so 1234567 becomes "1,234,567". It returns null only if formatting
 * throws.
 */
fun Int.formatNumber(): String? {
    val nf: Format = NumberFormat.getNumberInstance(Locale.US)
    try {
        return nf.format(this)
    } catch (e: java.lang.Exception) {
    }
    return null
}

fun Int.formatMeter(context: Context, unit: String?): String {
    val absNum = abs(this).formatNumber()
    val displayUnit = unit ?: ""

    // Only negative values take the "from now" string, while zero and positive take "ago". For
    // example, -1500 with unit "m" gives "1,500 m " followed by the "from now" text.
    return when (sign) {
        -1 -> {
            absNum + " " + displayUnit + " " + context.getString(R.string.meter_from_now)
        }
        else -> {
            absNum + " " + displayUnit + " " + context.getString(R.string.meter_ago)
        }
    }
}
