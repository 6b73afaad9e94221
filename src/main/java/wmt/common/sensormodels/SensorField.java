package wmt.common.sensormodels;

/**
 * One field of a sensor record: its offset in the record and its size.
 */
public final class SensorField
{
    private final FieldInfo info;


    private SensorField(FieldInfo info)
    {
        this.info = info;
    }


    /**
     * Returns the field's size, not its id.
     */
    public final int getFieldId()
    {
        return this.info.getFieldId();
    }


    public final int getIndex()
    {
        return this.info.getIndex();
    }


    /**
     * Flattens the fields of every group in order; each group must be a FieldGroup.
     */
    public static SensorField[] collectFields(SensorGroup[] groups)
    {
        FieldGroup[] fieldGroups = new FieldGroup[groups.length];
        for (int i = 0; i < groups.length; i++)
        {
            fieldGroups[i] = (FieldGroup) groups[i];
        }
        FieldInfo[] infos = FieldInfo.collectFields(fieldGroups);
        SensorField[] fields = new SensorField[infos.length];
        for (int i = 0; i < infos.length; i++)
        {
            fields[i] = new SensorField(infos[i]);
        }
        return fields;
    }
}
