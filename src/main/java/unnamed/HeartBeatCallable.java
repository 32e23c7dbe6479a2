/*
 * Runs one of two Firebase heartbeat jobs chosen by the constructor's code. Code 0 drains every
 * stored heartbeat into a gzipped, Base64-encoded JSON payload; any other code stores one
 * heartbeat with the current time and user agent. Both paths hold the controller's lock, so a
 * heartbeat stored concurrently is either included in a drain or kept for the next one, never
 * deleted unread.
 */
package unnamed;

import android.util.Base64OutputStream;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatResult;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatCallable implements Callable
{
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController controller, int i) {
        kind = i;
        this.controller = controller;
    }

    private final Object buildPayload() throws IOException, JSONException {
        synchronized (controller) {
            HeartBeatStore store = (HeartBeatStore) controller.a.get();
            ArrayList results = store.getAllHeartBeats();
            // Deletion happens under the same lock as the read, so each heartbeat appears in at
            // most one payload and the store is left empty.
            store.deleteAllHeartBeats();
            JSONArray heartbeats = new JSONArray();
            for (int i = 0; i < results.size(); i++) {
                HeartBeatResult result = (HeartBeatResult) results.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", result.getUserAgent());

                JSONArray dates = new JSONArray(result.getUsedDates());
                entry.put("dates", dates);

                heartbeats.put(entry);
            }
            JSONObject root = new JSONObject();
            root.put("heartbeats", heartbeats);
            // The payload format version, sent alongside the heartbeat list.
            root.put("version", "2");

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 11 = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING
            Base64OutputStream base64Stream =
                new Base64OutputStream(baos, 11);
            Throwable primaryError = null;

            try {
                // Data flows gzip, then Base64, then the byte array, so the JSON is compressed
                // before it is encoded.
                GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream);
                Throwable writeError = null;

                // Mirrors try-with-resources: a close failure during a failed write is attached as
                // suppressed, so the write error stays the one thrown.
                try {
                    gzipStream.write(root.toString().getBytes("UTF-8"));
                } catch (Throwable writeFailure) {
                    writeError = writeFailure;
                    throw writeFailure;
                } finally {
                    if (writeError != null) {
                        try {
                            gzipStream.close();
                        } catch (Throwable closeFailure) {
                            writeError.addSuppressed(closeFailure);
                        }
                    } else {
                        // Closing gzip writes its trailer into the Base64 stream, which must still
                        // be open.
                        gzipStream.close();
                    }
                }
            } catch (Throwable failure) {
                primaryError = failure;
                throw failure;
            } finally {
                if (primaryError != null) {
                    try {
                        base64Stream.close();
                    } catch (Throwable closeFailure) {
                        primaryError.addSuppressed(closeFailure);
                    }
                } else {
                    // Base64 is closed last so its final encoded bytes reach the array before it
                    // is read.
                    base64Stream.close();
                }
            }

            // Base64 output is ASCII, so decoding it as UTF-8 is lossless.
            return baos.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                return buildPayload();
            default:
                // Records the heartbeat under the same lock as the drain in code 0.
                synchronized (controller) {
                    ((HeartBeatStore) controller.a.get()).storeHeartBeat(System.currentTimeMillis(), ((UserAgentPublisher) controller.c.get()).getUserAgent());
                    return null;
                }
        }
    }
}
