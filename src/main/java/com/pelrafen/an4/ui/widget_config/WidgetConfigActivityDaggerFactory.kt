package com.pelrafen.an4.ui.widget_config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelrafen.an4.App

// The configuration screen's model from the app's component.
class WidgetConfigActivityDaggerFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = App.component.widgetConfigModel() as T
}
