/*
 * Shows a link status and switches to a detail view once the port, delay and bundle sources
 * identify a known link. The constructor picks direct or cached scalar sources from the Scope and
 * puts a status panel and a hidden detail panel side by side in rootPanel. It then attaches the
 * four sources through the WidgetUpdateHelper, with a ForwardingAction built on this panel.
 * refreshLink reads those sources, looks the link up in the bundle map by its port pair, and fills
 * the name and endpoint labels. It also formats the time value into the status line, and
 * setDetailVisible keeps one of the two panels visible at a time.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ConnectionLink;
import unnamed.FormLayout;
import unnamed.IntValue;
import unnamed.LayoutSpec;
import unnamed.Scope;
import unnamed.Strings;

import portal.publishers.CompositePublisher2;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.MessagePanel;
import syviza.definition.MibDefinitions;

/**
 * A panel showing a link status, which switches to a detail view of the link's
 * endpoints and time value when a matching link is found.
 */
public final class LinkPanel implements ComponentHolder {
    /**
     * Holds both detailPanel and westPanel; setDetailVisible shows one and hides the other.
     */
    private final JPanel rootPanel = new JPanel();
    private final JLabel statusLabel = new FixedWidthLabel(this, 190);
    private final JPanel labelPanel = new JPanel(new BorderLayout());
    /**
     * Status view shown while no link detail is displayed; it wraps labelPanel with a 4-pixel top
     * gap.
     */
    private final JPanel westPanel = new JPanel(new BorderLayout());
    // Detail panel, shown in place of westPanel
    final JPanel detailPanel = new JPanel();
    private final JLabel iconLabel = new JLabel();
    final JLabel statusText = new JLabel();
    final MessagePanel nameField = new MessagePanel();
    private final JPanel infoPanel = new JPanel();
    final JLabel firstEndpointLabel = new JLabel();
    final JLabel secondEndpointLabel = new JLabel();
    /**
     * Read as IntValue by refreshLink: the port pair selects the bundle, and a delay of zero hides
     * the detail view.
     */
    ValueCell firstPortValue, secondPortValue, delayValue;
    /**
     * Its value is used as a Map from "firstPort:secondPort" keys to ConnectionLink objects; it is
     * created from the same scope as the scalar sources.
     */
    CompositePublisher2 bundleMap;
    final WidgetUpdateHelper publisherHelper = new WidgetUpdateHelper();
    private JLabel linkIcon;
    private Scope context;
    private JLabel arrowIcon = new JLabel();
    /**
     * Chooses the plain texts and allows the time source instead of the cached wording. The
     * constructor overwrites this default with useDetail, so the one-argument constructor leaves
     * it false.
     */
    boolean brief = true;
    /**
     * Read by refreshLink in place of delayValue, but only when brief is true and the source has a
     * value.
     */
    final CompositePublisher2 timeSource;

    /**
     * Creates a link panel that reads its values from the cached context.
     *
     * @param context   Value context.
     */
    public LinkPanel(Scope context) {
        // Delegates with no time source and useDetail false, so every value comes from the
        // context's cached copy.
        this(context, null, false);
    }

    /**
     * Creates a link panel.
     *
     * @param context       Value context.
     * @param timeSource    Optional source of the time value, used instead of the delay
     *                      value when useDetail is true.  May be null.
     * @param useDetail     If true, the values are read directly from the context;
     *                      otherwise from its cached copy.
     */
    public LinkPanel(Scope context, CompositePublisher2 timeSource, boolean useDetail) {
        // Must be set before getHeader runs on the next lines, because the header text depends on
        // it.
        this.brief = useDetail;
        JPanel firstLabelPanel = new JPanel(new BorderLayout());
        firstLabelPanel.add(new JLabel("<html><b>" + getHeader() + "</b></html>"), BorderLayout.NORTH);
        firstLabelPanel.add(nameField, BorderLayout.CENTER);
        this.timeSource = timeSource;
        this.context = context;
        if (useDetail) {
            firstPortValue = this.context.scalarAll(MibDefinitions.FIRST_PORT);
            secondPortValue = this.context.scalarAll(MibDefinitions.SECOND_PORT);
        } else {
            // From here on the panel keeps the cached scope, so delayValue and bundleMap below are
            // read from it too.
            this.context = context.cached();
            firstPortValue = this.context
                    .scalarNoFilter(MibDefinitions.FIRST_PORT);
            secondPortValue = this.context
                    .scalarNoFilter(MibDefinitions.SECOND_PORT);
        }
        delayValue = this.context.scalarNoFilter(MibDefinitions.LINK_DELAY);
        linkIcon = new JLabel();
        linkIcon.setIcon(Icons.CONNECTION.loadIconFor(this, false));
        statusLabel.setFont(PortalLookAndFeel.getUserTextFont());
        iconLabel.setFont(PortalLookAndFeel.getUserTextFont());
        nameField.setFont(PortalLookAndFeel.getUserTextFont());
        firstEndpointLabel.setFont(PortalLookAndFeel.getUserTextFont());
        secondEndpointLabel.setFont(PortalLookAndFeel.getUserTextFont());
        nameField.setMessage(getHeader());
        statusText.setText(getStatusHeading());
        // The collapsed status text follows brief in the same way as the header and the status
        // heading.
        statusLabel.setText(brief ? Strings.LINK_TEXT.format() : Strings.LINK_TEXT_CACHED.format());
        iconLabel.setIcon(Icons.LINK.loadIconFor(this, false));
        arrowIcon.setIcon(Icons.LINK.loadIconFor(this, false));

        arrowIcon.setEnabled(false);

        infoPanel.setLayout(new FormLayout());
        infoPanel.add(firstEndpointLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        infoPanel.add(linkIcon, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        infoPanel.add(secondEndpointLabel, new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        detailPanel.setLayout(new FormLayout());
        detailPanel.add(iconLabel, new LayoutSpec(0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        detailPanel.add(firstLabelPanel, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        detailPanel.add(statusText, new LayoutSpec(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        detailPanel.add(infoPanel, new LayoutSpec(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));

        labelPanel.setLayout(new FormLayout());
        labelPanel.add(arrowIcon, new LayoutSpec(0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        labelPanel.add(statusLabel, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        westPanel.add(labelPanel, BorderLayout.WEST);
        westPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
        // Starts in the status view; refreshLink shows the detail view once a matching link is
        // found.
        detailPanel.setVisible(false);

        rootPanel.add(detailPanel);
        rootPanel.add(westPanel);

        ForwardingAction mouseAction = new ForwardingAction(this);
        bundleMap = ConnectionLink.createBundleList(this.context);
        // The ports, delay and bundle map are attached as one group to rootPanel, with the
        // ForwardingAction as the updater.
        publisherHelper.attachAll(new Stateful[]{firstPortValue, secondPortValue, delayValue, bundleMap},
                rootPanel, mouseAction);
    }

    /**
     * After each call one view is visible and the other hidden.
     */
    final void setDetailVisible(boolean visible)  {
        detailPanel.setVisible(visible);
        westPanel.setVisible(!visible);
    }

    /**
     * Returns the component of this widget.
     * @return The root panel holding the status and detail panels.
     */
    public final JComponent getEditorComponent() {
        return rootPanel;
    }

    /**
     * Like getHeader, chooses the plain or cached wording from brief.
     */
    final String getStatusHeading()  {
        if (brief) {
            return Strings.STATUS_HEADING.format();
        } else {
            return Strings.STATUS_HEADING_CACHED.format();
        }
    }

    private String getHeader() {
        if (brief) {
            return Strings.LINK_HEADER.format();
        } else {
            return Strings.LINK_HEADER_CACHED.format();
        }
    }

    /**
     * Does nothing unless publisherHelper.allEnabled() is true; otherwise it updates both views
     * from the current ports, delay and bundle map.
     */
    static void refreshLink(LinkPanel panel) {
        if (!panel.publisherHelper.allEnabled()) {
            return;
        }
        int firstPort = ((IntValue) panel.firstPortValue.getValue()).intValue();
        int secondPort = ((IntValue) panel.secondPortValue.getValue()).intValue();
        int delay = ((IntValue) panel.delayValue.getValue()).intValue();
        // A link counts only when both ports are at least 1 and the delay is non-zero; otherwise
        // the detail view is hidden. A pair that is not in the bundle map leaves the current view
        // as it was.
        if (firstPort >= 1 && secondPort >= 1 && delay != 0) {
            // Bundles are keyed by "firstPort:secondPort"
            String key = firstPort + ":" + secondPort;
            Map bundles = (Map) panel.bundleMap.getValue();
            // For ports 2 and 5 the key is "2:5". The link's name, and its two endpoint ids each
            // followed by the port label and port number, then fill the detail labels.
            if (bundles.containsKey(key)) {
                ConnectionLink link = (ConnectionLink) bundles.get(key);
                panel.nameField.setMessage(link.getName());
                panel.firstEndpointLabel.setText(link.getPoint1Connectable().getId() + " "
                        + Strings.PORT_LABEL.format() + " " + link.getPort(0));
                panel.secondEndpointLabel.setText(link.getPoint2Connectable().getId() + " "
                        + Strings.PORT_LABEL.format() + " " + link.getPort(1));
                panel.setDetailVisible(true);
            }
        } else {
            panel.setDetailVisible(false);
        }
        // The time line is updated only while the detail view is showing, including when an
        // earlier refresh showed it.
        if (panel.detailPanel.isVisible() && panel.delayValue.getValue() != null) {
            String time = "";
            int seconds;
            // timeSource is read only when it exists, has a value and brief is true; every other
            // case uses the delay value.
            if (panel.timeSource != null && panel.timeSource.hasValue()) {
                if (panel.brief) {
                    seconds = ((IntValue) panel.timeSource.getValue()).intValue();
                } else {
                    seconds = ((IntValue) panel.delayValue.getValue()).intValue();
                }
            } else {
                seconds = ((IntValue) panel.delayValue.getValue()).intValue();
            }
            // -1 shows the unlimited text and 0 hides the detail view with an empty time. Any
            // other value is split into hours, minutes and seconds.
            switch (seconds) {
                case -1:
                    time = panel.brief ? Strings.TIME_UNLIMITED.format() : Strings.TIME_UNLIMITED_CACHED.format();
                    panel.setDetailVisible(true);
                    break;
                case 0:
                    panel.setDetailVisible(false);
                    break;
                default:
                    // Format the seconds as hours, minutes and seconds
                    int minutes = seconds / 60;
                    int hours = minutes / 60;
                    // Example: 3725 seconds give 62 minutes and 1 hour, so the text is "1h2m5s".
                    // 3600 gives "1h0s", since a zero minute part is dropped but the seconds are
                    // always written.
                    if (hours != 0) {
                        time += hours + "h";
                    }
                    if (minutes % 60 != 0) {
                        time += minutes % 60 + "m";
                    }
                    time += seconds % 60 + "s";
                    panel.setDetailVisible(true);
                    break;
            }
            // Runs for every case of the switch, so for 0 the heading is followed only by a space.
            panel.statusText.setText(panel.getStatusHeading() + " " + time);
        }
    }
}
