package com.pelrafen.an4.ui.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A screen model that holds its screen state as LiveData. Models and their helper actions write
 * _state; views observe state.
 */
abstract class ViewModelBase<T> : ViewModel() {
    val _state: MutableLiveData<T> = MutableLiveData()
    val state: LiveData<T> = _state
}
