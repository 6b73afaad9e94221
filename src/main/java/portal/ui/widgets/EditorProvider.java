package portal.ui.widgets;

/**
 * A panel that hands out its editor component.
 */
public interface EditorProvider extends ComponentHolder {
}
