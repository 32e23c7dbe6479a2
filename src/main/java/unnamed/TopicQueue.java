/*
 * One class that serves several unrelated roles, each picked by a constructor that sets mode and
 * gives the five Object fields their meaning. Mode 0 looks up service resources, app-bar modes
 * back Material3 scroll behaviors, 4 holds empty containers, 5 feeds a background message queue
 * drained by a runnable, 6 stores interaction state, and 7 is a comma-separated string queue saved
 * in SharedPreferences. Most instance methods cast fields to one role's types, so calling one on
 * an instance built for another role can throw ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.EnterAlwaysScrollBehavior$nestedScrollConnection$1;
import androidx.compose.material3.ExitAlwaysScrollBehavior$nestedScrollConnection$1;
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.recyclerview.widget.ThreadUtil$BackgroundCallback;
import androidx.recyclerview.widget.TileList$Tile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class TopicQueue implements TopAppBarScrollBehavior, BottomAppBarScrollBehavior, ThreadUtil$BackgroundCallback {
    /**
     * Written once per constructor, either as a fixed 0, 2, 4, 5, 6 or 7, or as the caller's value
     * in the five-argument app-bar constructor; only the app-bar getters switch on it.
     */
    public final int mode;
    public Object separator;
    public final Object queue;
    public final Object executor;
    public final Object state;
    public final Object key;

    /**
     * Mode 0: queue starts as an empty Vector, executor holds the lookup, state holds the service
     * class, and key holds the lookup's result for META-INF/services/ followed by the class's
     * binary name, e.g. META-INF/services/a.B for class a.B.
     */
    public TopicQueue(Class service) {
        mode = 0;
        separator = null;
        queue = new Vector();
        Object lookup;
        try {
            lookup = new ServiceLoaderProvider();
        } catch (NoSuchMethodError e) {
            lookup = new ResourceLookup(0);
        }
        executor = lookup;
        state = service;
        String serviceId = "META-INF/services/".concat(service.getName());
        key = ((ResourceLookup)executor).getResources(serviceId);
    }

    /**
     * Parses a service-provider file into an Enumeration of entry strings, or returns null on any
     * I/O failure, including while opening or closing the stream.
     */
    public static Enumeration readLines(URL serviceFile) {
        try (InputStream input = serviceFile.openStream()) {

            Reader r;
            try {
                r = new InputStreamReader(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                r = new InputStreamReader(input, "UTF8");
            }

            Reader rd = new BufferedReader(r);

            // 0: at line start, 1: inside an entry, 2: inside a comment
            int state = 0;
            Vector lines = new Vector();
            StringBuffer sb = new StringBuffer();

            // Reads one char at a time; spaces and tabs are dropped even inside an entry, so "a b"
            // yields "ab", and '#' ignores the rest of its line.
            while(true) {
                int read = rd.read();
                // At end of input an unfinished entry is still kept, so a last line without a
                // newline is not lost.
                if (read < 0) {
                    if (sb.length() != 0) {
                        lines.addElement(sb.toString());
                    }

                    return lines.elements();
                }

                char c = (char) read;
                switch (c) {
                    case '\t':
                    case ' ':
                        break;
                    case '\n':
                    case '\r':
                        state = 0;
                        break;
                    case '#':
                        state = 2;
                        break;
                    default:
                        if (state != 2) {
                            sb.append(c);
                            state = 1;
                        }
                }

                // An entry is flushed at the first char after it that leaves state 1. Trace of
                // "foo #x\nbar": foo collects, the space is skipped, '#' flushes foo, x is
                // ignored, the newline resets the state, and bar is flushed at end of input.
                if (sb.length() != 0 && state != 1) {
                    lines.addElement(sb.toString());
                    sb.setLength(0);
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Consumes the current element with all its nested content and leaves the parser on the
     * matching END_TAG; throws IllegalStateException unless the current event is START_TAG.
     */
    public static void skipSubtree(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        // depth counts open tags; for <a><b/></a> starting at a it becomes 2 at b, 1 at /b and 0
        // at /a, while text and other events leave it unchanged.
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Builds a mode 7 queue and fills it, under the same lock that add, peek and remove use, from
     * the string stored under topic_operation_queue, or from an empty string when nothing is
     * stored.
     */
    public static TopicQueue load(SharedPreferences preferences, Executor executor) {
        TopicQueue queueUtil = new TopicQueue(preferences, executor);
        synchronized (queueUtil.queue) {
            ((ArrayDeque) queueUtil.queue).clear();
            String items = ((SharedPreferences) queueUtil.state).getString((String) queueUtil.key, "");
            // Stored text is split only when it contains the separator; with limit -1, "a,b,"
            // gives a, b and an empty string, and empty items are skipped.
            if (!TextUtils.isEmpty(items) && items.contains((String) queueUtil.separator)) {
                String[] itemArray = items.split((String) queueUtil.separator, -1);
                if (itemArray.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }

                for (String item : itemArray) {
                    if (!TextUtils.isEmpty(item)) {
                        ((ArrayDeque) queueUtil.queue).add(item);
                    }
                }
            }

            return queueUtil;
        }
    }

    /**
     * Rejects null, empty and separator-containing items, since those could not be split back out
     * of the saved string; on success a QueueChangeRunnable for this instance goes to the executor
     * while the lock is still held.
     */
    public boolean add(String item) {
        if (!TextUtils.isEmpty(item) && !item.contains((String) this.separator)) {
            synchronized(this.queue) {
                boolean added = ((ArrayDeque) this.queue).add(item);
                if (added) {
                    QueueChangeRunnable runnable = new QueueChangeRunnable(this, 27);
                    ((Executor)this.executor).execute(runnable);
                }

                return added;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the head item without removing it, or null when the queue is empty.
     */
    public String peek() {
        synchronized(this.queue) {
            return (String)((ArrayDeque) this.queue).peek();
        }
    }

    /**
     * Removes the first equal occurrence and submits the same change task only when something was
     * removed; a miss returns false and submits nothing.
     */
    public boolean remove(Object item) {
        synchronized(this.queue) {
            boolean removed = ((ArrayDeque) this.queue).remove(item);
            if (removed) {
                QueueChangeRunnable runnable = new QueueChangeRunnable(this, 27);
                ((Executor)this.executor).execute(runnable);
            }

            return removed;
        }
    }

    /**
     * App-bar role: state, key, separator and queue hold the TopAppBarState, snap spec, fling spec
     * and canScroll function. Mode 3 gets the exit-until-collapsed connection, any other value
     * gets the enter-always one, and each connection receives this instance.
     */
    public TopicQueue(TopAppBarState state, AnimationSpec snapAnimationSpec, DecayAnimationSpec flingAnimationSpec, Function0 canScroll, int mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
                this.state = state;
                this.key = snapAnimationSpec;
                this.separator = flingAnimationSpec;
                this.queue = canScroll;
                this.executor = new ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1(this);
                break;
            default:
                this.state = state;
                this.key = snapAnimationSpec;
                this.separator = flingAnimationSpec;
                this.queue = canScroll;
                this.executor = new EnterAlwaysScrollBehavior$nestedScrollConnection$1(this);
        }
    }

    /**
     * Mode 4 only allocates empty containers: HashMaps in state, separator, queue and executor,
     * and an ArrayList in key.
     */
    public TopicQueue(XmlPullParser parser) {
        mode = 4;
        state = new HashMap();
        key = new ArrayList();
        separator = new HashMap();
        queue = new HashMap();
        executor = new HashMap();
    }

    /**
     * Mode 2, bottom app bar: same field layout as the top-bar constructor, with the exit-always
     * connection in executor.
     */
    public TopicQueue(BottomAppBarState state, AnimationSpec snapAnimationSpec, DecayAnimationSpec flingAnimationSpec, Function0 canScroll) {
        mode = 2;
        this.state = state;
        this.key = snapAnimationSpec;
        this.separator = flingAnimationSpec;
        this.queue = canScroll;
        this.executor = new ExitAlwaysScrollBehavior$nestedScrollConnection$1(this);
    }

    /**
     * Mode 5: executor holds the callback, state a MessageQueue, key the AsyncTask thread pool,
     * separator a running flag that starts false, and queue the TaskRunnable submitted to that
     * pool.
     */
    public TopicQueue(androidx.recyclerview.widget.g callback) {
        mode = 5;
        this.executor = callback;
        state = new MessageQueue(6);
        key = AsyncTask.THREAD_POOL_EXECUTOR;
        separator = new AtomicBoolean(false);
        queue = new TaskRunnable(this, 29);
    }

    /**
     * Mode 6 stores the two interaction sources in state and key and the three State objects in
     * separator, queue and executor; no shown method reads them.
     */
    public TopicQueue(MutableInteractionSource mutableInteractionSource,
                      MutableInteractionSource mutableInteractionSource2,
                      State state, State state2, State state3) {
        mode = 6;
        this.state = mutableInteractionSource;
        key = mutableInteractionSource2;
        separator = state;
        queue = state2;
        executor = state3;
    }

    /**
     * Mode 7 starts with an empty ArrayDeque; load is what fills it from preferences.
     */
    public TopicQueue(SharedPreferences preferences, Executor executor) {
        mode = 7;
        queue = new ArrayDeque();
        state = preferences;
        key = "topic_operation_queue";
        separator = ",";
        this.executor = executor;
    }

    @Override
    public void refresh(int taskCode) {
        // Message type 1 carrying taskCode is linked onto the head of the root chain under the
        // queue's lock, so it sits ahead of messages already waiting there.
        BackgroundMessage message = BackgroundMessage.obtain(1, taskCode, 0, 0, 0, 0, null);
        MessageQueue messageQueue = (MessageQueue) this.state;
        // Put the message at the front of the queue
        synchronized (messageQueue.lock) {
            message.next = (BackgroundMessage) messageQueue.root;
            messageQueue.root = message;
        }
        // Only the caller that flips the flag from false to true submits the runnable; while the
        // flag stays true, later posts just add messages.
        if (((AtomicBoolean) this.separator).compareAndSet(false, true)) {
            ((Executor) this.key).execute((TaskRunnable) this.queue);
        }
    }

    @Override
    public void updateRange(int rangeStart, int rangeEnd, int extRangeStart, int extRangeEnd, int scrollHint) {
        // Type 2 carries the four range bounds and the scroll hint, and is placed at the head like
        // refresh.
        BackgroundMessage message = BackgroundMessage.obtain(2, rangeStart, rangeEnd, extRangeStart, extRangeEnd, scrollHint, null);
        MessageQueue messageQueue = (MessageQueue) this.state;
        // Put the message at the front of the queue
        synchronized (messageQueue.lock) {
            message.next = (BackgroundMessage) messageQueue.root;
            messageQueue.root = message;
        }
        if (((AtomicBoolean) this.separator).compareAndSet(false, true)) {
            ((Executor) this.key).execute((TaskRunnable) this.queue);
        }

    }

    @Override
    public void loadTile(int offset, int scrollHint) {
        // Type 3 with offset and scroll hint goes through the queue's enqueue method instead of
        // head insertion.
        BackgroundMessage message = BackgroundMessage.obtain(3, offset, scrollHint, 0, 0, 0, null);
        ((MessageQueue) this.state).enqueue(message);
        if (((AtomicBoolean) this.separator).compareAndSet(false, true)) {
            ((Executor) this.key).execute((TaskRunnable) this.queue);
        }

    }

    @Override
    public void recycleTile(TileList$Tile tile) {
        // Type 4 carries only the tile object, also through enqueue.
        BackgroundMessage message = BackgroundMessage.obtain(4, 0, 0, 0, 0, 0, tile);
        ((MessageQueue) this.state).enqueue(message);
        if (((AtomicBoolean) this.separator).compareAndSet(false, true)) {
            ((Executor) this.key).execute((TaskRunnable) this.queue);
        }

    }

    @Override
    public DecayAnimationSpec getFlingAnimationSpec() {
        // Every branch returns separator, so the result does not depend on mode;
        // getSnapAnimationSpec does the same with key.
        switch (mode) {
            case 1:
                return (DecayAnimationSpec) separator;
            case 2:
                return (DecayAnimationSpec) separator;
            default:
                return (DecayAnimationSpec) separator;
        }
    }

    @Override
    public AnimationSpec getSnapAnimationSpec() {
        switch (mode) {
            case 1:
                return (AnimationSpec) key;
            case 2:
                return (AnimationSpec) key;
            default:
                return (AnimationSpec) key;
        }
    }

    @Override
    public TopAppBarState getState() {
        // Casts state to TopAppBarState in every mode; getState_2 casts the same field to
        // BottomAppBarState.
        switch (mode) {
            case 1:
                return (TopAppBarState) state;
            default:
                return (TopAppBarState) state;
        }
    }

    @Override
    public BottomAppBarState getState_2() {
        return (BottomAppBarState) state;
    }

    @Override
    public NestedScrollConnection getNestedScrollConnection() {
        // The cast follows mode: 1 to enter-always, 2 to exit-always, anything else to
        // exit-until-collapsed.
        switch (mode) {
            case 1:
                return (EnterAlwaysScrollBehavior$nestedScrollConnection$1) executor;
            case 2:
                return (ExitAlwaysScrollBehavior$nestedScrollConnection$1) executor;
            default:
                return (ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1) executor;
        }
    }

    @Override
    public boolean isPinned() {
        // Every branch returns false.
        switch (mode) {
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }
}
