package unnamed;

import portal.publishers.Table;

/**
 * Builds a table from the given model factory.
 */
public interface PublisherFactory4 {
    Table createTable(ModelFactory p0);
}
