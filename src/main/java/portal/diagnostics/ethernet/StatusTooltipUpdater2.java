package portal.diagnostics.ethernet;

import unnamed.Refreshable2;
import unnamed.Strings;

import syviza.definition.ChannelStatus;

import wmt.common.framework.AlarmSeverity;

/**
 * On each refresh, maps the owner's channel status to an alarm severity and a tooltip text, then
 * applies both to the owner's wrapper component.
 */
final class StatusTooltipUpdater2 implements Refreshable2 {
    private EthernetDiagnosticsPanel2 owner;

    StatusTooltipUpdater2(final EthernetDiagnosticsPanel2 owner) {
        this.owner = owner;
    }

    public final void refresh() {
        String text;
        AlarmSeverity severity;
        // With no value the result is INDETERMINATE with the unknown text. Up gives CLEARED and
        // degraded gives WARNING. Every other value gives MAJOR with the down text.
        if (owner.baseSource.hasValue()) {
            if (owner.baseSource.getValue() == ChannelStatus.up) {
                severity = AlarmSeverity.CLEARED;
                text = Strings.channelUpTooltip.format(new String[0]);
            } else if (owner.baseSource.getValue() == ChannelStatus.degraded) {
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
        // The background takes the severity's color, so each refresh sets the tooltip and the
        // color together from the same branch.
        owner.wrapper.setToolTipText(text);
        owner.wrapper.setBackground(severity.getColor());
    }
}
