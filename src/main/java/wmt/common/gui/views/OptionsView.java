/*
 * Builds an options panel with two titled sections. The header section holds a message, a status
 * label, a read-only text field and a row with two buttons. The detail section holds a summary
 * message and a check box. The buttons and the check box are bound to publisher expressions, so
 * whether they are enabled follows the static falseFlag, which every instance shares, and the
 * publishers created from the given scope. A WidgetUpdateHelper ties the button row to changes in
 * falseFlag and the second publisher. Everything is wired in the constructor, and getPanel returns
 * the finished root panel.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import portal.publishers.CompositePublisher2;
import portal.publishers.NullableValue;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.BytesBinding;
import unnamed.CharacterCache;
import unnamed.DisplayFlags;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.NegationOperator;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SntpSettingsPanel;
import unnamed.Strings;

import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.WidgetUpdateHelper;

import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
  * Displays message fields, two action buttons and a check box.
  */

public final class OptionsView implements PanelProvider {
  final MessagePanel pictureField = new MessagePanel();
  final JLabel statusLabel = new JLabel();

  /**
   * Attached at the end of the constructor to falseFlag and secondPublisher, with actionPanel as
   * its component and a DateFieldUpdater for this view.
   */
  final WidgetUpdateHelper buttonPanel = new WidgetUpdateHelper();

  final JTextField inputField = new JTextField();

  private final IconButton firstButton = new IconButton(Strings.copyButtonText, 'L');
  private final IconButton secondButton = new IconButton(Strings.resetButtonText, 'r');

  private final MessagePanel summaryField = new MessagePanel();

  /**
   * The check box label comes from the strings table, with 'a' as its character, passed as a
   * cached Character.
   */
  private final CheckBoxField actionButton = new CheckBoxField(Strings.actionCheckBoxText.format(), CharacterCache.valueOf('a'));

  final JPanel headerPanel = new JPanel(new FormLayout());
  final JPanel detailPanel = new JPanel(new FormLayout());
  private final JPanel actionPanel = new JPanel(new FormLayout());

  final ValueCell firstPublisher;
  final ValueCell secondPublisher;

  /**
   * Static, so one cell is shared by every OptionsView. The static block below sets it to false
   * before any instance exists, and the bindings in the constructor all read this shared value.
   */
  public final static ValueCell falseFlag = new CompositePublisher2();
  static {
    falseFlag.setValue(DisplayFlags.box(false));
  }

  private final JPanel rootPanel = new JPanel();

  /**
    * Creates the root panel.
    */

  public OptionsView(Scope context) {
    firstPublisher = SntpSettingsPanel.createSyncPublisher(context);
    secondPublisher = BytesBinding.createSource(context);

    // A third source, separate from secondPublisher. It is used only to feed HasValueOperator for
    // the check box binding.
    ValueCell r = BytesBinding.createSource(context);

    OperationNode hasOperand =
      new OperationNode(
        new HasValueOperator(this, r),
        r
      );

    // The check box is bound to the shared falseFlag together with an operation node that applies
    // HasValueOperator to r.
    actionButton.bindPlain(falseFlag, hasOperand);

    statusLabel.setFont(PortalLookAndFeel.getLabelFont());
    statusLabel.setText(Strings.statusText.format());

    // The field is made read-only; the constructor never sets its text.
    inputField.setEditable(false);
    inputField.setFont(PortalLookAndFeel.getLabelFont());

    // The copy button runs CopyValueTask for this view. Its condition is the negation of
    // falseFlag, so it holds while the flag is false.
    firstButton.bindSourceTo(
      new CopyValueTask(this),
      NegationOperator.negate(falseFlag)
    );

    // The reset button runs ResetValueTask. Its condition needs two things at once: falseFlag must
    // be false, and secondPublisher must differ from a constant cell holding a null value.
    secondButton.bindSourceTo(
      new ResetValueTask(this),
      AllTrueCombiner.allOfTwo(
        NegationOperator.negate(falseFlag),
        AllEqualCondition.pairDiffers(new portal.publishers.ConstantBinding(new NullableValue(null)), secondPublisher)
      )
    );

    pictureField.setMessage(Strings.headerMessageStart.format() + " " + Strings.headerMessageEnd.format());
    pictureField.setFont(PortalLookAndFeel.getLabelFont());

    // Pieces are joined with single spaces, except that the short application name is followed
    // directly by the end string, with no space.
    summaryField.setMessage(Strings.summaryMessageStart.format() + " " + Strings.summaryMessageMiddle.format() + " " + BrandingConfig.getApplicationShortName() + Strings.summaryMessageEnd.format());
    summaryField.setFont(PortalLookAndFeel.getLabelFont());

    // Build action panel

    actionPanel.add(
      new EmptyPanel(),
      new LayoutSpec(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)
    );

    // The 6-pixel right inset separates the copy button from the reset button in column 2.
    actionPanel.add(
      firstButton.getEditorComponent(),
      new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0)
    );

    actionPanel.add(
      secondButton.getEditorComponent(),
      new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)
    );

    // Build header panel

    headerPanel.setBorder(
      BorderFactory.createCompoundBorder(
        BorderFactory.createTitledBorder(Strings.headerTitle.format()),
        BorderFactory.createEmptyBorder(6, 12, 12, 12)
      )
    );

    headerPanel.add(
      pictureField,
      new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0)
    );

    headerPanel.add(
      statusLabel,
      new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0)
    );

    headerPanel.add(
      inputField,
      new LayoutSpec(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0)
    );

    // The internal horizontal padding of 200 widens the button row's minimum width by 200 pixels.
    // The top inset of 12 separates the row from the text field above it.
    headerPanel.add(
      actionPanel,
      new LayoutSpec(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 200, 0)
    );

    // Build summary

    detailPanel.setBorder(
      BorderFactory.createCompoundBorder(
        BorderFactory.createTitledBorder(Strings.detailTitle.format()),
        BorderFactory.createEmptyBorder(6, 12, 12, 12)
      )
    );

    detailPanel.add(
      summaryField,
      new LayoutSpec(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0)
    );

    detailPanel.add(
      actionButton.getEditorComponent(),
      new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)
    );

    // Build panel

    rootPanel.setLayout(new FormLayout());
    rootPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

    rootPanel.add(
      headerPanel,
      new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0)
    );

    rootPanel.add(
      detailPanel,
      new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0)
    );

    // An empty filler at cell (10, 10) with both weights at 1.0 absorbs leftover space. This keeps
    // the header and detail sections packed at the top-left instead of stretched.
    rootPanel.add(
      new EmptyPanel(),
      new LayoutSpec(10, 10, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)
    );

    // Registers the DateFieldUpdater against falseFlag and secondPublisher for the button row, the
    // same two cells that decide whether the buttons are enabled.
    buttonPanel.attachAll(
      new Subscribable[] { falseFlag, secondPublisher },
      actionPanel,
      new DateFieldUpdater(this)
    );
  }

  /**
    * Returns the root panel.
    */

  public final JPanel getPanel() {
    // Returns the single panel built in the constructor; every call returns the same instance.
    return rootPanel;
  }
}
