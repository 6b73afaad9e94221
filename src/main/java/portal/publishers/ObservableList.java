package portal.publishers;

/**
 * The list that a value cell holds, seen as an indexed store, as a ScalarListAdaptor.
 */
public final class ObservableList extends ScalarListAdaptor {
    public ObservableList(ValueCell source) {
        super(source);
    }
}
