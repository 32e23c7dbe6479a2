/*
 * Groups stateless static helpers of three kinds. Some append fixed runs of move, line and close
 * commands to vector PathBuilders, and others do integer hash and index arithmetic. The rest
 * attach an encoding property to Firebase field descriptors. Path helpers either extend a caller's
 * builder in place or create a fresh one that starts with moveTo, and some return the accumulated
 * node list.
 */
package unnamed;

import android.os.Parcel;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.firebase_auth_api.zzxr;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.wearable.zzbp;
import com.google.firebase.encoders.FieldDescriptor;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class HashMixer {
    public static void moveVerticalHorizontal(PathBuilder pb, float a, float b, float c, float d) { pb.moveTo(a, b); pb.verticalLineTo(c); pb.horizontalLineTo(d); }
    /**
     * Ends the current subpath with a horizontal line to x=a and a close, then starts a new
     * subpath at (b, c) and draws a vertical line d units relative to that point.
     */
    public static void lineRelHorizontalVertical(PathBuilder pb, float a, float b, float c, float d) { pb.horizontalLineTo(a); pb.close(); pb.moveTo(b, c); pb.verticalLineToRelative(d); }
    public static void lineVerticalRelHorizontalClose(PathBuilder pb, float a, float b, float c, float d) { pb.horizontalLineTo(a); pb.close(); pb.moveTo(b, c); pb.horizontalLineToRelative(d); }
    public static void verticalRelCloseMoveVertical(PathBuilder pb, float a, float b, float c, float d) { pb.close(); pb.moveTo(a, b); pb.horizontalLineTo(c); pb.verticalLineTo(d); }

    /**
     * Computes c / (cos(a) * b) with a in radians; e.g. a=0, b=2, c=10 gives 5. As cos(a) or b
     * nears zero the result grows without bound and can become infinite or NaN.
     */
    public static double divideByCosine(double a, double b, double c) {
        return c / (Math.cos(a) * b);
    }

    /**
     * Adds x and y to the value zzbp.zzx derives from seed; int addition wraps silently on
     * overflow.
     */
    public static int combineHashes(int seed, int x, int y) {
        return zzbp.zzx(seed) + x + y;
    }

    /**
     * Offsets the row downward from base; e.g. base 5, row 2, stride 10, x 3 gives (5-2)*10+3 =
     * 33.
     */
    public static int linearIndex(int base, int row, int stride, int x) {
        return (base - row) * stride + x;
    }

    /**
     * Folds the style's hash into seed and scales by mult, the usual step for chaining field
     * hashes; e.g. seed 0, hash 7, mult 31 gives 217.
     */
    public static int hashStyle(int seed, int mult, TextStyle style) {
        return (seed + style.hashCode()) * mult;
    }

    /**
     * A null string throws NullPointerException at hashCode().
     */
    public static int hashString(int seed, int mult, String s) {
        return (seed + s.hashCode()) * mult;
    }

    public static PathBuilder createMoveLineVerticalPath(float x0, float y0, float x1, float y1, float final_y) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x0, y0);
        p.lineTo(x1, y1);
        p.verticalLineTo(final_y);
        return p;
    }

    /**
     * The parcel is recycled here, so the caller must not read from it afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel in) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        in.recycle();
        return wrapper;
    }

    /**
     * putInt writes the key at the buffer's current position and advances it by four bytes, but
     * array() returns the whole backing array. The buffer therefore needs an accessible array and
     * at least four bytes remaining, and a null key throws on unboxing.
     */
    public static zzxr createIntKey(Integer key, ByteBuffer buffer) {
        return zzxr.zza(buffer.putInt(key).array());
    }

    /**
     * Finishes b with the property and discards the built descriptor, then returns a fresh builder
     * for the field called name.
     */
    public static FieldDescriptor.Builder withEncodedProperty(int encoding, FieldDescriptor.Builder b, String name) {
        zzay props = new zzay();
        props.zza(encoding);
        b.withProperty(props.zzb()).build();
        return FieldDescriptor.builder(name);
    }

    public static FieldDescriptor withAeProperty(int aeFlag, FieldDescriptor.Builder b) {
        zzae props = new zzae();
        props.zza(aeFlag);
        return b.withProperty(props.zzb()).build();
    }

    /**
     * Mutates the caller's builder; e.g. "w=" with 1.5f and "px" yields "w=1.5px".
     */
    public static String appendFloatAndString(float f, String s, StringBuilder sb) {
        sb.append(f);
        sb.append(s);
        return sb.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Closes the subpath before reading the nodes, so the returned list ends with the close
     * command.
     */
    public static List closedNodes(PathBuilder p, float vx, float lx, float ly, float hx) {
        p.verticalLineTo(vx);
        p.lineTo(lx, ly);
        p.horizontalLineTo(hx);
        p.close();
        return p.getNodes();
    }

    /**
     * Like buildProperty but discards the built descriptor.
     */
    public static void applyProperty(int encoding, FieldDescriptor.Builder b) {
        zzay props = new zzay();
        props.zza(encoding);
        b.withProperty(props.zzb()).build();
    }

    public static void relativeClose(PathBuilder p, float a, float b, float x) {
        p.horizontalLineToRelative(a);
        p.verticalLineToRelative(b);
        p.horizontalLineTo(x);
        p.close();
    }

    /**
     * Unlike lineVerticalRelHorizontalClose, the first horizontal line here is relative to the
     * current point.
     */
    public static void closeMoveRelativeHorizontal(PathBuilder pb, float a, float b, float c, float d) {
        pb.horizontalLineToRelative(a);
        pb.close();
        pb.moveTo(b, c);
        pb.horizontalLineToRelative(d);
    }

    public static int hashInt(int seed, int x, int y) {
        return zzdn.zzA(seed) + x + y;
    }

    /**
     * Offsets the row upward from base; e.g. base 5, row 2, stride 10, x 3 gives 73.
     */
    public static int scaledIndex(int base, int row, int stride, int x) {
        return (base + row) * stride + x;
    }

    /**
     * The vertical and horizontal offsets are relative to (x0, y0), and the final vertical line
     * goes to absolute final_y.
     */
    public static PathBuilder createRelativeVerticalPath(float x0, float y0, float vx, float hx, float final_y) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x0, y0);
        p.verticalLineToRelative(vx);
        p.horizontalLineToRelative(hx);
        p.verticalLineTo(final_y);
        return p;
    }

    public static FieldDescriptor buildProperty(int encoding, FieldDescriptor.Builder b) {
        zzay props = new zzay();
        props.zza(encoding);
        return b.withProperty(props.zzb()).build();
    }

    public static List closedRelativeNodes(PathBuilder p, float h, float v1, float h2, float v2) {
        p.horizontalLineTo(h);
        p.verticalLineToRelative(v1);
        p.horizontalLineToRelative(h2);
        p.verticalLineTo(v2);
        p.close();
        return p.getNodes();
    }

    public static void horizontalVerticalClose(PathBuilder p, float h1, float v, float h2) {
        p.horizontalLineTo(h1);
        p.verticalLineTo(v);
        p.horizontalLineTo(h2);
        p.close();
    }

    public static void closeMoveHorizontal(PathBuilder p, float h, float x, float y, float x2) {
        p.horizontalLineTo(h);
        p.close();
        p.moveTo(x, y);
        p.horizontalLineTo(x2);
    }

    public static PathBuilder createVerticalPath(float x0, float y0, float v1, float h, float final_y) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x0, y0);
        p.verticalLineToRelative(v1);
        p.horizontalLineTo(h);
        p.verticalLineTo(final_y);
        return p;
    }

    public static FieldDescriptor buildWithFieldProperty(int encoding, FieldDescriptor.Builder b) {
        zzfa props = new zzfa();
        props.zza(encoding);
        return b.withProperty(props.zzb()).build();
    }

    public static void verticalHorizontalRelClose(PathBuilder p, float v1, float h, float v2) {
        p.verticalLineTo(v1);
        p.horizontalLineToRelative(h);
        p.verticalLineTo(v2);
        p.close();
    }
}
