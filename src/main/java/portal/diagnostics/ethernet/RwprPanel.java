/*
 * Shows a caption and the live start value of a counter model, and keeps the container's tooltip
 * in step with seven cells from two models. The constructor first attaches a ToolTipUpdater for
 * those cells, then lays out the caption, the value and two empty padding panels. buildToolTip()
 * reads the same models: it returns an empty string until the values it checks are all present, a
 * short disabled message when the aggregate flag is false, and otherwise an HTML block with start
 * and end values plus, when the detail flag is true, tertiary and quaternary values.
 */
package portal.diagnostics.ethernet;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.DeviceMetrics;
import unnamed.FormLayout;
import unnamed.Strings;
import unnamed.TimeBoundPublishers;
import unnamed.EmptyPanel;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Panel showing the RWPR start value, with further values in its tooltip.
 */
public final class RwprPanel {

    final ToggleGroupPanel container = new ToggleGroupPanel(new FormLayout());
    final DeviceMetrics statusModel;
    final TimeBoundPublishers counterModel;

    public RwprPanel(final DeviceMetrics statusModel, final TimeBoundPublishers counterModel) {
        this.statusModel = statusModel;
        this.counterModel = counterModel;

        //
        // Configure tooltip management so our label updates.
        //

        final ToolTipUpdater tooltipUpdater = new ToolTipUpdater(this);
        WidgetUpdateHelper wu = new WidgetUpdateHelper();
        ValueCell[] vals = new ValueCell[] {
            counterModel.getStart(), counterModel.getEnd(),
            statusModel.getSecondary(), statusModel.getTertiary(), statusModel.getQuaternary(), statusModel.getAggregate(),
            counterModel.getDetailFlag()
                };
        // The tooltip is recomputed whenever any of these seven values changes.
        wu.attachAll(vals, container, tooltipUpdater);

        //
        // Add the start time value.
        //

        container.setLayout(new FormLayout());
        container.add(new JLabel("RWPR:"), new GridBagBuilder(0, 0, (byte) 0).setInsets(new Insets(0, 0, 0, 6)).build());
        container.add(new LabelWidget2(counterModel.getStart()).getEditorComponent(),
                      new GridBagBuilder(1, 0, (byte) 0).build());

        final EmptyPanel headerPadding = new EmptyPanel();
        // Row 1 holds only a padded empty panel under the value; the filler at column 9, row 9
        // sits beyond every other cell and expands horizontally to absorb leftover space.
        container.add(headerPadding, new GridBagBuilder(1, 1, (byte) 0).setInternalPadding(60, 0).build());

        // Fill remaining space.
        final EmptyPanel filler = new EmptyPanel();
        container.add(filler, new GridBagBuilder(9, 9, (byte) 0).fillHorizontalExpand().build());
        ComponentUtils.setFontRecursive(container, PortalLookAndFeel.getPlainFont());
    }

    public JComponent getContainer() {
        return container;
    }

    /**
     * Builds the tooltip text; empty while any value is still missing.
     */
    static String buildToolTip(final RwprPanel panel) {
        final ValueCell aggregate = panel.statusModel.getAggregate();
        // Six cells must all have values before any text is built; the secondary cell, though it
        // triggers updates, is not among them.
        if (aggregate.hasValue() && panel.counterModel.getDetailFlag().hasValue()
                && panel.counterModel.getStart().hasValue() && panel.counterModel.getEnd().hasValue()
                && panel.statusModel.getTertiary().hasValue() && panel.statusModel.getQuaternary().hasValue()) {
            if (aggregate.hasValue() && ((Boolean) aggregate.getValue()).booleanValue()) {
                // Details appear only when the detail flag is both present and true.
                final boolean showDetails = panel.counterModel.getDetailFlag().hasValue()
                        && ((Boolean) panel.counterModel.getDetailFlag().getValue()).booleanValue();
                final StringBuffer buf = new StringBuffer();
                buf.append("<html>");
                buf.append(new StringBuffer().append(Strings.rwprStartLabel.format(new String[0])).append(" ").toString())
                        .append(panel.counterModel.getStart().getValue());
                buf.append(new StringBuffer().append("<br>").append(Strings.rwprEndLabel.format(new String[0])).append(" ").toString())
                        .append(panel.counterModel.getEnd().getValue());
                if (showDetails) {
                    buf.append(new StringBuffer().append("<br><br>").append(Strings.tertiaryLabel.format(new String[0])).append(" ")
                            .toString()).append(panel.statusModel.getTertiary().getValue());
                    buf.append(new StringBuffer().append("<br>").append(Strings.quaternaryLabel.format(new String[0])).append(" ")
                            .toString()).append((String) panel.statusModel.getQuaternary().getValue());
                }
                buf.append("</html>");
                return buf.toString();
            }
            // Plain text without html tags, returned when the aggregate value is false.
            return new StringBuffer().append("RWPR ").append(Strings.rwprDisabledText.format(new String[0])).toString();
        }
        return "";
    }

}
