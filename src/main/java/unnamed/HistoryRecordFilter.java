/*
 * Accepts a row exactly when its SplitSettingsPanel.flagThree value is true; the panel passed to
 * the constructor is not stored.
 */
package unnamed;

import portal.publishers.MutableTable;

final class HistoryRecordFilter implements ObjectFilter
{
    HistoryRecordFilter(final SplitSettingsPanel splitSettingsPanel) {
        super();
    }
    
    public final boolean applies(final Object o) {
        return (Boolean)((MutableTable)o).getValue2(SplitSettingsPanel.flagThree);
    }
}
