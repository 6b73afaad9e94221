package unnamed;

/**
 * An ObjectFilter under the name that some of its users give it.
 */
public interface Filter extends ObjectFilter {
}
