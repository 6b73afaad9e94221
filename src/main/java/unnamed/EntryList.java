package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries selected so far, newest last, kept to at most a given number: appending past it
 * drops the oldest entry and moves the offset on by one, so an entry keeps its absolute index
 * (offset plus position). An entry list is never changed; append and reset give new lists.
 */
final class EntryList {

    private final int capacity;
    private final int offset;
    private final List entries;

    EntryList(int capacity) {
        this(capacity, 0, new ArrayList());
    }

    private EntryList(int capacity, int offset, List entries) {
        this.capacity = capacity;
        this.offset = offset;
        this.entries = Collections.unmodifiableList(entries);
    }

    final int size() {
        return this.entries.size();
    }

    final int count() {
        return size();
    }

    /**
     * The newest entry; the list must not be empty.
     */
    final Object peek() {
        return this.entries.get(this.entries.size() - 1);
    }

    /**
     * @param i position within the kept entries, 0 for the oldest
     */
    final Object get(int i) {
        return this.entries.get(i);
    }

    /**
     * The absolute index of the oldest kept entry: the number of entries dropped so far.
     */
    final int getOffset() {
        return this.offset;
    }

    /**
     * The number of entries appended in all, dropped ones included.
     */
    final int getTotal() {
        return this.offset + this.entries.size();
    }

    final EntryList append(Object entry) {
        List next = new ArrayList(this.entries);
        next.add(entry);
        int nextOffset = this.offset;
        if (next.size() > this.capacity) {
            next.remove(0);
            nextOffset++;
        }
        return new EntryList(this.capacity, nextOffset, next);
    }

    /**
     * An empty list with the same capacity.
     */
    final EntryList reset() {
        return new EntryList(this.capacity);
    }
}
