package portal.publishers;

import unnamed.Refreshable2;

/**
 * Converts the source's value again when it changes.
 */
final class DelegatingTask implements Refreshable2 {
    private PublishedEncodedScalar owner;

    DelegatingTask(PublishedEncodedScalar owner) {
        this.owner = owner;
    }

    public final void refresh() {
        PublishedEncodedScalar.update(owner);
    }
}
