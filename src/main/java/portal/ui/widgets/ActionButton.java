/*
 * Wraps a JButton and an initially hidden AnimatedPanel in one panel, and drives the button's
 * enabled state from publishers. bind merges the caller's enabler, the GuiManager status publisher
 * and the local enabledPublisher flag into boundPublisher, then attaches an EnabledUpdateTask to
 * it. setEnabled changes only the local flag, and isBoundEnabled reads the merged publisher.
 * scaleAround is a standalone range helper.
 */
package portal.ui.widgets;

import javax.swing.JButton;
import javax.swing.JComponent;

import unnamed.AllTrueCombiner;
import unnamed.AnimatedPanel;
import unnamed.DisplayFlags;
import unnamed.FormLayout;
import unnamed.GuiManager;
import unnamed.LabelFormatter;
import unnamed.MnemonicRegistry;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.TreeDebugWindow;

import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.ToggleGroupPanel;

public class ActionButton implements ComponentHolder {
  private ToggleGroupPanel panel;
  JButton button = new JButton();
  ValueCell publisher;
  AnimatedPanel contentView;
  /**
   * Local enable flag, starting as true, and one of the three inputs merged in bind.
   */
  CompositePublisher2 enabledPublisher = new CompositePublisher2(DisplayFlags.box(true));
  ValueCell boundPublisher;
  private WidgetUpdateHelper binder = new WidgetUpdateHelper();

  public ActionButton(String label) {
    this(label, "");
  }

  public ActionButton(String label, String tooltip) {
    super();
    this.panel = new ToggleGroupPanel(new FormLayout());
    this.button.setText(label);
    this.button.setToolTipText(StringUtils.blankToNull(tooltip));
    this.button.setName(Strings.ACTION_BUTTON.format());
    this.button.addActionListener(new ShowPopupListener(this));
    this.contentView = new AnimatedPanel();
    // The content view starts hidden in grid cell (1,0), to the right of the button, which is the
    // only one that expands horizontally.
    this.contentView.getComponent().setVisible(false);
    this.panel.add(this.button, new GridBagBuilder(0, 0).expandHorizontal().getConstraints());
    this.panel.add(this.contentView.getComponent(),
        new GridBagBuilder(1, 0).setInsetsValues(3, 3, 0, 0).getConstraints());
  }

  /**
   * Labels the button with the formatted text; a NUL mnemonic means no mnemonic key is assigned.
   */
  public ActionButton(LabelFormatter label, char mnemonic) {
    this(label.format(), "");
    this.button.setMnemonic(mnemonic);
  }

  public ActionButton() {}

  public final void addButtonTo(MnemonicRegistry registry) {
    registry.setButtonMnemonic(this.button, -1);
  }

  public final void bind(ValueCell publisher, ValueCell enabler) {
    this.publisher = publisher;
    this.boundPublisher = AllTrueCombiner.allOfThree(enabler, GuiManager.getStatusPublisher(),
        this.enabledPublisher);
    this.binder.attach(this.boundPublisher, this.button, new EnabledUpdateTask(this));
    TreeDebugWindow.showTreeFor(this, publisher);
  }

  public final void bindValue(ValueCell publisher) {
    // The status publisher is also used as the enabler, so it appears twice among the three merged
    // inputs.
    this.bind(publisher, GuiManager.getStatusPublisher());
  }

  /**
   * The same as bindValue.
   */
  public final void bind(ValueCell publisher) {
    this.bindValue(publisher);
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  public final void setEnabled(boolean toggle) {
    this.enabledPublisher.setValueOrClear(DisplayFlags.box(toggle));
  }

  public final JButton getButton() {
    return this.button;
  }

  /**
   * True only after bind, once boundPublisher is settled and its value is Boolean true; before
   * bind boundPublisher is null and the result is false.
   */
  static boolean isBoundEnabled(ActionButton actionButton) {
    if (actionButton.boundPublisher != null && actionButton.boundPublisher.isSettled()
        && (Boolean) actionButton.boundPublisher.getValue()) {
      return true;
    }
    return false;
  }

  // Scales the range by (factor + 1) while keeping the anchor at the same relative position.
  public static HalfOpenRange scaleAround(HalfOpenRange range, int anchor, float factor) {
    // E.g. start 10, length 20, anchor 20, factor 0.5 gives relative 0.5, length 30, start
    // round(20 - 15) = 5 and end 35, so [5, 35); factor -0.5 gives length 10, start 15 and end 25.
    float relative = (float) (anchor - range.getStart()) / range.getLength();
    float length = range.getLength() * (factor + 1.0F);
    int start = Math.round(anchor - relative * length);
    boolean shrinking = factor < 0.0F;
    float end = start + length;
    // The end therefore stays at or beyond the exact value when growing, and at or within it when
    // shrinking.
    double roundedEnd = shrinking ? Math.floor(end) : Math.ceil(end);
    return new HalfOpenRange(start, (int) roundedEnd);
  }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
