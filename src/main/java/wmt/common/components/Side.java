/*
 * Two constants, PRIMARY and SECONDARY, told apart only by identity; the private constructor keeps
 * nothing.
 */
package wmt.common.components;

public final class Side
{
    public static final Side PRIMARY;
    public static final Side SECONDARY;
    
    static {
        PRIMARY = new Side(0);
        SECONDARY = new Side(1);
    }
    
    private Side(final int ordinal) {
    }
}
