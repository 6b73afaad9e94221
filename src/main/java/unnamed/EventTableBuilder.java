/*
 * Turns raw event table rows into display rows. buildSourceNode reads the event columns from a
 * Scope, either as a live observable table or combined with a static list, and wraps the result in
 * a CombinedTable whose definition is this builder. buildPortSource re-scopes to the terminal
 * framework, filters that table by a bus-derived predicate cell, and feeds it with a context-name
 * cell to SensorModelListBuilder. getRows2 converts each source row: it resolves the location text
 * to a ContextId, finds or creates an AlarmEntry from the event OID bytes, derives a button state
 * from severity and state bits, and queues rows by instance index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ComputedCell;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.ObservableRows;
import portal.publishers.RowSet2;
import portal.publishers.RowValues;
import portal.publishers.StandardColumns;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ButtonState;
import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;
import wmt.common.framework.ZonedDate;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class EventTableBuilder implements TableDefinition
  {
    /**
     * Column definitions handed to tableAll in buildSourceNode; getRows2 reads these values back
     * from the source rows.
     */
    private static ObjectDef[] columnDefinitions =
      { MibDefinitions.eventSourceName, MibDefinitions.eventTimestamp, MibDefinitions.eventStateBits,
          MibDefinitions.eventStateBits, MibDefinitions.eventObjectName, MibDefinitions.eventRawIndex,
          MibDefinitions.eventOidBytes, MibDefinitions.eventLocationText, MibDefinitions.eventStateText,
          MibDefinitions.eventSeverityLevel, MibDefinitions.eventDescriptionColumn };
    /**
     * Output column keys for the rows that getRows2 builds. Each is its own NamedColumn instance,
     * except speedColumn, which reuses the timestamp definition, so the output timestamp sits
     * under the same key as the input one.
     */
    public static final Checkable falseFlag = new NamedColumn(false);
    static
      {
        new NamedColumn(false);
      }
    public static final Checkable indexFlag = new NamedColumn(false);
    public static final Checkable portFlag = new NamedColumn(false);
    public static final Checkable typeFlag = new NamedColumn(false);
    public static final Checkable stateFlag = new NamedColumn(false);
    public static final NamedColumn enabledFlag = new NamedColumn(false);
    public static final Checkable speedColumn = MibDefinitions.eventTimestamp;
    public static final Checkable linkFlag = new NamedColumn(false);
    public static final Checkable dateFlag = new NamedColumn(false);
    public static final Checkable eventColumn = new NamedColumn(false);
    public static final Checkable nameColumn = new NamedColumn(false);
    private Table source;
    /**
     * Static list shared by every non-live table built here; no code in this class adds to it.
     */
    private static final List entryList = new ArrayList();

    private EventTableBuilder(Table source)
      {
        this.source = source;
      }

    /**
     * Column order of the produced rows. The description column keeps its input definition as its
     * key.
     */
    public final Checkable[] getColumns2()
      {
        return new Checkable[]
          { portFlag, typeFlag, stateFlag, enabledFlag, speedColumn, falseFlag, linkFlag, dateFlag, eventColumn,
              nameColumn, indexFlag, MibDefinitions.eventDescriptionColumn };
      }

    public static ValueCell buildPortSource(Scope scope, boolean live)
      {
        // Every source below is read in the TERMINAL framework because the scope is switched
        // first.
        scope = scope.withFramework(ContextId.TERMINAL);
        ValueCell busF = BytesBinding.createCachedSource(scope);
        // BusValueOperator turns the cached bytes cell into a predicate cell, which then filters
        // the event table.
        ValueCell baseFilter = new ComputedCell(new BusValueOperator(busF), busF);
        Table src = buildSourceNode(scope, live);
        src = FilteredTable.filterByPredicate(src, baseFilter);
        ValueCell contextF = ContextNameModel.createPublisher(scope);
        return new ComputedCell(new SensorModelListBuilder(src, contextF), src, contextF);
      }

    public static Table buildSourceNode(Scope eventScope, boolean live)
      {
        Table filteredTable;
        // When not live, the scope's rows are paired with the static list in a RowSet2; when live,
        // they are wrapped in ObservableRows. Either way the table is wrapped once more below,
        // with this builder as the definition.
        if (!live)
          {
            ExtendedRows eventF = eventScope.tableAll(columnDefinitions);
            List historicFilter = entryList;
            filteredTable = new CombinedTable(new RowSet2(eventF, historicFilter));
          }
        else
          {
            filteredTable = new ObservableRows(eventScope.tableAll(columnDefinitions));
          }
        Table clientEventTable = filteredTable;
        return new CombinedTable(new EventTableBuilder(
            clientEventTable));
      }

    /**
     * Looks the event up by its OID suffix in the ObjectDefinitions instance. An unknown OID gets
     * a new AlarmEntry built from the trimmed name and the severity level. Bytes that are too
     * short or carry the wrong prefix make oidSuffix throw IllegalArgumentException.
     */
    private static AlarmEntry findOrCreateEvent(byte[] oidBuf, String name, int severityInt,
        byte[] preamble)
      {
        String key = oidSuffix(oidBuf, preamble);
        EventOID oid = new EventOID(key);
        ObjectDefinitions map = ObjectDefinitions.getInstance();
        AlarmEntry ci = map.getEventObject(oid);
        if (ci == null)
          {
            AlarmSeverity severity = AlarmSeverity.fromLevel(severityInt);
            ci = new AlarmEntry(oid, name.trim(), 0, true, severity, null);
          }
        return ci;
      }

    /**
     * Lists each byte as an unsigned decimal followed by a comma, for the error message. For
     * example, bytes {1, -1} give "1,255,".
     */
    private static String bytesToString(byte[] expect)
      {
        String expectStr = "";
        for (int i = 0; i < expect.length; i++)
          {
            int iValue = expect[i] & 255;
            expectStr = new StringBuffer().append(expectStr).append(iValue).append(",").toString();
          }
        return expectStr;
      }

    /**
     * Requires at least one byte past the preamble. When the leading bytes equal the preamble, the
     * remaining bytes are written unsigned and joined with dots: preamble {1,3} and bytes
     * {1,3,5,200} give "5.200". Otherwise the exception message lists both arrays.
     */
    private static String oidSuffix(byte[] oidBuf, byte[] preamble)
      {
        int len = oidBuf.length;
        if (len < preamble.length + 1)
          {
            throw new IllegalArgumentException("OID is not big enough");
          }
        // The leading bytes are copied so that Arrays.equals compares arrays of the preamble's
        // length.
        byte[] preBuf = new byte[preamble.length];
        System.arraycopy(oidBuf, 0, preBuf, 0, preBuf.length);
        if (Arrays.equals(preBuf, preamble))
          {
            StringBuffer oidSuffix = new StringBuffer();
            int i = preBuf.length;
            while (i < len)
              {
                byte b = oidBuf[i];
                // Masking with 0xFF keeps bytes above 127 positive, so byte -56 is written as 200.
                oidSuffix.append(b & 0xFF);
                if (i != len - 1)
                  {
                    oidSuffix.append('.');
                  }
                i++;
              }
            return new String(oidSuffix);
          }
        throw new IllegalArgumentException(new StringBuffer().append("OID does not have correct preamble.\nWas:      ").append(bytesToString(oidBuf)).append("\nExpected: ").append(bytesToString(preamble)).toString());
      }

    // Prefix under the private enterprises arc that event OIDs must start with.
    private static byte[] preambleOid()
      {
        return new byte[]
          { 1, 3, 6, 1, 4, 1, -109, 77 };
      }

    /**
     * The source table is the only dependency of this definition.
     */
    public final Subscribable[] getItems()
      {
        return new Subscribable[]
          { this.source };
      }

    public final List filterRows(List update)
      {
        return null;
      }

    public final List getRows2()
      {
        Set rejectedKeys = new HashSet();
        // Rows are collected by instance index, and getAllEvents on the queue gives the returned
        // list.
        PendingEventQueue result = new PendingEventQueue();
        for (int i = 0; i < this.source.size2(); i++)
          {
            ValueRow row = new ValueRow();
            RowValues re = new RowValues(this.source, i);
            String objectName = (String)re.getValue2(MibDefinitions.eventObjectName);
            // The trimmed name is used for the lookup and for the name comparisons below.
            objectName = BinaryCodec.trimField(objectName);
            // The direction is stored both as text and as a ContextId. Each call to
            // resolveDirection reads the source again.
            row.setValue(falseFlag, resolveDirection(i).asString());
            row.setValue(indexFlag, resolveDirection(i));
            int flags = ((Decimal)re.getValue2(MibDefinitions.eventStateBits)).intValue();
            int severityInt = ((Decimal)re.getValue2(MibDefinitions.eventSeverityLevel))
                .intValue();
            ButtonState portState;
            AlarmEntry ci = findOrCreateEvent(
                ((ByteArrayKey)re.getValue2(MibDefinitions.eventOidBytes)).getBytes(), objectName,
                severityInt, preambleOid());
            // Informational events get ButtonState.NONE whatever their bits. For other events bit
            // 0 of the flags decides: flags 3 gives ACTIVE and flags 2 gives LOWERED.
            if (ci.getDescriptor() == AlarmSeverity.INFORMATIONAL)
              {
                portState = ButtonState.NONE;
              }
            else
              {
                if ((flags & 0x1) == 1)
                  {
                    portState = ButtonState.ACTIVE;
                  }
                else
                  {
                    portState = ButtonState.LOWERED;
                  }
              }
            row.setValue(portFlag, portState);
            // The severity column comes from the raw level in the row, not from the AlarmEntry
            // found above.
            row.setValue(typeFlag, AlarmSeverity.fromLevel(((Decimal)re
                .getValue2(MibDefinitions.eventSeverityLevel)).intValue()));
            row.setValue(stateFlag, (String)this.source.getValue(i,
                MibDefinitions.eventStateText));
            // enabledFlag starts as the trimmed object name and may be replaced below by the
            // entry's key.
            String itemName = (String)this.source.getValue(i, MibDefinitions.eventObjectName);
            itemName = BinaryCodec.trimField(itemName);
            row.setValue(enabledFlag, itemName);
            row.setValue(speedColumn, re.getValue2(MibDefinitions.eventTimestamp));
            row.setValue(MibDefinitions.eventDescriptionColumn,
                re.getValue2(MibDefinitions.eventDescriptionColumn));
            // The raw index is 1-based. Subtracting one and clamping keeps the stored value at -1
            // or more: 0 gives -1 and 5 gives 4.
            int eventIndex = ((Decimal)re.getValue2(MibDefinitions.eventRawIndex)).intValue() - 1;
            row.setValue(linkFlag, NumberUtil.boxInt(Math.max(eventIndex, -1)));
            ObjectIdentifier2 oid0 = (ObjectIdentifier2)this.source.getValue(i,
                StandardColumns.INSTANCE_COLUMN);
            // The first part of the row's instance OID, made 0-based, is the row key for dateFlag
            // and for the queue; instance 7 gives key 6.
            Integer key = NumberUtil.boxInt(oid0.getInt(0) - 1);
            row.setValue(dateFlag, key);
            // The entry is looked up again with the same inputs. This is the entry stored in
            // eventColumn and used by the name checks.
            ci = findOrCreateEvent(((ByteArrayKey)re.getValue2(MibDefinitions.eventOidBytes)).getBytes(), objectName,
                    ((Decimal)re.getValue2(MibDefinitions.eventSeverityLevel)).intValue(), preambleOid());
            if (ci != null)
              {
                int lastSpace = 32;
                // When the entry key is longer than 32 characters and its first 32, trimmed, equal
                // the object name, the full key replaces the name. For example, a 40-character key
                // whose first 32 characters trim to the name.
                if (ci.getKey().length() > lastSpace
                    && ci.getKey().substring(0, lastSpace).trim().equals(itemName))
                  row.setValue(enabledFlag, ci.getKey());
            }
            row.setValue(eventColumn, ci);
            // A name equal to the entry's name also switches the column to the entry's key.
            if (Checks.equalsNullSafe(itemName, ci.getName()))
              {
                row.setValue(enabledFlag, ci.getKey());
              }
            row.setValue(nameColumn, (String)this.source.getValue(i,
                MibDefinitions.eventSourceName));
            // The timestamp is read back from the output row, so the ZonedDate under speedColumn
            // supplies the calendar fields for the key.
            Calendar cal = ((ZonedDate)row.getValue2(speedColumn)).toCalendar();
            // The key combines the row index, the event id and the Calendar fields 1, 2, 5, 11, 12
            // and 13: year, month, day of month, hour of day, minute and second. It also includes
            // the zone's raw offset.
            EventKey eventKey = new EventKey(this, key.intValue(), ((AlarmEntry)row
                .getValue2(eventColumn)).getEventId(), cal.get(1), cal.get(2), cal.get(5),
                cal.get(11), cal.get(12), cal.get(13), cal.getTimeZone().getRawOffset());
            // Rows whose key is in rejectedKeys are left out; every other row is queued under its
            // index.
            if (!rejectedKeys.contains(eventKey))
              {
                result.addEvent(key.intValue(), new RowValues(row));
              }
          }
        return result.getAllEvents();
      }

    /**
     * Lower-cases the location text. With exactly two whitespace-separated words the second word
     * is used, otherwise the whole text, so "Port East" gives "east". The token is made canonical
     * and parsed, and text that fromString rejects with IllegalArgumentException becomes
     * ContextId.INVALID.
     */
    private ContextId resolveDirection(int i)
      {
        String dirText = (String)this.source.getValue(i, MibDefinitions.eventLocationText);
        dirText = dirText.toLowerCase();
        StringTokenizer tokens = new StringTokenizer(dirText);
        String token;
        if (tokens.countTokens() == 2)
          {
            tokens.nextToken();
            token = tokens.nextToken();
          }
        else
          {
            token = dirText;
          }
        token = ContextId.toCanonicalString(token);
        ContextId id;
        try
          {
            id = ContextId.fromString(token);
          }
        catch (IllegalArgumentException e)
          {
            id = ContextId.INVALID;
          }
        return id;
      }

    public final Integer getSize2()
      {
        return null;
      }

    /**
     * Wraps the table in a computed cell with LastIndexOperator, listing the table as its only
     * input.
     */
    public static ValueCell wrapSource(Table source)
      {
        return new ComputedCell(new LastIndexOperator(source), source);
      }
  }
