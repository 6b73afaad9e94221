package portal.config.ethernet.erps;

import portal.publishers.Table;

import unnamed.ComponentVariant;
import unnamed.Decimal;

import syviza.definition.ArbiterGroup;
import syviza.definition.MibDefinitions;

/**
 * Makes queue configurations: read from the rows of a queue table, or the default one, where
 * every queue is in strict priority with weight 1.
 */
public final class QueueConfigFactory
{
    QueueConfigFactory()
    {
    }

    /**
     * Reads the group and weight of each queue from the table row of the same number.
     */
    public final QueueConfig create(Table table)
    {
        ArbiterGroup[] groups = new ArbiterGroup[QueueConfig.QUEUE_COUNT];
        Decimal[] weights = new Decimal[QueueConfig.QUEUE_COUNT];
        for (int i = 0; i < QueueConfig.QUEUE_COUNT && i < table.size2(); i++)
        {
            groups[i] = (ArbiterGroup) table.getValue(i, MibDefinitions.ARBITER_GROUP);
            weights[i] = (Decimal) table.getValue(i, MibDefinitions.QUEUE_WEIGHT);
        }
        return new QueueConfig(groups, weights);
    }

    /**
     * The default configuration; it is the same for every variant.
     */
    public final QueueConfig forVariant(ComponentVariant variant)
    {
        ArbiterGroup[] groups = new ArbiterGroup[QueueConfig.QUEUE_COUNT];
        Decimal[] weights = new Decimal[QueueConfig.QUEUE_COUNT];
        for (int i = 0; i < QueueConfig.QUEUE_COUNT; i++)
        {
            groups[i] = ArbiterGroup.STRICT_PRIORITY;
            weights[i] = Decimal.ONE;
        }
        return new QueueConfig(groups, weights);
    }

    /**
     * Fills the queue rows that hold no group yet with the default group and weight; rows that
     * hold one are left as they are.
     */
    public final void applyTo(Table table)
    {
        QueueConfig defaults = forVariant(null);
        for (int i = 0; i < QueueConfig.QUEUE_COUNT && i < table.size2(); i++)
        {
            if (table.getValue(i, MibDefinitions.ARBITER_GROUP) == null)
            {
                table.setValue(i, MibDefinitions.ARBITER_GROUP, defaults.getGroup(i));
                table.setValue(i, MibDefinitions.QUEUE_WEIGHT, defaults.getWeight(i));
            }
        }
    }
}
