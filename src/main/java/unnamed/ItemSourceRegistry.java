package unnamed;

/**
 * Gives, for each row instance of a table, the source of the items (fields) that may be written
 * for it.
 */
public interface ItemSourceRegistry {
	ItemSource getItemSource(ObjectIdentifier2 instance);
}
