package portal.publishers;

/**
 * An indexed store whose elements can be removed, and that holds at most a given number of them.
 */
public interface BoundedIndexedStore extends IndexedStore {
    public void removeAt(int index);

    public int getMaxSize();
}
