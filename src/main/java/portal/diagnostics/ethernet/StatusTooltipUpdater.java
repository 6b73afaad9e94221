package portal.diagnostics.ethernet;

import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;
import unnamed.Strings;

import syviza.definition.ChannelStatus;

import wmt.common.framework.AlarmSeverity;

/**
 * Colours the icon label and sets its tooltip from the channel status, as the summary panel does.
 */
final class StatusTooltipUpdater implements Refreshable2 {
    private ValueCell status;
    private JLabel label;

    StatusTooltipUpdater(EthernetDiagnosticsPanel owner, ValueCell status, JLabel label) {
        this.status = status;
        this.label = label;
    }

    /**
     * Any status other than up or degraded counts as down and is shown as MAJOR. No value at all
     * is shown as INDETERMINATE.
     */
    public final void refresh() {
        String text;
        AlarmSeverity severity;
        if (status.hasValue()) {
            if (status.getValue() == ChannelStatus.up) {
                severity = AlarmSeverity.CLEARED;
                text = Strings.channelUpTooltip.format(new String[0]);
            } else if (status.getValue() == ChannelStatus.degraded) {
                severity = AlarmSeverity.WARNING;
                text = Strings.channelDegradedTooltip.format(new String[0]);
            } else {
                severity = AlarmSeverity.MAJOR;
                text = Strings.channelDownTooltip.format(new String[0]);
            }
        } else {
            severity = AlarmSeverity.INDETERMINATE;
            text = Strings.channelUnknownTooltip.format(new String[0]);
        }
        label.setToolTipText(text);
        label.setBackground(severity.getColor());
    }
}
