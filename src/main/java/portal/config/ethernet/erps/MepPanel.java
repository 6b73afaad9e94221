/*
 * Builds the editors for one side of a ring end point and binds them to per-side lookups and table
 * values, then writes edited values back into the domain, association and end-point tables. The
 * constructor only creates widgets, and addComponents places them under per-side keys. bindValues
 * must run before collectBindings, commitEntry, collectMatchingIndices or the getters, because it
 * creates the value cells and stores the column handles they use. commitEntry resolves the domain
 * first, then the association, then the local and remote end-point rows. Each step reads back the
 * index that the step before it stored in row 0 of the entity view. The static helpers at the end
 * scan those tables by domain and association index.
 */
package portal.config.ethernet.erps;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import portal.publishers.ColumnValueGetter;
import portal.publishers.CompositeCondition;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueRow;
import portal.ui.widgets.LabeledCharField;
import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.ByteArrayKey;
import unnamed.ByteStringConverter;
import unnamed.PairHolder;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.GroupDisplay;
import unnamed.NegationOperator;
import unnamed.NumberUtil;
import unnamed.Pair;
import unnamed.PortGroup;
import unnamed.PublisherHelper;
import unnamed.Scope;
import unnamed.Strings;
import syviza.definition.CfmMaFormat;
import syviza.definition.CfmMdFormat;
import syviza.definition.MegIdentifiers;

public final class MepPanel
{
	private final portal.ui.widgets.LabeledCharField _summaryField;
	private final portal.ui.widgets.LabeledCharField _identifierField;
	private final portal.ui.widgets.LabeledCharField _domainField;

	private final portal.ui.widgets.NumberFieldWidget _levelTable;
	private final portal.ui.widgets.NumberFieldWidget _localTable;
	private final portal.ui.widgets.NumberFieldWidget _remoteTable;

	private final portal.ui.widgets.ComponentGroupBinder _levelRow;
	private final portal.ui.widgets.ComponentGroupBinder _identityRow;
	private final portal.ui.widgets.ComponentGroupBinder _domainRow;
	private final portal.ui.widgets.ComponentGroupBinder _panelRow;

	/**
	 * West when the constructor flag is true, east otherwise; every lookup and attribute key built
	 * here carries it, so each one is specific to this side.
	 */
	final RingSide _side;
	private portal.publishers.ValueCell _iccIdValue;
	private portal.publishers.ValueCell _domainNameValue;
	private portal.publishers.ValueCell _formatValue;
	private portal.publishers.ValueCell _umcNameBinding; // Depending on erpsProtected, either the UMC or the association name
	private portal.publishers.ValueCell _nameValue; // Association name
	private portal.publishers.ValueCell _serviceFormatValue;
	/**
	 * Package-visible level cell: this side's entity lookup combined with the level column of row
	 * 0 of the domain view.
	 */
	portal.publishers.ValueCell _levelBinding;
	private portal.publishers.ValueCell _localValues;
	private portal.publishers.ValueCell _remoteValues;

	/**
	 * Per-side lookups into the entity view, each created with a default: ICC "ERP", UMC an empty
	 * string, both names an empty byte key, level zero, and end-point identifiers that differ by
	 * side.
	 */
	private portal.publishers.ValueCell _iccIdRef;
	private portal.publishers.ValueCell _umcIdRef;
	private portal.publishers.ValueCell _domainNameRef;
	private portal.publishers.ValueCell _associationNameRef;
	private portal.publishers.ValueCell _levelRef;
	private portal.publishers.ValueCell _listIdentifierRef;
	private portal.publishers.ValueCell _identifierRef;

	/**
	 * Handles into row 0 of the entity view, stored by bindValues; commitEntry writes the resolved
	 * domain, association and local end-point indices through them and collectMatchingIndices
	 * reads them back.
	 */
	private portal.publishers.Checkable _mdIndexColumn;
	private portal.publishers.Checkable _maIndexColumn;
	private portal.publishers.Checkable _identifierColumn;

	/**
	 * Holds the identifier and domain fields side by side; addComponents registers this panel, not
	 * either field, under the umc key.
	 */
	private final JPanel _fieldPanel;

	/**
	 * Builds every widget but binds none; the value cells and column handles stay null until
	 * bindValues runs.
	 */
	public MepPanel(boolean indication)
	{
		_summaryField = createSummaryField();
		_identifierField = new portal.ui.widgets.LabeledCharField(portal.publishers.ColumnDecorator.getFieldLength(MegIdentifiers.UMC), "", portal.ui.widgets.LabeledCharField.validChars);

		final CeOamTables.DomainAssociation entry = (CeOamTables.DomainAssociation) portal.publishers.TableProxy.createProxy(CeOamTables.DomainAssociation.class);
		_domainField = new portal.ui.widgets.LabeledCharField(portal.publishers.ColumnDecorator.getFieldLength(entry.name()), "");

		_levelTable = new portal.ui.widgets.NumberFieldWidget();
		_localTable = new portal.ui.widgets.NumberFieldWidget();
		_remoteTable = new portal.ui.widgets.NumberFieldWidget();

		_levelRow = new portal.ui.widgets.ComponentGroupBinder();
		_identityRow = new portal.ui.widgets.ComponentGroupBinder();
		_domainRow = new portal.ui.widgets.ComponentGroupBinder();
		_panelRow = new portal.ui.widgets.ComponentGroupBinder();
		_fieldPanel = new JPanel(new FlowLayout());

		_side = indication ? RingSide.west : RingSide.east;

		_identifierField.setFormatterValue(new NonEmptyStringPredicate());
		_identifierField.fitColumns();
		_localTable.setFieldSize(4);
		_localTable.markDirty();
		_remoteTable.setFieldSize(4);
		_remoteTable.markDirty();

		_fieldPanel.setOpaque(false);
	}

	/**
	 * Static, so it can be built without a panel; its length follows the ICC identifier column and
	 * NameValidator checks its input.
	 */
	public static portal.ui.widgets.LabeledCharField createSummaryField()
	{
		final LabeledCharField summaryField = new LabeledCharField(ColumnDecorator.getFieldLength(MegIdentifiers.ICC), Strings.SUMMARY_TEXT.format(), LabeledCharField.validChars);
		summaryField.setFormatterValue(new NameValidator());
		summaryField.fitColumns();
		return summaryField;
	}

	/**
	 * Registers three editors under this side's keys; the umc key gets the whole field panel, so
	 * the identifier and domain fields are placed together.
	 */
	public final void addComponents(MepTablePanel binding)
	{
		final MepCellKey uniqueKey = MepAttribute.umc.valueWith(_side);
		binding.add(uniqueKey, _fieldPanel);

		binding.add(MepAttribute.mepLocal.valueWith(_side), _localTable.getEditorComponent());
		binding.add(MepAttribute.mepRemote.valueWith(_side), _remoteTable.getEditorComponent());
	}

	public final void bindValues(Scope scope, final JComponent component, portal.publishers.ValueCell erpsProtected, portal.publishers.Table entityView, Table domainView, Table mdView, CeOamTables.EndPointList mpTable, CeOamTables.MaintEndPoint mdResource, final portal.publishers.ValueCell isErps, Checkable mdIndexColumn, Checkable maIndexColumn, Checkable identifierColumn)
	{
		final CeOamTables.DomainAssociation entry = (CeOamTables.DomainAssociation) portal.publishers.TableProxy.createProxy(CeOamTables.DomainAssociation.class);

		final CeOamTables.Domain md = (CeOamTables.Domain) portal.publishers.TableProxy.createProxy(CeOamTables.Domain.class);

		_mdIndexColumn = mdIndexColumn;
		_maIndexColumn = maIndexColumn;
		_identifierColumn = identifierColumn;

		_iccIdRef = portal.publishers.MapLookupOperation.create(scope, entityView, entry.megIdIcc(), _side, "ERP");
		_umcIdRef = portal.publishers.MapLookupOperation.create(scope, entityView, entry.megIdUmc(), _side, "");
		_domainNameRef = portal.publishers.MapLookupOperation.create(scope, entityView, md.name(), _side, new ByteArrayKey(new byte[]{}));
		_associationNameRef = portal.publishers.MapLookupOperation.create(scope, entityView, entry.name(), _side, new ByteArrayKey(new byte[]{}));
		_levelRef = portal.publishers.MapLookupOperation.create(scope, entityView, md.level(), _side, Decimal.ZERO);
		// Identifier defaults cross over between sides: west local 2 and remote 1, east local 1
		// and remote 2, so each side's remote default equals the other side's local default.
		_identifierRef = portal.publishers.MapLookupOperation.create(scope, entityView, mdResource.identifier(), _side, _side == RingSide.west ? Decimal.TWO : Decimal.ONE);
		_listIdentifierRef = portal.publishers.MapLookupOperation.create(scope, entityView, mpTable.identifier(), _side, _side == RingSide.west ? Decimal.ONE : Decimal.TWO);

		// Connect the fields with the channels
		_iccIdValue = new portal.publishers.CompositeCondition(true, _iccIdRef, createIndexedValue(mdView, entry.megIdIcc()));
		_domainNameValue = new portal.publishers.CompositeCondition(true, _domainNameRef, createRowValue(domainView, md.name()));
		_nameValue = new portal.publishers.CompositeCondition(true, _associationNameRef, createRowValue(mdView, entry.name()));
		_formatValue = new portal.publishers.CompositeCondition(true, ConstantBinding.of(CfmMdFormat.string), createRowValue(domainView, md.format()));
		_serviceFormatValue = new portal.publishers.CompositeCondition(true, ConstantBinding.of(CfmMaFormat.STRING), createRowValue(mdView, entry.format()));
		// When erpsProtected holds, the identifier field shows the association's UMC column;
		// otherwise it shows the association name; both cases use the same UMC lookup as their
		// other source.
		_umcNameBinding = ConditionalValue.conditional(erpsProtected, new portal.publishers.CompositeCondition(true, _umcIdRef, createIndexedValue(mdView, entry.megIdUmc())),
				new portal.publishers.CompositeCondition(true, _umcIdRef, createIndexedValue(mdView, entry.name())));
		_levelBinding = new portal.publishers.CompositeCondition(true, _levelRef, new PublishedTableScalar(domainView, 0, md.level(), false));
		// Remote values use the list-identifier lookup with controllingResource false, and local
		// values use the identifier lookup with true; commitEntry reads both as the identifiers to
		// resolve.
		_remoteValues = createEndPointBinding(_listIdentifierRef, entityView, mdResource, mpTable, mdIndexColumn, maIndexColumn, identifierColumn, false);
		_localValues = createEndPointBinding(_identifierRef, entityView, mdResource, mpTable, mdIndexColumn, maIndexColumn, identifierColumn, true);

		_summaryField.setSources(_iccIdValue, ConstantBinding.TRUE);

		_identifierField.setSources(_umcNameBinding, ConstantBinding.TRUE);

		// The association name appears only when the service format equals STRING; any other
		// format yields an empty string through buildFilteredValue.
		_domainField.setSources(buildFilteredValue(CfmMaFormat.STRING, _serviceFormatValue, _nameValue), ConstantBinding.TRUE);

		_domainField.setColumns(8);
		
		// The level editor gets configureTable's constants 0, 7 and 1; the local and remote
		// editors get bindTable's constants 1 and 8191 plus a label computed from the end-point
		// tables.
		configureTable(_levelTable, _levelBinding);
		bindTable(_localTable, _localValues, entityView, mdIndexColumn, maIndexColumn, mpTable);
		bindTable(_remoteTable, _remoteValues, entityView, mdIndexColumn, maIndexColumn, mpTable);

		// Last thing: Need to reflow the panel
		_fieldPanel.removeAll();
		// The removeAll just above keeps a repeated bindValues call from adding both fields a
		// second time.
		_fieldPanel.add(_identifierField.getEditorComponent());
		_fieldPanel.add(_domainField.getEditorComponent());
		_fieldPanel.revalidate();

		// Each binder ties a group of editors to a condition: level, local and remote to isErps;
		// summary and identifier to isErps and erpsProtected; domain to isErps without
		// erpsProtected; the field panel to erpsProtected grouped with the STRING-format check.
		_levelRow.bind(isErps, component, _levelTable.getEditorComponent(), _localTable.getEditorComponent(), _remoteTable.getEditorComponent());
		_identityRow.bind(AllTrueCombiner.allOfTwo(isErps, erpsProtected), component, _summaryField.getEditorComponent(), _identifierField.getEditorComponent());
		_domainRow.bind(AllTrueCombiner.allOfTwo(isErps, NegationOperator.negate(erpsProtected)), component, _domainField.getEditorComponent());
		_panelRow.bind(GroupDisplay.of(erpsProtected, AllEqualCondition.matchesConstant(CfmMaFormat.STRING, _serviceFormatValue)), component, _fieldPanel);
	}

	/**
	 * Example: with desiredMode STRING and desiredModeValue holding STRING, the bytes in mode come
	 * back as a string; with any other value the result is the empty string.
	 */
	public static portal.publishers.ValueCell buildFilteredValue(Object desiredMode, portal.publishers.ValueCell desiredModeValue, portal.publishers.ValueCell mode)
	{
		PublishedEncodedScalar value = new PublishedEncodedScalar(mode, new ByteStringConverter());
		return ConditionalValue.ifTrueOr(AllEqualCondition.matchesConstant(desiredMode, desiredModeValue), value, "");
	}

	/**
	 * Applies the constants 0, 7 and 1 to the given binding, with ConstantBinding.TRUE as the last
	 * cell.
	 */
	public static void configureTable(portal.ui.widgets.NumberFieldWidget panel, portal.publishers.ValueCell binding)
	{
		panel.configureWithLong(0, 7L, 1, binding, ConstantBinding.TRUE);
	}

	/**
	 * The domainTable parameter receives the entity view from bindValues. EndPointCollector's
	 * result and the binding both feed RulesCombiner, and its node becomes the editor's label.
	 */
	private void bindTable(portal.ui.widgets.NumberFieldWidget panel, portal.publishers.ValueCell binding, portal.publishers.Table domainTable, Checkable mdIndexColumn, Checkable maIndexColumn, CeOamTables.EndPointList endPointTable)
	{
		final portal.publishers.ValueCell remoteValues = portal.publishers.OperationNode.of(new EndPointCollector(this, domainTable, mdIndexColumn, maIndexColumn, endPointTable), domainTable, endPointTable);

		final portal.publishers.OperationNode label = new portal.publishers.OperationNode(new RulesCombiner(this, remoteValues, binding), remoteValues, binding);

		panel.configureSeven(ConstantBinding.ofInt(1), ConstantBinding.ofInt(8191), ConstantBinding.ONE, binding, label, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
	}

	private portal.publishers.ValueCell createEndPointBinding(portal.publishers.ValueCell channelIdentifierValue, portal.publishers.Table entityView, CeOamTables.MaintEndPoint mdResource, CeOamTables.EndPointList mpTable, Checkable mdIndexColumn, Checkable maIndexColumn, Checkable identifierColumn, boolean controllingResource)
	{
		// Wraps a MaintEndPointOperand over the end-point tables; controllingResource tells the
		// local editor (true) from the remote one (false).
		final PublisherWrapper y = new PublisherWrapper(new MaintEndPointOperand(this, entityView, mdResource, mpTable, identifierColumn, mdIndexColumn, maIndexColumn, controllingResource));
		return new CompositeCondition(true, channelIdentifierValue, y);
	}

	/**
	 * Reads the column of row 0 and converts its bytes to a string; the ICC, UMC and
	 * association-name text fields use it.
	 */
	private static PublishedEncodedScalar createIndexedValue(portal.publishers.Table mdView, portal.publishers.Checkable column)
	{
		final PublishedTableScalar value = new PublishedTableScalar(mdView, 0, column, false);
		return new PublishedEncodedScalar(value, new ByteStringConverter());
	}

	/**
	 * Unlike createIndexedValue, returns row 0's raw column value without conversion.
	 */
	private static portal.publishers.ValueCell createRowValue(portal.publishers.Table mdView, portal.publishers.Checkable column)
	{
		return new PublishedTableScalar(mdView, 0, column, false);
	}

	/**
	 * Appends nine cells in a fixed order; before bindValues runs, nulls are appended instead.
	 */
	public final void collectBindings(List values)
	{
		values.add(_iccIdValue);
		values.add(_umcNameBinding);
		values.add(_levelBinding);
		values.add(_remoteValues);
		values.add(_localValues);
		values.add(_nameValue);
		values.add(_formatValue);
		values.add(_serviceFormatValue);
		values.add(_domainNameValue);
	}

	/**
	 * Each step depends on the one before it: a missing domain, association or local end point
	 * returns early, and index columns already written stay updated.
	 */
	public final void commitEntry(boolean controllingResource, portal.publishers.Table entityView, CeOamTables.Domain domainView, CeOamTables.DomainAssociation domainAssociationView, CeOamTables.EndPointList mpView, CeOamTables.MaintEndPoint maintEndPointView, PortGroup channel, syviza.definition.MEPDirection direction, Decimal primaryIndex, Decimal levelValue)
	{
		// A one-element array lets resolveAssociation set it; it becomes true once a domain or
		// association row is created, and resolveEndPoint then skips searching and adds new list
		// rows.
		boolean[] updated = new boolean[]{false};
		final String megIdIcc = (String) _iccIdValue.getValue();
		final CfmMdFormat format = (CfmMdFormat) _formatValue.getValue();
		final ByteArrayKey domainName = (ByteArrayKey) _domainNameValue.getValue();
		// The domain index previously stored in row 0 of the entity view, tried before any name
		// search.
		final Decimal mdIndex = (Decimal) entityView.getValue(0, _mdIndexColumn);

		// Level always goes into the domain row; format and name go in only when not controlling,
		// because the controlling case matches and names domains by the ICC bytes instead.
		ValueRow copyRow = new ValueRow();
		copyRow.setValue(domainView.level(), levelValue);
		if (!controllingResource)
		{
			copyRow.setValue(domainView.format(), format);
			copyRow.setValue(domainView.name(), domainName);
		}
		// getBytes without a charset encodes with the platform default; these bytes are compared
		// against stored domain names and association ICC values.
		final ByteArrayKey megIdIccBytes = new ByteArrayKey(megIdIcc.getBytes());
		int domainIndex = findDomainIndex(domainView, mdIndex.intValue());
		int i = 0;
		// Falls back to any association whose ICC equals these bytes and takes the domain its
		// mdIndex points at; the search stops at the first such domain that exists.
		for (; i < domainAssociationView.rowCount() && domainIndex == -1; ++i)
		{
			if (megIdIccBytes.equals(domainAssociationView.megIdIcc().valueAt(i)))
			{
				domainIndex = findDomainIndex(domainView, ((Decimal) domainAssociationView.mdIndex().valueAt(i)).intValue());
				if (domainIndex != -1)
					break;
			}
		}
		int rowIndex = 0;
		// Last fallback by name: the controlling case matches the domain name against the ICC
		// bytes; otherwise both format and name must equal the panel's values.
		for (; rowIndex < domainView.rowCount() && domainIndex == -1; ++rowIndex)
			if (controllingResource ? megIdIccBytes.equals(domainView.name().valueAt(rowIndex)) : format.equals(domainView.format().valueAt(rowIndex)) && domainName.equals(domainView.name().valueAt(rowIndex)))
			{
				domainIndex = rowIndex;
				break;
			}
		RowValues newRow = null;
		// Create a domain, if not found AND there's space in the storage

		RowValues[] defaultRows = new RowValues[]{null};

		// A found domain is updated in place; if none is found and rowCount is at capacity, newRow
		// stays null and the method returns without writing anything.
		if (domainIndex != -1 || domainView.rowCount() >= domainView.capacity())
		{
			if (domainIndex != -1)
			{
				copyRow.copyRowTo(domainView, domainIndex);
				newRow = new RowValues(domainView, domainIndex);
			}
		}
		else
		{
			// Find a suitable index
			TreeSet<Decimal> set = new TreeSet<Decimal>(portal.publishers.RowUtils.valuesOf(domainView, domainView.index()));
			int index = 1;
			for (Decimal next : set)
			{
				int value = next.intValue();
				if (index < value)
					break;
				index = Math.max(index, value + 1);
			}
			// createFilter fills in the default row, and format STRING and the ICC bytes as name
			// are set first. copyRow, applied next, replaces them with the panel's format and name
			// when not controlling.
			CfmNodeType.root.createFilter(null, domainView, new ArrayList(), defaultRows);
			defaultRows[0] = defaultRows[0].withValue(domainView.format(), CfmMdFormat.string);
			defaultRows[0] = defaultRows[0].withValue(domainView.name(), megIdIccBytes);
			defaultRows[0] = defaultRows[0].withValue(domainView.index(), new Decimal(index));

			domainView.rowCount();
			defaultRows[0] = copyRow.copyOfRow(defaultRows[0]);

			domainView.addRow(defaultRows[0]);
			// Marks the creation so that the association and end-point steps add fresh rows
			// instead of searching.
			updated[0] = true;
			newRow = defaultRows[0];
		}
		if (newRow == null)
			return;
		// Written before resolveAssociation, because its mdIndex argument is read back from this
		// column.
		entityView.setValue(0, _mdIndexColumn, newRow.getValue2(domainView.index()));

		final RowValues associationRow = resolveAssociation(controllingResource, newRow, domainAssociationView, (String) _iccIdValue.getValue(), (String) _umcNameBinding.getValue(), (CfmMaFormat) _serviceFormatValue.getValue(), (ByteArrayKey) _nameValue.getValue(), ((Decimal) entityView.getValue(0, _mdIndexColumn)).intValue(), ((Decimal) entityView.getValue(0, _maIndexColumn)).intValue(), primaryIndex, updated);
		if (associationRow == null)
			return;
		entityView.setValue(0, _maIndexColumn, associationRow.getValue2(domainAssociationView.index()));
		// The local end point carries the channel, so its MaintEndPoint row is written too; its
		// identifier is then stored in row 0.
		newRow = resolveEndPoint(channel, associationRow, mpView, maintEndPointView, ((Decimal) _localValues.getValue()).intValue(), updated[0], direction);
		if (newRow == null)
			return;
		entityView.setValue(0, _identifierColumn, newRow.getValue2(mpView.identifier()));
		// The remote end point passes no channel, so only its list row is found or created, and
		// its result is not stored.
		resolveEndPoint(null, associationRow, mpView, maintEndPointView, ((Decimal) _remoteValues.getValue()).intValue(), updated[0], direction);
	}

	/**
	 * Finds or creates the list entry for identifier under the association row. When a channel is
	 * given, it also writes port, direction and identifier into the matching MaintEndPoint row.
	 * With created true, the search is skipped and a new list row is always added.
	 */
	private RowValues resolveEndPoint(PortGroup channel, RowValues row, CeOamTables.EndPointList entityView, CeOamTables.MaintEndPoint mdResource, int identifier, boolean created, syviza.definition.MEPDirection direction)
	{
		RowValues newRow = null;
		int listIndex = -1;
		int mdResourceIndex = -1;
		if (!created)
		{
			listIndex = findEndPointIndex(row, entityView, identifier);
			if (channel != null)
			{
				// Keys used to match an end-point row against the association row.
				final PairHolder[] keys = EthernetOamFactory.associationConfigKeys();
				// The first one will be the list index
				Pair listAndMdResource = Pair.create(NumberUtil.boxInt(listIndex), NumberUtil.boxInt(-1));
				// With a list entry, the end-point row must carry the same identifier. Without
				// one, an end-point row on the same channel is preferred, then one on any channel,
				// as long as its identifier already has a list entry. Example: requesting 5 when
				// the channel's end point has 3 reuses list entry 3, and the copy below sets that
				// end point's identifier to 5.
				if (listIndex != -1)
				{
					// Look for the end point with the identifier of the list entry
					final int identifierEntry = ((Decimal) entityView.identifier().valueAt(listIndex)).intValue();
					for (int r = 0; r < mdResource.rowCount(); ++r)
						if (PublisherHelper.matchesRow(keys, mdResource, row, r))
							if (identifierEntry == ((Decimal) mdResource.identifier().valueAt(r)).intValue())
							{
								listAndMdResource = Pair.create(NumberUtil.boxInt(listIndex), NumberUtil.boxInt(r));
								break;
							}
				}
				else
				{
					// First look for the end points on the same channel
					for (int r = 0; r < mdResource.rowCount(); ++r)
						if (PublisherHelper.matchesRow(keys, mdResource, row, r))
							if (channel.equals(mdResource.port().valueAt(r)))
							{
								listIndex = findEndPointIndex(row, entityView, ((Decimal) mdResource.identifier().valueAt(r)).intValue());
								if (listIndex != -1)
								{
									listAndMdResource = Pair.create(NumberUtil.boxInt(listIndex), NumberUtil.boxInt(r));
									break;
								}
							}
					// Then search on any channel
					if ((Integer) listAndMdResource._x == -1)
					{
						for (int r = 0; r < mdResource.rowCount(); ++r)
							if (PublisherHelper.matchesRow(keys, mdResource, row, r))
							{
								listIndex = findEndPointIndex(row, entityView, ((Decimal) mdResource.identifier().valueAt(r)).intValue());
								if (listIndex != -1)
								{
									listAndMdResource = Pair.create(NumberUtil.boxInt(listIndex), NumberUtil.boxInt(r));
									break;
								}
							}
					}
				}
				// The pair carries both results out of the search branches; -1 in either slot
				// means not found.
				listIndex = ((Integer) listAndMdResource._x).intValue();
				mdResourceIndex = ((Integer) listAndMdResource._y).intValue();
			}
			if (listIndex != -1)
				newRow = new RowValues(entityView, listIndex);
		}
		if (listIndex == -1)
		{
			// Not found: create a new list entry
			RowValues[] defaultRows = new RowValues[]{null};
			// The new list row is seeded from the association row, and mdResourceIndex is reset so
			// a new end-point row is created as well.
			CfmNodeType.domainAssociation.createFilter(row, entityView, new ArrayList(), defaultRows);
			defaultRows[0] = defaultRows[0].withValue(entityView.identifier(), new Decimal(identifier));
			entityView.addRow(defaultRows[0]);
			newRow = defaultRows[0];
			mdResourceIndex = -1;
		}
		if (channel != null && newRow != null)
		{
			final ValueRow copyRow = new ValueRow();
			// These ones will go to both of them
			copyRow.setValue(mdResource.port(), channel);
			copyRow.setValue(mdResource.direction(), direction);
			copyRow.setValue(mdResource.identifier(), new Decimal(identifier));

			if (mdResourceIndex == -1)
			{
				// If doesn't exist, create it first
				final ValueRow newRow2ParentList = CfmNodeType.maintEndPointList.buildSnapshot((ColumnValueGetter) newRow);
				newRow2ParentList.putAllFrom(copyRow);
				mdResource.addRow(new RowValues(newRow2ParentList));
			}
			else
				// Otherwise, copy
				copyRow.copyRowTo(mdResource, mdResourceIndex);
		}
		return newRow;
	}

	/**
	 * Returns the first list row under the association whose identifier equals the argument, or -1
	 * if there is none.
	 */
	private static int findEndPointIndex(RowValues row, CeOamTables.EndPointList mpTable, int identifier)
	{
		int listIndex = -1;
		{
			final CfmNodeType nodeType = CfmNodeType.domainAssociation;

			for (int i = 0; i < mpTable.rowCount(); ++i)
			{
				if (nodeType.matches(mpTable, row, i))
					if (identifier == ((Decimal) mpTable.identifier().valueAt(i)).intValue())
					{
						listIndex = i;
						break;
					}
			}
		}
		return listIndex;
	}

	/**
	 * When updated is already true, both searches are skipped and a new row is always added;
	 * maIndex comes from the entity's stored association column.
	 */
	private static RowValues resolveAssociation(boolean controllingResource, RowValues domainRow, CeOamTables.DomainAssociation associationView, String megIdIcc, String megIdUmc, CfmMaFormat serviceFormat, ByteArrayKey maName, int mdIndex, int maIndex, Decimal vlan, boolean[] updated)
	{
		RowValues newRow = null;
		final ByteArrayKey megIdIccBytes = new ByteArrayKey(megIdIcc.getBytes());
		final ByteArrayKey megIdUmcBytes = new ByteArrayKey(megIdUmc.getBytes());

		// Look first for mdIndex + maIndex pair and if nothing found, go through the list again for ICC & UMC pair
		int mdAssociationIndex1 = -1;
		if (!updated[0])
		{
			for (int i = 0; i < associationView.rowCount(); ++i)
			{
				if (((Decimal) associationView.mdIndex().valueAt(i)).intValue() == mdIndex)
					if (((Decimal) associationView.index().valueAt(i)).intValue() == maIndex)
					{
						mdAssociationIndex1 = i;
						break;
					}
			}
			for (int i = 0; i < associationView.rowCount() && mdAssociationIndex1 == -1; ++i)
			{
				if (megIdIccBytes.equals(associationView.megIdIcc().valueAt(i)))
					if (megIdUmcBytes.equals(associationView.megIdUmc().valueAt(i)))
					{
						mdAssociationIndex1 = i;
						break;
					}
			}
		}

		// Every written association gets CCI enabled, the 100 ms interval and the given VLAN; the
		// controlling case keys it by ICC and UMC bytes instead of format and name.
		ValueRow copyRow = new ValueRow();
		copyRow.setValue(associationView.cciEnabled(), DisplayFlags.box(true));
		copyRow.setValue(associationView.ccmInterval(), syviza.definition.CcmInterval.HundredMilliseconds);
		copyRow.setValue(associationView.primaryVlanId(), vlan);

		if (!controllingResource)
		{
			copyRow.setValue(associationView.format(), serviceFormat);
			copyRow.setValue(associationView.name(), maName);
		}
		else
		{
			copyRow.setValue(associationView.megIdIcc(), megIdIccBytes);
			copyRow.setValue(associationView.megIdUmc(), megIdUmcBytes);
		}

		if (mdAssociationIndex1 == -1)
		{
			if (controllingResource)
			{
				// Need to set values in the case we do controlling resource and need to create these
				copyRow.setValue(associationView.name(), megIdUmcBytes);
				copyRow.setValue(associationView.format(), CfmMaFormat.STRING); // The name format needs to be set to something
			}
			RowValues[] defaultRows = new RowValues[]{null};
			// At capacity it returns null without setting updated, and commitEntry stops there.
			if (associationView.rowCount() >= associationView.capacity())
				return null;
			CfmNodeType.domain.createFilter(domainRow, associationView, new ArrayList(), defaultRows);
			updated[0] = true;
			defaultRows[0] = copyRow.copyOfRow(defaultRows[0]);
			associationView.addRow(defaultRows[0]);
			newRow = defaultRows[0];
		}
		else
		{
			copyRow.copyRowTo(associationView, mdAssociationIndex1);
			newRow = new RowValues(associationView, mdAssociationIndex1);
		}
		return newRow;
	}

	/**
	 * A linear scan that returns the first row whose index equals id, or -1.
	 */
	private static int findDomainIndex(CeOamTables.Domain mdView, int id)
	{
		for (int i = 0; i < mdView.rowCount(); ++i)
		{
			if (((Decimal) mdView.index().valueAt(i)).intValue() == id)
				return i;
		}
		return -1;
	}

	public final portal.publishers.ValueCell getUmcNameBinding()
	{
		return _umcNameBinding;
	}

	public final portal.publishers.ValueCell getIccIdValue()
	{
		return _iccIdValue;
	}

	public final portal.publishers.ValueCell getRemoteValues()
	{
		return _remoteValues;
	}

	public final portal.publishers.ValueCell getLocalValues()
	{
		return _localValues;
	}

	/**
	 * The validator receives the tables, the port-point cell and an ERPS table proxy;
	 * erpsProtected appears only among the node's inputs, not in the validator's constructor.
	 */
	public final portal.publishers.ValueCell createErpsBinding(portal.publishers.ValueCell erpsProtected, portal.publishers.Table entityView, portal.publishers.Table ringPortTable, portal.publishers.Table failedPortTable, portal.publishers.Table ringDefinitionTable, portal.publishers.Table maCcmConfigView, portal.publishers.ValueCell portPointId)
	{
		final CeErpsTable _erpsTable = (CeErpsTable) portal.publishers.TableProxy.createProxy(CeErpsTable.class);

		return portal.publishers.OperationNode.of(new CcmConfigValidator(this, ringPortTable, ringDefinitionTable, maCcmConfigView, failedPortTable, entityView, portPointId, _erpsTable), ringPortTable, maCcmConfigView, ringDefinitionTable, failedPortTable, portPointId, entityView, erpsProtected);
	}

	public final void collectMatchingIndices(portal.publishers.Table mdResourceView, Set adminIndices, Set collectedIndices, CeOamTables.MaintEndPoint epList, CeOamTables.EndPointList mpList)
	{
		// Domain, association and own identifier come from row 0 through the column handles stored
		// by bindValues.
		int mdIndex = ((Decimal) mdResourceView.getValue(0, _mdIndexColumn)).intValue();
		int maIndex = ((Decimal) mdResourceView.getValue(0, _maIndexColumn)).intValue();
		int identifier = ((Decimal) mdResourceView.getValue(0, _identifierColumn)).intValue();
		List oamIds = new ArrayList();

		// Each end-point row of the same domain and association with a different identifier goes
		// into adminIndices, and its identifier is remembered.
		for (int i = 0; i < epList.rowCount(); ++i)
		{
			if (((Decimal) epList.mdIndex().valueAt(i)).intValue() == mdIndex)
				if (((Decimal) epList.maIndex().valueAt(i)).intValue() == maIndex)
				{
					int id = ((Decimal) epList.identifier().valueAt(i)).intValue();
					if (id != identifier)
					{
						adminIndices.add(NumberUtil.boxInt(i));
						oamIds.add(NumberUtil.boxInt(id));
					}
				}
		}

		// Example: own identifier 1, end points 1 and 3, list entries 1, 2, 3, 4. Entry 3 is
		// collected as used, entry 2 is the first free one and kept, entry 4 is collected, and
		// entry 1 is own and kept.
		boolean single = false;
		for (int i = 0; i < mpList.rowCount(); ++i)
		{
			if (((Decimal) mpList.mdIndex().valueAt(i)).intValue() == mdIndex)
				if (((Decimal) mpList.maIndex().valueAt(i)).intValue() == maIndex)
				{
					// Entries used by the other end points, and all but the first other identifier
					int id = ((Decimal) mpList.identifier().valueAt(i)).intValue();
					if (oamIds.contains(NumberUtil.boxInt(id)))
						collectedIndices.add(NumberUtil.boxInt(i));
					else
						if (identifier != id)
						{
							if (single)
								collectedIndices.add(NumberUtil.boxInt(i));
							single = true;
						}
				}
		}
	}

	public final portal.publishers.ValueCell getFormatValue()
	{
		return _formatValue;
	}

	public final portal.publishers.ValueCell getDomainNameValue()
	{
		return _domainNameValue;
	}

	public final portal.publishers.ValueCell getServiceFormatValue()
	{
		return _serviceFormatValue;
	}

	public final portal.publishers.ValueCell getNameValue()
	{
		return _nameValue;
	}

	// Collects the identifiers of the end points of the given domain and association; returns the row with the given identifier, or -1
	static int collectEndPointIdentifiers(portal.publishers.Table entityView, CeOamTables.MaintEndPoint mdResource, int mdIndex, int maIndex, int identifier, Set identifiers)
	{
		int rowIndex = -1;
		for (int i = 0; i < mdResource.rowCount(); ++i)
		{
			int md = ((Decimal) mdResource.mdIndex().valueAt(i)).intValue();
			int ma = ((Decimal) mdResource.maIndex().valueAt(i)).intValue();
			if (mdIndex == md && maIndex == ma)
			{
				int id = ((Decimal) mdResource.identifier().valueAt(i)).intValue();
				identifiers.add(NumberUtil.boxInt(id));
				// When several rows share the identifier, the last one is returned.
				if (identifier == id)
					rowIndex = i;
			}
		}
		return rowIndex;
	}

	// Returns the only list entry of the given domain and association whose identifier is not in the set, or null if there is none or more than one
	static Integer findSingleFreeEndPoint(CeOamTables.EndPointList mpTable, int mdIndex, int maIndex, Set usedIdentifiers)
	{
		Integer listIndex = null;
		for (int i = 0; i < mpTable.rowCount(); ++i)
		{
			if (((Decimal) mpTable.mdIndex().valueAt(i)).intValue() == mdIndex && ((Decimal) mpTable.maIndex().valueAt(i)).intValue() == maIndex
					&& !usedIdentifiers.contains(NumberUtil.boxInt(((Decimal) mpTable.identifier().valueAt(i)).intValue())))
			{
				// Example: free entries at rows 2 and 5 give null when row 5 is reached; a single
				// free entry at row 2 gives 2.
				if (listIndex != null)
					return null;
				listIndex = NumberUtil.boxInt(i);
			}
		}
		return listIndex;
	}

}
