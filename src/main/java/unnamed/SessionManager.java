/*
 * Hands out one-byte session ids, keeps the live TransactionSession objects in a synchronized map,
 * and tells listeners when the set of sessions created with isAscending changes. createSession
 * reserves an id under the map's lock, builds the session outside the lock, then stores it;
 * removeSession removes both entries. When a SessionMonitorFrame could be built, it is told of
 * each new and removed session. The static instance lets shutdown reach the most recently
 * constructed manager.
 */
package unnamed;

import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

public final class SessionManager {

    private static SessionManager instance;

    /**
     * Stays null in a headless environment, where building the frame throws HeadlessException; the
     * session methods then skip it.
     */
    private static SessionMonitorFrame monitor;

    private final Map sessions;

    /**
     * A byte, so ids run through the nonzero values -128 to 127 and wrap; 127 is followed by -128.
     */
    private byte sessionCounter;

    private final SortedMultiMap listeners;

    /**
     * Keys of the sessions created with isAscending set; noSessions and listener notifications
     * look only at these.
     */
    private final Set persistentIds;

    private final Map contextMap;

    static {
        try {
            monitor = new SessionMonitorFrame();
        } catch (HeadlessException ex) {
            monitor = null;
        }
    }

    public SessionManager(Map contextMap) {
        this.sessions = Collections.synchronizedMap(new HashMap(255));
        this.sessionCounter = 1;
        this.listeners = new SortedMultiMap();
        this.persistentIds = Collections.synchronizedSet(new HashSet());
        this.contextMap =contextMap;
        instance = this;

    }

    public final TransactionSession createSession( ConnectionContext message, LimitSpec limits) throws SessionLimitException {
        Byte sessionId = null;
        synchronized (this.sessions) {
            // 255 tries visit every nonzero byte value once, so a full map is detected after one
            // lap.
            for (int attempt = 0; attempt < 255; ++attempt) {
                // session id 0 is never handed out
                if (++this.sessionCounter == 0) {
                    ++this.sessionCounter;
                }
                if (!this.containsSession(new Integer(this.sessionCounter))) {
                    sessionId = new Byte(this.sessionCounter);
                    // Reserves the id with a null value, so a concurrent caller sees it as taken
                    // while this session is built outside the lock; containsKey counts the null
                    // entry.
                    this.sessions.put(new Integer(this.sessionCounter), null);
                    break;
                }
            }
            if (sessionId == null) {
                throw new SessionLimitException("Can't create a unique session id. Too many sessions exist?");
            }
        }
        TransactionSession session = new TransactionSession(this, message, sessionId, limits.getCount(), limits.getLimit(), limits.getOffset());
        assert session.getSessionKey().equals(new Integer(sessionId));
        synchronized (this.sessions) {
            this.sessions.put(session.getSessionKey(), session);
            if (limits.isAscending()) {
                this.persistentIds.add(session.getSessionKey());
            }
        }
        // Listeners are notified outside the lock.
        if (limits.isAscending()) {
            this.notifyListeners();
        }
        if (monitor != null) {
            monitor.handleSession(session);
        }
        return session;
    }

    public final void removeSession( TransactionSession session) {
        boolean wasPersistent = false;
        synchronized (this.sessions) {
            this.sessions.remove(session.getSessionKey());
            // Listeners are notified only when an isAscending session is removed.
            wasPersistent = this.persistentIds.remove(session.getSessionKey());
        }
        if (wasPersistent) {
            this.notifyListeners();
        }
        if (monitor != null) {
            monitor.update(session);
        }
    }

    public final boolean containsSession(Object key) {
        return this.sessions.containsKey(key);
    }

    public final TransactionSession getSession(Object key) {
        return (TransactionSession) this.sessions.get(key);
    }

    public final void addListener(BooleanListener listener) {
        // Every listener goes under the same key, 0.
        this.listeners.put(0, listener);
    }

    public final boolean noSessions() {
        // Only isAscending sessions count; other sessions can exist while this returns true.
        return this.persistentIds.isEmpty();
    }

    private void notifyListeners() {
        this.listeners.forEachValue(new NoSessionsNotifier(this));
    }

    public static void shutdown() {
        // Must run on the event dispatch thread after a manager has been constructed. The sessions
        // are copied under the lock, so the monitor gets a stable list.
        assert SwingUtilities.isEventDispatchThread();
        ArrayList snapshot;
        synchronized (instance.sessions) {
            snapshot = new ArrayList(instance.sessions.values());
        }
        monitor.loadSessions(snapshot);
    }

    public final Map getContext() {
        return this.contextMap;
    }

    public final void clearListeners() {
        this.listeners.clear();
    }

}
