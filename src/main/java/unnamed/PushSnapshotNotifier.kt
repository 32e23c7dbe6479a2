/*
 * Finishes a push notification once its snapshot bitmap loads, choosing the layout by image width,
 * then posts it under the event's id. The builder is changed in place, so all styling happens
 * before showPushNotification.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pelrafen.an3.model.push.PushEvent
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.FcmService
import timber.log.Timber

/**
 * Adds a loaded push snapshot to the notification and posts it: wide snapshots get a custom big
 * view, small ones become the large icon.
 */
class PushSnapshotNotifier(
    val builder: NotificationCompat.Builder,
    val service: FcmService,
    val event: PushEvent,
) : suspend (Bitmap) -> Unit {
    override suspend fun invoke(bitmap: Bitmap) {
        Timber.d("loaded push snapshot  ${bitmap.width}x${bitmap.height}")

        // A width over 200 px picks the expanded custom view: a 640-wide image goes here, while a
        // 128-wide one becomes the large icon.
        if (bitmap.width > 200) {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            val notificationView = RemoteViews(service.packageName, R.layout.notification_large)

            notificationView.setTextViewText(R.id.tvTitle, event.title)
            notificationView.setTextViewText(R.id.tvSubitle, event.body)

            // The target size is 960 * 3 / 4 = 720, passed to BitmapUtils.resized.
            val ivImage = BitmapUtils.resized(bitmap, 960 * 3 / 4)
            notificationView.setImageViewBitmap(R.id.ivImage, ivImage)

            builder.setCustomBigContentView(notificationView)
            builder.setContentTitle("📷 ${event.title}")
        } else {
            builder.setLargeIcon(bitmap)
        }

        service.showPushNotification(event.getId(), builder)
    }
}
