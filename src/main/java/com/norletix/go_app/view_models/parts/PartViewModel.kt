package com.norletix.go_app.view_models.parts

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go_app.models.Event
import javax.inject.Inject

class PartViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private val _onReloadPart = MutableLiveData<Event<Int>>()

    val onReloadPart: LiveData<Event<Int>>
        get() = _onReloadPart

    /**
     * This uses LiveData.setValue, so it must run on the main thread. Each call wraps the id in a
     * new Event.
     */
    fun reloadPart(id: Int) {
        _onReloadPart.value = Event(id)
    }
}
