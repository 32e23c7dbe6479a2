// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrafen.standin.cloud.CloudServer;
import com.pelrafen.standin.intellect.IntellectServer;
import com.pelrafen.standin.next.NextServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BiFunction;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * A stand-in video server on 127.0.0.1: one kind of server per instance and port, answering from
 * a data file (by default the resource /stand-in/KIND.json).
 *
 * <p>Start from code: {@code StandInServer.start("next", 0)} (0 picks a free port), then
 * {@link #url()}. From the command line: {@code java com.pelrafen.standin.StandInServer [kind]
 * [port] [dataFile]}, or the system properties standin.kind, standin.port, standin.data.
 */
public final class StandInServer implements AutoCloseable {

    static {
        if (System.getProperty("org.eclipse.jetty.LEVEL") == null) System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
        if (System.getProperty("org.eclipse.jetty.util.log.announce") == null) System.setProperty("org.eclipse.jetty.util.log.announce", "false");
    }

    /** The kinds of server the stand-in can play, by name; each gets its data and the shared core. */
    private static final Map<String, BiFunction<StandInServer, JsonObject, Kind>> KINDS = Map.of(
            "next", NextServer::new,
            "intellect", IntellectServer::new,
            "cloud", CloudServer::new
    );

    private final Server jetty;
    private final CommandLog commands = new CommandLog();
    private final Kind kind;
    private final int port;

    private StandInServer(String kindName, int port, JsonObject data) throws Exception {
        BiFunction<StandInServer, JsonObject, Kind> factory = KINDS.get(kindName);
        if (factory == null) throw new IllegalArgumentException("unknown server kind: " + kindName + ", known: " + KINDS.keySet());
        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        kind = factory.apply(this, data);
        kind.install(context);
        context.addServlet(new ServletHolder(new CommandsServlet()), "/__stand-in/commands");
        jetty.setHandler(context);
        jetty.start();
        this.port = connector.getLocalPort();
    }

    /** Starts a server of that kind on the port (0 = a free one) with the kind's bundled data. */
    public static StandInServer start(String kind, int port) throws Exception {
        return start(kind, port, (Path) null);
    }

    /** Starts a server of that kind on the port with the data of that file (null = bundled data). */
    public static StandInServer start(String kind, int port, Path dataFile) throws Exception {
        return new StandInServer(kind, port, loadData(kind, dataFile));
    }

    public static JsonObject loadData(String kind, Path dataFile) throws IOException {
        if (dataFile != null) {
            try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = StandInServer.class.getResourceAsStream("/stand-in/" + kind + ".json");
        if (in == null) throw new IOException("no bundled data for kind " + kind);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    public CommandLog commands() {
        return commands;
    }

    /** The kind's handler, e.g. {@code (NextServer) server.kind()} to push events. */
    public Kind kind() {
        return kind;
    }

    @Override
    public void close() throws Exception {
        kind.close();
        jetty.stop();
    }

    /** Serves the command log as JSON, without credentials, for tests that run the server apart. */
    private final class CommandsServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            Exchange ex = new Exchange(req, resp);
            if ("DELETE".equals(req.getMethod())) {
                commands.clear();
                ex.status(204);
            } else {
                ex.json(commands.all());
            }
        }
    }

    public static void main(String[] args) throws Exception {
        String kind = args.length > 0 ? args[0] : System.getProperty("standin.kind", "next");
        int port = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("standin.port", "0"));
        String data = args.length > 2 ? args[2] : System.getProperty("standin.data");
        StandInServer server = start(kind, port, data == null || data.isEmpty() ? null : Path.of(data));
        System.out.println("stand-in " + kind + " server: " + server.url());
        System.out.flush();
        server.jetty.join();
    }
}
