/*
 * Private sample fragment that observes a plain MutableLiveData of SingularEvent through
 * SingularEventObserver.
 */
package com.norletix.go_app.util.singularevent

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.models.SingularEvent

private class SingularEventObserverSample : Fragment() {

    /**
     * Holding SingularEvent<String> matches the observer's SingularEvent<out String> type.
     */
    val liveData = MutableLiveData<SingularEvent<String>>()

    val observer: SingularEventObserver<String>
        get() = SingularEventObserver { _ ->

            //logic to handle the value.

        }

    init {
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        liveData.observe(this, observer)
    }
}
