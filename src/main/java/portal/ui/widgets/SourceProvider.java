/*
 * Gives access to a ComponentBuilder.
 */
package portal.ui.widgets;

public interface SourceProvider {
    ComponentBuilder getSource();
}
