/*
 * Immutable value for an event type, holding a name, an alarm severity and a suppressed flag;
 * setSuppressed returns a changed copy. The static create wires a publisher graph for a scope
 * whose result MergedDefinitionMap computes over five input cells. getDefinition looks up the
 * event definition for the event OID in a table row.
 */
package unnamed;

import java.util.HashMap;

import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.EventOID;
import syviza.definition.MibDefinitions;

public final class SeverityEventType implements Key2 {
    private final String _name;
    private final AlarmSeverity _severity;
    private final boolean _suppressed;

    public SeverityEventType(String name, AlarmSeverity severity, boolean suspended) {
        _name = name;
        _severity = severity;
        _suppressed = suspended;
    }

    public final String getName() {
        return _name;
    }

    public final AlarmSeverity getSeverity() {
        return _severity;
    }

    public static portal.publishers.ValueCell create(Scope key) {
        portal.publishers.ValueCell field2 = ComponentRegistry.forFilter(key, new ActiveDocumentFilter());
        // The conditional combines the filtered cell, the alarm override built below and a
        // constant empty HashMap.
        portal.publishers.ValueCell field = portal.publishers.ConditionalValue.conditional(field2, createAuxAlarmOverride(key), new portal.publishers.ConstantBinding(new HashMap(), (byte) 0));
        ModelStatus field1 = new ModelStatus(key);
        ModuleCollection field3 = new ModuleCollection(key);
        portal.publishers.ValueCell field4 = ComponentRegistry.withoutFilter(key, key.scalarAll(MibDefinitions.primaryLevelOid));
        portal.publishers.ValueCell field5 = ComponentRegistry.withoutFilter(key, key.scalarAll(MibDefinitions.secondaryLevelOid));
        // The same five cells go to MergedDefinitionMap and are listed as the node's operands.
        return portal.publishers.OperationNode.of(new MergedDefinitionMap(field, field1, field3, key, field5, field4), field, field4, field5, field3, field1);
    }

    protected final SeverityEventType setSuppressed(boolean suspended) {
        return new SeverityEventType(_name, _severity, suspended);
    }

    private static portal.publishers.ValueCell createAuxAlarmOverride(Scope key) {
        AlarmLevelModel alarmLevelModel = new AlarmLevelModel(key);
        portal.publishers.Table hide = alarmLevelModel.getBaseState();
        portal.publishers.Table hide2 = alarmLevelModel.getSettings();
        // The node is computed from the base state and settings tables, with the settings listed
        // first among the operands.
        return new portal.publishers.OperationNode(new DefinitionMapBuilder(hide, hide2), hide2, hide);
    }

    private static byte[] stripTrialingZero(byte[] oid) {
        // Copies all but the last byte, whatever its value; for example, {1, 3, 6, 0} becomes {1,
        // 3, 6}, and an empty array makes copyOf throw NegativeArraySizeException.
        return java.util.Arrays.copyOf(oid, oid.length - 1);
    }

    public static AlarmEntry getDefinition(portal.publishers.Table table, int val) {
        ObjectIdentifier2 identifier2 = (ObjectIdentifier2) table.getValue(val, portal.publishers.RadioPublishedTable.eventOid);
        // Only the first OID in the identifier is used, and it is trimmed before its last byte is
        // removed.
        byte[] bytes = identifier2.getOid(0).getTrimmedBytes();
        return ObjectDefinitions.getInstance().getEventObject(new EventOID(stripTrialingZero(bytes)));
    }

    /**
     * Equality and hash are delegated to ReflectionUtils.
     */
    public final boolean equals(Object otherObj) {
        return ReflectionUtils.reflectionEquals(this, otherObj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final boolean isSuppressed() {
        return _suppressed;
    }
}
