package portal.ui.widgets;

/**
 * A component that a tabbed view shows and tells its view range; the same provider the tabbed
 * view takes.
 */
public interface ComponentProvider extends unnamed.ComponentProvider {
}
