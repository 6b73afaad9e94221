/*
 * Points a ViewContract at the GuiManager's window, then refreshes it, in that order.
 */
package unnamed;

public class ConfigWriter {

    final GuiManager target;

    public void writeTo(ViewContract view) {
        view.select(target.window);
        view.refresh();
    }

    ConfigWriter(GuiManager target) {
        super();
        this.target = target;
    }
}
