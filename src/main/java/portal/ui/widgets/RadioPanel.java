/*
 * Lets the user pick one of two options with two JRadioButtons in a grid panel; both buttons start
 * disabled and get their own action listeners. bindAll stores five value cells, attaches them to
 * the panel with a RadioPanelUpdater as the updater, and shows the debug tree for the first
 * binding. setup is a second entry point that passes its arguments to bindAll in another order.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import unnamed.PanelFactory;
import unnamed.TreeDebugWindow;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 * A standard widget that enables the user to select one of two options.
 */
public final class RadioPanel implements ComponentHolder {
    private JPanel radioPanel = PanelFactory.createGridPanel(1, 2);
    JRadioButton firstButton = new JRadioButton();
    JRadioButton secondButton = new JRadioButton();
    ValueCell valueBinding, firstBinding, secondBinding;
    ValueCell thirdBinding, fourthBinding;
    final WidgetUpdateHelper publisherHelper = new WidgetUpdateHelper();

    public RadioPanel() {
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
        firstButton.addActionListener(new FirstButtonListener(this));
        secondButton.addActionListener(new SecondButtonListener(this));
        radioPanel.add(firstButton);
        radioPanel.add(secondButton);
    }

    /**
     * Binds this widget to the sources that drive its buttons.
     */
    public final void bindAll(ValueCell labelBinding, ValueCell valueBinding,
                              ValueCell propertiesBinding, ValueCell enableBinding, ValueCell activeBinding) {
        // Parameter and field names differ: labelBinding goes to firstBinding, propertiesBinding
        // to secondBinding, enableBinding to thirdBinding and activeBinding to fourthBinding.
        this.firstBinding = labelBinding;
        this.valueBinding = valueBinding;
        this.secondBinding = propertiesBinding;
        this.thirdBinding = enableBinding;
        this.fourthBinding = activeBinding;
        publisherHelper.attachAll(new Subscribable[]{firstBinding, secondBinding, thirdBinding,
                        fourthBinding, this.valueBinding},
                radioPanel, new RadioPanelUpdater(this));
        TreeDebugWindow.showTreeFor(this, firstBinding);
    }

    /**
     * The value is true while the first option is chosen; the title becomes the tooltip.
     */
    public final void setup(ValueCell value, ValueCell enabled, ValueCell title,
                            ValueCell firstLabel, ValueCell secondLabel) {
        // Maps value to valueBinding, enabled to thirdBinding and title to fourthBinding, and the
        // first and second labels to firstBinding and secondBinding.
        bindAll(firstLabel, value, secondLabel, enabled, title);
    }

    public final JComponent getEditorComponent() {
        return radioPanel;
    }
}
