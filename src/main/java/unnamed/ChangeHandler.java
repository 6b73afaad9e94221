/*
 * Callback that is handed a MenuBarManager when a change is to be handled.
 */
package unnamed;

public interface ChangeHandler
{
    void handleChange(final MenuBarManager p0);
}
