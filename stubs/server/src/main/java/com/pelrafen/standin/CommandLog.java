// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The commands a stand-in server was given (PTZ moves, macro runs, alert reviews...), kept in
 * arrival order so tests can check what the app sent.
 */
public final class CommandLog {

    /** One command: a name such as "ptz.move" and the values it came with. */
    public record Command(String name, Map<String, String> params) {
    }

    private final List<Command> commands = new ArrayList<>();

    public synchronized void record(String name, Map<String, String> params) {
        commands.add(new Command(name, new LinkedHashMap<>(params)));
        notifyAll();
    }

    public synchronized List<Command> all() {
        return new ArrayList<>(commands);
    }

    public synchronized List<Command> named(String name) {
        return commands.stream().filter(c -> c.name().equals(name)).toList();
    }

    /** Waits up to timeoutMillis for a command of that name; returns the first one or null. */
    public synchronized Command await(String name, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Command c : commands) if (c.name().equals(name)) return c;
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    public synchronized void clear() {
        commands.clear();
    }
}
