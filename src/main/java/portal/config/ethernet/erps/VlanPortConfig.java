/*
 * Turns the port rows of a VLAN table into a simpler editable view and writes edits back to them.
 * getRows2 reads each backing row and derives a pn value, the port group, the default VLAN field,
 * the VLAN ranges and the protected flag. filterRows takes the edited view rows, stores the
 * highest pn in the VLAN mode cell, and rewrites the backing rows with a template row plus a VLAN
 * range string. Protected basic ports are then overwritten with the isolated template, so that
 * pass must come after the per-row rewrite. The static factories wrap an instance in a
 * CombinedTable or build related value cells from the same scope.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.PublisherUpdater;
import portal.publishers.PublisherWrapper;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter;
import portal.publishers.ValueRow;
import unnamed.CollectionUtils;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.ForwardMappingOperand;
import unnamed.IntegerRange;
import unnamed.IteratorUtil;
import unnamed.NumberUtil;
import unnamed.PortGroup;
import unnamed.PortMapping2;
import unnamed.ProtectedChannel;
import unnamed.ProtectionModeController;
import unnamed.PublisherOps;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.SlotProtectionManager;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class VlanPortConfig implements TableDefinition {

    /**
     * View column that filterRows reduces to a maximum and stores as the VLAN mode; getRows2 puts
     * 1 there for a row its rules mark as changed, and otherwise the stored mode.
     */
    public static final Checkable pnKey = new NamedColumn("pn", true);

    /**
     * Column holding a row's PortGroup; findRow matches backing rows to edited rows by this value.
     */
    public static final Checkable portKey = ErpsUtil.pgFilter;

    /**
     * hasSingleUniqueRange and allRowsAgree read this column on backing rows to leave protected
     * rows out; getRows2 copies it into each view row.
     */
    public static final Checkable protectedKey = EthernetPortPublishers.portConfigColumn.isProtectedPort();

    /**
     * View column holding a sorted set of IntegerRange values for the row's VLANs.
     */
    public static final Checkable groupKey = new NamedColumn("group", true);

    static
    {
        new NamedColumn("iso_group", true);
    }

    public static final ObjectDef isolationPortKey = MibDefinitions.ISOLATION_PORT;

    public static final ObjectDef isolationGroupKey = MibDefinitions.ISOLATION_GROUP;

    static
    {
        new NamedColumn(true);
    }

    /**
     * Single-element set written as the ingress tag by every template; its one value equals the
     * egress tag value that each template also writes.
     */
    private static final SortedSet  ethertypeRanges      =
            new TreeSet(Arrays.asList(new Integer[] {NumberUtil.boxInt(0x8100)}));

    // Row templates written to the port table depending on how many VLANs a row carries.
    static final RowValues singleVlanTemplate;


    static
    {
        ValueRow fullRangeRow = new ValueRow();

        fullRangeRow.setValue(MibDefinitions.ACCEPTED_FRAME_TYPE, syviza.definition.AcceptedVlanFrameType.ONLY_TAGGED);
        fullRangeRow.setValue( PortTable.ingTag, ethertypeRanges);
        fullRangeRow.setValue(MibDefinitions.TAGGING_MODE,     syviza.definition.TaggingMode.onlyUntagged);
        fullRangeRow.setValue(MibDefinitions.EGRESS_TAG_STATE,         syviza.definition.EgressTagState.tag0);
        fullRangeRow.setValue( PortTable.egrTag, NumberUtil.boxInt(0x8100));
        fullRangeRow.setValue(MibDefinitions.INGRESS_FLAG,   DisplayFlags.box(false));
        fullRangeRow.setValue(MibDefinitions.EGRESS_FLAG,  DisplayFlags.box(false));
        fullRangeRow.setValue(MibDefinitions.SINGLE_VLAN_FLAG, DisplayFlags.box(true));
        fullRangeRow.setValue(MibDefinitions.VLAN_RANGE, "1-4095");
        new RowValues(fullRangeRow);

        // singleVlanTemplate takes its values from this row, which sets neither VLAN_RANGE nor
        // DEFAULT_VLAN_ID; filterRows and assignRowTemplate write those fields after the template.
        ValueRow singleVlanRow = new ValueRow();

        singleVlanRow.setValue(MibDefinitions.ACCEPTED_FRAME_TYPE, syviza.definition.AcceptedVlanFrameType.ONLY_TAGGED);
        singleVlanRow.setValue( PortTable.ingTag, ethertypeRanges);
        singleVlanRow.setValue(MibDefinitions.TAGGING_MODE,     syviza.definition.TaggingMode.onlyUntagged);
        singleVlanRow.setValue(MibDefinitions.EGRESS_TAG_STATE,         syviza.definition.EgressTagState.tag0);
        singleVlanRow.setValue( PortTable.egrTag, NumberUtil.boxInt(0x8100));

        singleVlanRow.setValue(MibDefinitions.INGRESS_FLAG,   DisplayFlags.box(false));

        singleVlanRow.setValue(MibDefinitions.EGRESS_FLAG,  DisplayFlags.box(false));
        singleVlanRow.setValue(MibDefinitions.SINGLE_VLAN_FLAG, DisplayFlags.box(true));
        singleVlanTemplate = new RowValues(singleVlanRow);
    }

    static final RowValues rangeVlanTemplate;

    static
    {
        // Same as the default row except that only tagged frames are accepted; getRows2 expects it
        // for multi-VLAN rows of an L1LA group or with a port default VLAN field, and
        // assignRowTemplate writes it for mode 3 or a port group.
        ValueRow rangeVlanRow = createDefaultRow();

        rangeVlanRow.setValue(MibDefinitions.ACCEPTED_FRAME_TYPE,
                 syviza.definition.AcceptedVlanFrameType.ONLY_TAGGED);

        rangeVlanTemplate =
            new RowValues(rangeVlanRow);
    }

    private static final RowValues defaultVlanTemplate;

    static
    {
        // The default row as built: all frame types accepted, TaggingMode.all, untagged egress,
        // single-VLAN flag false.
        ValueRow row =           createDefaultRow();

        defaultVlanTemplate = new RowValues(row);
    }


    public static final RowValues isolatedTemplate;
    static
    {
        // Unlike the other templates this one also sets VLAN_RANGE to 0-4095 and DEFAULT_VLAN_ID
        // to 1, so writing it replaces the range and default VLAN id that filterRows wrote
        // earlier.
        ValueRow isolatedVlanRow = new ValueRow();

        isolatedVlanRow.setValue(MibDefinitions.ACCEPTED_FRAME_TYPE,
                 syviza.definition.AcceptedVlanFrameType.ONLY_TAGGED);
        isolatedVlanRow.setValue( PortTable.ingTag,
            ethertypeRanges);
        isolatedVlanRow.setValue(MibDefinitions.TAGGING_MODE,
            syviza.definition.TaggingMode.all);
        isolatedVlanRow.setValue(MibDefinitions.EGRESS_TAG_STATE,
            syviza.definition.EgressTagState.tag0);
        isolatedVlanRow.setValue( PortTable.egrTag, NumberUtil.boxInt(0x8100));
        isolatedVlanRow.setValue(
            MibDefinitions.VLAN_RANGE, "0-4095"
        );
        isolatedVlanRow.setValue(MibDefinitions.INGRESS_FLAG, DisplayFlags.box(false));
        isolatedVlanRow.setValue(MibDefinitions.EGRESS_FLAG, DisplayFlags.box(false));
        isolatedVlanRow.setValue(MibDefinitions.SINGLE_VLAN_FLAG, DisplayFlags.box(false));
        isolatedVlanRow.setValue(MibDefinitions.DEFAULT_VLAN_ID, Decimal.ONE);

        isolatedTemplate =
            new RowValues(isolatedVlanRow);

        new HashMap();
    }

    /**
     * Backing port table, read by getRows2 and the helpers and changed in place by filterRows.
     */
    private final Table rows;

    public static final Checkable defaultVlanKey = EthernetPortPublishers.portColumn;

    /**
     * Cell holding the VLAN mode as a Decimal; getRows2 reads it as the pn of unchanged rows and
     * filterRows overwrites it with the highest edited pn.
     */
    private final ValueCell vlanRangeValue;

    /**
     * createTable forwards its caller's flag here; the other factories pass false.
     */
    private final boolean isolationEnabled;

    /**
     * Only ISOLATION changes behaviour: it adds the two isolation columns and stops filterRows
     * from rewriting backing rows.
     */
    private ConfigMode portMode;

    /**
     * Scope the rows came from; filterRows asks it whether it is multi-scope.
     */
    private Scope context;

    /**
     * Leaves the mode at ConfigMode.UNKNOWEN, so the isolation columns are not shown and
     * filterRows may rewrite rows.
     */
    private VlanPortConfig(
        Table rows,
        ValueCell vlanRange,
        boolean includeIsolation,
        Scope context1
    ) {

        this( rows, vlanRange, includeIsolation, ConfigMode.UNKNOWEN, context1 );
    }

    private VlanPortConfig(
            Table rows, ValueCell vlanRange, boolean includeIsolation, ConfigMode portMode1, Scope context1)
    {
        context = context1;
        this.portMode = portMode1;
        this.rows = rows;
        vlanRangeValue = vlanRange;
        isolationEnabled = includeIsolation;
    }

    /**
     * In ISOLATION mode the two isolation MIB columns are inserted between groupKey and pnKey; the
     * other six columns keep the same order in both cases.
     */
    public final Checkable[] getColumns2()
    {
        if (portMode== ConfigMode.ISOLATION)
        {
            return new Checkable[] {Table.INSTANCE_COLUMN, portKey, defaultVlanKey, groupKey, isolationPortKey, isolationGroupKey, pnKey, protectedKey};
        }
        else
        {
            return new Checkable[] {Table.INSTANCE_COLUMN, portKey, defaultVlanKey, groupKey, pnKey, protectedKey};
        }
    }

    public final Subscribable[] getItems() {
        Stateful[] items = new Stateful[] {rows, vlanRangeValue};

        return (Subscribable[]) CollectionUtils.filterNonNull(items);
    }

    public final java.util.List getRows2()
    {
        java.util.List result = new ArrayList();

        // Read once before the loop and cast, so the cell must hold a Decimal; every row left at 0
        // below reports this stored mode.
        int savedVlanRange = ((Decimal)vlanRangeValue.getValue()).intValue();

        boolean hasPendingFlags = hasPendingFlag();

        // Computed once over all backing rows; when true, unprotected rows with ranges report the
        // stored mode and each groupKey is rebuilt from the default VLAN id instead of VLAN_RANGE.
        boolean singleUniqueRange = hasSingleUniqueRange();

        Iterator iter =
            IteratorUtil.iterator(PublisherUpdater.createView(rows));

        while (iter.hasNext())
        {
            MutableTable fields = (MutableTable)iter.next();

            ProtectedChannel defaultVlanField =
                (ProtectedChannel)fields.getValue2(defaultVlanKey);

            PortGroup group =
                (PortGroup)fields.getValue2(portKey);

            ValueRow newRow = new ValueRow();

            newRow.setValue(Table.INSTANCE_COLUMN,
                            fields.getValue2(Table.INSTANCE_COLUMN));

            // A row counts as unchanged (0) if it is protected, belongs to the single
            // shared range, or still matches the template it would be written with.
            SortedSet vlans =
                IntegerRange.createRanges((String)fields.getValue2(MibDefinitions.VLAN_RANGE), 1);

            boolean isProtected =  (Boolean)fields.getValue2(EthernetPortPublishers.protectedColumn);

            int use = 0;

            if (isProtected)
            {
                use = 0;
            }
            else
            if (vlans.isEmpty())
            {
                // A row with no VLANs counts as changed unless it is protected, which is checked
                // first.
                use= 1;
            }
            else
            if (singleUniqueRange)
            {
                use = 0;
            }
            else
            {
                // Compares default VLAN id minus 1 with the lowest range start; assignRowTemplate
                // writes the start plus 1, so a row it wrote passes. Example: ranges starting at 9
                // with default id 10 give 9 == 9 and go on to the template checks, while a default
                // id of 12 gives use 1.
                Decimal defaultVlan = (Decimal)fields.getValue2(MibDefinitions.DEFAULT_VLAN_ID);

                int front_range = defaultVlan.intValue() - 1;

                int first_range = ((IntegerRange)vlans.first()).getMin();

                if (front_range != first_range)
                {
                    use = 1;
                }
                else
                {
                    // Checks run in order: a match with singleVlanTemplate settles it; otherwise a
                    // row with exactly one VLAN must match defaultVlanTemplate, a multi-VLAN row
                    // of an L1LA group or with a port default VLAN field must match
                    // rangeVlanTemplate, and any other row must match defaultVlanTemplate, with
                    // use 1 on a mismatch.
                    RowValues rowCurrent = new RowValues(fields);

                    if (singleVlanTemplate.matches(rowCurrent))
                    {
                        use= 0;
                    }
                    else
                    if (IntegerRange.totalSize(vlans) == 1)
                    {
                        if (!defaultVlanTemplate.matches(rowCurrent))
                        {
                            use = 1;
                        }
                    }
                    else
                    if (group.isL1LA() || defaultVlanField.isPort())
                    {
                        if (!rangeVlanTemplate.matches(rowCurrent))
                        {
                            use = 1;
                        }
                    }
                    else
                    if (!defaultVlanTemplate.matches(rowCurrent))
                    {
                        use = 1;
                    }
                }
            }

            // Example: with a stored mode of 3, an unchanged row gets pn 3 and a changed one pn 1;
            // with a stored mode of 0, unchanged rows stay at 0.
            if (use == 0)
            {
                use = savedVlanRange;
            }

            newRow.setValue(pnKey, NumberUtil.boxInt(use));

            newRow.setValue(portKey, group);

            newRow.setValue(defaultVlanKey, defaultVlanField);

            // With one shared range, groupKey holds IntegerRange(default VLAN id minus 1), e.g.
            // default id 10 gives IntegerRange(9), instead of the parsed VLAN_RANGE.
            if (singleUniqueRange)
            {
                SortedSet ranges = new TreeSet();

                ranges.add(
                    new IntegerRange(((Decimal)fields.getValue2(MibDefinitions.DEFAULT_VLAN_ID)).intValue() - 1));

                newRow.setValue(groupKey, ranges);
            }
            else
            {
                SortedSet ranges = IntegerRange.createRanges((String)fields.getValue2(MibDefinitions.VLAN_RANGE), 1);

                newRow.setValue(groupKey, ranges);
            }

            newRow.setValue(protectedKey, fields.getValue2(protectedKey));

            result.add(new RowValues(newRow));
        }

        return result;
    }


    /**
     * Scans the backing rows and returns true at the first whose default VLAN field reports
     * isEnabled; an empty table gives false.
     */
    private boolean hasPendingFlag()
    {
        Iterator iter2 =
            IteratorUtil.iterator(PublisherUpdater.createView(rows));

        while (iter2.hasNext())
        {
            MutableTable fields2 = (MutableTable)iter2.next();

            ProtectedChannel defaultVlanField2 =
                (ProtectedChannel)fields2.getValue2(defaultVlanKey);

            if (defaultVlanField2.isEnabled())
            {
                return true;
            }
        }

        return false;
    }


    public final java.util.List filterRows(java.util.List input)
    {
        // layoutRangeMap maps each VLAN value to the set of groups using it, and portSizes maps
        // each group to all its VLAN values; both come from the edited rows, protected ones
        // included.
        Map layoutRangeMap = new HashMap();

        Map portSizes = new HashMap();

        Iterator iterator = input.iterator();

        while (iterator.hasNext())
        {
          RowValues vbcRow = (RowValues)iterator.next();

          PortGroup group = (PortGroup)vbcRow.getValue2(portKey);

          SortedSet ranges =
              (SortedSet)vbcRow.getValue2(groupKey);

          Iterator valueIt = IntegerRange.toInts(ranges).iterator();

          while (valueIt.hasNext())
          {
              Integer value = (Integer)valueIt.next();

              Set groupsOfValue = (Set)CollectionUtils.putIfAbsent(
                  layoutRangeMap, NumberUtil.boxInt(value.intValue()),
                                  new HashSet());

              groupsOfValue.add(group);
          }

          SortedSet groupValues = (SortedSet)CollectionUtils.putIfAbsent(
              portSizes, group, new TreeSet());

          groupValues.addAll(IntegerRange.toInts(ranges));

        }

        // True only when the edited rows use one VLAN value shared by every unprotected backing
        // group; each rewritten row then gets singleVlanTemplate and the range 1-4095.
        boolean allCombine = allRowsAgree(layoutRangeMap);

        // n starts at 0, so no input rows, or only non-positive pn values, store mode 0. Example:
        // pn values 3, 1, 3 give n = 3.
        int n = 0;

        for (Iterator rowIt = input.iterator(); rowIt.hasNext();)
        {
            RowValues provisionVLANContainer = (RowValues)rowIt.next();
            int localN = ((Integer)provisionVLANContainer.getValue2(pnKey)).intValue();
            n = Math.max(localN, n);
        }

        // With isolation enabled a highest pn of 1 is stored as 0, so the rewrite below still
        // runs; without it n stays 1 and no row is rewritten.
        if (isolationEnabled && n==1)
        {
            n = 0;
        }

        // The mode is stored before any backing row changes; getRows2 reads it back as the pn of
        // unchanged rows.
        vlanRangeValue.setValue(new Decimal(n));

        for (Iterator iter = input.iterator(); iter.hasNext();)
        {
            RowValues vlanRow = (RowValues)iter.next();
            vlanRow.getValue2(defaultVlanKey);
        }

        for (Iterator rowIt = input.iterator(); rowIt.hasNext();)
        {
             RowValues vlanRow = (RowValues)rowIt.next();

             PortGroup group = (PortGroup)vlanRow.getValue2(portKey);

             // findRow returns the first backing row with an equal group, or null, and such edited
             // rows are skipped.
             MutableTable provisionVLANContainer2 = findRow(group);

             if (provisionVLANContainer2 == null)
             {
                 continue;
             }

             SortedSet ranges  = (SortedSet)vlanRow.getValue2(groupKey);

             //
             // Rows are only rewritten outside isolation mode and when the
             // highest "pn" value is not 1.
             //
             if (portMode== ConfigMode.ISOLATION ||
                 n== 1)

             {
                 continue;
             }

             // VLAN_RANGE is set after the template is written, so the value set next is the one
             // kept; with allCombine the fixed 1-4095 string is written instead of the row's own
             // ranges.
             assignRowTemplate(n, group, provisionVLANContainer2, ranges, 1, allCombine);

             if (allCombine)
             {
                 provisionVLANContainer2.set(MibDefinitions.VLAN_RANGE, "1-4095");
             }
             else
             {
                 provisionVLANContainer2.set(MibDefinitions.VLAN_RANGE, IntegerRange.listToString(ranges, 1));
             }
        }

        // Runs after every rewrite, so protected basic ports end up with the isolated template
        // even when the loop above gave them another; it also runs in ISOLATION mode and when n is
        // 1.
        markProtectedRows(this.rows);

        if (n != 1)
        {
            for (Iterator rowIt = input.iterator(); rowIt.hasNext();)
            {
                RowValues vbcRow = (RowValues)rowIt.next();

                PortGroup group = (PortGroup)vbcRow.getValue2(portKey);

                MutableTable porRow = findRow(group);

                // Skipped here: groups without a backing row, and in a multi-scope context groups
                // for which isProtectionPortIfProtected is true.
                if ((porRow == null) ||

                    (context.isMultiScope() && group.isProtectionPortIfProtected()))

                {
                    continue;
                }

                // sameFields collects every group sharing at least one VLAN value with this row's
                // group, looked up through layoutRangeMap.
                Set sameFields = new HashSet();
                SortedSet ranges = (SortedSet)CollectionUtils.getOrDefault(portSizes, group, new TreeSet());
                Iterator vidIt = ranges.iterator();

                while (vidIt.hasNext())
                {
                    Integer vid = (Integer)vidIt.next();
                    Set groups = (Set)layoutRangeMap.get(NumberUtil.boxInt(vid.intValue()));
                    if (groups != null)
                    {
                        sameFields.addAll(groups);
                    }
                }

            }
        }

        return null;
    }


    /**
     * True only when all unprotected backing rows carry the same normalized range set and that set
     * holds a value above 5. Example: two unprotected rows with 1-10 give one set containing 6, so
     * true; rows with 1-3 and 1-10 give two sets, so false; no unprotected rows give no set, so
     * false.
     */
    private boolean hasSingleUniqueRange( )
    {
        Set set = new HashSet();

        for (int i = 0; i < this.rows.size2(); i++)
        {
            boolean isProtected = (Boolean)this.rows.getValue(i, protectedKey);

            if (!isProtected)
            {
                set.add(IntegerRange.normalize(IntegerRange.createRanges((String)this.rows.getValue(i, MibDefinitions.VLAN_RANGE),1)));
            }
        }

        if (set.size() != 1)
        {
            return false;
        }

        // fetch the single set
        Iterator iter = ((SortedSet)set.iterator().next()).iterator();

        while (iter.hasNext())
        {
            IntegerRange range = (IntegerRange)iter.next();

            Iterator iter2 = range.iterator();

            while (iter2.hasNext())
            {
                int n1 = ((Integer)iter2.next()).intValue();

                if (n1 > 5)
                {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * True only when the map has exactly one VLAN value and its group set holds every unprotected
     * backing group. Example: {7: {A, B}} with unprotected groups A and B gives true; {7: {A, B},
     * 8: {A, B}} gives false because two values are present; an empty map gives false.
     */
    private boolean allRowsAgree(Map lMap)
    {
        Set portGroups = new HashSet();

        for (int i = 0; i < this.rows.size2(); i++)
        {
            boolean protectedValue = (Boolean)this.rows.getValue(i, protectedKey);

            if (!protectedValue)
            {
                portGroups.add(this.rows.getValue(i , portKey));
            }
        }

        if(lMap.size() == 0)
            return false;


        Iterator iterator = lMap.values().iterator();

        while (iterator.hasNext())
        {
            Set set = (Set)iterator.next();

            if (!set.containsAll(portGroups))
            {
                return false;
            }
        }

        if(lMap.size() == 1 )
            return true;

        return false;
    }


    /**
     * Template precedence: all rows combined, then a single VLAN, then mode 3 or a plain port,
     * then the default. Afterwards, when ranges is non-empty, the default VLAN id is set to the
     * first range minimum plus volume.
     */
    public static void assignRowTemplate(
            int mode, PortGroup group, MutableTable fields,
            SortedSet ranges, int volume, boolean hasSingleRange)

    {
        // filterRows passes its allCombine result here, so a shared single VLAN wins over the
        // row's own VLAN count and over the mode.
        if (hasSingleRange)
        {
            singleVlanTemplate.writeTo(fields);
        }
        else
        if (IntegerRange.totalSize(ranges) == 1)
        {
            singleVlanTemplate.writeTo(fields);
        }
        else
        if (mode == 3 ||
            group.isPort())
        {
            rangeVlanTemplate.writeTo(fields);
        }
        else
        {
            defaultVlanTemplate.writeTo(fields);
        }

        // Example: a first range starting at 9 with volume 1 writes 10, which getRows2 turns back
        // into 9 when it checks the row.
        if (!ranges.isEmpty())
        {
            fields.set(MibDefinitions.DEFAULT_VLAN_ID,
                       new Decimal(((IntegerRange)ranges.first()).getMin() + volume));
        }
    }

    // Rows whose group is the port of a protected basic group get the isolated template.
    public static void markProtectedRows(Table rows)
    {
        // Two passes: all protected ports are collected first, so every row of such a port is
        // rewritten, including rows that come before the protected basic row.
        Set protectedPorts = new HashSet();

        for (Iterator iter = IteratorUtil.iterator(PublisherUpdater.createView(rows)); iter.hasNext(); )
        {
            MutableTable fields = (MutableTable)iter.next();

            PortGroup group = (PortGroup)fields.getValue2(portKey);

            if (group.isBasic())
            {
                ShelfSlot port = group.getPort();

                boolean volume = (Boolean)fields.getValue2(EthernetPortPublishers.protectedColumn);

                if (volume)
                {
                    protectedPorts.add(port);
                }
            }
        }

        for (Iterator iter = IteratorUtil.iterator(PublisherUpdater.createView(rows)); iter.hasNext(); )
        {
            MutableTable fields = (MutableTable)iter.next();

            if (protectedPorts.contains(fields.getValue2(portKey)))
            {
                isolatedTemplate.writeTo(fields);
            }
        }
    }

    /**
     * Linear scan of the backing rows returning the first whose port value equals group, or null;
     * filterRows calls it once per edited row in each of its two loops.
     */
    private MutableTable findRow(PortGroup group)
    {
        for (Iterator iter = IteratorUtil.iterator(PublisherUpdater.createView(this.rows)); iter.hasNext();)
        {
            MutableTable testRow = (MutableTable)iter.next();

            if (group.equals(testRow.getValue2(portKey)))
            {
                return testRow;
            }
        }

        return null;
    }


    public final Integer getSize2()
    {
        return null;
    }

    /**
     * Unwraps the scope, then builds the definition over PortTable rows with the VLAN_MODE scalar
     * as its mode cell; config becomes the isolation flag.
     */
    public static Table createTable(Scope scope, boolean config)
    {
        Scope subScope = scope.unwrapped();

        return new CombinedTable(
                new VlanPortConfig(PortTable.buildTable(subScope),
                              subScope.scalar(MibDefinitions.VLAN_MODE), config, subScope));
    }

    /**
     * Like createTable but over IsolatedVlanTable rows with isolation off.
     */
    public static Table createUnnamedTable(Scope context_parameter, boolean test)
    {
        Scope context = context_parameter.unwrapped();

        return new CombinedTable(
                new VlanPortConfig(IsolatedVlanTable.create(context),
                    context.scalar(MibDefinitions.VLAN_MODE), false, ConfigMode.UNKNOWEN, context));
    }

    // Copies the ports of every enclosing range into the ranges it contains.
    protected static Collection mergeRanges(Map mergedLayouts)
    {
        // Keys must be IntegerRange and values mutable Lists of ShelfSlot; lists are changed in
        // place and the map's values view is returned. Example: {1-100: [A], 10-20: [B]} leaves
        // 10-20 with [B, A] and 1-100 with [A]; a port already in a list is not added twice.
        for (Iterator iter1 = mergedLayouts.entrySet().iterator(); iter1.hasNext();)
        {
            Map.Entry contained = (Map.Entry)iter1.next();

            for (Iterator iter2 = mergedLayouts.entrySet().iterator(); iter2.hasNext();)
            {
                Map.Entry container = (Map.Entry)iter2.next();

                IntegerRange containedRange = (IntegerRange)contained.getKey();

                IntegerRange containerRange = (IntegerRange)container.getKey();

                if (!containedRange.equals(containerRange) && containerRange.contains(containedRange))
                {
                    Iterator iter3 = ((List)container.getValue()).iterator();

                    while (iter3.hasNext())
                    {
                        ShelfSlot port = (ShelfSlot)iter3.next();

                        if (!((List)contained.getValue()).contains(port))
                        {
                            ((List)contained.getValue()).add(port);
                        }
                    }
                }
            }
        }

        return mergedLayouts.values();
    }

    public static ValueCell createStateBoolean(Scope scope)
    {
        // Exposes the scope's wrapped ports through PublisherOps.liftCurrent.
        ValueCell rows = EthernetPortPublishers.wrappedPorts(scope);

        return PublisherOps.liftCurrent(rows);
    }

    public static ValueCell createDualBoolean(Scope scope)
    {
        // Builds a table with isolation off, maps it through PortGroupMapping, and returns an
        // OperationNode whose operation is a ListDifference of that mapping and the TagPublishers
        // mapping, with both cells also given as its inputs.
        Table rows = createTable(scope, false);

        ValueCell some_radio_object_source =
            PublisherWrapper.wrap(
                new PortGroupMapping(rows));

        ValueCell TagPublishersSource =
            TagPublishers.createMapping(scope);

        ValueCell portsMapping =
            new OperationNode(
                new ListDifference(some_radio_object_source,
                                      TagPublishersSource),
                some_radio_object_source,
                TagPublishersSource);

        return portsMapping;
    }

    private static ValueRow createDefaultRow()
    {
        ValueRow template = new ValueRow();

        template.setValue(MibDefinitions.ACCEPTED_FRAME_TYPE,
                 syviza.definition.AcceptedVlanFrameType.ALL);

        template.setValue(PortTable.ingTag,
            ethertypeRanges);

        template.setValue(MibDefinitions.TAGGING_MODE,
                 syviza.definition.TaggingMode.all);
        template.setValue(MibDefinitions.EGRESS_TAG_STATE,
            syviza.definition.EgressTagState.untagged);
        template.setValue( PortTable.egrTag, NumberUtil.boxInt(0x8100));
        template.setValue(MibDefinitions.INGRESS_FLAG, DisplayFlags.box(false));
        template.setValue(MibDefinitions.EGRESS_FLAG, DisplayFlags.box(false));
        template.setValue(MibDefinitions.SINGLE_VLAN_FLAG, DisplayFlags.box(false));

        return template;
    }

    public static ValueCell createVlanBoolean(Scope scope)
    {
        // Wraps a fresh table with isolation off through wrapTable.
        Table rangeTable = createTable(scope, false);

        ValueCell vlanBinding =
            wrapTable(rangeTable);

        return vlanBinding;
    }

    public static ValueCell wrapTable(Table rows)
    {
        // The node's operation is a MaxIndexCalculator over rows, with rows also passed as its
        // input.
        ValueCell portsMapping =
            new OperationNode(new MaxIndexCalculator(rows),
                              rows);

        return portsMapping;
    }

    public static Table createNestedTable(Scope scope)
    {
        // The unwrapped scope is used for the rows, the VLAN_MODE cell and createVlanBoolean
        // alike.
        Scope subScope = scope.unwrapped();

        Table rows = PortTable.buildTable(subScope);

        ValueCell vlanRange =
            subScope.scalar(MibDefinitions.VLAN_MODE);

        ValueCell boolBinding = createVlanBoolean(subScope);

        // NestedVlanPortConfig read as this table definition over the nested port rows; its
        // isolation flag is a cell here that the definition does not take, so isolation is off.
        return new CombinedTable(
                  new VlanPortConfig(rows,
                                    vlanRange,
                                    false, subScope));
    }

    public static ValueCell createPortStateBoolean(Scope scope)
    {
        ValueCell rows = EthernetPortPublishers.wrappedPorts(scope);

        // Same as createStateBoolean, then lifted once more with PublisherOps.liftHigh.
        return PublisherOps.liftHigh(PublisherOps.liftCurrent(rows));
    }

    public static Table createTableWithDefaults(Scope context, Table rows,
            Checkable portKey, Checkable defaultVlanKey)
    {
        // Same as createTableWithListener with a DefaultCheckable as the default VLAN state
        // converter.
        ValueConverter filter = new DefaultCheckable();

        return createTableWithListener(context, rows, portKey, defaultVlanKey, filter);
    }

    public static ValueCell createRangeBoolean(Scope config, ValueCell finalVlanRange)
    {
        ValueCell vlanRangeBinding =
            finalVlanRange;

        // Combines the given VLAN range cell with the default and alternate forward mappers, then
        // combines that result with the scope's forward and inverse PortMapping2 cells, both
        // through tripleCombine in that argument order.
        ValueCell dualBinding =
            PublisherOps.tripleCombine(
                vlanRangeBinding,
                ConstantBinding.of(ForwardMappingOperand.defaultMapper()),
                ConstantBinding.of(ForwardMappingOperand.alternateMapper()));

        ValueCell portsMapping =
            PublisherOps.tripleCombine(dualBinding,
                                       PortMapping2.create(config),
                                       PortMapping2.createInverse(config));

        return portsMapping;
    }

    public static Table createTableWithListener(Scope scope, Table rows,
    Checkable portKey, Checkable defaultVlanKey, ValueConverter stateDefaultPublisher)
    {
        PortGroupFactory portGroupFactory = new PortGroupFactory();

        // protBoolean tells BooleanValueExtractor whether the scope is multi-scope; the protected,
        // status and used cells all come from SlotProtectionManager.getProtectionsWith with
        // different extractors.
        boolean protBoolean = scope.isMultiScope();

        ValueCell protectedPorts =
            SlotProtectionManager.getProtectionsWith(scope,
                      new BooleanValueExtractor(protBoolean));

        ValueCell protectionStatus =
            SlotProtectionManager.getProtectionsWith(scope, new ScopeValueGetter());

        ValueCell protectedLabels =
            EthernetPortPublishers.wrappedPorts(scope);

        ValueCell groupLabels =
            PortGroup.createGroupToName(scope);

        // createUpDownStates(scope, true) read as portGroupsFor(scope, true): the paired port name
        // map that PortGroupFactory.resolve takes last (as PortGroupsOperation is given it).
        ValueCell upDown =
            EthernetPortPublishers.portGroupsFor(scope, true);

        ValueCell protectionUiState =
            ProtectionModeController.createSelectedPublisher(scope);

        ValueCell used =
            SlotProtectionManager.getProtectionsWith(scope, new UsedValueGetter());

        // Each cell built above is created once here and handed to ProtectedPortTableConfig,
        // wrapped in a CombinedTable like the other factories.
        return new CombinedTable(
              new ProtectedPortTableConfig(protectedPorts,
              rows,
              defaultVlanKey,
              portKey,
              portGroupFactory,
              protectedLabels,
              protectionUiState,
              stateDefaultPublisher,
              protectionStatus,
              used,
              groupLabels,
              upDown
             ));

    }

}
