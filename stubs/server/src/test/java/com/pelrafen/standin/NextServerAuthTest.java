// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.net.http.WebSocketHandshakeException;
import java.util.Base64;
import java.util.concurrent.CompletionException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rule the app's connection errors rest on: every call, the version probe too, is refused (401)
 * without the right Basic credentials or a token from authenticate_ex2.
 */
public class NextServerAuthTest {

    private static StandInServer server;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start("next", 0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.close();
    }

    private static int get(String path, String authorization) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path));
        if (authorization != null) b.header("Authorization", authorization);
        return http.send(b.build(), HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private static String basic(String user, String password) {
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes());
    }

    @Test
    public void refusesCallsWithoutRightCredentials() throws Exception {
        assertEquals(401, get("product/version", null));
        assertEquals(401, get("product/version", basic("root", "wrong")));
        assertEquals(200, get("product/version", basic("root", "root")));
        assertEquals(401, get("camera/list/?filter=&next_page=&limit=10", null));
        assertEquals(401, get("camera/list/?filter=&next_page=&limit=10", basic("root", "wrong")));
        assertEquals(200, get("camera/list/?filter=&next_page=&limit=10", basic("root", "root")));
        try {
            http.newWebSocketBuilder().buildAsync(URI.create(server.url().replace("http", "ws") + "events"), new WebSocket.Listener() {
            }).join();
            throw new AssertionError("websocket opened without credentials");
        } catch (CompletionException e) {
            assertTrue(e.getCause() instanceof WebSocketHandshakeException);
        }
    }

    @Test
    public void tokenWorksUntilClosed() throws Exception {
        HttpRequest auth = HttpRequest.newBuilder(URI.create(server.url() + "v1/authentication/authenticate_ex2"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"user_name\":\"root\",\"password\":\"root\"}")).build();
        String body = http.send(auth, HttpResponse.BodyHandlers.ofString()).body();
        String token = body.replaceAll(".*\"token_value\":\"([^\"]+)\".*", "$1");
        assertEquals(200, get("group", "Bearer " + token));
        assertEquals(200, get("v1/authentication/close", "Bearer " + token));
        assertEquals(401, get("group", "Bearer " + token));
    }
}
