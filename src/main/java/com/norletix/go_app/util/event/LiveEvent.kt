package com.norletix.go_app.util.event

import androidx.lifecycle.LiveData
import com.norletix.go_app.models.Event

/**
 * A [LiveData] that is used to represent the [Event] pattern. To be used as the public, immutable type.
 */
abstract class LiveEvent<T> : LiveData<Event<T>>()
