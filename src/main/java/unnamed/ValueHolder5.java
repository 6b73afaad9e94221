/*
 * Mutable holder for one Object value, null by default, plus a static helper that wraps a Probe in
 * a NotCondition.
 */
package unnamed;

public class ValueHolder5
{

    private Object value;

    public ValueHolder5()
    {
    }

    public static Probe wrapOperand(Probe operand)
    {
        return new NotCondition(operand);
    }

    public ValueHolder5(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
