/*
 * Adds an HTTP Digest credentials header, under the header name supplied at construction, to
 * outgoing requests using credentials and challenge values captured up front. apply hashes user,
 * realm and password into one hex digest, hashes the method and URI (plus a body digest when qop
 * is auth-int) into a second, then hashes both with the nonce material into the response value. A
 * counter shared by all apply calls numbers each reuse of the server nonce.
 */
package unnamed;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.jetty.client.api.Authentication;
import org.eclipse.jetty.client.api.Request;
import org.eclipse.jetty.client.util.DigestAuthentication;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.util.TypeUtil;

public final class DigestAuthResult implements Authentication.Result {
    public final DigestAuthentication authentication;
    public final byte[] entityBody;
    public final HttpHeader headerName;
    /**
     * Starts at zero and is incremented before each qop-bearing request, so the first nc sent is
     * 00000001; AtomicInteger keeps the count consistent if apply runs on several threads.
     */
    public final AtomicInteger nonceCounter;
    public final String opaque;
    public final String password;
    public final String qop;
    public final String realm;
    public final String serverNonce;
    public final String username;
    public final String algorithm;

    public DigestAuthResult(DigestAuthentication digestAuthentication, HttpHeader httpHeader, byte[] bArr, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.authentication = digestAuthentication;
        this.nonceCounter = new AtomicInteger();
        this.headerName = httpHeader;
        this.entityBody = bArr;
        this.realm = str;
        this.username = str2;
        this.password = str3;
        this.algorithm = str4;
        this.serverNonce = str5;
        this.qop = str6;
        this.opaque = str7;
    }

    @Override // org.eclipse.jetty.client.api.Authentication.Result
    public final void apply(Request request) {
        String lowerCase;
        String str = null;
        String str2 = this.algorithm;
        this.authentication.getClass();
        MessageDigest messageDigest = null;
        try {
            // An algorithm name MessageDigest does not recognise leaves the request without the
            // header.
            messageDigest = MessageDigest.getInstance(str2);
        } catch (NoSuchAlgorithmException unused) {
        }
        if (messageDigest == null) {
            return;
        }
        String str3 = this.username;
        String str4 = this.realm;
        // Credentials are encoded as ISO-8859-1, so characters outside that set are replaced
        // before hashing.
        String hexString = TypeUtil.toHexString(messageDigest.digest((str3 + ":" + str4 + ":" + this.password).getBytes(StandardCharsets.ISO_8859_1)));
        Locale locale = Locale.ENGLISH;
        // Locale.ENGLISH keeps the lowercasing independent of the device's default locale.
        String lowerCase2 = hexString.toLowerCase(locale);
        String query = request.getQuery();
        String path = request.getPath();
        if (query != null) {
            // The digest URI includes the query, e.g. path /a and query b=1 give /a?b=1.
            path = MathInterpolation.concat(path, "?", query);
        }
        String g = request.getMethod() + ":" + path;
        String str5 = this.qop;
        // For auth-int the second hash covers method:uri:hex(digest(body)), binding the entity
        // body into the response.
        if ("auth-int".equals(str5)) {
            g = BuilderFactory.newBuilder(g, ":").append(TypeUtil.toHexString(messageDigest.digest(this.entityBody)).toLowerCase(locale)).toString();
        }
        String lowerCase3 = TypeUtil.toHexString(messageDigest.digest(g.getBytes(StandardCharsets.ISO_8859_1))).toLowerCase(locale);
        String str6 = this.serverNonce;
        String str7;
        String str8;
        if (str5 != null) {
            String lowerCase4 = Integer.toHexString(this.nonceCounter.incrementAndGet()).toLowerCase(locale);
            // Left-pads the hex counter to eight digits: count 26 becomes 1a, then 0000001a.
            str = "00000000".substring(0, 8 - lowerCase4.length()) + lowerCase4;
            // client nonce must be unpredictable
            Random random = new SecureRandom();
            byte[] bArr = new byte[8];
            random.nextBytes(bArr);
            str7 = TypeUtil.toHexString(bArr).toLowerCase(locale);
            StringBuilder n = new StringBuilder();
            n.append(lowerCase2);
            n.append(":");
            n.append(str6);
            n.append(":");
            n.append(str);
            // The qop-bearing input joins credential hash, nonce, nc, cnonce, qop and request hash
            // with colons in that order.
            MoveLogFormatter.appendFour(n, ":", str7, ":", str5);
            str8 = BuilderText.appendAndToString(n, ":", lowerCase3);
        } else {
            // Without qop the response input is just credential hash, nonce and request hash, and
            // no nc or cnonce is sent.
            str8 = lowerCase2 + ":" + str6 + ":" + lowerCase3;
            str7 = null;
        }
        lowerCase = TypeUtil.toHexString(messageDigest.digest(str8.getBytes(StandardCharsets.ISO_8859_1))).toLowerCase(locale);
        StringBuilder builder = StringBuilders.newBuilder("Digest username=\"", str3, "\", realm=\"", str4, "\", nonce=\"");
        builder.append(str6);
        builder.append("\"");
        String str9 = this.opaque;
        if (str9 != null) {
            StringAppendHelper.appendThree(builder, ", opaque=\"", str9, "\"");
        }
        MoveLogFormatter.appendFour(builder, ", algorithm=\"", str2, "\", uri=\"", path);
        builder.append("\"");
        // nc and cnonce are emitted only with qop, matching the hash input chosen above.
        if (str5 != null) {
            MoveLogFormatter.appendFour(builder, ", qop=\"", str5, "\", nc=\"", str);
            StringAppendHelper.appendThree(builder, "\", cnonce=\"", str7, "\"");
        }
        StringAppendHelper.appendThree(builder, ", response=\"", lowerCase, "\"");
        request.header(this.headerName, builder.toString());
    }

    @Override // org.eclipse.jetty.client.api.Authentication.Result
    public final URI getURI() {
        return this.authentication.getURI();
    }
}
