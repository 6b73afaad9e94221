package unnamed;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.Table;

import syviza.definition.MibDefinitions;

/**
 * The frame counts of the tributaries of a module (frames in, frame errors, HDLC frame errors,
 * frames out), one row a tributary of the trib statistics table, as differences since the last
 * reset.
 */
public final class FrameView implements PanelProvider, Lifecycle
{
    private final JPanel panel = new JPanel(new BorderLayout());
    private final TableBuilder builder;

    public FrameView(Scope scope)
    {
        Table tribs = TableBuilder.createSource(scope, MibDefinitions.TRIB_STATS_TABLE, wmt.common.sensormodels.TribStatsFields.statPublishers, new wmt.common.sensormodels.TribStatsFields(), false);
        builder = new TableBuilder(tribs, null, wmt.common.sensormodels.TribStatsFields.statPublishers, wmt.common.sensormodels.TribStatsFields.names,
            new Checkable[] {Table.INSTANCE_COLUMN}, new String[] {Messages.TRIB_COLUMN_TITLE.format(new String[0])}, new Checkable[0]);
        panel.add(builder.getComponent(), BorderLayout.CENTER);
    }

    public final JPanel getPanel()
    {
        return panel;
    }

    public final void open()
    {
        builder.open();
    }

    public final void close()
    {
        builder.close();
    }

    public final void reset()
    {
        builder.reset();
    }

    public final List getChildren()
    {
        return builder.getChildren();
    }
}
