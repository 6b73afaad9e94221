/*
 * Evaluates by returning filterChoices from the ConnectableChoices given at construction.
 */
package unnamed;

final class ResultOperation implements portal.publishers.Operation2 {
    private ConnectableChoices source;

    ResultOperation(ConnectableChoices source) {
        this.source = source;
    }

    public final Object operate() {
        return source.filterChoices();
    }
}
