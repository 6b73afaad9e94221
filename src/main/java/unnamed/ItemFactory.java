package unnamed;

/**
 * Something that creates ChangeBatches.
 */
public interface ItemFactory {

	/** Creates a new ChangeBatch. */
	ChangeBatch create();
}
