package portal.config.ethernet.erps;

import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.TableProxy;

public final class FrameDelayStatsFactory
{

    private static Class CLASS_FRAME_DELAY_STATS_TABLE;


    /**
     * Wraps the table so four delay columns are shown through TimestampConverter and returns a
     * typed proxy over the result.
     */
    public static Y1731FrameDelayStatsTable createStatsTable(Table overlay)
    {
        final OverlayTable ot = new OverlayTable(overlay);

        // The interface class is cached in a static field on first use; access is not
        // synchronized.
        if (CLASS_FRAME_DELAY_STATS_TABLE == null)
        {
            CLASS_FRAME_DELAY_STATS_TABLE = new Y1731FrameDelayStatsTable[0].getClass().getComponentType();
        }
        Y1731FrameDelayStatsTable statsTable = (Y1731FrameDelayStatsTable) TableProxy.createProxy(CLASS_FRAME_DELAY_STATS_TABLE);

        // set all derived columns.
        ot.setCellFrom(statsTable.avgDelay(), statsTable.delayAverage(), new TimestampConverter());
        ot.setCellFrom(statsTable.varAvgDelay(), statsTable.fdvAverage(), new TimestampConverter());
        ot.setCellFrom(statsTable.minDelay(), statsTable.delayMin(), new TimestampConverter());
        ot.setCellFrom(statsTable.maxDelay(), statsTable.delayMax(), new TimestampConverter());

        if (CLASS_FRAME_DELAY_STATS_TABLE == null)
        {
            CLASS_FRAME_DELAY_STATS_TABLE = new Y1731FrameDelayStatsTable[0].getClass().getComponentType();
        }
        return (Y1731FrameDelayStatsTable) TableProxy.createFor(ot, CLASS_FRAME_DELAY_STATS_TABLE);
    }

}
