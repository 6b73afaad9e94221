/*
 * Contract for label text: formatting from strings or objects, setting a pair, combining value
 * cells, and deriving a formatter bound to arguments.
 */
package unnamed;

public interface LabelFormatter {
    void setPair(String first, String second);

    String format(String... args);

    /**
     * The label without decoration; the same text as format.
     */
    default String formatPlain(String... args) {
        return format(args);
    }

    String formatStrings(String... args);

    portal.publishers.ValueCell combine(portal.publishers.ValueCell... cells);

    String formatObjects(Object... args);

    LabelFormatter withArgs(Object... args);
}
