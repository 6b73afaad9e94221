package portal.publishers;

/**
 * Column proxies of TableProxy, under the name some callers use.
 */
public final class ColumnProxies {
    private ColumnProxies() {
    }

    /**
     * A proxy of the column interface over a table of its own columns.
     */
    public static TableColumns create(Class tableClass) {
        return TableProxy.createProxy(tableClass);
    }
}
