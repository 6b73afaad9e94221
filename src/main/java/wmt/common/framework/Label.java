/*
 * Immutable holder of a label string, which toString returns unchanged.
 */
package wmt.common.framework;

public final class Label extends Object
{
    // assertion status follows the owning class
    private static final boolean $assertionsDisabled = !Label.class.desiredAssertionStatus();

    private final String value;

    /**
     * Null is rejected only when assertions are enabled, and the marker byte has no effect.
     */
    private Label(String label, byte marker)
    {
        if (!$assertionsDisabled && label == null)
            throw new AssertionError();
        else
        {
            value = label;
            return;
        }
    }

    public final String toString()
    {
        return value;
    }

    public Label(String label)
    {
        this(label, (byte) 0);
    }
}
