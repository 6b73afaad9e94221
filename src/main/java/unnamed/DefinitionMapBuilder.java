package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.Table;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import syviza.definition.MibDefinitions;

/**
 * Builds the aux alarm overrides: a map from the alarm definition of each aux alarm relay to the
 * description and severity configured for that relay in the alarm level settings.
 */
final class DefinitionMapBuilder implements Operation2
{
    /** The relay records, one per relay present on the aux card. */
    private final Table records;
    /** The relay settings: the records with their configured description and severity. */
    private final Table settings;

    DefinitionMapBuilder(Table records, Table settings)
    {
        this.records = records;
        this.settings = settings;
    }

    public final Object operate()
    {
        Map overrides = new HashMap();
        // The settings rows are the record rows with the device's cells laid over them.
        for (int i = 0; i < this.records.size2(); i++)
        {
            AlarmEntry definition = SeverityEventType.getDefinition(this.settings, i);
            if (definition == null)
                continue;
            String description = (String) this.settings.getValue(i, MibDefinitions.DESCRIPTION);
            AlarmSeverity severity = (AlarmSeverity) this.settings.getValue(i, AlarmLevelModel.titleProperty);
            overrides.put(definition, new SeverityEventType(description, severity, false));
        }
        return overrides;
    }
}
