/*
 * A final subclass of EmptyMarker that declares no members of its own.
 */
package unnamed;

public final class BaseContainerPanel extends EmptyMarker
{
}
