/*
 * Exposes the shared Y.1731 frame loss statistics definition in this package without adding any
 * columns.
 */
package portal.config.ethernet.erps;

import syviza.definition.Tables;

public interface Y1731FrameLossStatsTable extends Tables.Y1731FrameLossStats
{
}
