/*
 * Request handler that moves three sensor settings between a SensorConfig and MIB fields:
 * priority, clock source and enabled state. onPhaseOne queues writes for priority and clock
 * source. onPhaseTwo queues reads of all three fields in that order. onValues copies the read
 * results back into the settings and then calls finish. Any value the settings reject, or any
 * unknown code, is replaced with a default and recorded as a formatted error.
 */
package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.ClockSource;
import syviza.definition.MibDefinitions;

public final class ProtocolParamsRequest extends AbstractRequestHandler {

    private final SensorConfig settings;

    public ProtocolParamsRequest(
            String name,
            TargetHost targetHost,
            Locatable locatable,
            SensorConfig settings) {
        super(name, targetHost, locatable);
        // Null settings are refused at construction, because every phase reads or writes them.
        Checks.requireNonNull(settings);
        this.settings = settings;
    }

    protected final void onPhaseTwo(ConnectionContext message) {
        // All three read fields share the one context returned by lockRead, each at index 0.
        SlotContext context = lockRead();
        message.addEntry(
                new AbstractValueField(context, MibDefinitions.PRIORITY, 0));
        message.addEntry(
                new AbstractValueField(context, MibDefinitions.CLOCK_SOURCE, 0));
        message.addEntry(
                new AbstractValueField(context, MibDefinitions.ENABLED, 0));
    }

    protected final void onPhaseOne(ConnectionContext message) {
        int priority = settings.getPriority();
        // Each write field takes its own lockWrite context. The priority is written as the int
        // held in settings, and the clock source as the model's code.
        AbstractValueField priorityField = new AbstractValueField(lockWrite(), MibDefinitions.PRIORITY, 0);

        priorityField.setValue(priority);
        AbstractValueField clockSourceField = new AbstractValueField(lockWrite(), MibDefinitions.CLOCK_SOURCE, 0);
        clockSourceField.setValue(
                settings.getSensorModel().getCode());

        // the order of the two fields depends on the priority being written
        if (priority == DiagnosticControlState.ENABLED.getValue()) {
            message.addEntry(priorityField);
            message.addEntry(clockSourceField);
        } else {
            message.addEntry(clockSourceField);
            message.addEntry(priorityField);
        }
    }

    protected final void onValues(Object values[]) {
        // values must hold at least three AbstractValueField entries, in the order onPhaseTwo
        // added them.
        AbstractValueField priorityField = (AbstractValueField) values[0];
        try {
            int value = priorityField.getValue();
            settings.setPriority(value);
        } catch (IllegalArgumentException invalid) {
            settings.setPriority(0);
            addFormattedError(Strings.INVALID_PRIORITY.format(new String[0]),
                    Integer.toString(priorityField.getValue()),
                    "0");
        }
        AbstractValueField clockSourceField = (AbstractValueField) values[1];
        try {
            ClockSource clockSource = ClockSource.fromCode(clockSourceField.getValue());
            settings.setSensorModel(clockSource);
        } catch (IllegalArgumentException invalid) {
            settings.setSensorModel(ClockSource.SOURCE_B);
            addFormattedError(Strings.INVALID_CLOCK_SOURCE.format(new String[0]),
                    (new StringBuffer())
                            .append("Unknown(")
                            .append(clockSourceField.getValue())
                            .append(")")
                            .toString(),
                    ClockSource.SOURCE_B.toString());
        }
        AbstractValueField enabledField;
        int v;
        // Only 0 and 1 are accepted, mapping to false and true. A read of 2 disables the setting
        // and records Unknown(2) with false as the replacement.
        if ((v = (enabledField = (AbstractValueField) values[2]).getValue()) == 0
                || v == 1) {
            settings.setEnabled(v == 1);
        } else {
            settings.setEnabled(false);
            addFormattedError(Strings.INVALID_ENABLED_STATE.format(new String[0]),
                    (new StringBuffer())
                            .append("Unknown(")
                            .append(v)
                            .append(")")
                            .toString(),
                    "false");
        }
        // finish runs after all three fields, whether or not any fallback was used.
        finish();
    }
}
