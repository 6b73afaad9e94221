/*
 * Holds one tab of a TabSet: a component placed in a BorderLayout panel, a label cell and three
 * further cells. Construction adds the tab to the owner's tab list, refreshes the tabs, and then
 * attaches a WidgetUpdateHelper that ties the three cells to the panel through a ComponentSwapper.
 * The setters replace the cells and call TabSet.refreshTabs themselves.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.OptionalText;

public final class BoundPanel {
    final JPanel panel;
    final JComponent component;
    private final String name;
    private final WidgetUpdateHelper updater;
    ValueCell primary;
    ValueCell secondary;
    ValueCell tertiary;
    private ValueCell label;
    private TabSet owner;

    public BoundPanel(TabSet owner, String name, JComponent component) {
        // The defaults are TRUE, TRUE and EMPTY_STRING for the three cells, and the label comes
        // from the name.
        this(owner, name, component, ConstantBinding.TRUE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    }

    public final ValueCell getLabel() {
        return label;
    }

    public BoundPanel(TabSet owner, String name, JComponent component, ValueCell primary, ValueCell secondary, ValueCell tertiary) {
        this(owner, name, ConstantBinding.of(name), component, primary, secondary, tertiary);
    }

    /**
     * Every public constructor ends here. The tab has to be in owner.tabs before refreshTabs runs,
     * so that the refresh already includes it.
     */
    private BoundPanel(TabSet owner, String name, ValueCell label, JComponent component, ValueCell primary, ValueCell secondary, ValueCell tertiary) {
        this.secondary = ConstantBinding.TRUE;
        this.tertiary = ConstantBinding.EMPTY_STRING;
        this.owner = owner;
        this.panel = new JPanel(new BorderLayout());
        this.updater = new WidgetUpdateHelper();
        this.name = name;
        this.label = label;
        this.component = component;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        owner.tabs.add(this);
        TabSet.refreshTabs(owner);
        // The updater subscribes to the three cells held at this point. The setters below replace
        // the fields but attach nothing new.
        updater.attachAll(new Subscribable[]{this.primary, this.secondary, this.tertiary}, this.panel, new ComponentSwapper(this, owner));
    }

    public final String getName() {
        return name;
    }

    public final void setValues(ValueCell primary, ValueCell secondary, ValueCell tertiary) {
        setBindings(ConstantBinding.of(name), primary, secondary, tertiary);
    }

    public final void setBindings(ValueCell label, ValueCell primary, ValueCell secondary, ValueCell tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.label = label;
        TabSet.refreshTabs(owner);
    }

    public final void setValueSources(ValueCell source, ValueCell value) {
        ValueCell nameLabel = ConstantBinding.of(name);
        primary = source;
        this.label = nameLabel;
        // Both derived cells come from the one value cell, through OptionalText.rendered and
        // OptionalText.converted.
        secondary = OptionalText.rendered(value);
        tertiary = OptionalText.converted(value);
        TabSet.refreshTabs(owner);
    }
}
