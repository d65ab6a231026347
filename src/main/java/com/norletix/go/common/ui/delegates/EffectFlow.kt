package com.norletix.go.common.ui.delegates

import kotlinx.coroutines.flow.SharedFlow

/**
 * The one-shot stream view models hand to their screens for effects and events (no replay: an
 * item sent while nothing collects is dropped).
 */
typealias EffectFlow<T> = SharedFlow<T>
