/*
 * Builds a license page with live count and status labels polled from MIB values, a license key
 * table, a balance summary, a feature license section and, for accounts with the execute flag, a
 * row with a change button that opens a license dialog. The key table is bound to the negation of
 * licenseState, while the info panel, feature section, balance summary and info label are bound to
 * licenseState itself, so the two groups follow opposite values. unsubscribe must run before any
 * item change: it stores the FileSource registered under defaultKey and hands it to the dialog.
 * onItemChanged then reads that FileSource to enable the focus group and show the pending license
 * title. close and onDeactivate both hide the dialog when it is showing.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LiveDataLabel;

import unnamed.CacheBudget;
import unnamed.ChoiceColumn2;
import unnamed.ProtectionType2;
import unnamed.ConfigurablePanel;
import unnamed.ResultGrid;
import unnamed.IconTableCellRenderer;
import unnamed.Checks;
import unnamed.LicenseDialog;
import unnamed.LicenseStatus2;
import unnamed.LayoutSpec;
import unnamed.Messages;
import unnamed.Scope;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.NegationOperator;
import unnamed.FormLayout;
import unnamed.PublisherFactory2;
import unnamed.SpacerPanel;
import unnamed.SummaryPanel3;
import unnamed.ConfigurableTable;
import unnamed.ValidityGroup;
import unnamed.ViewModelType;

import wmt.common.app.UserAccount;
import wmt.common.components.FileSource;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;

public final class LicensePanel extends ConfigurablePanel
{
  /**
   * Set by unsubscribe from the registry and null before that; onItemChanged dereferences it, so
   * it relies on unsubscribe having run first.
   */
  private FileSource selectedLicense = null;

  /**
   * Groups the title label, change button and new-license label so they are enabled, shown and
   * validated together; it starts disabled until onItemChanged sees a valid model.
   */
  private final ValidityGroup focusGroup = new ValidityGroup();
  private ResultGrid licenseSection;
  private final JLabel titleLabel = new JLabel();
  final JButton changeButton = new JButton();
  private final IconTableCellRenderer menuButtons;
  private final JLabel newLicenseLabel = new JLabel();
  /**
   * Opened by the change button through handleAction; hidden again on close and on deactivation.
   */
  final LicenseDialog dialogWindow;

  /**
   * The one model key this panel asks for in createComponents and looks up again in unsubscribe.
   */
  private static final ModelIdentifier defaultKey = new ModelIdentifier(ViewModelType.loadLicenseViewModel, ProtectionType2.DEFAULT);
  private static final ModelIdentifier[] defaultKeys = { defaultKey };

  private ResultGrid licenseKeyEditor;

  private static final Checkable licenseBinding = MibDefinitions.licenseKeyCheck;
  /**
   * The same handle keys the overlay table's StatusMapper rule and the key table's choice column,
   * which links the two.
   */
  private static final Checkable falseFlag = new NamedColumn(false);

  private final Scope context;
  private final ComponentGroupBinder licenseStatusBinder = new ComponentGroupBinder();
  private final ComponentGroupBinder enabledBinder = new ComponentGroupBinder();
  private final SummaryPanel3 licenseInfoPanel;
  /**
   * Summary state taken from licenseInfoPanel; it drives both component binders.
   */
  private ValueCell licenseState;
  private BalancePanel summaryPanel;
  private JLabel infoLabel = new JLabel(Messages.infoText.format(new String[0]));

  public LicensePanel(Frame frame, Scope context)
  {
    this.context = context;
    this.summaryPanel = new BalancePanel(this.context);

    this.licenseInfoPanel = new SummaryPanel3(this.context);
    this.licenseState = this.licenseInfoPanel.getSummary();

    // These three controls start disabled; onItemChanged enables them once the license model is
    // valid.
    this.focusGroup.add(this.titleLabel);
    this.focusGroup.add(this.changeButton);
    this.focusGroup.add(this.newLicenseLabel);
    this.focusGroup.setEnabled(false);

    // Listener for the change button, built with this panel.
    ActionDispatcher dispatcher = new ActionDispatcher(this);

    JLabel licenseSectionLabel = new JLabel(Messages.licenseHeading.format(new String[0]));
    JLabel countLabel = new JLabel(Messages.licenseKeyLabel.format(new String[0]) + " ");
    JLabel statusLabel = new JLabel(Messages.licenseStatusLabel.format(new String[0]) + " ");

    // Both sources pass 5000 to the scope; the status source also passes
    // LicenseStatus2.licenseStatus for its encoding, and its label uses a ProtocolValueExtractor.
    ValueCell countSource = this.context.scalarLimited(MibDefinitions.licenseCount, 5000);
    ValueCell statusSource = this.context.encodedScalarWithSpeed(MibDefinitions.licenseStatusOid, LicenseStatus2.licenseStatus, 5000);

    LiveDataLabel countDisplay = new LiveDataLabel(countSource);
    LiveDataLabel statusDisplay = new LiveDataLabel(statusSource, new ProtocolValueExtractor(this));

    // The base license table is wrapped in an overlay so that falseFlag cells come from
    // StatusMapper on top of the base table's columns.
    Table licenseListTable = CacheBudget.buildTable(this.context);
    OverlayTable uiTable = new OverlayTable(licenseListTable);

    uiTable.putCellRule(falseFlag, new StatusMapper(this));

    // The key editor gets three columns: the license key check, a choice column on falseFlag, and
    // the license key flag.
    this.licenseKeyEditor = new ResultGrid(Messages.licenseKeyColumnTitle.format(new String[0]), uiTable, true, 6);
    this.licenseKeyEditor.addColumn(new ConfigurableTable(Messages.licenseColumnTitle.format(new String[0]), licenseBinding));
    this.licenseKeyEditor.addColumn(new ChoiceColumn2(Messages.commonTitle.format(new String[0]), falseFlag, false));
    this.licenseKeyEditor.addColumn(new ConfigurableTable(Messages.secondColumnTitle.format(new String[0]), MibDefinitions.licenseKeyFlag, false));
    this.licenseSection = new FeatureLicenseSection(this.context).build();

    this.titleLabel.setText(Messages.titleText.format(new String[0]));

    this.changeButton.setText(Messages.changeButtonText.format(new String[0]));
    this.changeButton.addActionListener(dispatcher);
    this.changeButton.setFocusable(false);
    this.changeButton.setMnemonic('S');
    this.changeButton.setName("ChangeLicenseButton");
    this.changeButton.setToolTipText(Messages.changeButtonTip.format(new String[0]));

    this.newLicenseLabel.setIcon(Icons.newLicenseIcon.loadIconFor(this, false));
    this.newLicenseLabel.setName("NewLicenseLabel");
    this.newLicenseLabel.setMaximumSize(new Dimension(400, 50));

    // nextRow advances once per full row; a label and its value share a row, so the label's add
    // leaves nextRow unchanged and the value's add increments it, putting the count on row 1 and
    // the status on row 2.
    int nextRow = 0;
    setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    setLayout(new FormLayout());

    add(licenseSectionLabel, new LayoutSpec(0, nextRow++, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 15, 0), 0, 0));

    add(countLabel, new LayoutSpec(0, nextRow, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));
    add(countDisplay.getEditorComponent(), new LayoutSpec(1, nextRow++, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));

    add(statusLabel, new LayoutSpec(0, nextRow, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));
    add(statusDisplay.getEditorComponent(), new LayoutSpec(1, nextRow++, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));

    add(this.licenseKeyEditor.getEditorComponent(), new LayoutSpec(0, nextRow++, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));

    add(this.summaryPanel.getComponent(), new LayoutSpec(0, nextRow++, 0, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 12, 0, 0), 0, 0));

    // the info label shares its row with the license info panel
    add(this.infoLabel, new LayoutSpec(0, nextRow, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 12, 6, 0), 0, 0));
    add(this.licenseInfoPanel.getEditorComponent(), new LayoutSpec(0, nextRow++, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));
    add(this.licenseSection.getEditorComponent(), new LayoutSpec(0, nextRow++, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 12, 0, 0), 0, 0));

    // The change row is placed only for accounts with the execute flag; otherwise the button and
    // new-license label are never added, though the focus group still manages them.
    if (UserAccount.create().hasExecuteFlag())
    {
      JPanel buttonRow = new JPanel(new BorderLayout());
      buttonRow.add(this.newLicenseLabel, "Center");
      buttonRow.add(this.changeButton, "East");

      add(buttonRow, new LayoutSpec(0, nextRow++, 2, 1, 0.0D, 0.0D, 12, 2, new Insets(18, 0, 0, 0), 0, 0));
    }

    add(new SpacerPanel(), new LayoutSpec(2, nextRow++, 1, 1, 1.0D, 1.0D, 12, 0, new Insets(0, 0, 0, 0), 0, 0));
    add(new SpacerPanel(), new LayoutSpec(0, nextRow, 2, 1, 0.0D, 0.0D, 12, 0, new Insets(0, 0, 0, 0), 600, 0));

    // Hidden until onItemChanged finds a selected license.
    this.newLicenseLabel.setVisible(false);

    this.enabledBinder.bind(NegationOperator.negate(this.licenseState), this, this.licenseKeyEditor.getEditorComponent());
    this.licenseStatusBinder.bind(
      this.licenseState,
      this,
      this.licenseInfoPanel.getEditorComponent(),
      this.licenseSection.getEditorComponent(),
      this.summaryPanel.getComponent(), this.infoLabel);

    // Icons and titles for the three ModeType values; FIRST uses the common title, the same one
    // the key table's choice column uses.
    this.menuButtons = new IconTableCellRenderer();
    this.menuButtons.putIcon(ModeType.FIRST, Icons.firstModeIcon.loadIconFor(this, false), Messages.commonTitle.format(new String[0]));
    this.menuButtons.putIcon(ModeType.SECOND, Icons.secondModeIcon.loadIconFor(this, false), Messages.secondModeTitle.format(new String[0]));
    this.menuButtons.putIcon(ModeType.THIRD, Icons.thirdModeIcon.loadIconFor(this, false), Messages.thirdModeTitle.format(new String[0]));

    // Created last, with the owner frame; it gets its model only when unsubscribe runs.
    this.dialogWindow = new LicenseDialog(frame);
  }

  protected final ModelIdentifier[] createComponents()
  {
    // Returns the same one-element array every time, so all callers share that instance.
    return defaultKeys;
  }

  public final void unsubscribe(ModelRegistry set)
  {
    // The found item is cast to FileSource and checked with Checks.requireNonNull; it is stored
    // and given to the dialog before dispatchEvent runs, so handlers reached from the dispatch can
    // already read it.
    FileSource item = (FileSource)set.find(defaultKey);
    Checks.requireNonNull(item);
    this.selectedLicense = item;

    this.dialogWindow.setModel(this.selectedLicense);

    dispatchEvent(set);
  }

  public final void close()
  {
    // Validates the focus group and hides an open dialog before the base close runs.
    this.focusGroup.validate();

    if (this.dialogWindow.isShowing())
    {
      this.dialogWindow.hide();
    }

    super.close();
  }

  protected final void onDeactivate()
  {
    // Deactivation hides the dialog as close does, but leaves the focus group unvalidated.
    if (this.dialogWindow.isShowing())
    {
      this.dialogWindow.hide();
    }

    super.onDeactivate();
  }

  public final void onItemChanged(ModelChangeNotifier subject, AttributeEvent attribute)
  {
    // The focus group's enabled state follows model validity on every change from any subject; the
    // label update below runs only for changes from the stored license itself.
    boolean isValid = this.selectedLicense.isModelValid();
    this.focusGroup.setEnabled(isValid);

    if ((subject == this.selectedLicense) && 
      (this.selectedLicense.isModelValid()))
    {
      if (this.selectedLicense.isSelected())
      {
        String licenseTitle = this.selectedLicense.getTitle();

        // Titles longer than 20 characters are cut to 17 plus three dots, which keeps the text at
        // 20: a 25-character title becomes its first 17 characters followed by "...".
        if (licenseTitle.length() > 20)
        {
          licenseTitle = licenseTitle.substring(0, 17) + "...";
        }

        this.newLicenseLabel.setText(Messages.titlePrefix.format(new String[0]) + licenseTitle + Messages.titleSuffix.format(new String[0]));
      }

      // Visibility follows isSelected, so a deselected license hides the label while it keeps its
      // old text.
      this.newLicenseLabel.setVisible(this.selectedLicense.isSelected());
    }
  }

  protected final void onStateChanged(boolean state)
  {
    super.onStateChanged(state);
    // The focus group is shown or hidden along with the panel state.
    this.focusGroup.setVisible(state);
  }

  final void onAcceptAction(ActionEvent event)
  {
    // Delegates to the static handler with this panel.
    handleAction(this, event);
  }

  static void handleAction(LicensePanel panel, ActionEvent event)
  {
    // Only the change button opens the dialog; events from any other source do nothing.
    if (event.getSource() == panel.changeButton)
    {
      panel.dialogWindow.show();
    }
  }
}
