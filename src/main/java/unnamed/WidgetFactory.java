/*
 * Source provider that returns a new ServerSettingsPanel on every getSource call; the panel passed
 * in is not kept.
 */
package unnamed;

import portal.ui.widgets.ComponentBuilder;
import portal.ui.widgets.SourceProvider;

final class WidgetFactory implements SourceProvider {
    WidgetFactory(ComponentPanel2 panel) {
    }

    public final ComponentBuilder getSource() {
        return new ServerSettingsPanel();
    }
}
