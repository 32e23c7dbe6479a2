package unnamed

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import com.pelrafen.an4.utils.video.exo.ExoVideoView

/**
 * The data sources of ExoVideoView's three play calls, chosen by kind: 0 the view's own context
 * (resource clips), 1 HTTP with the given Authorization header (empty: none), 2 the given source.
 */
@UnstableApi
class DataSourceFactory(private val target: Any, private val kind: Int) : DataSource.Factory {
    override fun createDataSource(): DataSource = when (kind) {
        0 -> DefaultDataSource.Factory((target as ExoVideoView).context).createDataSource()
        1 -> DefaultHttpDataSource.Factory().apply {
            val header = target as String
            if (header.isNotEmpty()) setDefaultRequestProperties(mapOf("Authorization" to header))
        }.createDataSource()
        else -> target as DataSource
    }
}
