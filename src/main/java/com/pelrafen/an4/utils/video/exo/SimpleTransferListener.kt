/*
 * Logs the initialization, start and end of each media3 data transfer with the requested uri at
 * debug level through Timber.
 */
package com.pelrafen.an4.utils.video.exo

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import timber.log.Timber

/**
 * The transfer listener a BufferDataSource gets by default: it only logs the transfers.
 */
@UnstableApi
class SimpleTransferListener : TransferListener {
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        Timber.d("transfer initializing ${dataSpec.uri}")
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        Timber.d("transfer start ${dataSpec.uri}")
    }

    /**
     * This callback runs for every chunk read, and it logs nothing, so byte counts never reach the
     * log.
     */
    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        Timber.d("transfer end ${dataSpec.uri}")
    }
}
