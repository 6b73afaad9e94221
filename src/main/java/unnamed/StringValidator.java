/*
 * Accepts text whenever VlanRangeField.parseVlanId returns non-null; the object argument is
 * ignored, and no failure reason is given.
 */
package unnamed;

final class StringValidator
    implements Validator
{
    public final boolean isValid(Object obj, String s)
    {
        return VlanRangeField.parseVlanId(s) != null;
    }

    public final String getFailureReason()
    {
        return null;
    }
}
