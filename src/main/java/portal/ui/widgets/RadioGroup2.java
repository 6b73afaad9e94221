/*
 * A labelled group of radio buttons, one per value of an EnumRegistry, plus a hidden, disabled
 * button in the same ButtonGroup. bind attaches a RadioStateUpdater to both the given cell and the
 * value publisher, while RadioSelectionListener publishes the user's choice. The protected
 * updating flag lets the listener ignore changes made while it is set.
 */
package portal.ui.widgets;

import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeListener;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.PanelFactory;
import unnamed.ValueSupplier2;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import wmt.common.gui.utilities.PortalLookAndFeel;

public class RadioGroup2 implements ComponentHolder {
  JLabel label;
  private JPanel panel;
  JRadioButton[] buttons;
  /**
   * Because it shares the ButtonGroup, selecting this hidden button clears every visible one.
   */
  JRadioButton hiddenButton = new JRadioButton();
  WidgetUpdateHelper binder = new WidgetUpdateHelper();
  EnumBase[] values;
  private ButtonGroup group = new ButtonGroup();
  ValueCell valuePublisher;
  private ChangeListener changeListener = new RadioSelectionListener(this);
  protected boolean updating;

  public RadioGroup2(String label, EnumRegistry elements) {
    this(label, elements, null);
  }

  public RadioGroup2(String label, EnumRegistry elements, LayoutManager layout) {
    super();
    this.values = elements.values();
    this.buttons = new JRadioButton[this.values.length];
    for (int i = 0; i < this.buttons.length; ++i) {
      this.buttons[i] = new JRadioButton(this.values[i].getDisplayName());
      this.buttons[i].setMargin(new Insets(0, 0, 0, 0));
      this.buttons[i].setBorderPainted(false);
      this.buttons[i].addChangeListener(this.changeListener);
      this.group.add(this.buttons[i]);
    }
    this.hiddenButton.setEnabled(false);
    this.hiddenButton.setForeground(PortalLookAndFeel.errorColor);
    this.hiddenButton.setVisible(false);
    this.group.add(this.hiddenButton);
    this.label = new JLabel(label + ":");
    // Without a layout, the buttons go in a spaced panel with the hidden one appended. With a
    // layout, they sit in an inner panel that uses it, and the hidden button goes to the south of
    // a border panel.
    if (layout == null) {
      this.panel = PanelFactory.createSpacedPanel(this.buttons);
      this.panel.add(this.hiddenButton);
    } else {
      JPanel panel = new JPanel(layout);
      this.panel = PanelFactory.createBorderPanel();
      this.panel.add(panel);
      JRadioButton[] radios;
      int count = (radios = this.buttons).length;
      for (int index = 0; index < count; ++index)
        panel.add(radios[index]);
      this.panel.add(this.hiddenButton, "South");
    }
  }

  public RadioGroup2() {}

  public final void bind(ValueCell publisher, ValueCell cell) {
    this.valuePublisher = publisher;
    this.binder.attachAll(new Subscribable[] {cell, publisher}, this.panel,
        new RadioStateUpdater(this, publisher, cell));
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  /**
   * When enabled is set, returns the cached value for key, creating and storing it on first use; a
   * null from the factory is not kept, so the factory is asked again next time. When enabled is
   * clear, the factory is called every time.
   */
  public static Object getCached(Map cache, boolean enabled, Object key, ValueSupplier2 factory) {
    if (enabled) {
      Object value;
      if ((value = cache.get(key)) == null) {
        cache.put(key, value = factory.get());
      }
      return value;
    } else
      return factory.get();
  }
}
