package unnamed;

import portal.publishers.Table;

/**
 * Builds a table for the given scope.
 */
public interface PublisherFactory4 {
    Table create(Scope scope);
}
