package unnamed;

/**
 * A key under which a result is registered and found again (see Scope.register); each key is
 * equal only to itself unless a subclass says otherwise.
 */
public class ResultFactory {
    public ResultFactory() {
    }
}
