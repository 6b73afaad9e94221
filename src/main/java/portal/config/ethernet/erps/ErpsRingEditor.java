/*
 * Builds and wires a Swing editor for the maintenance end points of an ERPS ring, with one table
 * holding VID, level, ICC/domain and create rows that two MepPanel sides fill. The constructor
 * creates the widgets and lays them out, and applyConfig must run afterwards to bind them to
 * publisher tables. applyConfig narrows the domain, association, end point list and end point
 * tables to the ring row's first and second MEG/ME/MEP columns, binds each side, and picks the
 * shown values from the first side or from both when the second side is active. It then joins
 * every validation check into error text that gates the create button, and attaches a refresh
 * action to all inputs. Static helpers read the first row of a table or check local against remote
 * MEP ids.
 */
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

public final class ErpsRingEditor implements ComponentHolder 
{
  private final JPanel panel;
  /**
   * Shared by both sides: each MepPanel adds its own components to this one table in the
   * constructor.
   */
  final MepTablePanel table;
  /**
   * Runs RefreshViewAction against the table whenever any publisher attached in applyConfig
   * changes.
   */
  private final WidgetUpdateHelper validator;
  private final NumberFieldWidget vidField;
  private final NumberFieldWidget levelField;
  /**
   * This field and domainNameField sit side by side in domainPanel, which becomes the content of
   * the icc row.
   */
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
    // The proxy is used here only to read the field length of the domain name column, which sizes
    // domainNameField.
    CeOamTables.Domain domainColumns = (CeOamTables.Domain)PublishersFactory.createProxy(CeOamTables.Domain.class);
    this.domainNameField = 
      new LabeledCharField(ColumnDecorator.getFieldLength(domainColumns.name()), "");
    this.leftMepSide = new MepPanel(true);
    this.rightMepSide = new MepPanel(false);
    this.createButton = new IconButton(null, null);
    this.domainPanel = new JPanel(new FlowLayout());
    this.domainPanel.add(this.stateField.getEditorComponent());
    this.domainPanel.add(this.domainNameField.getEditorComponent());
    this.createButton.setTextFrom(Strings.CREATE);
    // Each row takes its label from the attribute's valueBoth() and its editor from a widget
    // created above.
    this.table.addRow(MepAttribute.vid.valueBoth(), this.vidField.getPanel());
    this.table.addRow(MepAttribute.level.valueBoth(), this.levelField.getPanel());
    this.table.addRow(MepAttribute.icc.valueBoth(), this.domainPanel);
    this.table.addRow(MepAttribute.create.valueBoth(), this.createButton.getEditorComponent());
    // The left side adds to the table before the right side, and both do so after the four shared
    // rows exist.
    this.leftMepSide.addComponents(this.table);
    this.rightMepSide.addComponents(this.table);
    this.domainNameField.setColumns(8);
    this.domainPanel.setOpaque(false);
    this.table.setPreferredSize(new Dimension(600, 330));
    // The 600x330 preferred size is the table's size inside the scroll pane, which scrolls when
    // the rows need more room.
    this.panel.add(new JScrollPane(this.table));
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  public final void applyConfig(Scope scope, Table erpsTable, CeOamTables.Domain domainTable, CeOamTables.DomainAssociation associationTable, CeOamTables.EndPointList endPointListTable, CeOamTables.MaintEndPoint endPointTable, ValueCell iccNaming)
  {
    // The proxy only supplies column references: ringMeg1/me1/mep1 for the first side and
    // ringMeg2/me2/mep2 for the second.
    CeErpsTable erpsColumns = (CeErpsTable)PublishersFactory.createProxy(CeErpsTable.class);

    // Each bind helper keeps the rows whose index columns equal the ring row's MEG and ME values,
    // so each side sees only its own domain, association, list and end point rows.
    Table firstDomains = bindDomainMeg(erpsTable, domainTable, erpsColumns.ringMeg1());
    Table secondDomains = bindDomainMeg(erpsTable, domainTable, erpsColumns.ringMeg2());
    Table firstAssociations = bindAssociationMeg(erpsTable, associationTable, erpsColumns.ringMeg1(), erpsColumns.me1());
    Table secondAssociations = bindAssociationMeg(erpsTable, associationTable, erpsColumns.ringMeg2(), erpsColumns.me2());
    Table firstEndPointLists = bindEndPointListMeg(erpsTable, endPointListTable, erpsColumns.ringMeg1(), erpsColumns.me1());
    Table secondEndPointLists = bindEndPointListMeg(erpsTable, endPointListTable, erpsColumns.ringMeg2(), erpsColumns.me2());
    Table firstEndPoints = bindMaintEndPointMeg(erpsTable, endPointTable, erpsColumns.ringMeg1(), erpsColumns.me1());
    // Local MEPs narrow the already filtered end points again, keeping those whose identifier
    // equals the ring row's MEP column.
    Table firstLocalMeps = bindMepIdentifier(erpsTable, firstEndPoints, erpsColumns.mep1());
    Table secondEndPoints = bindMaintEndPointMeg(erpsTable, endPointTable, erpsColumns.ringMeg2(), erpsColumns.me2());
    Table secondLocalMeps = bindMepIdentifier(erpsTable, secondEndPoints, erpsColumns.mep2());
    // Flag computed by RingPortCheckOperation from the ring table; it gates every second-side
    // check, value and binding below.
    ValueCell secondSideActive = 
      OperationNode.of(new RingPortCheckOperation(this, erpsTable, erpsColumns), erpsTable);

    // The first side is always active (constant TRUE), while the second side receives
    // secondSideActive.
    this.leftMepSide.bindValues(scope, this.panel, iccNaming, erpsTable, firstDomains, firstAssociations, endPointListTable, endPointTable, ConstantBinding.TRUE, erpsColumns
      .ringMeg1(), erpsColumns.me1(), erpsColumns.mep1());
    this.rightMepSide.bindValues(scope, this.panel, iccNaming, erpsTable, secondDomains, secondAssociations, endPointListTable, endPointTable, secondSideActive, erpsColumns
      .ringMeg2(), erpsColumns.me2(), erpsColumns.mep2());

    // While the second side is active each shown value is a composite of both sides' values;
    // otherwise only the first side's value is used.
    ValueCell iccId = selectByCondition(this.leftMepSide
      .getIccIdValue(), this.rightMepSide
      .getIccIdValue(), secondSideActive);
    ValueCell domainName = selectByCondition(this.leftMepSide
      .getDomainNameValue(), this.rightMepSide
      .getDomainNameValue(), secondSideActive);
    ValueCell format = selectByCondition(this.leftMepSide
      .getFormatValue(), this.rightMepSide
      .getFormatValue(), secondSideActive);
    ValueCell level = selectByCondition(this.leftMepSide._levelBinding, this.rightMepSide._levelBinding, secondSideActive);

    ColumnRow vlanColumn = erpsColumns.vlanId();
    ColumnRow primaryVlanColumn = associationTable.primaryVlanId();
    // The scalars read row 0 of their tables, so the VLAN value combines the ring VLAN with the
    // first MEG's primary VLAN, plus the second MEG's only when the second side is active.
    PublishedTableScalar ringVlan = new PublishedTableScalar(erpsTable, 0, vlanColumn, false);
    PublishedTableScalar firstMegVlan = new PublishedTableScalar(firstAssociations, 0, primaryVlanColumn, false);
    PublishedTableScalar secondMegVlan = new PublishedTableScalar(secondAssociations, 0, primaryVlanColumn, false);
    ValueCell vlanId = ConditionalValue.conditional(secondSideActive, new CompositeCondition(false, ringVlan, firstMegVlan, secondMegVlan), new CompositeCondition(false, ringVlan, firstMegVlan));

    // The level field shows the level chosen by selectByCondition above.
    MepPanel.configureTable(this.levelField, level);
    this.stateField.setSources(iccId, FilteredCollectionAppender.ifNonNegative(erpsTable));
    // The domain name is shown through buildFilteredValue using the string MD format together with
    // the chosen format and name.
    this.domainNameField.setSources(MepPanel.buildFilteredValue(CfmMdFormat.string, format, domainName), 
      FilteredCollectionAppender.ifNonNegative(erpsTable));

    ValueCell frameLossStats = EthernetOamFactory.loadFrameLossStats(scope);

    MepPanel first = this.leftMepSide;
    MepPanel second = this.rightMepSide;
    ValueCell sideActive = secondSideActive; MepPanel rightSide = second; MepPanel leftSide = first;
    // Negation of three inputs combined: second side active, equal ICC ids on both sides, and
    // equal UMC names on both sides.
    ValueCell iccMismatch = 
      NegationOperator.negate(
      AllTrueCombiner.allOfThree(sideActive, 
      AllEqualCondition.allOfPair(leftSide
      .getIccIdValue(), rightSide
      .getIccIdValue()), 
      AllEqualCondition.allOfPair(leftSide
      .getUmcNameBinding(), rightSide
      .getUmcNameBinding())));

    // Same shape as iccMismatch, but it compares service format, MA name, MD format and domain
    // name across the two sides.
    ValueCell mdMaMismatch = 
      NegationOperator.negate(AllTrueCombiner.allOfFive(sideActive, 
      AllEqualCondition.allOfPair(leftSide
      .getServiceFormatValue(), rightSide
      .getServiceFormatValue()), 
      AllEqualCondition.allOfPair(leftSide
      .getNameValue(), rightSide
      .getNameValue()), 
      AllEqualCondition.allOfPair(leftSide
      .getFormatValue(), rightSide
      .getFormatValue()), 
      AllEqualCondition.allOfPair(leftSide
      .getDomainNameValue(), rightSide
      .getDomainNameValue())));

    // iccNaming picks which mismatch message applies: ICC/UMC when set, MD/MA otherwise.
    ValueCell namingMismatch = ConditionalValue.conditional(iccNaming, 
      OptionalText.formatWith(iccMismatch, Strings.ICC_UMC_MISMATCH), 
      OptionalText.formatWith(mdMaMismatch, Strings.MD_MA_MISMATCH));

    Table configTable = erpsTable; ErpsRingEditor editor = this;
    Tables.CeRingErpsConfig ringConfigColumns = (Tables.CeRingErpsConfig)PublishersFactory.createProxy(Tables.CeRingErpsConfig.class);
    // Port error text comes from PortsDifferOperation on the ring config columns and uses the
    // RING_PORT_ERROR label.
    ValueCell portError = OptionalText.formatWith(
      OperationNode.of(new PortsDifferOperation(editor, configTable, ringConfigColumns), configTable), Strings.RING_PORT_ERROR);

    // Joins the port error, the local/remote clash, RDI and CCM name checks for each side, and the
    // naming mismatch; the second side's checks all receive secondSideActive.
    ValueCell errors = OptionalText.allOf(portError, 
      buildSideClear(this.leftMepSide, Strings.FIRST_SIDE, ConstantBinding.TRUE), 
      buildSideClear(this.rightMepSide, Strings.SECOND_SIDE, secondSideActive), 
      buildSideRdi(iccNaming, this.leftMepSide, Strings.FIRST_SIDE, ConstantBinding.TRUE), 
      buildSideRdi(iccNaming, this.rightMepSide, Strings.SECOND_SIDE, secondSideActive), 
      buildSideCcm(iccNaming, this.leftMepSide, Strings.FIRST_SIDE, ConstantBinding.TRUE), 
      buildSideCcm(iccNaming, this.rightMepSide, Strings.SECOND_SIDE, secondSideActive), namingMismatch);
	  
    // Each side's binding is built from that side's filtered tables and the shared frame loss
    // statistics.
    ValueCell leftBinding = this.leftMepSide.createErpsBinding(iccNaming, erpsTable, firstLocalMeps, firstAssociations, firstEndPointLists, firstEndPoints, frameLossStats);
    ValueCell rightBinding = this.rightMepSide.createErpsBinding(iccNaming, erpsTable, secondLocalMeps, secondAssociations, secondEndPointLists, secondEndPoints, frameLossStats);

    // Create errors put the missing-binding message, from the left binding and from the right
    // binding while the second side is active, ahead of all other errors.
    ValueCell createErrors = OptionalText.joined(
      OptionalText.formatWith(
      FirstElement.of(PublisherOps.liftHigh(leftBinding), 
      AllTrueCombiner.allOfPair(secondSideActive, 
      PublisherOps.liftHigh(rightBinding))), Strings.MEP_BINDING_MISSING), errors);

    // The apply action receives every filtered table for both sides so it can write the whole ring
    // configuration, and createErrors is its second source.
    this.createButton.bindSources(new ErpsApplyAction(this, erpsTable, erpsColumns, frameLossStats, iccNaming, domainTable, associationTable, endPointListTable, endPointTable, vlanId, secondSideActive, secondAssociations, firstAssociations, secondDomains, firstDomains, secondEndPoints, firstEndPoints, secondEndPointLists, firstEndPointLists), createErrors);
    // The VLAN id is limited to 1..4094, the 12-bit range without the reserved values 0 and 4095.
    this.vidField.configureWithLong(1, 4094L, 1, vlanId, ConstantBinding.TRUE);

    MepPanel leftPanel = this.leftMepSide; MepPanel rightPanel = this.rightMepSide; 
	// Every publisher the view depends on must be listed here, or a change to it will not run
	// RefreshViewAction.
	this.validator.attachAll(new Subscribable[] { erpsTable, format, firstDomains, secondSideActive, secondDomains, firstAssociations, secondAssociations, firstEndPointLists, secondEndPointLists, firstEndPoints, secondEndPoints, firstLocalMeps, secondLocalMeps, this.leftMepSide
      .getIccIdValue(), leftPanel._levelBinding, this.rightMepSide
      .getIccIdValue(), rightPanel._levelBinding, leftBinding, rightBinding, iccNaming }, this.table, new RefreshViewAction(this, erpsTable, secondSideActive, leftBinding, rightBinding, iccNaming, format, erpsColumns, firstLocalMeps, endPointTable, firstDomains, firstAssociations, associationTable, firstEndPointLists, firstEndPoints, secondLocalMeps, secondDomains, secondAssociations, secondEndPointLists, secondEndPoints));
  }

  /**
   * With ICC naming the side's UMC name must pass NonEmptyStringPredicate; otherwise its MA name
   * is checked against the ICC-aware MA name editors for its service format.
   */
  private ValueCell buildSideRdi(ValueCell iccNaming, MepPanel side, Strings sideName, ValueCell active)
  {
    ValueCell umcCheck = buildFilterCheck(side.getUmcNameBinding(), new NonEmptyStringPredicate(), Strings.UMC_INVALID.formatter(sideName), active);

    ValueCell maNameCheck = buildMapCheck(side.getServiceFormatValue(), side
      .getNameValue(), CfmDomainPanel.maNameEditorsWithIcc(), Strings.MA_NAME_INVALID.formatter(sideName), active);

    return ConditionalValue.conditional(iccNaming, umcCheck, maNameCheck);
  }

  /**
   * With ICC naming the ICC id must pass NameValidator; otherwise the MD name is checked against
   * the MD name editors for its format.
   */
  private ValueCell buildSideCcm(ValueCell iccNaming, MepPanel side, Strings sideName, ValueCell active)
  {
    ValueCell iccCheck = buildFilterCheck(side.getIccIdValue(), new NameValidator(), Strings.ICC_INVALID.formatter(sideName), active);

    ValueCell mdNameCheck = buildMapCheck(side.getFormatValue(), side
      .getDomainNameValue(), CfmDomainPanel.mdNameEditors(), Strings.MD_NAME_INVALID.formatter(sideName), active);

    return ConditionalValue.conditional(iccNaming, iccCheck, mdNameCheck);
  }

  /**
   * WidgetLookupOperation evaluates the name against editors together with format, and reruns when
   * either format or name changes.
   */
  private ValueCell buildMapCheck(ValueCell format, ValueCell name, Map editors, LabelFormatter message, ValueCell active)
  {
    ValueCell invalid = 
      OperationNode.of(new WidgetLookupOperation(this, editors, format, name), format, name);

    // The result is combined through FirstElement with the negated active flag, which ties the
    // check to whether the side is active.
    invalid = FirstElement.of(NegationOperator.negate(active), invalid);

    return OptionalText.formatWith(invalid, message);
  }

  /**
   * Same gating as buildMapCheck, but a single ObjectFilter applied to one value decides the
   * result.
   */
  private ValueCell buildFilterCheck(ValueCell value, ObjectFilter filter, LabelFormatter message, ValueCell active)
  {
    ValueCell invalid = OperationNode.of(new ApplicableOperation(this, filter, value), value);

    invalid = FirstElement.of(NegationOperator.negate(active), invalid);

    return OptionalText.formatWith(invalid, message);
  }

  /**
   * Compares the side's local and remote MEP values while the side is active; the negated result
   * becomes LOCAL_REMOTE_MEP_MISMATCH text naming the side.
   */
  private static ValueCell buildSideClear(MepPanel side, Strings sideName, ValueCell active)
  {
    ValueCell clash = AllTrueCombiner.allOfPair(active, 
      AllEqualCondition.allOfPair(side
      .getLocalValues(), side
      .getRemoteValues()));
    clash = NegationOperator.negate(clash);

    return OptionalText.formatWith(clash, Strings.LOCAL_REMOTE_MEP_MISMATCH.formatter(new Object[] { sideName
      .getText(new String[0]) }));
  }

  /**
   * Uses a composite of first and second while condition holds, else first alone.
   */
  private static ValueCell selectByCondition(ValueCell first, ValueCell second, ValueCell condition)
  {
    return ConditionalValue.conditional(condition, new CompositeCondition(false, first, second), first);
  }

  /**
   * Keeps domain rows whose index equals the ring row's MEG column.
   */
  private static Table bindDomainMeg(Table erpsTable, CeOamTables.Domain domainTable, Checkable megColumn)
  {
    ValueCell selection = PublisherHelper.createSelection(erpsTable, new PairHolder[] { new PairHolder(megColumn, domainTable.index()) });

    return FilteredTable.filterByPredicate(domainTable, selection);
  }

  /**
   * An association matches when its index equals the ME column and its mdIndex equals the MEG
   * column.
   */
  private static Table bindAssociationMeg(Table erpsTable, CeOamTables.DomainAssociation associationTable, Checkable megColumn, Checkable meColumn)
  {
    ValueCell selection = PublisherHelper.createSelection(erpsTable, new PairHolder[] { new PairHolder(meColumn, associationTable.index()), new PairHolder(megColumn, associationTable.mdIndex()) });

    return FilteredTable.filterByPredicate(associationTable, selection);
  }

  /**
   * An end point list matches on maIndex against the ME column and on mdIndex against the MEG
   * column.
   */
  private static Table bindEndPointListMeg(Table erpsTable, CeOamTables.EndPointList endPointListTable, Checkable megColumn, Checkable meColumn)
  {
    ValueCell selection = PublisherHelper.createSelection(erpsTable, new PairHolder[] { new PairHolder(meColumn, endPointListTable.maIndex()), new PairHolder(megColumn, endPointListTable.mdIndex()) });

    return FilteredTable.filterByPredicate(endPointListTable, selection);
  }

  private static Table bindMaintEndPointMeg(Table erpsTable, CeOamTables.MaintEndPoint endPointTable, Checkable megColumn, Checkable meColumn)
  {
    ValueCell selection = PublisherHelper.createSelection(erpsTable, new PairHolder[] { new PairHolder(meColumn, endPointTable.maIndex()), new PairHolder(megColumn, endPointTable.mdIndex()) });

    return FilteredTable.filterByPredicate(endPointTable, selection);
  }

  /**
   * Filters an already narrowed end point table, not the full one, by identifier against the MEP
   * column.
   */
  private static Table bindMepIdentifier(Table erpsTable, Table endPoints, Checkable mepColumn)
  {
    CeOamTables.MaintEndPoint endPointColumns = (CeOamTables.MaintEndPoint)PublishersFactory.createProxy(CeOamTables.MaintEndPoint.class);
    ValueCell selection = PublisherHelper.createSelection(erpsTable, new PairHolder[] { new PairHolder(mepColumn, endPointColumns.identifier()) });

    return FilteredTable.filterByPredicate(endPoints, selection);
  }

  /**
   * Returns null when the table has no value or no rows; otherwise returns row 0 of the column.
   */
  protected static Object firstValue(Table table, ColumnRow column)
  {
    if ((table.hasValue()) && (table.size2() >= 1))
      return table.getValue(0, column);
    return null;
  }

  protected static Object cellValue(ValueCell cell) {
    if (cell.hasValue())
      return cell.getValue();
    return null;
  }

  /**
   * The value must be a Decimal, and it is truncated to int and boxed.
   */
  protected static Integer intValue2(ValueCell cell) {
    if (cell.hasValue())
      return NumberUtil.boxInt(((Decimal)cell.getValue()).intValue());
    return null;
  }

  // Returns the only remote MEP id of the end point list and, when a list is given, collects the problems found.
  public static Integer validateMeps(Integer localMepId, Table endPointList, Table endPoints, List problems)
  {
    // A missing list returns null without recording any problem, even when problems is given.
    if (!endPointList.hasValue()) return null;

    CeOamTables.MaintEndPoint endPointColumns = (CeOamTables.MaintEndPoint)PublishersFactory.createProxy(CeOamTables.MaintEndPoint.class);

    CeOamTables.EndPointList listColumns = (CeOamTables.EndPointList)PublishersFactory.createProxy(CeOamTables.EndPointList.class);

    // The TreeSet removes duplicates, so two end points with id 5 count as one local MEP and raise
    // no "more than one" problem.
    Set localMepIds = new TreeSet();
    if (endPoints.hasValue()) {
      for (int k = 0; k < endPoints.size2(); k++) {
        int i = ((Decimal)endPoints.getValue(k, endPointColumns.identifier())).intValue();
        localMepIds.add(NumberUtil.boxInt(i));
      }
    }
    // Problems are recorded only when a list is given; with null the method only computes the
    // remote id.
    if ((localMepIds.size() > 1) && (problems != null)) {
      problems.add(EthernetConfigError.more_than_1_local_mep);
    }

    Integer remoteMepId = null;
    // The first list id that is not local becomes the remote id. Example: local {1}, list {1,2,3}
    // gives remote 2, then 3 records more_than_1_remote_mep and stops the loop. With a null
    // problems list the loop runs to the end and still returns 2.
    for (int k = 0; k < endPointList.size2(); k++) {
      int j = ((Decimal)endPointList.getValue(k, listColumns.identifier())).intValue();
      if (!localMepIds.contains(NumberUtil.boxInt(j)))
        if (remoteMepId == null) {
          remoteMepId = NumberUtil.boxInt(j);
        } else if (problems != null) {
          problems.add(EthernetConfigError.more_than_1_remote_mep);
          break;
        }
    }
    // A null local id, or one not among the end point ids, records local_mep_does_not_exit; no
    // remote id records remote_mep_does_not_exit.
    if (problems != null) {
      if ((localMepId == null) || 
        (!localMepIds.contains(localMepId))) {
        problems.add(EthernetConfigError.local_mep_does_not_exit);
      }
      if (remoteMepId == null)
        problems.add(EthernetConfigError.remote_mep_does_not_exit);
    }
    return remoteMepId;
  }

  // Value of the first row as an integer, or null when the table has no rows.
  Integer firstIntValue(Table table, ColumnRow column)
  {
    // Row 0 must hold a Decimal in this column.
    if ((table.hasValue()) && (table.size2() >= 1))
      return NumberUtil.boxInt(((Decimal)table.getValue(0, column)).intValue());
    return null;
  }

  /**
   * Returns the domain name built from row 0 by OamTreeItem, or null when the table has no rows.
   */
  String firstDomainName(Table table)
  {
    if ((table.hasValue()) && (table.size2() >= 1))
      return OamTreeItem.createDomainName(new portal.publishers.RowValues(table, 0));
    return null;
  }

  /**
   * Same as firstDomainName, but for the association name.
   */
  String firstAssociationName(Table table)
  {
    if ((table.hasValue()) && (table.size2() >= 1))
      return OamTreeItem.createDomainAssociationName(new portal.publishers.RowValues(table, 0));
    return null;
  }

  /**
   * Row 0 must hold a ByteArrayKey, whose toString is returned.
   */
  String firstKeyText(Table table, ColumnRow column)
  {
    if ((table.hasValue()) && (table.size2() >= 1))
      return ((ByteArrayKey)table.getValue(0, column)).toString();
    return null;
  }

  /**
   * Static forwarders that call the instance first-row helpers on the given editor.
   */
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
