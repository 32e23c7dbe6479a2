/*
 * Lazily enumerates provider instances gathered through TopicQueue. Each URL from the key
 * enumeration is read into a list of class names. Each name is loaded through the executor,
 * instantiated, type-checked and appended to the shared queue vector. The index tracks this
 * enumeration's own position in that vector, so instances already loaded are returned without
 * reading more.
 */
package unnamed;

import java.net.URL;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public final class ServiceProviderEnumeration implements Enumeration {
    public int index;
    public final TopicQueue state;

    public ServiceProviderEnumeration(TopicQueue topicQueue) {
        this.state = topicQueue;
        this.index = 0;
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        // Instances already in the vector are served first, without locking.
        if (this.index < ((Vector) this.state.queue).size()) {
            return true;
        }
        TopicQueue topicQueue = this.state;
        // Loading happens under the TopicQueue lock, because the vector and the pending name
        // enumeration are shared with any other enumeration built on the same state.
        synchronized (topicQueue) {
            loop:
            while (true) {
                if (topicQueue.separator != null) {
                    // Instantiate the next listed class; names that fail to load or have the wrong type are skipped
                    while (((Enumeration) topicQueue.separator).hasMoreElements()) {
                        String strNextElement = (String) ((Enumeration) topicQueue.separator).nextElement();
                        try {
                            Object objNewInstance = ((KindedStrategy) topicQueue.executor).loadClassByName(strNextElement).newInstance();
                            if (!((Class) topicQueue.state).isInstance(objNewInstance)) {
                                continue;
                            }
                            ((Vector) topicQueue.queue).addElement(objNewInstance);
                        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | LinkageError unused) {
                            continue;
                        }
                        // One new instance is enough. The loop stops after adding it, and the
                        // current name list is kept for the next call.
                        break loop;
                    }
                    // The current name list is exhausted, so it is dropped and the next URL is
                    // read on the following pass.
                    topicQueue.separator = null;
                    continue;
                }
                if (!((Enumeration) topicQueue.key).hasMoreElements()) {
                    // With no more URLs and no pending names, the enumeration is finished.
                    return false;
                }
                topicQueue.separator = TopicQueue.readLines((URL) ((Enumeration) topicQueue.key).nextElement());
            }
        }
        return true;
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        try {
            // The index advances even when the lookup fails. An out-of-range index is reported as
            // NoSuchElementException, as Enumeration requires.
            return ((Vector) this.state.queue).elementAt(this.index++);
        } catch (ArrayIndexOutOfBoundsException unused) {
            throw new NoSuchElementException();
        }
    }
}
