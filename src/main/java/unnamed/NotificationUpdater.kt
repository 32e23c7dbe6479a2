/*
 * Posts the built notification under a fixed id, replacing the previous one.
 */
package unnamed

import androidx.core.app.NotificationCompat
import com.pelrafen.an4.utils.media_export.MediaExportService

suspend fun NotificationCompat.Builder.update(service: MediaExportService) {
    service.notificationManager
        ?.notify(-1, build())
}
