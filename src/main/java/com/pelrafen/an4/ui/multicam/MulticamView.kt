package com.pelrafen.an4.ui.multicam

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import unnamed.MulticamPagerBox

/** The camera grid: a search field over pages of camera tiles. */
@Composable
fun MulticamView() {
    val model = viewModel<MulticamModel>(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                App.component.multicamViewModel() as T
        }
    )
    val state = model.state.observeAsState(MulticamState()).value
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth().padding(Margin.m),
            value = state.search,
            onValueChange = model::search,
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search)) },
        )
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            MulticamPagerBox(model, state)
        }
    }
}
