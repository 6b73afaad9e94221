package unnamed;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.DelegatingCursor;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import syviza.definition.MibDefinitions;

/**
 * The table of Multilink PPP bundles of a scope, with add, edit and reset buttons, and a warning
 * label below it for when the bundles hold more parts than allowed.
 */
public final class CircuitPanel implements portal.ui.widgets.ComponentHolder
{
    private final JPanel panel = PanelFactory.createBorderPanel();

    /** The bundle rows, with the parts of each bundle in the ReportQueryBuilders.tlKey column. */
    final DelegatingCursor settings;

    /** Shown when the bundles hold more parts than the limit. */
    final JLabel statusLabel = new JLabel();

    private final ChannelPanel channelPanel;

    public CircuitPanel(Scope scope)
    {
        this.settings = ReportQueryBuilders.buildRowPublisher(scope);
        // New rows are made for the bundle mode that is configured now.
        ValueCell mode = new PublishedEncodedScalar(scope.scalar(MibDefinitions.BUNDLE_STATE), new ValueConverter2(NamedEnumValue.MODE_PARAM));
        ValueCell creator = new OperationNode(new SessionOperator(this, mode), mode);
        this.channelPanel = new ChannelPanel(creator, new PermissivePolicy(this));
        this.channelPanel.bind(this.settings);
        this.statusLabel.setVisible(false);
        this.panel.add(this.channelPanel.getEditorComponent(), BorderLayout.CENTER);
        this.panel.add(this.statusLabel, BorderLayout.SOUTH);
    }

    /**
     * The number of bundles in the list, which is the interface code of the next bundle.
     */
    public static Decimal totalOf(List children)
    {
        return new Decimal(children.size());
    }

    public final DelegatingCursor getSettings()
    {
        return this.settings;
    }

    public final JComponent getEditorComponent()
    {
        return this.panel;
    }
}
