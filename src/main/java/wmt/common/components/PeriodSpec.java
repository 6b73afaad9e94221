package wmt.common.components;

import syviza.definition.ObjectDef;

/**
 * The objects that make up one period history table (value, index and flag) and the sample index
 * of its period, in minutes: 15 for quarter hours, 1440 for days.
 */
final class PeriodSpec
{
    final ObjectDef valueKey;
    final ObjectDef indexKey;
    final ObjectDef flagKey;
    final int sampleIndex;

    PeriodSpec(ObjectDef valueKey, ObjectDef indexKey, ObjectDef flagKey, int sampleIndex)
    {
        this.valueKey = valueKey;
        this.indexKey = indexKey;
        this.flagKey = flagKey;
        this.sampleIndex = sampleIndex;
    }
}
