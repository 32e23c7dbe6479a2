/*
 * Response that accepts every HttpServletResponse call and keeps nothing. Setters and the header,
 * cookie, error and redirect calls do nothing, and getters return null, zero or empty collections
 * whatever was set. Output written through getWriter or getOutputStream goes to Jetty-provided
 * sinks rather than to a client. Trailer fields are handled by HttpServletResponseDefaults
 * helpers.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.function.Supplier;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.security.authentication.DeferredAuthentication;
import org.eclipse.jetty.util.IO;

public final class EmptyHttpServletResponse implements HttpServletResponse {
    @Override
    public void addCookie(final Cookie cookie) {
    }

    @Override
    public boolean containsHeader(final String name) {
        return false;
    }

    /**
     * All four encode methods return null rather than the unchanged URL, so callers have to cope
     * with null.
     */
    @Override
    public String encodeURL(String url) {
        return null;
    }

    @Override
    public String encodeUrl(String url) {
        return null;
    }

    @Override
    public String encodeRedirectURL(String url) {
        return null;
    }

    @Override
    public String encodeRedirectUrl(String url) {
        return null;
    }

    @Override
    public void sendError(int sc, String msg) {
    }

    @Override
    public void sendError(int sc)  {
    }

    @Override
    public void sendRedirect(String location)  {
    }

    @Override
    public void setDateHeader(String name, long date) {
    }

    @Override
    public void addDateHeader(String name, long date) {
    }

    @Override
    public void setHeader(String name, String value) {
    }

    @Override
    public void addHeader(String name, String value) {
    }

    @Override
    public void setIntHeader(String name, int value) {
    }

    @Override
    public void addIntHeader(String name, int value) {
    }

    @Override
    public void setStatus(int sc) {
    }

    @Override
    public void setStatus(int sc, String sm) {
    }

    /**
     * This is 0 even after setStatus, because setStatus stores nothing.
     */
    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getHeader(String name) {
        return null;
    }

    @Override
    public Collection getHeaders(String name) {
        // The lists are empty even for headers that were added, because addHeader keeps nothing.
        return Collections.emptyList();
    }

    @Override
    public Collection getHeaderNames() {
        return Collections.emptyList();
    }

    @Override
    public String getCharacterEncoding() {
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public ServletOutputStream getOutputStream() {
        return DeferredAuthentication.d;
    }

    @Override
    public PrintWriter getWriter() {
        // Jetty's null print writer discards whatever is printed.
        return IO.getNullPrintWriter();
    }

    @Override
    public void setCharacterEncoding(String charset) {
    }

    @Override
    public void setContentType(String type) {
    }

    /**
     * Trailer handling is delegated to shared helpers, with this response passed as the target.
     */
    @Override
    public void setTrailerFields(Supplier trailers) {
        HttpServletResponseDefaults.setTrailerFields(this, trailers);
    }

    @Override
    public Supplier getTrailerFields() {
        return HttpServletResponseDefaults.getTrailerFields(this);
    }

    @Override
    public void setContentLength(int len) {
    }

    @Override
    public void setContentLengthLong(long len) {
    }

    @Override
    public void setBufferSize(int size) {
    }

    @Override
    public int getBufferSize() {
        // This reports a fixed 1024 whatever was passed to setBufferSize, which ignores its
        // argument.
        return 1024;
    }

    @Override
    public void flushBuffer() {
    }

    @Override
    public void resetBuffer() {
    }

    /**
     * This is true, so any code that checks isCommitted before changing headers, status or the
     * buffer will treat this response as already sent.
     */
    @Override
    public boolean isCommitted() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setLocale(Locale loc) {
    }

    @Override
    public Locale getLocale() {
        // Returns null rather than a default locale.
        return null;
    }
}
