/*
 * Callback that receives a ScreenIdentifier to handle.
 */
package unnamed;

public interface ScreenIdentifierHandler
{
    void handle(final ScreenIdentifier screen);
}
