package wmt.common.sensormodels;

/**
 * A fixed-size record layout, repeated getCount times.
 */
public interface FieldGroup extends SensorGroup
{
    /**
     * Retrieve the list of fields.
     */
    public FieldDefinition[] getFields();


    public int getSize();


    public int getCount();


    public String getName();
}
