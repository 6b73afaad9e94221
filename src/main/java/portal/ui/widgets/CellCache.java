package portal.ui.widgets;

import java.util.Map;

import unnamed.ValueSupplier2;

/**
 * Keeps the renderers and editors made for the columns of a grid while it has data.
 */
public final class CellCache {
    private CellCache() {
    }

    /**
     * Made again on every call while the grid has no data.
     */
    public static Object lookup(Map cache, boolean hasData, Object key, ValueSupplier2 factory) {
        return RadioGroup2.getCached(cache, hasData, key, factory);
    }
}
