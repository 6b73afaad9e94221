package unnamed;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.ui.widgets.ComboWidget;

/**
 * The action bar of a LineConfigPanel: the link type and rate choices that the line grid follows.
 */
final class ActionPanel {

    private final LineConfigPanel owner;
    private final JPanel panel;
    private final ComboWidget linkTypeChoice;
    private final ComboWidget rateChoice;

    ActionPanel(LineConfigPanel owner) {
        this.owner = owner;
        this.panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        this.linkTypeChoice = new ComboWidget(Strings.LINK_TYPE_LABEL.format(new String[0]));
        this.rateChoice = new ComboWidget(Strings.RATE_LABEL.format(new String[0]));
        panel.add(linkTypeChoice.getLabel());
        panel.add(linkTypeChoice.getComponent());
        panel.add(rateChoice.getLabel());
        panel.add(rateChoice.getComponent());
    }

    /**
     * Binds the choices to the owner's sources: the link types that the capability rows name, and
     * the rates that the chosen link type supports.
     */
    final void bind(Scope context) {
        linkTypeChoice.bind(owner.summarySource, owner.fieldSource);
        rateChoice.bind(owner.tableHelper.ratesFor(owner.fieldSource), owner.selectionSource);
    }

    final JComponent getComponent() {
        return panel;
    }
}
