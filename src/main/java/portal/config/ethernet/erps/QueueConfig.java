package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Table;

import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.NumberUtil;
import unnamed.Strings;

import syviza.definition.ArbiterGroup;
import syviza.definition.MibDefinitions;

/**
 * The arbitration of a port's eight queues: for each queue, numbered 0 to 7, its arbiter group and
 * its weight.
 */
public final class QueueConfig
{
    static final int QUEUE_COUNT = 8;

    /**
     * The name of the preset that every variant starts from.
     */
    public static final String defaultLabel = Strings.DEFAULT_LABEL.format(new String[0]);

    public static final QueueConfigFactory factory = new QueueConfigFactory();

    private final ArbiterGroup[] _groups;
    private final Decimal[] _weights;

    QueueConfig(ArbiterGroup[] groups, Decimal[] weights)
    {
        _groups = groups;
        _weights = weights;
    }

    /**
     * The named configurations offered for selection, by name.
     */
    public static Map presets()
    {
        Map presets = new LinkedHashMap();
        presets.put(defaultLabel, factory.forVariant(ComponentVariant.DAC_GEv3));
        return presets;
    }

    public final ArbiterGroup getGroup(int queue)
    {
        return _groups[queue];
    }

    public final Decimal getWeight(int queue)
    {
        return _weights[queue];
    }

    /**
     * The queues in groups, from queue 0 up, each group a new list of the weights of its queues:
     * consecutive queues of the round robin group form one group, and every other queue a group
     * of its own. With queues 0 and 1 in the round robin group and the rest in strict priority
     * this gives seven groups, the first of size 2.
     */
    public final List getGroups()
    {
        List groups = new ArrayList();
        List current = null;
        for (int i = 0; i < QUEUE_COUNT; i++)
        {
            boolean shared = ArbiterGroup.SHAPED_DWRR_GROUP_1.equals(_groups[i]);
            if (current == null || !shared || !ArbiterGroup.SHAPED_DWRR_GROUP_1.equals(_groups[i - 1]))
            {
                current = new ArrayList();
                groups.add(current);
            }
            current.add(NumberUtil.boxInt(_weights[i] == null ? 0 : _weights[i].intValue()));
        }
        return groups;
    }

    /**
     * Writes the group and weight of each queue into the table row of the same number.
     */
    public final void applyTo(Table table)
    {
        for (int i = 0; i < QUEUE_COUNT && i < table.size2(); i++)
        {
            table.setValue(i, MibDefinitions.ARBITER_GROUP, _groups[i]);
            table.setValue(i, MibDefinitions.QUEUE_WEIGHT, _weights[i]);
        }
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof QueueConfig))
            return false;
        QueueConfig other = (QueueConfig) obj;
        return Arrays.equals(_groups, other._groups) && Arrays.equals(_weights, other._weights);
    }

    public final int hashCode()
    {
        return Arrays.hashCode(_groups) * 31 + Arrays.hashCode(_weights);
    }
}
