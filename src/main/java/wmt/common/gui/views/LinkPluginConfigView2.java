/*
 * Builds and drives one link's section of a link configuration view. The constructor creates the
 * Swing widgets, names them with the link suffix, styles the read-only value fields and lays out
 * the profile panel. buildItems lists the rows in display order, and both createPanelGroup and
 * updateVisibility work from that list. showLink binds the owner's link table and detail panels
 * for a scope, while bindScope and bindCapabilities attach publishers to the widgets and replace
 * the FALSE placeholder cells. Update helpers call updateVisibility when those cells change, and
 * it recomputes which rows show from the boolean flags and the settled cell values.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import portal.publishers.ScaledDivideOperation;
import portal.publishers.CombinedPublisher;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Table;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Operations;
import portal.publishers.StringConcatOperation;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.publishers.BinaryToggle;

import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AllTrueCombiner;
import unnamed.CachingDatabase;
import unnamed.CapabilityPanel;
import unnamed.ConditionResolver;
import unnamed.ConnectionType;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.EmptyPanel;
import unnamed.FirstElement;
import unnamed.FkResolver2;
import unnamed.FormLayout;
import unnamed.GroupedFieldPanel;
import unnamed.LabelFormatter;
import unnamed.LayoutSpec;
import unnamed.ManagedSource;
import unnamed.MaxAccumulator;
import unnamed.NegationOperator;
import unnamed.OptionalText;
import unnamed.Pair;
import unnamed.PeerPolarity;
import unnamed.ProtocolColumnSet;
import unnamed.ProtocolRouter;
import unnamed.PublisherFactory9;
import unnamed.PublisherRegistry;
import unnamed.Refreshable2;
import unnamed.ReportPresenter;
import unnamed.RestrictedTextField;
import unnamed.RuleSet;
import unnamed.Scope;
import unnamed.ChoiceValue;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.WeatherPublishers;

import wmt.common.components.Side;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.SortedValueSet;
import wmt.common.gui.utilities.FieldSpec;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.MibDefinitions;

public final class LinkPluginConfigView2
{
  /**
   * Holds every component from buildItems plus linkPanel and configPanel, so they can be enabled,
   * shown and validated as one unit; createPanelGroup builds it disabled.
   */
  final ValidityGroup linkGroup;
  final JLabel headerLabel;
  /**
   * Wraps the ATPC check box so the whole row can be hidden while ATPC support is off or
   * unsettled.
   */
  private final ToggleGroupPanel dataPanel;
  
  /**
   * Wraps the RFU tx-power-period spinner; updateVisibility shows it only when the level allows it
   * and statusValue has settled to true.
   */
  private final ToggleGroupPanel spinnerPanel;
  
  final CheckBoxField snrField;
  final CheckBoxField noiseField;
  final WidgetUpdateHelper linkStatusField;
  final CheckBoxField modeField;
  final CheckBoxField atpcField;
  /**
   * Wraps the mute-offline check box; it has the same rule as spinnerPanel, and an offline level
   * also hides it.
   */
  private final ToggleGroupPanel muteOfflinePanel;
  final CheckBoxField muteOfflineField;
  /**
   * Live read-only power readings; updateVisibility picks between the forward field and the
   * alternate field using alternateMode.
   */
  final RestrictedTextField forwardPowerField;
  final RestrictedTextField altPowerField;
  final RestrictedTextField forwardAntennaPowerField;
  final RestrictedTextField rxAntennaField;
  /**
   * Primary shows without an outdoor unit and secondary/tertiary with one: rfuEnabled decides in
   * updateVisibility, and the outdoor-unit test on the remote scope decides in bindCapabilities,
   * so whichever runs last sets their visibility.
   */
  final RestrictedTextField primaryPowerField;
  final RestrictedTextField secondaryPowerField;
  final RestrictedTextField tertiaryPowerField;
  /**
   * Each helper ties one or more publishers to a widget and an updater; the attachments are made
   * in bindCapabilities.
   */
  final WidgetUpdateHelper profileBinding;
  final WidgetUpdateHelper primaryBinding;
  final WidgetUpdateHelper secondaryBinding;
  final WidgetUpdateHelper tertiaryBinding;
  final WidgetUpdateHelper dualProfileBinding;
  /**
   * Three row groups with the same structure; updateVisibility gives the power row to exactly one
   * of them, depending on alternateMode and secondaryMode.
   */
  final ProtectionRowGroup linkRowOne;
  final ProtectionRowGroup linkRowTwo;
  final ProtectionRowGroup linkRowThree;
  final NumberFieldWidget fadeMarginSpinner;
  private final JLabel currentProfileLabel;
  final JTextArea currentProfileText;
  final JLabel configuredProfileLabel;
  final JComboBox configuredProfileCombo;
  final JLabel profileMismatchLabel;
  private final JLabel modemLabel;
  final JTextArea modemInfoText;
  /** The link value in hundredths, shown on the link panel: one label per profile state. */
  final JLabel primaryLabel;
  /**
   * Sits on the east side of valuePanel, opposite primaryLabel.
   */
  final JLabel secondaryLabel;
  private final ToggleGroupPanel valuePanel;
  final ToggleGroupPanel linkPanel;
  final ToggleGroupPanel configPanel;
  final RestrictedTextField fadeMarginField;
  final CheckBoxField profileField;
  final LinkPluginConfigView3 linkPluginModel;
  /**
   * Master show flag, combined with AND into most visibility rules in updateVisibility; showRing
   * and applyVisible set it.
   */
  boolean visible;
  /**
   * Publishes visible && muteOn to subscribers; it starts boxed true to match the starting value
   * of visible.
   */
  private CompositePublisher2 visibleValue;
  final WidgetUpdateHelper statusBinding;
  final Refreshable2 refreshable;
  WidgetUpdateHelper mismatchBinding;
  /**
   * Selects the alternate power field over the forward one; with it set, secondaryMode chooses
   * between row groups three and two.
   */
  boolean alternateMode;
  boolean secondaryMode;
  /**
   * These cells start as ConstantBinding.FALSE so that updateVisibility treats each feature as off
   * until bindCapabilities swaps in real cells.
   */
  ValueCell atpcEnabled;
  ValueCell muteEnabled;
  ValueCell capableValue;
  ValueCell profileEnabled;
  /**
   * Set from the message level in bindScope and read only by the levelAllowsMute test in
   * updateVisibility.
   */
  boolean isTypeB;
  boolean isTypeD;
  /**
   * True when the scope's framework has an outdoor unit; bindScope sets it.
   */
  boolean rfuEnabled;
  boolean offlineFlag;
  ValueCell statusValue;
  NumberFieldWidget rfuTxPowerSpinner;
  final LinkPluginConfigView owner;
  
  /**
   * linkSuffix goes into every component name, so two instances get distinct names; the suffix "A"
   * gives "LinkPluginConfigViewALinkPanel". Every field that buildItems reads must be assigned
   * before createPanelGroup runs further down.
   */
  public LinkPluginConfigView2(LinkPluginConfigView owner, String linkSuffix)
  {
    this.owner = owner;
    headerLabel = new JLabel();
    
    dataPanel = new ToggleGroupPanel(new BorderLayout());
    spinnerPanel = new ToggleGroupPanel(new BorderLayout());
    snrField = new CheckBoxField("", (String) null);
    noiseField = new CheckBoxField("", (String) null);
    linkStatusField = new WidgetUpdateHelper();
    modeField = new CheckBoxField("", (String) null);
    atpcField = new CheckBoxField("", (String) null);
    muteOfflinePanel = new ToggleGroupPanel(new BorderLayout());
    muteOfflineField = new CheckBoxField("", (String) null);
    forwardPowerField = new RestrictedTextField();
    altPowerField = new RestrictedTextField();
    forwardAntennaPowerField = new RestrictedTextField();
    rxAntennaField = new RestrictedTextField();
    
    primaryPowerField = new RestrictedTextField();
    secondaryPowerField = new RestrictedTextField();
    tertiaryPowerField = new RestrictedTextField();
    
    profileBinding = new WidgetUpdateHelper();
    primaryBinding = new WidgetUpdateHelper();
    secondaryBinding = new WidgetUpdateHelper();
    tertiaryBinding = new WidgetUpdateHelper();
    dualProfileBinding = new WidgetUpdateHelper();
    
    // Each row group takes three labels, each paired with a character; all three groups reuse P, O
    // and W.
    linkRowOne = new ProtectionRowGroup(Strings.linkRowOneFirstLabel, 'P', Strings.linkRowOneSecondLabel, 'O',
      Strings.linkRowOneThirdLabel, 'W');
    
    linkRowTwo = new ProtectionRowGroup(Strings.linkRowTwoFirstLabel, 'P', Strings.linkRowTwoSecondLabel, 'O',
      Strings.linkRowTwoThirdLabel, 'W');
    
    linkRowThree = new ProtectionRowGroup(Strings.linkRowThreeFirstLabel, 'P', Strings.linkRowThreeSecondLabel, 'O',
      Strings.linkRowThreeThirdLabel, 'W');
    

    fadeMarginSpinner = new NumberFieldWidget(1);
    currentProfileLabel = new JLabel();
    currentProfileText = new JTextArea();
    configuredProfileLabel = new JLabel();
    configuredProfileCombo = new JComboBox();
    profileMismatchLabel = new JLabel();
    modemLabel = new JLabel();
    modemInfoText = new JTextArea();
    primaryLabel = new JLabel();
    secondaryLabel = new JLabel();
    valuePanel = new ToggleGroupPanel(new BorderLayout());
    // showLink later places this label pair at the south of linkPanel, below the grouped field
    // panel.
    valuePanel.add(primaryLabel, "West");
    valuePanel.add(secondaryLabel, "East");
    
    linkPanel = new VisibilityWindow(this);
    configPanel = new ToggleGroupPanel(new FormLayout());
    fadeMarginField = new RestrictedTextField();
    profileField = new CheckBoxField(Strings.profileFieldLabel
      .format(new String[0]), (String) null);
    
    // Starting values for the shared state that updateVisibility reads; the FALSE placeholders
    // keep it free of unsettled or absent cells before any binding is made.
    visible = true;
    visibleValue = new CompositePublisher2(DisplayFlags.box(true));
    statusBinding = new WidgetUpdateHelper();
    refreshable = new RefreshTask(this);
    mismatchBinding = new WidgetUpdateHelper();
    atpcEnabled = ConstantBinding.FALSE;
    muteEnabled = ConstantBinding.FALSE;
    capableValue = ConstantBinding.FALSE;
    profileEnabled = ConstantBinding.FALSE;
    statusValue = ConstantBinding.FALSE;
    rfuTxPowerSpinner = new NumberFieldWidget();
    
    // Must exist before createPanelGroup, because buildItems adds the bands of this model.
    linkPluginModel = new LinkPluginConfigView3(linkSuffix);
    
    String suffix = linkSuffix;
    
    // Each name is a fixed prefix, then the suffix, then a fixed or localized ending, so the names
    // stay unique per link.
    linkPanel.setName("LinkPluginConfigView" + suffix + "LinkPanel");
    
    configuredProfileCombo.setName("LinkPluginConfigViewModemConfiguredProfile" + suffix + "Combo");
    configuredProfileLabel.setName("LinkPluginConfigViewModemConfiguredProfile" + suffix + Strings.labelNameSuffix
      .format(new String[0]));
    currentProfileLabel.setName("LinkPluginConfigViewModemCurrentProfile" + suffix + Strings.labelNameSuffix
      .format(new String[0]));
    currentProfileText.setName("LinkPluginConfigViewModemCurrentProfile" + suffix + Strings.fieldNameSuffix
      .format(new String[0]));
    profileMismatchLabel.setName("LinkPluginConfigViewModemProfileMismatchWarning" + suffix + Strings.labelNameSuffix
      .format(new String[0]));
    atpcField.getEditorComponent().setName("LinkPluginConfigViewUseAtpc" + suffix + Strings.checkBoxNameSuffix
      .format(new String[0]));
    
    muteOfflineField.getEditorComponent().setName("LinkPluginConfigViewMuteOffline" + suffix + Strings.checkBoxNameSuffix
      .format(new String[0]));
    
    rfuTxPowerSpinner.getPanel().setName("LinkPluginConfigViewRFUTxPowerPeriod" + suffix + "spinner");
    fadeMarginField.setName("LinkPluginConfigViewFadeMargin" + suffix + Strings.fieldNameSuffix
      .format(new String[0]));
    forwardPowerField.setName("LinkPluginConfigViewForwardPower" + suffix + Strings.fieldNameSuffix
      .format(new String[0]));
    forwardAntennaPowerField.setName("LinkPluginConfigViewForwardAntennaPower" + suffix + Strings.fieldNameSuffix
      .format(new String[0]));
    
    // Runs only after all the widgets above exist, because buildItems gathers their components
    // into the group.
    linkGroup = createPanelGroup();
    
    styleField(forwardPowerField);
    forwardPowerField.setToolTipText(Strings.forwardPowerTooltip
      .format(new String[0]));
    
    styleField(altPowerField);
    altPowerField.setToolTipText(Strings.altPowerTooltip
      .format(new String[0]));
    styleField(forwardAntennaPowerField);
    styleField(rxAntennaField);
    styleField(primaryPowerField);
    styleField(secondaryPowerField);
    styleField(tertiaryPowerField);
    
    forwardAntennaPowerField.setToolTipText(Strings.forwardAntennaPowerTooltip
      .format(new String[0]));
    rxAntennaField.setToolTipText(Strings.rxAntennaTooltip
      .format(new String[0]));
    
    // Styled the same way as styleField, plus right alignment.
    fadeMarginField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    fadeMarginField.setFocusable(false);
    fadeMarginField.setEditable(false);
    fadeMarginField.setHorizontalAlignment(SwingConstants.RIGHT);
    
    primaryPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
    secondaryPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
    tertiaryPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
    
    forwardAntennaPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
    rxAntennaField.setHorizontalAlignment(SwingConstants.RIGHT);
    
    altPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
    forwardPowerField.setHorizontalAlignment(SwingConstants.RIGHT);
    
    // The editors go into wrapper panels so that a whole row can be shown or hidden through the
    // panel.
    dataPanel.add(atpcField.getEditorComponent(), "Center");
    
    spinnerPanel.add(rfuTxPowerSpinner.getPanel(), "Center");
    muteOfflinePanel.add(muteOfflineField.getEditorComponent(), "Center");
    
    linkPanel.setLayout(new BorderLayout());
    // Keeps the link panel at least 120 by 50 pixels when layouts shrink.
    linkPanel.setMinimumSize(new Dimension(120, 50));
    // The first two arguments pair each label with its value: labels pass 0 and values 1 as the
    // first argument, and the second argument rises from 0 to 3 row by row; the mismatch warning
    // alone passes 2 as its third argument.
    configPanel.add(configuredProfileLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(
      0, 0, 6, 6), 0, 0));
    configPanel.add(configuredProfileCombo, new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(
      0, 0, 6, 6), 0, 0));
    configPanel.add(currentProfileLabel, new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 0,
      6, 6), 0, 0));
    configPanel.add(currentProfileText, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0, 6,
      6), 0, 0));
    configPanel.add(profileMismatchLabel, new LayoutSpec(0, 2, 2, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0,
      6, 6), 0, 0));
    configPanel.add(modemLabel, new LayoutSpec(0, 3, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 0, 6, 6), 0,
      0));
    configPanel.add(modemInfoText, new LayoutSpec(1, 3, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0, 6, 6),
      0, 0));
    
    // Filler panel that takes up the spare horizontal space in the form.
    configPanel.add(new EmptyPanel(), new GridBagBuilder(10, 10, (byte) 0).fillHorizontalExpand()
      .getConstraints());
    modemLabel.setText(Strings.modemLabelText
      .format(new String[0]));
    styleTextComponent(modemInfoText);
    currentProfileLabel.setText(Strings.currentProfileLabelText
      .format(new String[0]));
    styleTextComponent(currentProfileText);
    // The warning starts hidden, with its icon and text already set, so showing it later needs no
    // further setup.
    profileMismatchLabel.setIcon(Icons.WARNING.loadIconFor(this, false));
    profileMismatchLabel.setText(Strings.profileMismatchText
      .format(new String[0]));
    profileMismatchLabel.setFont(PortalLookAndFeel.getDefaultFont());
    profileMismatchLabel.setVisible(false);
    // With setLabelFor, the N mnemonic on the label moves focus to the combo box.
    configuredProfileLabel.setDisplayedMnemonic('N');
    configuredProfileLabel.setLabelFor(configuredProfileCombo);
    configuredProfileLabel.setText(Strings.configuredProfileLabelText
      .format(new String[0]));
    configuredProfileCombo.setFont(PortalLookAndFeel.getDefaultFont());
    configuredProfileCombo.setEditable(false);
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    model.addElement(new ChoiceValue("", "           ", 
      new SortedValueSet()));
    
    // The profile panel starts hidden.
    configPanel.setVisible(false);
  }
  
  /**
   * Turns a text field into a live read-only display: the live-data colour, not editable, and
   * skipped by keyboard focus.
   */
  private static void styleField(RestrictedTextField field)
  {
    field.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    field.setFocusable(false);
    field.setEditable(false);
  }
  
  /**
   * Same read-only live-data styling as styleField, plus a grey line border and a transparent
   * background so the text area looks like a framed value.
   */
  private static void styleTextComponent(JTextComponent textComponent)
  {
    textComponent.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
    textComponent.setOpaque(false);
    textComponent.setFocusable(false);
    textComponent.setEditable(false);
    textComponent.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
  }
  
  /**
   * Enables or disables every component of the link group together.
   */
  final void setAllEnabled(boolean enabled)
  {
    linkGroup.setEnabled(enabled);
  }

  /**
   * As DualSectionPanel.validateGroups does for its groups, this only validates the link group
   * again.
   */
  final void clear()
  {
    linkGroup.validate();
  }

  /**
   * Shows or hides the link rows and fields, then lays them out again.
   */
  final void showRing(boolean show)
  {
    visible = show;
    updateVisibility();
  }

  /**
   * The same as showLink.
   */
  final void showAll(Scope scope, MessageLevel level)
  {
    showLink(scope, level);
  }

  /**
   * Registers the components of every row, then the two panels, in one ValidityGroup and returns
   * it disabled, so nothing can be used until setAllEnabled or setGroupEnabled passes true. The
   * cast requires each element of buildItems to be a FieldSpec.
   */
  private ValidityGroup createPanelGroup()
  {
    ValidityGroup group = new ValidityGroup();
    for (FieldSpec spec : (List<FieldSpec>) buildItems())
      group.add(spec.getComponent());
    group.add(linkPanel);
    group.add(configPanel);
    
    group.setEnabled(false);
    return group;
  }
  
  // On a connected link that is not forced local, the second value follows the other scope's scale column.
  private Pair createBinding(int index, Scope scope, Scope otherScope, boolean forceLocal)
  {
    // The resolver returns a Pair for a scope; its first element is always taken from the local
    // scope.
    FkResolver2 resolver = new IndexValueGetter(this, index);
    if ((!forceLocal) && (otherScope.getFramework().isPaired()))
    {
      // The remote getter wraps the same resolver, and only the second element is replaced by the
      // scaled divide over the other scope. When otherScope is scope itself, as in two calls in
      // bindCapabilities, the paired test reads the local framework.
      PublisherGetter remoteResolver = new PublisherGetter(this, resolver);
      return Pair.create(((Pair)resolver.resolve(scope))._x, 
        ScaledDivideOperation.create(otherScope, MibDefinitions.scaleColumn, remoteResolver));
    }
    return (Pair)resolver.resolve(scope);
  }
  

  /**
   * A cell counts as true only once it is settled and holds Boolean true, so an unsettled cell
   * hides its row. A settled value that is not a Boolean would fail the cast. Helpers call this
   * again when the watched cells change, so it must be cheap and must not depend on how many times
   * it runs.
   */
  final void updateVisibility()
  {
    // buildItems makes new FieldSpec objects on each call, but they wrap the same components, so
    // this reaches the live widgets.
    FieldSpec.setListVisible(buildItems(), visible);
    for (FieldSpec band : (List<FieldSpec>) linkPluginModel.getBands()) {
      band.getComponent().setVisible(visible);
    }
    boolean atpcOn = (atpcEnabled.isSettled()) && (((Boolean)atpcEnabled.getValue()).booleanValue());
    boolean muteOn = (muteEnabled.isSettled()) && (((Boolean)muteEnabled.getValue()).booleanValue());
    boolean capable = (capableValue.isSettled()) && (((Boolean)capableValue.getValue()).booleanValue());
    
    headerLabel.setVisible(visible);
    // With visible true, rfuEnabled true and alternateMode false, the forward, secondary and
    // tertiary fields show, and the primary and alternate fields hide.
    forwardPowerField.setVisible(visible && !alternateMode);
    primaryPowerField.setVisible((visible) && (!rfuEnabled));
    secondaryPowerField.setVisible((visible) && (rfuEnabled));
    tertiaryPowerField.setVisible((visible) && (rfuEnabled));
    altPowerField.setVisible(visible && alternateMode);
    dataPanel.setVisible((visible) && (atpcOn));
    snrField.getEditorComponent().setVisible((visible) && (capable));
    noiseField.getEditorComponent().setVisible(visible);
    


    modeField.getEditorComponent().setVisible((visible) && (muteOn));
    // The last arguments are !alternateMode, alternateMode && secondaryMode and alternateMode &&
    // !secondaryMode, so exactly one of the three groups gets true; only rows two and three see
    // rfuEnabled.
    linkRowOne.updateVisibility(visible, muteOn, false, !alternateMode);
    
    linkRowThree.updateVisibility(visible, muteOn, this.rfuEnabled, (alternateMode) && (secondaryMode));
    linkRowTwo.updateVisibility(visible, muteOn, this.rfuEnabled, (alternateMode) && (!secondaryMode));
    visibleValue.setValueOrClear(DisplayFlags.box(visible && muteOn));
    fadeMarginSpinner.getPanel().setVisible(visible && muteOn);
    fadeMarginField.setVisible(visible && muteOn);
    profileField.getEditorComponent().setVisible(
      visible && (profileEnabled.isSettled()) && (((Boolean)profileEnabled.getValue()).booleanValue()));
    
    // True for TYPE_B or TYPE_D, which bindScope sets, or once the owner's current publisher has
    // settled to TYPE_G or TYPE_H. isSettled is checked before getValue in each case.
    boolean levelAllowsMute = (this.isTypeD) || (this.isTypeB) || ((owner.currentPublisher.isSettled()) && (Arrays.asList(new MessageLevel[] { MessageLevel.TYPE_G, MessageLevel.TYPE_H })
      .contains(owner.currentPublisher.getValue())));
    // With level TYPE_G settled, offlineFlag false and statusValue settled true, both panels show;
    // a split level sets offlineFlag and hides only the mute-offline panel.
    muteOfflinePanel.setVisible((levelAllowsMute) && (!this.offlineFlag) && (statusValue
      .isSettled()) && (((Boolean)statusValue.getValue()).booleanValue()));
    spinnerPanel.setVisible((levelAllowsMute) && (statusValue
      .isSettled()) && (((Boolean)statusValue.getValue()).booleanValue()));
  }
  
  /**
   * Returns a new list on each call; the order of the list is the order of the rows. It starts
   * with the header and the model's bands, then the check-box rows, then the row groups, then the
   * power fields and the two RFU rows.
   */
  final List buildItems()
  {
    List items = new ArrayList();
    items.add(new FieldSpec("", headerLabel));
    items.addAll(linkPluginModel.getBands());
    
    // The help icon is loaded again on each call and shown only on the profile row.
    ImageIcon helpIcon = Icons.HELP.loadIconFor(this, false);
    items.add(new FieldSpec(Strings.profileRowLabel
      .format(new String[0]), 0, 
      profileField.getEditorComponent(), 2, 
      new Insets(0, 6, 6, 0), helpIcon));
    items.add(new FieldSpec(Strings.snrRowLabel
      .formatPlain(new String[0]), 65, 
      snrField.getEditorComponent()));
    items.add(new FieldSpec(Strings.atpcRowLabel
      .format(new String[0]), 65, dataPanel));
    
    items.add(new FieldSpec(Strings.noiseRowLabel
      .formatPlain(new String[0]), 0, 
      noiseField.getEditorComponent()));
    items.add(new FieldSpec(Strings.modeRowLabel
      .formatPlain(new String[0]), 70, 
      modeField.getEditorComponent()));
    addRows(items, new ProtectionRowGroup[] { linkRowOne, linkRowTwo, linkRowThree });
    


    items.add(new FieldSpec(Strings.forwardPowerLabel
      .format(new String[0]), 0, forwardPowerField));
    addFieldItem(items, Strings.forwardAntennaPowerLabel, forwardAntennaPowerField);
    addFieldItem(items, Strings.rxAntennaLabel, rxAntennaField);
    items.add(new FieldSpec(Strings.altPowerLabel
      .format(new String[0]), 0, altPowerField));
    items.add(new FieldSpec(Strings.primaryPowerLabel
      .format(new String[0]), 0, primaryPowerField));
    // The secondary and tertiary labels share one pattern and differ only in the name formatted
    // into it.
    items.add(new FieldSpec(Strings.numberedPowerLabel
      .format(new String[] { Strings.secondaryPowerName
      .format(new String[0]) }), 0, secondaryPowerField));
    items.add(new FieldSpec(Strings.numberedPowerLabel
      .format(new String[] { Strings.tertiaryPowerName
      .format(new String[0]) }), 0, tertiaryPowerField));
    // Only this label gets a colon appended here.
    items.add(new FieldSpec(Strings.muteOfflineLabel
      .format(new String[0]) + ":", 77, muteOfflinePanel));
    items.add(new FieldSpec(Strings.txPowerPeriodLabel
      .formatPlain(new String[0]), 0, spinnerPanel));
    
    return items;
  }
  
  /**
   * The spec is unpinned after it is added; the list holds the same object, so the change still
   * applies. Only the two antenna fields pass through here.
   */
  private static void addFieldItem(List items, LabelFormatter labelFormat, RestrictedTextField textBox)
  {
    FieldSpec spec = new FieldSpec(
      labelFormat.formatPlain(new String[0]), 0, textBox);
    items.add(spec);
    spec.setPinned(false);
  }
  
  /**
   * Header rows come first, for every group in turn, then the two fade-margin rows, then the value
   * and detail rows of each group. For three groups that gives 9 header rows, 2 fade rows and 18
   * value or detail rows.
   */
  private void addRows(List items, ProtectionRowGroup... rowGroups)
  {
    for (ProtectionRowGroup group : rowGroups) {
      for (VisibilityGroup grp : new VisibilityGroup[] { group.firstGroup, group.secondGroup, group.thirdGroup })
        grp.headerRow.addTo(items);
    }
    items.add(new FieldSpec(Strings.fadeMarginSpinnerLabel
      .format(new String[0]), 71, fadeMarginSpinner.getPanel()));
    items.add(new FieldSpec(Strings.fadeMarginLabel
      .format(new String[0]), 0, fadeMarginField));
    for (ProtectionRowGroup group : rowGroups) {
      for (VisibilityGroup grp : new VisibilityGroup[] { group.firstGroup, group.secondGroup, group.thirdGroup })
      {
        grp.valueRow.addTo(items);
        grp.detailRow.addTo(items);
      }
    }
  }
  
  /**
   * Binds the owner's link table, chart and detail panels for a single or a multi scope, then
   * rebuilds linkPanel. The router is applied before the rows are bound and again afterwards,
   * together with its details.
   */
  public final void showLink(Scope scope, MessageLevel level)
  {
    ProtocolRouter meta = new PublisherRegistry().buildResult(scope, level);
    LinkPluginConfigView.applyRouter(owner, meta, scope);
    ValueCell region;
    if (scope.isMultiScope())
    {
      PublishedTableScalar major = new PublishedTableScalar(new ReportPresenter(scope.first()).getTableModel(), MibDefinitions.idColumn);
      PublishedTableScalar minor = new PublishedTableScalar(new ReportPresenter(scope.second()).getTableModel(), MibDefinitions.idColumn);
      ValueCell majorName = ConditionResolver.resolve(scope.first()).toValue();
      ValueCell minorName = ConditionResolver.resolve(scope.second()).toValue();
      ValueCell firstCapableValue = buildCapability(majorName, level, true);
      ValueCell secondCapableValue = buildCapability(minorName, level, false);
      // On an internal level both scopes feed one combined region. The primary row is bound to the
      // root scope, labelled with both names joined by " & " (for example "X & Y"), and the
      // secondary row gets a FALSE connected flag and an empty label.
      if (level.isInternal())
      {
        ValueCell fwdActive = LinkPluginConfigView.buildSummaryPublisher(scope.first());
        ValueCell revActive = LinkPluginConfigView.buildSummaryPublisher(scope.second());
        region = AllTrueCombiner.allOfTwo(fwdActive, revActive);
        owner.linkModel.setMode(1);
        ValueCell pluginId = StringConcatOperation.concat(firstCapableValue, " & ", secondCapableValue);
        bindRow(fwdActive, major, ConstantBinding.TRUE, pluginId, firstCapableValue, scope.root(), Side.PRIMARY);
        bindRow(revActive, minor, ConstantBinding.FALSE, ConstantBinding.EMPTY_STRING, secondCapableValue, scope.root(), Side.SECONDARY);
      }
      else
      {
        ValueCell fwdActive = LinkPluginConfigView.buildSummaryPublisher(scope.first());
        ValueCell revActive = LinkPluginConfigView.buildSummaryPublisher(scope.second());
        // On other levels each row is bound to its own scope with its own label, and the region
        // comes from FirstElement over the two summaries.
        region = FirstElement.of(fwdActive, revActive);
        bindRow(fwdActive, major, ConstantBinding.TRUE, firstCapableValue, firstCapableValue, scope.first(), Side.PRIMARY);
        bindRow(revActive, minor, ConstantBinding.TRUE, secondCapableValue, secondCapableValue, scope.second(), Side.SECONDARY);
      }
    }
    else
    {
      PublishedTableScalar major = new PublishedTableScalar(new ReportPresenter(scope).getTableModel(), MibDefinitions.idColumn);
      ValueCell majorName = ConditionResolver.resolve(scope).toValue();
      region = LinkPluginConfigView.buildSummaryPublisher(scope);
      bindRow(region, major, ConstantBinding.TRUE, majorName, majorName, scope, Side.PRIMARY);
      // A single scope has no second side, so the secondary row is bound to FALSE; in bindRow that
      // yields PeerPolarity.NONE and an empty name.
      bindRow(ConstantBinding.FALSE, major, ConstantBinding.FALSE, ConstantBinding.EMPTY_STRING, ConstantBinding.EMPTY_STRING, scope, Side.SECONDARY);
    }
    owner.chartBinding.bind(region, owner, owner.linkTable);
    LinkPluginConfigView.applyRouter(owner, meta, scope);
    LinkPluginConfigView.applyRouterDetails(owner, meta, scope);
    // removeAll comes first so that repeated calls replace the panel contents instead of stacking
    // them.
    linkPanel.removeAll();
    linkPanel.add(new GroupedFieldPanel(meta).getPanel(), "Center");
    linkPanel.add(valuePanel, "South");
    if (scope.isMultiScope())
    {
      owner.detailPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.linkBorderTitle.format(new String[0])));
      owner.firstScopePanel.setScope(scope.first());
      owner.secondScopePanel.bindValue(scope.second());
      owner.capabilityBinding.bind(CapabilityPanel.createLimitScalar(scope), owner, owner.detailPanel);
    }
    else
    {
      // A single paired scope gets the connected-link title; an unpaired scope gets the plain link
      // title.
      owner.detailPanel.setBorder(PortalLookAndFeel.createTitledBorder((scope
        .getFramework().isPaired() ? Strings.connectedLinkBorderTitle
        : Strings.linkBorderTitle)
        .format(new String[0])));
      owner.firstScopePanel.setScope(scope);
      // A single scope leaves the second scope panel with no value.
      owner.secondScopePanel.bindValue(null);
      owner.capabilityBinding.bind(CapabilityPanel.createUsageScalar(scope), owner, owner.detailPanel);
    }
    owner.odUStatus.update(scope);
  }
  
  /**
   * On a split level the name gets " (" plus the connection label plus ")" appended, for example
   * "X (" + PRIMARY label + ")". On any other level the name publisher is returned unchanged.
   */
  private static ValueCell buildCapability(ValueCell publisherOfName, MessageLevel level, boolean primary)
  {
    if (level.isSplit()) {
      return StringConcatOperation.append(publisherOfName, primary ? " (" + ConnectionType.PRIMARY.label() + ")" : " (" + ConnectionType.SECONDARY
        .label() + ")");
    }
    return publisherOfName;
  }
  
  private void bindRow(ValueCell activePublisher, ValueCell tablePublisher, ValueCell connected, ValueCell indexPublisher, ValueCell capablePublisher, Scope scope, Side side)
  {
    // While the active cell is true, the row takes the scope's key column with
    // PeerPolarity.DEFAULT and the level column as its name; otherwise it gets PeerPolarity.NONE
    // and an empty string.
    ValueCell pluginId = ConditionalValue.ifTrueOr(activePublisher, scope.getValue(MibDefinitions.keyColumn, PeerPolarity.DEFAULT), PeerPolarity.NONE);
    
    ValueCell pluginName = ConditionalValue.conditional(activePublisher, scope.scalar(MibDefinitions.levelColumn), ConstantBinding.EMPTY_STRING);
    
    owner.linkTable.bind(activePublisher, tablePublisher, connected, pluginId, indexPublisher, capablePublisher, pluginName, side);
  }
  
  /**
   * Binds the link's capabilities: the local scope, the scope the remote side is read from, and
   * whether the local side is forced.
   */
  final void showLink(Scope scope, Scope remoteScope, boolean forceLocal)
  {
    bindCapabilities(this, scope, remoteScope, forceLocal);
  }

  /**
   * Called by RefreshTask when a status cell changes.
   */
  static void refreshStatus(LinkPluginConfigView2 view)
  {
    view.updateVisibility();
  }

  /**
   * Replaces the placeholder cells first, then attaches statusBinding to all six cells with the
   * refresh task, so a change in any of them, including the owner's current publisher, runs
   * updateVisibility. Attaching before the assignment would watch the old FALSE constants.
   */
  static void bindCapabilities(LinkPluginConfigView2 view, Scope scope, Scope remoteScope, boolean forceLocal)
  {
    view.statusValue = LinkPluginConfigView.buildPowerPublisher(scope);
    // ATPC support is read two levels up from the scope.
    view.atpcEnabled = scope.root().root().scalar(MibDefinitions.atpcSupportedColumn);
    view.capableValue = FirstElement.of(WeatherPublishers.snrValue(scope), WeatherPublishers.snrRemoteValue(scope));
    view.muteEnabled = RuleSet.createCombined(scope.root());
    // Profile support comes from the cached capability of the remote scope's radio, merged with
    // BooleanMerger.
    view.profileEnabled = CachingDatabase.getCapablityScalar(remoteScope.forRadio(), new PublisherLookup(view),
      new BooleanMerger(view));
    view.statusBinding.attachAll(new ValueCell[] { view.muteEnabled, view.atpcEnabled, view.profileEnabled, view.statusValue,
      view.owner.currentPublisher, view.capableValue }, view.owner, view.refreshable);
    // Configured and active profile are each wrapped with a false default, and FlagUpdater
    // compares them when either changes.
    ConstrainedAdaptor profileAdaptor = new ConstrainedAdaptor(scope.scalar(MibDefinitions.profileColumn), DisplayFlags.box(false));
    ConstrainedAdaptor activeProfileAdaptor = new ConstrainedAdaptor(scope.scalar(MibDefinitions.activeProfileColumn), DisplayFlags.box(false));
    view.mismatchBinding.attachAll(new Subscribable[] { profileAdaptor, activeProfileAdaptor }, view.owner,
      new FlagUpdater(view, profileAdaptor, activeProfileAdaptor));
    // A separate active-profile adaptor feeds the dual-profile binding, so it does not share the
    // one used for the mismatch check.
    ConstrainedAdaptor linkProfileAdaptor = new ConstrainedAdaptor(scope.scalar(MibDefinitions.activeProfileColumn), DisplayFlags.box(false));
    view.linkPluginModel.refresh(remoteScope);
    // Only the link pair uses remoteScope as the other scope; the primary and secondary pairs pass
    // scope twice, so their paired test reads the local framework.
    Pair linkPair = view.createBinding(76, scope, remoteScope, forceLocal);
    Pair primaryPair = view.createBinding(1, scope, scope, forceLocal);
    Pair secondaryPair = view.createBinding(1, scope, scope, forceLocal);
    Pair tertiaryPair = ProtocolColumnSet.createHeader(remoteScope.enclosing(), 1);
    // Either no outdoor unit or a forced local side shows the primary field; otherwise the
    // secondary and tertiary fields show.
    view.primaryPowerField.setVisible(!remoteScope.getFramework().hasOutdoorUnit() || forceLocal);
    view.secondaryPowerField.setVisible(remoteScope.getFramework().hasOutdoorUnit() && !forceLocal);
    view.tertiaryPowerField.setVisible(remoteScope.getFramework().hasOutdoorUnit() && !forceLocal);
    view.forwardAntennaPowerField.setVisible(false);
    view.rxAntennaField.setVisible(false);
    // Both elements of each Pair must be Subscribable for these casts; the dual-profile task runs
    // when the link value or the active profile changes.
    view.dualProfileBinding.attachAll(new Subscribable[] { (Subscribable) linkPair._x, linkProfileAdaptor }, view.linkPanel,
      new ToggleVisibilityTask(view, linkPair, linkProfileAdaptor));
    // Each power field is refreshed from the second element of its pair.
    view.primaryBinding.attach((Subscribable) primaryPair._y, view.primaryPowerField, new PairFieldUpdater(primaryPair, view.primaryPowerField));
    view.secondaryBinding.attach((Subscribable) secondaryPair._y, view.secondaryPowerField, new PairFieldUpdater(secondaryPair, view.secondaryPowerField));
    view.tertiaryBinding.attach((Subscribable) tertiaryPair._y, view.tertiaryPowerField, new PairFieldUpdater(tertiaryPair, view.tertiaryPowerField));
    view.profileBinding.attach((Subscribable) linkPair._y, view.linkPanel, new PriceLabelUpdater(view, linkPair));
  }
  
  /**
   * Static form of showRing.
   */
  static void applyVisible(LinkPluginConfigView2 view, boolean visible)
  {
    view.visible = visible;
    view.updateVisibility();
  }
  
  /**
   * Sets the flags that updateVisibility reads but does not call it; the next refresh applies
   * them. Then it binds every field and row to publishers from the scope and from a
   * ReportPresenter built for the level's router.
   */
  static void bindScope(LinkPluginConfigView2 view, Scope scope, MessageLevel level)
  {
    view.rfuEnabled = scope.getFramework().hasOutdoorUnit();
    view.isTypeB = level.equals(MessageLevel.TYPE_B);
    view.isTypeD = level.equals(MessageLevel.TYPE_D);
    view.offlineFlag = level.isSplit();
    ProtocolRouter router = new PublisherRegistry().buildResult(scope, level);
    // The negated column means the check box is ticked when the profile-enable column is false.
    view.profileField.bind(NegationOperator.negate(scope.root().scalar(MibDefinitions.profileEnableColumn)));
    ReportPresenter report = new ReportPresenter(router, scope);
    FkResolver2 powerResolver = new ParamFunction(view, report);
    ViewValueMapperH fieldResolver = new ViewValueMapperH(view);
    ValueCell rowValue = WeatherPublishers.rowValue(scope);
    // The true and false arguments build the primary and secondary variants from the same
    // resolver.
    ValueCell primaryFieldValue = ManagedSource.create(scope, true, fieldResolver);
    ValueCell secondaryFieldValue = ManagedSource.create(scope, false, fieldResolver);
    ValueCell powerValue = (ValueCell) powerResolver.resolve(scope);
    ValueCell primaryPowerValue = ManagedSource.create(scope, true, powerResolver);
    ValueCell secondaryPowerValue = ManagedSource.create(scope, false, powerResolver);
    ValueWithArgFunction primarySource = new ValueWithArgFunction(view, report);
    AltValueWithArgFunction secondarySource = new AltValueWithArgFunction(view, report);
    // The ATPC reason text comes from the negated ATPC condition. It is joined with the
    // availability text and the negated margin value into the text bound to the check box.
    ValueCell atpcReason = OptionalText.formatWith(NegationOperator.negate(PublisherFactory9.atpcCondition(scope)), Strings.atpcConditionText);
    view.atpcField.bindRange(RuleSet.createCombined(scope.root()), OptionalText.joined(PublisherFactory9.atpcAvailable(scope),
      OptionalText.joined(atpcReason, OptionalText.transformed(NegationOperator.negate(report.marginValue())))));
    // One encoded scalar drives both the mute-offline check box and the spinner's binding, so both
    // see the same value.
    PublishedEncodedScalar muteOffline = new PublishedEncodedScalar(scope.root().scalar(MibDefinitions.muteOfflineColumn),
      new BinaryToggle(1, 0));
    view.muteOfflineField.bind(muteOffline);
    view.rfuTxPowerSpinner.bind(0, 240L, 1, scope.root().scalar(MibDefinitions.txPowerPeriodColumn), muteOffline);
    view.modeField.bind(scope.root().scalar(MibDefinitions.modeColumn));
    FkResolver2 rowResolver = new ViewValueMapperB(view);
    SimpleFunction rowFormatter = new SimpleFunction(view);
    SimpleAltFunction rowEnabler = new SimpleAltFunction(view);
    // All three row groups get the same sources, and the row resolver is resolved once and shared
    // by each bindValues call.
    ProtectionRowGroup.bindSources(view.linkRowOne, scope, primarySource, secondarySource, rowResolver, rowFormatter, rowEnabler);
    ProtectionRowGroup.bindSources(view.linkRowThree, scope, primarySource, secondarySource, rowResolver, rowFormatter, rowEnabler);
    ProtectionRowGroup.bindSources(view.linkRowTwo, scope, primarySource, secondarySource, rowResolver, rowFormatter, rowEnabler);
    ValueCell rowResolvedValue = (ValueCell) rowResolver.resolve(scope);
    for (ProtectionRowGroup group : new ProtectionRowGroup[] { view.linkRowOne, view.linkRowTwo, view.linkRowThree }) {
      group.bindValues(powerValue, rowValue, primaryPowerValue, primaryFieldValue, secondaryPowerValue, secondaryFieldValue, rowResolvedValue);
    }
    ValueCell linkStatusText = WeatherPublishers.linkStatusText(scope);
    ValueCell linkStatusDetail = WeatherPublishers.linkStatusDetail(scope);
    // The status label is updated when either the text or the detail cell changes.
    view.linkStatusField.attachAll(new Subscribable[] { linkStatusText, linkStatusDetail }, view.owner,
      new RangeLabelUpdater(view, linkStatusDetail, linkStatusText));
    view.snrField.bindPlain(WeatherPublishers.snrValue(scope), WeatherPublishers.snrEnabled(scope));
    view.noiseField.bindPlain(WeatherPublishers.noiseValue(scope), WeatherPublishers.noiseEnabled(scope));
    ValueCell minimum = report.minimumValue();
    Table limits = report.limits();
    // The fade capability is the MaxAccumulator result over the cached capability entries of the
    // scope.
    ValueCell capability = CachingDatabase.getCapablityScalar(scope, new FadeCapabilityGetter(view), new MaxAccumulator());
    ValueCell maximum = report.maximumValue();
    ValueCell step = report.stepValue();
    ValueCell defaultValue = report.defaultValue();
    // ThresholdChecker receives the same cells it listens to: minimum, limits, capability,
    // maximum, step and default.
    CombinedPublisher limitsPublisher = new CombinedPublisher(new ThresholdChecker(view, defaultValue, limits, minimum,
      maximum, step, capability), minimum, limits, capability, maximum, step, defaultValue);
    ValueCell fadeMargin = Operations.shiftDecimal(scope.root().scalar(MibDefinitions.fadeMarginColumn), 1);
    ValueCell marginValue = report.marginValue();
    CombinedPublisher marginPublisher = new CombinedPublisher(new DoubleValueOperator(view, marginValue), marginValue);
    // BigDecimal is built from the string "0.1", which gives exactly one tenth; the double 0.1
    // would give a long binary approximation.
    view.fadeMarginSpinner.configure(marginPublisher, limitsPublisher,
      new ConstantBinding(new Decimal(new BigDecimal("0.1")), (byte) 0), fadeMargin);
  }
  
  /**
   * The owner's content panel is revalidated before the link group is validated.
   */
  static void refreshLayout(LinkPluginConfigView2 view)
  {
    view.owner.contentPanel.revalidate();
    view.linkGroup.validate();
  }
  
  static void setGroupActive(LinkPluginConfigView2 view, boolean active)
  {
    view.linkGroup.setVisible(active);
  }
  
  static void setGroupEnabled(LinkPluginConfigView2 view, boolean enabled)
  {
    view.linkGroup.setEnabled(enabled);
  }
  
  static void refreshVisibility(LinkPluginConfigView2 view)
  {
    view.updateVisibility();
  }
}
