package unnamed;

public final
class MaxSeverityFunction
    implements portal.publishers.ReflectiveInvoker
{
    public MaxSeverityFunction
    ( portal.publishers.Table adaptedList
    , portal.publishers.Checkable keyName
    )
    {
        adaptee = adaptedList;
        key = keyName;
    }

    public final Object invoke(Object source)
    {
        // Walk the alarms and keep the highest severity, ignoring informational ones

        wmt.common.framework.AlarmSeverity severity = wmt.common.framework.AlarmSeverity.CLEARED;

        portal.publishers.IndexedStore alarms = new portal.publishers.BoundListView( adaptee, key);

        for(int i = 0; i < alarms.size2(); i++)
        {
            OverriddenAlarm alarm = (OverriddenAlarm)alarms.getAt( i);

            if( alarm.getSeverity().isMoreSevereThan( severity)
                    && alarm.getSeverity() != wmt.common.framework.AlarmSeverity.INFORMATIONAL )
            {
                severity = alarm.getSeverity();
            }
        }

        return severity;
    }

    // The target collection

    private final portal.publishers.Table adaptee;

    // The name of the key we want to maximize on

    private final portal.publishers.Checkable key;
}
