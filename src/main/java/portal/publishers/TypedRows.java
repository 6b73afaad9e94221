package portal.publishers;

/**
 * Column proxies of TableProxy, under the name some callers use.
 */
public final class TypedRows {
    private TypedRows() {
    }

    /**
     * A proxy of the column interface over the given table.
     */
    public static TableColumns proxy(Table table, Class tableClass) {
        return TableProxy.getOrCreate(table, tableClass);
    }
}
