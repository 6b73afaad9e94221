package portal.config.ethernet.erps;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import portal.publishers.ColumnRow;
import portal.publishers.CompositeCondition;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublishersFactory;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableRow;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ObjectFilter;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.AllEqualCondition;
import unnamed.NumberUtil;
import unnamed.LabelFormatter;
import unnamed.NegationOperator;
import unnamed.ByteArrayKey;
import unnamed.PublisherOps;
import unnamed.AllTrueCombiner;
import unnamed.OptionalText;
import unnamed.Decimal;
import unnamed.PairHolder;
import unnamed.PanelFactory;
import unnamed.FilteredCollectionAppender;
import unnamed.FirstElement;
import unnamed.PublisherHelper;

import syviza.definition.CfmMdFormat;
import syviza.definition.Tables;

/**
 * Editor for an ERPS ring with two MEP sides sharing one attribute table. The right side only
 * takes part when the ring-port check cell is true.
 */
public final class ErpsRingEditor implements ComponentHolder 
{
  private final JPanel panel;
  final MepTablePanel table;
  private final WidgetUpdateHelper validator;
  private final NumberFieldWidget vidField;
  private final NumberFieldWidget levelField;
  final LabeledCharField stateField;
  final LabeledCharField domainNameField;
  final MepPanel leftMepSide;
  final MepPanel rightMepSide;
  private final IconButton createButton;
  final JPanel domainPanel;

  public ErpsRingEditor()
  {
    this.panel = PanelFactory.createBorderPanel();
    this.table = new MepTablePanel();
    this.validator = new WidgetUpdateHelper();
    this.vidField = new NumberFieldWidget();
    this.levelField = new NumberFieldWidget(Strings.LEVEL, null, 0);
    this.stateField = MepPanel.createSummaryField();
    // The proxy only supplies column descriptors, here the name column whose length sizes the
    // field.
    CeOamTables.Domain localDomain = (CeOamTables.Domain)PublishersFactory.createProxy(CeOamTables.Domain.class);
    this.domainNameField = 
      new LabeledCharField(ColumnDecorator.getFieldLength(localDomain.name()), "");
    this.leftMepSide = new MepPanel(true);
    this.rightMepSide = new MepPanel(false);
    this.createButton = new IconButton(null, null);
    this.domainPanel = new JPanel(new FlowLayout());
    this.domainPanel.add(this.stateField.getEditorComponent());
    this.domainPanel.add(this.domainNameField.getEditorComponent());
    this.createButton.setTextFrom(Strings.CREATE);
    // The row order here is the order shown for the VID, level, ICC and create rows.
    this.table.addRow(MepAttribute.vid.valueBoth(), this.vidField.getPanel());
    this.table.addRow(MepAttribute.level.valueBoth(), this.levelField.getPanel());
    this.table.addRow(MepAttribute.icc.valueBoth(), this.domainPanel);
    this.table.addRow(MepAttribute.create.valueBoth(), this.createButton.getEditorComponent());
    // Both sides add their components to the same table, left first, so its rows come before the
    // right side's.
    this.leftMepSide.addComponents(this.table);
    this.rightMepSide.addComponents(this.table);
    this.domainNameField.setColumns(8);
    this.domainPanel.setOpaque(false);
    this.table.setPreferredSize(new Dimension(600, 330));
    this.panel.add(new JScrollPane(this.table));
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  /**
   * Binds every widget, check and the create action to the given tables. Each MEP side gets its
   * own filtered selections of the ERPS table through the ringMeg1/me1/mep1 or ringMeg2/me2/mep2
   * columns.
   */
  public final void applyConfig(Scope paramScope, Table paramTable1, CeOamTables.Domain paramDomain, CeOamTables.DomainAssociation paramDomainAssociation, CeOamTables.EndPointList paramEndPointList, CeOamTables.MaintEndPoint paramMaintEndPoint, ValueCell paramValueCell)
  {
    CeErpsTable localCeErpsTable = (CeErpsTable)PublishersFactory.createProxy(CeErpsTable.class);

    // Selections for side 1 use ringMeg1/me1/mep1 and those for side 2 use ringMeg2/me2/mep2.
    // Swapping a column pairs a side with the other side's domain.
    Table localTable2 = bindDomainMeg(paramTable1, paramDomain, localCeErpsTable.ringMeg1());
    Table localTable3 = bindDomainMeg(paramTable1, paramDomain, localCeErpsTable.ringMeg2());
    Table localTable4 = bindAssociationMeg(paramTable1, paramDomainAssociation, localCeErpsTable.ringMeg1(), localCeErpsTable.me1());
    Table localTable5 = bindAssociationMeg(paramTable1, paramDomainAssociation, localCeErpsTable.ringMeg2(), localCeErpsTable.me2());
    Table localTable6 = bindEndPointListMeg(paramTable1, paramEndPointList, localCeErpsTable.ringMeg1(), localCeErpsTable.me1());
    Table localTable7 = bindEndPointListMeg(paramTable1, paramEndPointList, localCeErpsTable.ringMeg2(), localCeErpsTable.me2());
    Table localTable8 = bindMaintEndPointMeg(paramTable1, paramMaintEndPoint, localCeErpsTable.ringMeg1(), localCeErpsTable.me1());
    // The MEP identifier selection is narrowed by the end point rows already matched for the same
    // side, so it must be built after them.
    Table localTable9 = bindMepIdentifier(paramTable1, localTable8, localCeErpsTable.mep1());
    Table localTable10 = bindMaintEndPointMeg(paramTable1, paramMaintEndPoint, localCeErpsTable.ringMeg2(), localCeErpsTable.me2());
    Table localTable11 = bindMepIdentifier(paramTable1, localTable10, localCeErpsTable.mep2());
    // This cell gates every second-side rule below. Where it is false, only the first side is
    // checked.
    ValueCell localValueCell1 = 
      OperationNode.of(new RingPortCheckOperation(this, paramTable1, localCeErpsTable), paramTable1);

    // The left side is always active (TRUE). The right side is active only under the ring-port
    // check.
    this.leftMepSide.bindValues(paramScope, this.panel, paramValueCell, paramTable1, localTable2, localTable4, paramEndPointList, paramMaintEndPoint, ConstantBinding.TRUE, localCeErpsTable
      .ringMeg1(), localCeErpsTable.me1(), localCeErpsTable.mep1());
    this.rightMepSide.bindValues(paramScope, this.panel, paramValueCell, paramTable1, localTable3, localTable5, paramEndPointList, paramMaintEndPoint, localValueCell1, localCeErpsTable
      .ringMeg2(), localCeErpsTable.me2(), localCeErpsTable.mep2());

    // When both sides are active, the shown ICC, domain name, format and level come from a
    // condition requiring both sides to match. Otherwise the first side's value is used alone.
    ValueCell localValueCell2 = selectByCondition(this.leftMepSide
      .getIccIdValue(), this.rightMepSide
      .getIccIdValue(), localValueCell1);
    ValueCell localValueCell3 = selectByCondition(this.leftMepSide
      .getDomainNameValue(), this.rightMepSide
      .getDomainNameValue(), localValueCell1);
    ValueCell localValueCell4 = selectByCondition(this.leftMepSide
      .getFormatValue(), this.rightMepSide
      .getFormatValue(), localValueCell1);
    ValueCell localValueCell5 = selectByCondition(this.leftMepSide._levelBinding, this.rightMepSide._levelBinding, localValueCell1);

    ColumnRow localVlanColumn = localCeErpsTable.vlanId();
    ColumnRow localPrimaryVlanColumn = paramDomainAssociation.primaryVlanId();
    // Row 0 of each table is read. The VID must agree with the first MEG's primary VLAN, and also
    // with the second's when the second side is active.
    PublishedTableScalar localRingVlan = new PublishedTableScalar(paramTable1, 0, localVlanColumn, false);
    PublishedTableScalar localFirstMegVlan = new PublishedTableScalar(localTable4, 0, localPrimaryVlanColumn, false);
    PublishedTableScalar localSecondMegVlan = new PublishedTableScalar(localTable5, 0, localPrimaryVlanColumn, false);
    ValueCell localValueCell6 = ConditionalValue.conditional(localValueCell1, new CompositeCondition(false, localRingVlan, localFirstMegVlan, localSecondMegVlan), new CompositeCondition(false, localRingVlan, localFirstMegVlan));

    MepPanel.configureTable(this.levelField, localValueCell5);
    this.stateField.setSources(localValueCell2, FilteredCollectionAppender.ifNonNegative(paramTable1));
    this.domainNameField.setSources(MepPanel.buildFilteredValue(CfmMdFormat.string, localValueCell4, localValueCell3), 
      FilteredCollectionAppender.ifNonNegative(paramTable1));

    // One frame-loss statistics cell is passed to both sides and to the apply action.
    ValueCell localValueCell7 = EthernetOamFactory.loadFrameLossStats(paramScope);

    MepPanel localMepPanel1 = this.leftMepSide;
    MepPanel localMepPanel2 = this.rightMepSide;
    ValueCell localValueCell8 = localValueCell1; MepPanel localMepPanel4 = localMepPanel2; MepPanel localMepPanel3 = localMepPanel1;
    // True (a mismatch) only when the second side is active and the two sides' ICC or UMC names
    // differ.
    ValueCell localValueCell9 = 
      NegationOperator.negate(
      AllTrueCombiner.allOfThree(localValueCell8, 
      AllEqualCondition.allOfPair(localMepPanel3
      .getIccIdValue(), localMepPanel4
      .getIccIdValue()), 
      AllEqualCondition.allOfPair(localMepPanel3
      .getUmcNameBinding(), localMepPanel4
      .getUmcNameBinding())));

    // The same rule for MD/MA naming: service format, name, format and domain name must all match
    // across the sides.
    ValueCell localValueCell10 = 
      NegationOperator.negate(AllTrueCombiner.allOfFive(localValueCell8, 
      AllEqualCondition.allOfPair(localMepPanel3
      .getServiceFormatValue(), localMepPanel4
      .getServiceFormatValue()), 
      AllEqualCondition.allOfPair(localMepPanel3
      .getNameValue(), localMepPanel4
      .getNameValue()), 
      AllEqualCondition.allOfPair(localMepPanel3
      .getFormatValue(), localMepPanel4
      .getFormatValue()), 
      AllEqualCondition.allOfPair(localMepPanel3
      .getDomainNameValue(), localMepPanel4
      .getDomainNameValue())));

    // The outer cell picks which naming scheme is reported: the ICC/UMC mismatch or the MD/MA
    // mismatch.
    ValueCell localValueCell11 = ConditionalValue.conditional(paramValueCell, 
      OptionalText.formatWith(localValueCell9, Strings.ICC_UMC_MISMATCH), 
      OptionalText.formatWith(localValueCell10, Strings.MD_MA_MISMATCH));

    Table localTable1 = paramTable1; ErpsRingEditor localErpsRingEditor = this;
    Tables.CeRingErpsConfig localCeRingErpsConfig = (Tables.CeRingErpsConfig)PublishersFactory.createProxy(Tables.CeRingErpsConfig.class);
    // Reports RING_PORT_ERROR when the ports-differ operation over the ring config finds a
    // problem.
    ValueCell localValueCell12 = OptionalText.formatWith(
      OperationNode.of(new PortsDifferOperation(localErpsRingEditor, localTable1, localCeRingErpsConfig), localTable1), Strings.RING_PORT_ERROR);

    // All error texts collected for the create button, in display order: ring port, local/remote
    // MEP clash, then RDI-style and CCM-style name checks per side, then cross-side mismatches.
    ValueCell localValueCell13 = OptionalText.allOf(localValueCell12, 
      buildSideClear(this.leftMepSide, Strings.FIRST_SIDE, ConstantBinding.TRUE), 
      buildSideClear(this.rightMepSide, Strings.SECOND_SIDE, localValueCell1), 
      buildSideRdi(paramValueCell, this.leftMepSide, Strings.FIRST_SIDE, ConstantBinding.TRUE), 
      buildSideRdi(paramValueCell, this.rightMepSide, Strings.SECOND_SIDE, localValueCell1), 
      buildSideCcm(paramValueCell, this.leftMepSide, Strings.FIRST_SIDE, ConstantBinding.TRUE), 
      buildSideCcm(paramValueCell, this.rightMepSide, Strings.SECOND_SIDE, localValueCell1), localValueCell11);
	  
    ValueCell localValueCell14 = this.leftMepSide.createErpsBinding(paramValueCell, paramTable1, localTable9, localTable4, localTable6, localTable8, localValueCell7);
    ValueCell localValueCell15 = this.rightMepSide.createErpsBinding(paramValueCell, paramTable1, localTable11, localTable5, localTable7, localTable10, localValueCell7);

    // The missing-binding message comes first in the joined text. The right side's binding is
    // required only when the ring-port check holds.
    ValueCell localValueCell17 = OptionalText.joined(
      OptionalText.formatWith(
      FirstElement.of(PublisherOps.liftHigh(localValueCell14), 
      AllTrueCombiner.allOfPair(localValueCell1, 
      PublisherOps.liftHigh(localValueCell15))), Strings.MEP_BINDING_MISSING), localValueCell13);

    // The create button runs the apply action, and its state follows the joined error text.
    this.createButton.bindSources(new ErpsApplyAction(this, paramTable1, localCeErpsTable, localValueCell7, paramValueCell, paramDomain, paramDomainAssociation, paramEndPointList, paramMaintEndPoint, localValueCell6, localValueCell1, localTable5, localTable4, localTable3, localTable2, localTable10, localTable8, localTable7, localTable6), localValueCell17);
    // The VLAN id is limited to 1..4094, the 12-bit range without the reserved values 0 and 4095.
    this.vidField.configureWithLong(1, 4094L, 1, localValueCell6, ConstantBinding.TRUE);

    MepPanel localMepPanel5 = this.leftMepSide; MepPanel localMepPanel6 = this.rightMepSide; 
	// Any change in these sources reruns RefreshViewAction on the table. A source used by the
	// refresh but left out of this list would not trigger it.
	this.validator.attachAll(new Subscribable[] { paramTable1, localValueCell4, localTable2, localValueCell1, localTable3, localTable4, localTable5, localTable6, localTable7, localTable8, localTable10, localTable9, localTable11, this.leftMepSide
      .getIccIdValue(), localMepPanel5._levelBinding, this.rightMepSide
      .getIccIdValue(), localMepPanel6._levelBinding, localValueCell14, localValueCell15, paramValueCell }, this.table, new RefreshViewAction(this, paramTable1, localValueCell1, localValueCell14, localValueCell15, paramValueCell, localValueCell4, localCeErpsTable, localTable9, paramMaintEndPoint, localTable2, localTable4, paramDomainAssociation, localTable6, localTable8, localTable11, localTable3, localTable5, localTable7, localTable10));
  }

  /**
   * The naming check for the UMC scheme or the MA-name scheme, chosen by the first cell. The last
   * cell is the side's active flag.
   */
  private ValueCell buildSideRdi(ValueCell paramValueCell1, MepPanel paramMepPanel, Strings paramStrings, ValueCell paramValueCell2)
  {
    ValueCell localValueCell1 = buildFilterCheck(paramMepPanel.getUmcNameBinding(), new NonEmptyStringPredicate(), Strings.UMC_INVALID.formatter(paramStrings), paramValueCell2);

    ValueCell localValueCell2 = buildMapCheck(paramMepPanel.getServiceFormatValue(), paramMepPanel
      .getNameValue(), CfmDomainPanel.maNameEditorsWithIcc(), Strings.MA_NAME_INVALID.formatter(paramStrings), paramValueCell2);

    return ConditionalValue.conditional(paramValueCell1, localValueCell1, localValueCell2);
  }

  /**
   * The same pairing for the ICC scheme or the MD-name scheme.
   */
  private ValueCell buildSideCcm(ValueCell paramValueCell1, MepPanel paramMepPanel, Strings paramStrings, ValueCell paramValueCell2)
  {
    ValueCell localValueCell1 = buildFilterCheck(paramMepPanel.getIccIdValue(), new NameValidator(), Strings.ICC_INVALID.formatter(paramStrings), paramValueCell2);

    ValueCell localValueCell2 = buildMapCheck(paramMepPanel.getFormatValue(), paramMepPanel
      .getDomainNameValue(), CfmDomainPanel.mdNameEditors(), Strings.MD_NAME_INVALID.formatter(paramStrings), paramValueCell2);

    return ConditionalValue.conditional(paramValueCell1, localValueCell1, localValueCell2);
  }

  /**
   * Validates a format/name pair through the widget map for that format. The negated active flag
   * is combined in so an inactive side is handled apart from a failed lookup.
   */
  private ValueCell buildMapCheck(ValueCell paramValueCell1, ValueCell paramValueCell2, Map paramMap, LabelFormatter paramValueFormatter, ValueCell paramValueCell3)
  {
    ValueCell localValueCell = 
      OperationNode.of(new WidgetLookupOperation(this, paramMap, paramValueCell1, paramValueCell2), paramValueCell1, paramValueCell2);

    localValueCell = FirstElement.of(NegationOperator.negate(paramValueCell3), localValueCell);

    return OptionalText.formatWith(localValueCell, paramValueFormatter);
  }

  /**
   * Runs the filter on one value, with the same gating by the active flag as buildMapCheck.
   */
  private ValueCell buildFilterCheck(ValueCell paramValueCell1, ObjectFilter paramObjectFilter, LabelFormatter paramValueFormatter, ValueCell paramValueCell2)
  {
    ValueCell localValueCell = OperationNode.of(new ApplicableOperation(this, paramObjectFilter, paramValueCell1), paramValueCell1);

    localValueCell = FirstElement.of(NegationOperator.negate(paramValueCell2), localValueCell);

    return OptionalText.formatWith(localValueCell, paramValueFormatter);
  }

  /**
   * Reports LOCAL_REMOTE_MEP_MISMATCH for the named side. The message appears only when the side
   * is active and its local and remote values are equal.
   */
  private static ValueCell buildSideClear(MepPanel paramMepPanel, Strings paramStrings, ValueCell paramValueCell)
  {
    ValueCell localValueCell = AllTrueCombiner.allOfPair(paramValueCell, 
      AllEqualCondition.allOfPair(paramMepPanel
      .getLocalValues(), paramMepPanel
      .getRemoteValues()));
    localValueCell = NegationOperator.negate(localValueCell);

    return OptionalText.formatWith(localValueCell, Strings.LOCAL_REMOTE_MEP_MISMATCH.formatter(new Object[] { paramStrings
      .getText(new String[0]) }));
  }

  /**
   * When the condition holds, both values must satisfy one composite condition; otherwise the
   * first value is used alone.
   */
  private static ValueCell selectByCondition(ValueCell paramValueCell1, ValueCell paramValueCell2, ValueCell paramValueCell3)
  {
    return ConditionalValue.conditional(paramValueCell3, new CompositeCondition(false, paramValueCell1, paramValueCell2), paramValueCell1);
  }

  /**
   * Selects ERPS rows whose MEG column equals the domain index, then keeps only the bindings
   * present in the domain table.
   */
  private static Table bindDomainMeg(Table paramTable, CeOamTables.Domain paramDomain, Checkable paramField)
  {
    ValueCell localTable = PublisherHelper.createSelection(paramTable, new PairHolder[] { new PairHolder(paramField, paramDomain.index()) });

    return FilteredTable.filterByPredicate(paramDomain, localTable);
  }

  /**
   * Association rows are matched on both keys (ME to index, MEG to MD index), so an association
   * under a different domain is not picked up.
   */
  private static Table bindAssociationMeg(Table paramTable, CeOamTables.DomainAssociation paramDomainAssociation, Checkable paramField1, Checkable paramField2)
  {
    ValueCell localTable = PublisherHelper.createSelection(paramTable, new PairHolder[] { new PairHolder(paramField2, paramDomainAssociation.index()), new PairHolder(paramField1, paramDomainAssociation.mdIndex()) });

    return FilteredTable.filterByPredicate(paramDomainAssociation, localTable);
  }

  private static Table bindEndPointListMeg(Table paramTable, CeOamTables.EndPointList paramEndPointList, Checkable paramField1, Checkable paramField2)
  {
    ValueCell localTable = PublisherHelper.createSelection(paramTable, new PairHolder[] { new PairHolder(paramField2, paramEndPointList.maIndex()), new PairHolder(paramField1, paramEndPointList.mdIndex()) });

    return FilteredTable.filterByPredicate(paramEndPointList, localTable);
  }

  private static Table bindMaintEndPointMeg(Table paramTable, CeOamTables.MaintEndPoint paramMaintEndPoint, Checkable paramField1, Checkable paramField2)
  {
    ValueCell localTable = PublisherHelper.createSelection(paramTable, new PairHolder[] { new PairHolder(paramField2, paramMaintEndPoint.maIndex()), new PairHolder(paramField1, paramMaintEndPoint.mdIndex()) });

    return FilteredTable.filterByPredicate(paramMaintEndPoint, localTable);
  }

  /**
   * Matches the side's MEP column against MaintEndPoint identifiers, restricted to the rows in the
   * second table.
   */
  private static Table bindMepIdentifier(Table paramTable1, Table paramTable2, Checkable paramField)
  {
    CeOamTables.MaintEndPoint localMaintEndPoint = (CeOamTables.MaintEndPoint)PublishersFactory.createProxy(CeOamTables.MaintEndPoint.class);
    ValueCell localTable = PublisherHelper.createSelection(paramTable1, new PairHolder[] { new PairHolder(paramField, localMaintEndPoint.identifier()) });

    return FilteredTable.filterByPredicate(paramTable2, localTable);
  }

  /**
   * Returns null when the table has no value or no rows, never an out-of-range row.
   */
  protected static Object firstValue(Table paramTable, ColumnRow paramColumnRow)
  {
    if ((paramTable.hasValue()) && (paramTable.size2() >= 1))
      return paramTable.getValue(0, paramColumnRow);
    return null;
  }

  protected static Object cellValue(ValueCell paramValueCell) {
    if (paramValueCell.hasValue())
      return paramValueCell.getValue();
    return null;
  }

  /**
   * Null when the cell has no value. The value must be a Decimal, and any fraction is dropped by
   * intValue.
   */
  protected static Integer intValue2(ValueCell paramValueCell) {
    if (paramValueCell.hasValue())
      return NumberUtil.boxInt(((Decimal)paramValueCell.getValue()).intValue());
    return null;
  }

  // Returns the only remote MEP id of the end point list and, when a list is given, collects the problems found.
  public static Integer validateMeps(Integer paramInteger, Table paramTable1, Table paramTable2, List paramList)
  {
    // An end point list with no value gives null and adds no problems, not even the missing-MEP
    // ones.
    if (!paramTable1.hasValue()) return null;

    CeOamTables.MaintEndPoint localMaintEndPoint = (CeOamTables.MaintEndPoint)PublishersFactory.createProxy(CeOamTables.MaintEndPoint.class);

    CeOamTables.EndPointList localEndPointList = (CeOamTables.EndPointList)PublishersFactory.createProxy(CeOamTables.EndPointList.class);

    // Collects distinct local MEP ids, so the same id in several rows counts once.
    Set localTreeSet = new TreeSet();
    if (paramTable2.hasValue()) {
      for (int k = 0; k < paramTable2.size2(); k++) {
        int i = ((Decimal)paramTable2.getValue(k, localMaintEndPoint.identifier())).intValue();
        localTreeSet.add(NumberUtil.boxInt(i));
      }
    }
    if ((localTreeSet.size() > 1) && (paramList != null)) {
      paramList.add(EthernetConfigError.more_than_1_local_mep);
    }

    Integer localInteger = null;
    // A remote MEP is a list entry that is not a local MEP id. The first one found is kept and
    // returned.
    for (int k = 0; k < paramTable1.size2(); k++) {
      int j = ((Decimal)paramTable1.getValue(k, localEndPointList.identifier())).intValue();
      if (!localTreeSet.contains(NumberUtil.boxInt(j)))
        if (localInteger == null) {
          localInteger = NumberUtil.boxInt(j);
        } else if (paramList != null) {
          paramList.add(EthernetConfigError.more_than_1_remote_mep);
          break;
        }
    }
    if (paramList != null) {
      // A null or unknown requested local id is reported as missing.
      if ((paramInteger == null) || 
        (!localTreeSet.contains(paramInteger))) {
        paramList.add(EthernetConfigError.local_mep_does_not_exit);
      }
      if (localInteger == null)
        paramList.add(EthernetConfigError.remote_mep_does_not_exit);
    }
    return localInteger;
  }

  // Value of the first row as an integer, or null when the table has no rows.
  Integer firstIntValue(Table paramTable, ColumnRow paramColumnRow)
  {
    // The value must be a Decimal. For example 7.0 becomes 7.
    if ((paramTable.hasValue()) && (paramTable.size2() >= 1))
      return NumberUtil.boxInt(((Decimal)paramTable.getValue(0, paramColumnRow)).intValue());
    return null;
  }

  String firstDomainName(Table paramTable)
  {
    if ((paramTable.hasValue()) && (paramTable.size2() >= 1))
      return OamTreeItem.createDomainName(new portal.publishers.RowValues(paramTable, 0));
    return null;
  }

  String firstAssociationName(Table paramTable)
  {
    if ((paramTable.hasValue()) && (paramTable.size2() >= 1))
      return OamTreeItem.createDomainAssociationName(new portal.publishers.RowValues(paramTable, 0));
    return null;
  }

  /**
   * The value is expected as a ByteArrayKey and shown through its toString.
   */
  String firstKeyText(Table paramTable, ColumnRow paramColumnRow)
  {
    if ((paramTable.hasValue()) && (paramTable.size2() >= 1))
      return ((ByteArrayKey)paramTable.getValue(0, paramColumnRow)).toString();
    return null;
  }

  static Integer intValueOf(ErpsRingEditor editor, Table table, ColumnRow column)
  {
    return editor.firstIntValue(table, column);
  }

  static String nameOf(ErpsRingEditor editor, Table domainTable)
  {
    return editor.firstDomainName(domainTable);
  }

  static String rowOf(ErpsRingEditor editor, Table associationTable)
  {
    return editor.firstAssociationName(associationTable);
  }

  static String megIdOf(ErpsRingEditor editor, Table table, ColumnRow column)
  {
    return editor.firstKeyText(table, column);
  }
}
