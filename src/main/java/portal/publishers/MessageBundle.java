/*
 * Holds an ordered list of message providers, and two bundles are equal when their lists are
 * equal. merge combines bundles, keeping order and skipping entries already present, and filter
 * narrows one. Queries answer whether any entry exists, whether an ErrorMessage carries a given
 * status code, and whether any entry is Wigglable. The Wigglable entries can be synchronized, or
 * the bundle can be handed to the transaction manager inside tasks.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ObjectFilter;
import unnamed.ErrorCode;
import unnamed.PublisherTransactionManager;

public final class MessageBundle {
    List items;
    public static final MessageBundle EMPTY;
    /**
     * Holds the negation of desiredAssertionStatus, so merge rejects a null argument only when
     * assertions are enabled for this class.
     */
    private static boolean checksEnabled;

    static {
        checksEnabled = !MessageBundle.class.desiredAssertionStatus();
        // EMPTY is built by the private no-argument constructor and starts with no items.
        EMPTY = new MessageBundle();
    }

    /**
     * Wraps a single provider; a null provider is still added as an entry.
     */
    public MessageBundle(MessageProvider x) {
        items = new ArrayList<MessageProvider>();
        items.add(x);
    }

    /**
     * Starts with one ErrorMessage built from the code and the object definitions.
     */
    public MessageBundle(ErrorCode nl, syviza.definition.ObjectDef[] bzs) {
        items = new ArrayList();
        this.items.add(new ErrorMessage(nl, bzs));
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            MessageBundle u = (MessageBundle) o;
            // Compares the item lists with List.equals, so order matters: [a,b] and [b,a] are
            // different bundles.
            if (items != null ? !items.equals(u.items) : u.items != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (items != null) {
            return items.hashCode();
        }
        return 0;
    }

    public final MessageBundle merge(MessageBundle u) {
        if (u == null && !MessageBundle.checksEnabled) {
            throw new AssertionError();
        }
        // Returns a new bundle and leaves both inputs unchanged; duplicates are handled by the
        // list-merging constructor.
        return new MessageBundle(this.items, u.items);
    }

    private MessageBundle() {
        items = new ArrayList();
    }

    /**
     * Keeps all of first, then adds the entries of second not already in it. For example, [a,b]
     * merged with [b,c] gives [a,b,c].
     */
    private MessageBundle(List first, List second) {
        items = new ArrayList();
        items.addAll(first);
        Collection<Object> added = new ArrayList<Object>();
        for (final MessageProvider x : (List<MessageProvider>) second) {
            // Only items from the first list are checked, so duplicates inside second itself are
            // kept.
            if (!items.contains(x)) {
                added.add(x);
            }
        }
        items.addAll(added);
    }

    /**
     * Any entry of any kind makes this true, and isError, isFailed and isInvalid all return the
     * same answer.
     */
    public final boolean hasEntries() {
        if (items.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * A bundle with messages reports an error: the value it belongs to is invalid, or its request
     * failed.
     */
    public final boolean isError() {
        return hasEntries();
    }

    public final boolean isFailed() {
        return hasEntries();
    }

    public final boolean isInvalid() {
        return hasEntries();
    }

    public final void clear() {
        items.clear();
    }

    public final String getMessage() {
        return getMessages();
    }

    public final String getMessages() {
        // Joins the messages with newlines, so messages a and b give a, a newline, then b. The
        // separator depends on the buffer being non-empty, so an empty first message followed by b
        // gives just b.
        final StringBuffer buffer = new StringBuffer();
        for (final MessageProvider x : (List<MessageProvider>) items) {
            if (buffer.length() > 0) {
                buffer.append("\n");
            }
            buffer.append(x.getMessage());
        }
        return buffer.toString();
    }

    public final String toString() {
        return this.getMessages();
    }

    /**
     * Matches only ErrorMessage entries whose status code equals s; other providers are ignored.
     */
    public final boolean hasStatus(final short s) {
        for (final MessageProvider x : (List<MessageProvider>) items) {
            final MessageProvider item;
            if ((item = x) instanceof ErrorMessage && ((ErrorMessage) item)._status.getCode() == s) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the same answer as hasStatus.
     */
    public final boolean matchesFlags(final short s) {
        return hasStatus(s);
    }

    /**
     * True as soon as one entry is Wigglable; an empty bundle gives false.
     */
    public final boolean hasPendingSync() {
        for (final MessageProvider x : (List<MessageProvider>) items) {
            final MessageProvider item;
            if ((item = x) instanceof Wigglable) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps this bundle in a WiggleTask run through PublisherTransactionManager.runInTransaction;
     * fireUpdate does the same with an UnwiggleTask2.
     */
    public final void fireChanged() {
        PublisherTransactionManager.runInTransaction(new WiggleTask(this));
    }

    public final void fireUpdate() {
        PublisherTransactionManager.runInTransaction(new UnwiggleTask2(this));
    }

    /**
     * Calls synchronize on each Wigglable entry in list order and skips the rest.
     */
    public final void synchronize2() {
        for (final MessageProvider x : (List<MessageProvider>) items) {
            final MessageProvider item;
            if ((item = x) instanceof Wigglable) {
                ((Wigglable) item).synchronize();
            }
        }
    }

    public final MessageBundle filter(final ObjectFilter jz) {
        final List list = new ArrayList();
        for (final MessageProvider x : (List<MessageProvider>) items) {
            if (jz.applies(x)) {
                list.add(x);
            }
        }
        // Passing an empty second list through the merging constructor copies the filtered
        // entries, duplicates included.
        return new MessageBundle(list, new ArrayList());
    }
}
