/*
 * Static wrappers around single platform calls on LocaleList, SocketChannel, MediaCodec crypto
 * patterns and PointerIcon; noOp does nothing.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.channels.SocketChannel;

public abstract class PlatformCompat {
    public PlatformCompat() {}

    public static boolean equalsLocaleList(Object object, LocaleList l) {
        // l is the receiver, so it must be non-null, while object may be anything, including null.
        return l.equals(object);
    }

    public static void shutdownOutput(SocketChannel channel) throws IOException {
        channel.shutdownOutput();
    }

    public static void noOp() {}

    public static void shutdownInput(SocketChannel s) throws IOException {
        s.shutdownInput();
    }

    /**
     * The pattern repeats encryptBlocks encrypted blocks followed by skipBlocks clear blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static void bindSocket(SocketChannel s, SocketAddress sa) throws IOException {
        s.bind(sa);
    }

    public static PointerIcon getSystemPointerIcon(Context c) {
        return PointerIcon.getSystemIcon(c, 1000);
    }
}
