/*
 * Extends the shared Y.1731 frame delay statistics definition with four column accessors:
 * avgDelay, minDelay, maxDelay and varAvgDelay.
 */
package portal.config.ethernet.erps;

import syviza.definition.Tables;

public interface Y1731FrameDelayStatsTable extends Tables.Y1731FrameDelayStats
{
    public abstract portal.publishers.ColumnRow avgDelay();
    public abstract portal.publishers.ColumnRow minDelay();
    public abstract portal.publishers.ColumnRow maxDelay();
    public abstract portal.publishers.ColumnRow varAvgDelay();
}
