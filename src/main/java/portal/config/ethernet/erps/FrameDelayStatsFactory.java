/*
 * Wraps a delay statistics table in an overlay whose average, variation, minimum and maximum delay
 * columns are filled from matching source columns through TimestampConverter, and returns it typed
 * as Y1731FrameDelayStatsTable.
 */
package portal.config.ethernet.erps;

import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.TableProxy;

public final class FrameDelayStatsFactory
{

    public static Y1731FrameDelayStatsTable createStatsTable(Table overlay)
    {
        final OverlayTable ot = new OverlayTable(overlay);

        // This proxy is used only to name columns for the overlay; the result is a second proxy
        // built over ot.
        Y1731FrameDelayStatsTable statsTable = (Y1731FrameDelayStatsTable) TableProxy.createProxy(Y1731FrameDelayStatsTable.class);

        // set all derived columns.
        ot.setCellFrom(statsTable.avgDelay(), statsTable.delayAverage(), new TimestampConverter());
        ot.setCellFrom(statsTable.varAvgDelay(), statsTable.fdvAverage(), new TimestampConverter());
        ot.setCellFrom(statsTable.minDelay(), statsTable.delayMin(), new TimestampConverter());
        ot.setCellFrom(statsTable.maxDelay(), statsTable.delayMax(), new TimestampConverter());

        return (Y1731FrameDelayStatsTable) TableProxy.createFor(ot, Y1731FrameDelayStatsTable.class);
    }

}
