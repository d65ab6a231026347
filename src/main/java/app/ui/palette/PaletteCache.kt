/*
 * Holds a lazily created LRU cache of up to 20 palettes.
 */
package app.ui.palette

import android.util.LruCache
import androidx.palette.graphics.Palette

class PaletteCache {
    companion object {
        private val paletteCache by lazy(LazyThreadSafetyMode.NONE) { LruCache<Any, Palette>(20) }
    }
}
