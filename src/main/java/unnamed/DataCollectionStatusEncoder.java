/*
 * Firebase ObjectEncoder that writes a DataCollectionStatus into the encoder context as three
 * named fields: performance, crashlytics and sessionSamplingRate. It uses shared FieldDescriptors
 * and one shared instance.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.DataCollectionState;
import com.google.firebase.sessions.DataCollectionStatus;

import java.io.IOException;

public final class DataCollectionStatusEncoder implements ObjectEncoder {
    public static final DataCollectionStatusEncoder INSTANCE = new DataCollectionStatusEncoder();
    /**
     * The strings passed to FieldDescriptor.of become the field names in the encoded output, so
     * renaming one changes the encoded format.
     */
    public static final FieldDescriptor PERFORMANCE = FieldDescriptor.of("performance");
    public static final FieldDescriptor CRASHLYTICS = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor SESSION_SAMPLING_RATE = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        DataCollectionState performance = dataCollectionStatus.getPerformance();
        objectEncoderContext.add(PERFORMANCE, performance);
        objectEncoderContext.add(CRASHLYTICS, dataCollectionStatus.getCrashlytics());
        objectEncoderContext.add(SESSION_SAMPLING_RATE, dataCollectionStatus.getSessionSamplingRate());
    }
}
