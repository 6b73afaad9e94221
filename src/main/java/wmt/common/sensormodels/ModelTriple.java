/*
 * Value object holding an owner location and two sensor value pairs, none of which may be null.
 * The fields are set only in the constructor, and equals and hashCode both use all three parts, so
 * equal triples behave the same as map or set keys.
 */
package wmt.common.sensormodels;

import unnamed.Checks;

import wmt.common.framework.PhysicalLocation;

public final class ModelTriple
{
    private PhysicalLocation owner;
    private SensorValuePair primary;
    private SensorValuePair secondary;


    public ModelTriple(PhysicalLocation owner, SensorValuePair primary, SensorValuePair secondary)
    {
        Checks.requireNonNull(owner, primary, secondary);

        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
    }


    public final PhysicalLocation getOwner()
    {
        return owner;
    }


    public final SensorValuePair getPrimary()
    {
        return primary;
    }


    public final SensorValuePair getSecondary()
    {
        return secondary;
    }


    public final boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }

        if ((object == null) || (getClass() != object.getClass()))
        {
            return false;
        }

        ModelTriple obj = (ModelTriple)object;

        // No null guards are needed here because the constructor requires all three parts.
        if (!primary.equals(obj.primary))
        {
            return false;
        }

        if (!secondary.equals(obj.secondary))
        {
            return false;
        }

        if (!owner.equals(obj.owner))
        {
            return false;
        }

        return true;
    }


    public final int hashCode()
    {
        // Multiplier 29 folds the parts in order: part hashes 1, 2 and 3 give (29*1+2)*29+3 = 902.
        int result = owner.hashCode();

        result = (29 * result) + primary.hashCode();
        result = (29 * result) + secondary.hashCode();

        return result;
    }
}
