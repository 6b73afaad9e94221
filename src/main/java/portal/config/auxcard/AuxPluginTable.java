/*
 * Row source behind the aux port grid. lookupRows turns each channel row into a display row with a
 * derived port number, function, combined format options and maximum rate, and refineRows writes
 * edited rows back to the channel and the port settings table. createColumns is the entry point:
 * it wraps an instance in a CombinedTable proxy over a RowListPublisher of the channel table and
 * the aux port count. getSources lists the channel, settings, slot protection and capability
 * publishers it depends on. Rows match by position, so list index i is channel row i and port i+1
 * in the settings table.
 */
package portal.config.auxcard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.CombinedTable;
import portal.publishers.RowListPublisher;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;
import portal.publishers.ValueCell;

import unnamed.AuxPortTable;
import unnamed.AuxPortType;
import unnamed.ChoiceBinding;
import unnamed.Decimal;
import unnamed.ItemKey;
import unnamed.ModeType2;
import unnamed.NumberUtil;
import unnamed.ParityType;
import unnamed.Scope;
import unnamed.SlotProtectionManager;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

public final class AuxPluginTable implements RowProvider {
	/**
	 * AuxRateBinding shows this rate, as an int Decimal, for rows where async is not enabled.
	 */
	public static final Decimal DEFAULT_RATE = new Decimal(
			64000.0);
	private final Tables.AuxConfigChannel channel;
	private final ValueCell asyncCapabilities;
	private final AuxPortTable settings;
	private final Scope context;
	private final SlotProtectionManager ports;

	private AuxPluginTable(Tables.AuxConfigChannel channel, Scope context) {
		this.channel = channel;
		this.context = context;
		this.settings = AuxPortTable.create(context);
		this.ports = SlotProtectionManager.getInstance(context);

		Tables.AuxConfigAsyncCapability capable = (Tables.AuxConfigAsyncCapability) context
				.columns(Tables.AuxConfigAsyncCapability.class);
		// Maps capability rows, keyed through AuxAsyncSettingsMapper, to their maxRate; lookupRows
		// reads the value as a Map.
		this.asyncCapabilities = ChoiceBinding.createWithRecord(capable,
				new AuxAsyncSettingsMapper(this, capable), capable.maxRate());
	}

	public static AuxPluginColumns createColumns(Scope context) {
		RowListPublisher table = new RowListPublisher(
				context.columns(Tables.AuxConfigChannel.class),
				context.scalarAll(MibDefinitions.AUX_PORT_COUNT));
		Tables.AuxConfigChannel channel = (Tables.AuxConfigChannel) TableProxy.getOrCreate((Table) table,
				Tables.AuxConfigChannel.class);
		return (AuxPluginColumns) CombinedTable.create(
				AuxPluginColumns.class, new AuxPluginTable(channel, context));
	}

	/**
	 * Packs the row's stop bits, data bits and parity with the given rate; for example,
	 * buildFormatOptions(2, 0) gives row 2's settings with rate 0, the form used for the
	 * capability lookup.
	 */
	private ItemKey buildFormatOptions(int row, int rate) {
		int stopBits = ((Decimal) this.channel.asyncPortStopBits().get(row)).intValue();
		int dataBits = ((Decimal) this.channel.asyncPortDataBits().get(row)).intValue();
		int parity = ((Decimal) this.channel.asyncPortParity().get(row)).intValue();
		return new ItemKey(stopBits, dataBits, ParityType.forValue(parity),
				rate);
	}

	/**
	 * True only for the DEFAULT function with an ASYNC port; an NMS_TYPE function or a SYNC port
	 * gives false, and so does a null mode, since equals is called on the constant.
	 */
	public static boolean isAsyncEnabled(ModeType2 mode, AuxPortType type) {
		return ModeType2.DEFAULT.equals(mode)
				&& AuxPortType.ASYNC.equals(type);
	}

	public final Subscribable[] getSources() {
		return new Subscribable[] { this.channel, this.settings, this.ports,
				this.asyncCapabilities };
	}

	public final List refineRows(List rows, Object out) {
		AuxPluginColumns columns = (AuxPluginColumns) out;
		int row = 0;

		// row advances with the iterator, so the list must be in channel row order.
		for (Iterator iterator = rows.iterator(); iterator.hasNext(); ++row) {
			RowValues rowValues = (RowValues) iterator.next();
			ModeType2 mode = (ModeType2) rowValues.getValue2(columns.function());
			AuxPortType portType = (AuxPortType) rowValues.getValue2(columns.portType());
			// NMS ports are always stored as SYNC, whatever type the edit carried.
			if (mode.equals(ModeType2.NMS_TYPE)) {
				portType = AuxPortType.SYNC;
			}

			this.channel.portType().set(row, portType);
			// The settings table numbers ports from 1, hence row + 1; the flag says whether the
			// port serves NMS.
			this.settings.updatePort(this.context.getFramework(), row + 1,
					mode.equals(ModeType2.NMS_TYPE));
			this.channel.portCommissioned().set(row,
					rowValues.getValue2(columns.portCommissioned()));
			this.channel.setValue(row, columns.portCommissioned(),
					rowValues.getValue2(columns.portCommissioned()));
			this.channel.setValue(row, columns.portName(),
					rowValues.getValue2(columns.portName()));

			this.channel.setValue(row, columns.syncInClockSource(),
					rowValues.getValue2(columns.syncInClockSource()));
			this.channel.setValue(row, columns.syncRxClockPhase(),
					rowValues.getValue2(columns.syncRxClockPhase()));
			this.channel.setValue(row, columns.syncTxClockPhase(),
					rowValues.getValue2(columns.syncTxClockPhase()));

			// Splits the key back the way buildFormatOptions built it: its column becomes data
			// bits, its key becomes parity and its row becomes stop bits.
			ItemKey options = (ItemKey) rowValues.getValue2(columns
					.formatOptions());
			this.channel.asyncPortDataBits().set(row,
					new Decimal(options.getColumn()));
			this.channel.asyncPortParity().set(row,
					new Decimal(options.getKey().getValue()));
			this.channel.asyncPortStopBits().set(row,
					new Decimal(options.getRow()));
			// The edited rate is written only for async-enabled rows; otherwise the stored rate
			// stays.
			if (isAsyncEnabled(mode, portType)) {
				this.channel.asyncPortRate().set(row, rowValues.getValue2(columns.asyncPortRate()));
			}
		}

		// All work is the writes above; no refined list is returned.
		return null;
	}

	public final Integer getLimit() {
		return null;
	}

	public final List lookupRows(Object out) {
		AuxPluginColumns columns = (AuxPluginColumns) out;
		List result = new ArrayList();

		for (int row = 0; row < this.channel.size2(); ++row) {
			ValueRow values = new ValueRow();
			new RowValues(this.channel, row).copyTo(values);
			// Port numbers shown to the user are 1-based.
			values.setValue(columns.port(), new Decimal(row + 1));
			// A port counts as NMS_TYPE when the settings table has a row for it, and as DEFAULT
			// otherwise.
			values.setValue(
					columns.function(),
					this.settings.findPortRow(
							this.context.getFramework(),
							row + 1) != null ? ModeType2.NMS_TYPE
							: ModeType2.DEFAULT);

			values.setValue(
					columns.formatOptions(),
					this.buildFormatOptions(row, ((Decimal) this.channel
							.asyncPortRate().get(row)).intValue()));

			Decimal rate = (Decimal) this.channel.getValue(row, columns.asyncPortRate());
			values.setValue(columns.asyncPortRate(), rate);

			// The lookup uses rate 0; a port whose stop, data and parity have no capability entry
			// gets maxRate 0.
			Map map = (Map) this.asyncCapabilities.getValue();
			Decimal maxRate = (Decimal) map.get(this.buildFormatOptions(row, 0));
			values.setValue(columns.maxRate(), NumberUtil.boxInt(maxRate == null ? 0
					: maxRate.intValue()));
			result.add(new RowValues(values));
		}

		return result;
	}
}
