/*
 * Callback that takes a lock type, a duration in seconds and an EnumBase value.
 */
package unnamed;

public interface EventHandler2
{

    public abstract void handle (LockType lockType, int seconds, EnumBase value);
}
