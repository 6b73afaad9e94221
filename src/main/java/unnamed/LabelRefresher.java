/*
 * Refreshes a text label and an icon label that describe one table row together with the builder's
 * current section settings. Each refresh clears both icons and the text tooltip, then either
 * disables the label and split pane, or fills in the frequency, modulation, throughput, detail
 * text and row name. When filling in, it colours the text by the builder's filter and places any
 * warning icon and tooltip. Any exception is printed and ends the refresh.
 */
package unnamed;

import java.awt.Color;
import java.util.List;

import javax.swing.JLabel;

import portal.publishers.MutableTable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolKeys;

final class LabelRefresher implements Refreshable2 {
    private JLabel textLabel;
    private JLabel iconLabel;
    private WidgetUpdateHelper widgetHelper;
    private MutableTable table;
    /** The throughput of the row, in the units the header text shows. */
    private static final ObjectDef THROUGHPUT = ObjectDefinitions.getInstance().getObject("THROUGHPUT");
    private ValueCell allowedValues;
    private ValueCell flagValue;
    private TabbedPageBuilder builder;

    LabelRefresher(TabbedPageBuilder builder, JLabel textLabel, JLabel iconLabel,
            WidgetUpdateHelper widgetHelper, MutableTable table, ValueCell allowedValues,
            ValueCell flagValue) {
        this.builder = builder;
        this.textLabel = textLabel;
        this.iconLabel = iconLabel;
        this.widgetHelper = widgetHelper;
        this.table = table;
        this.allowedValues = allowedValues;
        this.flagValue = flagValue;
    }

    public final void refresh() {
        try {
            JLabel label = this.textLabel;
            // Clearing first matters because several branches return without setting an icon or
            // tooltip, and stale ones from an earlier refresh would otherwise remain.
            label.setIcon(null);
            iconLabel.setIcon(null);
            label.setToolTipText(null);
            // The label is filled in only when the helper reports everything enabled and the
            // section has at least one entry; otherwise control falls through to the disabling
            // lines at the end.
            if (widgetHelper.allEnabled() && builder.sectionFactory.getEntries().getCount() != 0) {
                ObjectFilter availabilityCheck = (ObjectFilter) builder.sectionFactory.getFilterCell()
                        .getValue();
                ValueCell channel = builder.sectionFactory.getFrequencyCell();
                boolean allowed = availabilityCheck.applies(channel.getValue());
                label.setForeground(allowed ? Color.BLACK : PortalLookAndFeel.errorColor);
                label.setEnabled(true);
                builder.splitPane.setEnabled2(true);
                
                String freqText = FrequencyCellRenderer
                        .formatFrequency((Number) builder.sectionFactory.getFrequencyCell().getValue());
                ModulationType modType = (ModulationType) builder.sectionFactory.getModulationCell().getValue();
                CodeDescriptor desc = CodeDescriptor.forType(modType);
                String headerText = freqText + " / " + desc.getDisplayName();
                int throughput = ((Decimal) table.getValue2(THROUGHPUT)).intValue();
                CapacityType capacity = (CapacityType) builder.sectionFactory.getCapacityCell().getValue();
                String detailText;
                // Primary-state capacities use their own description. Otherwise the circuit
                // description is built from the lower of the two frequency limits, the rate, the
                // port index, and whether the capacity is among the allowed values.
                if (ConnectionGridPanel.isPrimaryState(capacity)) {
                    detailText = capacity.getDescription();
                }
                else {
                    Decimal maxFreq = Decimal.min((Decimal) table.getValue2(ProtocolKeys.firstFrequencyLimit),
                            (Decimal) table.getValue2(ProtocolKeys.secondFrequencyLimit));
                    TransmissionRate rate = (TransmissionRate) table.getValue2(ProtocolKeys.transmissionRate);
                    int portIndex = ((Decimal) table.getValue2(ProtocolKeys.portIndex)).intValue();
                    detailText = CircuitNameOperation.describeCircuit(builder.listModel, maxFreq, rate, portIndex,
                            ((List) allowedValues.getValue()).contains(capacity));
                }
                
                // Zero throughput shows only the detail text, in the error colour unless the
                // modulation is adaptiveSecond, and skips the alarm and tooltip steps.
                if (throughput == 0) {
                    if (modType != ModulationType.adaptiveSecond) {
                        label.setForeground(PortalLookAndFeel.errorColor);
                    }
                    label.setText(detailText);
                    return;
                }
                
                
                // Example: a throughput of 150 gives "150Mbps", prefixed with the supported text
                // and a space for supported modulation types. The label then shows the header, the
                // capacity with the detail in brackets, and the name on three HTML lines.
                String capText = throughput + "Mbps";
                if (TabbedPageBuilder.isSupportedType(modType)) {
                    capText = Strings.supportedPrefix.format(new String[0]) + " " + capText;
                }
                label.setText("<html>" + headerText + "<br>" + capText + " (" + detailText + ")"
                        + "<br>" + getNameOrEmpty(table) + "</html>");
                // The alarm tooltip set here is overwritten below only when the text label itself
                // becomes targetLabel.
                if (((Boolean) table.getValue2(ProtocolKeys.alarmFlag)).booleanValue()) {
                    label.setIcon(Icons.alarmIcon.getIcon());
                    label.setToolTipText(Strings.alarmTooltip.format(new String[0]));
                }
                
                JLabel targetLabel;
                String tooltipText;
                if (((TransmissionRate) table.getValue2(ProtocolKeys.transmissionRate)).isApplicable(
                            (CircuitType) builder.primaryPublisher.getValue())) {
                    boolean isRestricted = ConnectionGridPanel.isSupportedCategory(modType,
                            ((Boolean) flagValue.getValue()).booleanValue());
                    if (isRestricted) {
                        label.setForeground(PortalLookAndFeel.errorColor);
                        iconLabel.setIcon(Icons.restrictedIcon.getIcon());
                        targetLabel = iconLabel;
                        tooltipText = ConnectionGridPanel.noneLabel;
                    } else {
                        // An allowed, unrestricted row keeps the tooltip from the alarm step. A
                        // row that is not allowed gets the enabled or disabled tooltip, depending
                        // on whether the summary publisher is set and true.
                        if (allowed) {
                            return;
                        }
                        targetLabel = label;
                        if (builder.summaryPublisher.isSet()
                                && ((Boolean) builder.summaryPublisher.getValue())
                                        .booleanValue()) {
                            tooltipText = ConnectionGridPanel.enabledTooltip;
                        } else {
                            tooltipText = ConnectionGridPanel.disabledTooltip;
                        }
                    }
                } else {
                    iconLabel.setIcon(Icons.unsupportedIcon.getIcon());
                    targetLabel = iconLabel;
                    tooltipText = Strings.unavailableTooltip.format(new String[0]);
                }
                
                targetLabel.setToolTipText(tooltipText);
                return;
            }
            label.setEnabled(false);
            builder.splitPane.setEnabled2(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the value is not a String; a null value passes the cast and is
     * returned as null.
     */
    private static String getNameOrEmpty(MutableTable mutableTable2e) {
        try {
            return (String) mutableTable2e.getValue2(ProtocolKeys.name);
        } catch (ClassCastException cce) {
            return "";
        }
    }
}
