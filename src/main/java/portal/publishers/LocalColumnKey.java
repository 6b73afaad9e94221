package portal.publishers;

/**
 * A named column key that a view keeps for itself, not one of the definition's fields.
 */
public class LocalColumnKey extends NamedColumn {
    public LocalColumnKey(final boolean sortable) {
        super(sortable);
    }

    public LocalColumnKey(final String name, final boolean sortable) {
        super(name, sortable);
    }
}
