/*
 * Wraps a Table in a Y1731FrameLossStatsTable proxy so its columns are read through that
 * interface.
 */
package portal.config.ethernet.erps;

import portal.publishers.Table;
import portal.publishers.TableProxy;

public final class FrameLossStatsAccessor
{
    public static Y1731FrameLossStatsTable getFrameLossStats(final Table table) {
        return (Y1731FrameLossStatsTable) TableProxy.createFor(table, Y1731FrameLossStatsTable.class);
    }
}
