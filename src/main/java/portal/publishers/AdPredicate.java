package portal.publishers;

/**
 * Tells whether a row is accepted.
 */
public interface AdPredicate {
    public boolean accept(RowValues row);
}
