/*
 * Supplies extra rows for ExportPanel's CSV; each element must be a Pair.
 */
package wmt.common.gui.utilities;

import java.util.List;

public interface RowProvider {
    public abstract List getRows();
}
