// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Draws the frames the stand-in serves: JPEG images with the camera name and the frame time on
 * them, and writes them as parts of a multipart (MJPEG) stream.
 */
public final class Frames {

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** The multipart boundary; it stands last in the Content-Type, which the app's reader requires. */
    public static final String BOUNDARY = "standinframe";
    public static final String MULTIPART_TYPE = "multipart/x-mixed-replace; boundary=" + BOUNDARY;

    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS 'UTC'").withZone(ZoneOffset.UTC);
    /** A comment segment put right after the start marker: the app takes FFD8FFFE as "a JPEG frame". */
    private static final byte[] COMMENT = comment("stand-in frame");

    private Frames() {
    }

    private static byte[] comment(String text) {
        byte[] t = text.getBytes(StandardCharsets.US_ASCII);
        byte[] c = new byte[4 + t.length];
        c[0] = (byte) 0xFF;
        c[1] = (byte) 0xFE;
        c[2] = (byte) ((t.length + 2) >> 8);
        c[3] = (byte) (t.length + 2);
        System.arraycopy(t, 0, c, 4, t.length);
        return c;
    }

    /** A JPEG of the given height (width from the aspect ratio) showing the title and the time. */
    public static byte[] jpeg(String title, long timeMillis, int height, double aspect) {
        int h = Math.max(16, Math.min(height <= 0 ? 360 : height, 1080));
        int w = Math.max(16, (int) Math.round(h * (aspect > 0 ? aspect : 16.0 / 9)));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.getHSBColor((title.hashCode() & 0xFF) / 255f, 0.45f, 0.35f));
            g.fillRect(0, 0, w, h);
            // a bar that sweeps once a minute, so consecutive frames differ
            g.setColor(new Color(255, 255, 255, 60));
            int x = (int) ((Math.floorMod(timeMillis, 60_000L) / 60_000.0) * w);
            g.fillRect(x, 0, Math.max(2, w / 40), h);
            g.setStroke(new BasicStroke(Math.max(1, h / 120f)));
            g.drawRect(0, 0, w - 1, h - 1);
            g.setColor(Color.WHITE);
            int size = Math.max(8, h / 12);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            g.drawString(title, size / 2, size + size / 2);
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Math.max(8, size * 3 / 4)));
            g.drawString(CLOCK.format(Instant.ofEpochMilli(timeMillis)), size / 2, h - size / 2);
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpeg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] plain = out.toByteArray();
        byte[] framed = new byte[plain.length + COMMENT.length];
        System.arraycopy(plain, 0, framed, 0, 2);
        System.arraycopy(COMMENT, 0, framed, 2, COMMENT.length);
        System.arraycopy(plain, 2, framed, 2 + COMMENT.length, plain.length - 2);
        return framed;
    }

    /** A small PNG icon. */
    public static byte[] png(int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 110, 200));
        g.fillOval(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Writes one part: boundary line, Content-Type, Content-Length, the extra headers, body, CRLF. */
    public static void writePart(OutputStream out, String contentType, Map<String, String> headers, byte[] body) throws IOException {
        StringBuilder head = new StringBuilder("--").append(BOUNDARY).append("\r\n")
                .append("Content-Type: ").append(contentType).append("\r\n")
                .append("Content-Length: ").append(body.length).append("\r\n");
        headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** Writes the closing boundary of a finite multipart body. */
    public static void writeEnd(OutputStream out) throws IOException {
        out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
