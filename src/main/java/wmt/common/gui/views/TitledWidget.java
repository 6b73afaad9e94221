/*
 * Pairs a NumberFieldWidget with a title and a shortcut character so it can be added to a list as
 * a FieldSpec; withPrefix gives a new instance with a longer title.
 */
package wmt.common.gui.views;

import java.util.List;

import javax.swing.JComponent;

import portal.ui.widgets.NumberFieldWidget;

import unnamed.LabelFormatter;

import wmt.common.gui.utilities.FieldSpec;

public final class TitledWidget
{
    final NumberFieldWidget widget;
    private final String title;
    private final char shortcut;
    
    TitledWidget(final LabelFormatter formatter, final char shortcut) {
        this.widget = new NumberFieldWidget(1);
        // The formatter is called once here with no arguments, so the title is fixed from then on.
        this.title = formatter.formatStrings(new String[0]);
        this.shortcut = shortcut;
    }
    
    private TitledWidget(final String title, final char shortcut) {
        this.widget = new NumberFieldWidget(1);
        this.title = title;
        this.shortcut = shortcut;
    }
    
    public final JComponent getComponent() {
        return this.widget.getPanel();
    }
    
    public final void addTo(final List list) {
        list.add(new FieldSpec(this.title, this.shortcut, this.widget.getPanel()));
    }
    
    public final TitledWidget withPrefix(final LabelFormatter prefix) {
        // The copy gets a fresh widget rather than sharing this one; a prefix "Tx" and a title
        // "Power" give "Tx Power".
        return new TitledWidget(prefix.format(new String[0]) + " " + this.title, this.shortcut);
    }
}
