package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The alarm overrides of a scope in one map, from alarm definition to the SeverityEventType that
 * the alarm tree and the active alarms show in its place.
 */
// Read from SeverityEventType.create and its users (EventEntry.create, AlarmTreeOperation read the
// result as a Map from AlarmEntry to SeverityEventType); the only overrides the inputs describe are
// the aux relay overrides. The model, modules and the two level cells are operands of the node, so
// the map is rebuilt when any of them changes.
final class MergedDefinitionMap implements Operation2
{
    private ValueCell auxOverrides;
    private ModelStatus model;
    private ModuleCollection modules;
    private Scope scope;
    private ValueCell secondaryLevel;
    private ValueCell primaryLevel;

    MergedDefinitionMap(ValueCell auxOverrides, ModelStatus model, ModuleCollection modules, Scope scope,
        ValueCell secondaryLevel, ValueCell primaryLevel)
    {
        this.auxOverrides = auxOverrides;
        this.model = model;
        this.modules = modules;
        this.scope = scope;
        this.secondaryLevel = secondaryLevel;
        this.primaryLevel = primaryLevel;
    }

    public final Object operate()
    {
        Map merged = new HashMap();
        // An unread or absent override cell adds nothing.
        if (this.auxOverrides.isSet() && this.auxOverrides.getValue() instanceof Map)
        {
            merged.putAll((Map) this.auxOverrides.getValue());
        }
        return merged;
    }
}
