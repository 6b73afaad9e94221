/*
 * Holds two Checkable references in public final fields, without null checks or equality.
 */
package unnamed;

public final class PublisherPair {
    public final portal.publishers.Checkable first;
    public final portal.publishers.Checkable second;
    public PublisherPair(portal.publishers.Checkable first, portal.publishers.Checkable second) {
        this.first = first;
        this.second = second;
    }
}
