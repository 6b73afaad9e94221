package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Builds the default alarm entry tree.
 */
final class DefaultEntryOperator implements Operation2 {

    /** Gets the alarm definition */
    private ValueCell source;

    /**
     * Constructs an instance of <code>DefaultEntryOperator</code>.
     *
     * @param source source for the underlying type
     */
    DefaultEntryOperator(ValueCell source) {
        this.source = source;
    }

    /**
     * @return the default alarm entry tree
     */
    public Object operate() {
        // The filter always applies, so the tree holds every entry of the source with nothing
        // filtered out.
        return AlarmTreeOperation.toXml(source, new AlwaysAppliesFilter());
    }

}
