package com.pelrafen.an4.ui.share_qr

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.RoomDB
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J8: the QR code the share dialog shows holds the stored connection's url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareQrTest {
    @Test
    fun qrCodeHoldsTheConnectionUrl() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()
        val id = db.servers().put(ConnectionEntity(name = "Office", url = "http://root:root@127.0.0.1:8000/", origin = Server.Origin.LOCAL, version = ""))
        val bitmap = ShareQrBitmapFlow(ShareServerQrServerFlow(db.servers().get(id))).first()
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(Server.createLocal(id, "http://root:root@127.0.0.1:8000/", "Office").url.toString(), text)
    }
}
