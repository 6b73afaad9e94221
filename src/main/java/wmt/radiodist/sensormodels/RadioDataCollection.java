package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.ChangeBatch;
import unnamed.ItemFactory;
import unnamed.ManagedDateValue;
import unnamed.ManagedBooleanProperty;
import unnamed.ObjectDefinitions;
import unnamed.ObjectIdentifier2;
import unnamed.RangedManagedInteger;
import unnamed.RangedScaledValue;
import unnamed.Strings;
import unnamed.ValueChangeListener2;

import wmt.common.components.Combinable;
import wmt.common.components.HighLowValue;
import wmt.common.components.PeriodRslData;
import wmt.common.components.SampleStats;
import wmt.common.components.ComponentKind;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.TimedDataSource;

import syviza.definition.ObjectDef;

/**
 * Holds one day's set of managed values of the day history, all registered in a single
 * ChangeBatch that reports to the shared listener. The day counterpart of SensorDataContext,
 * which holds a quarter hour.
 */
final class RadioDataCollection implements ItemFactory, TimedDataSource {

	private static final ObjectDef DAY_INVALID_ENTRY = ObjectDefinitions.getInstance().getObject("G826_DAY_INVALID_ENTRY");
	private static final ObjectDef DAY_DISABLED = ObjectDefinitions.getInstance().getObject("DAY_DISABLED");
	private static final ObjectDef DAY_START_TIME = ObjectDefinitions.getInstance().getObject("DAY_START_TIME");
	private static final ObjectDef DAY_STATE = ObjectDefinitions.getInstance().getObject("DAY_STATE");
	private static final ObjectDef DAY_MODE = ObjectDefinitions.getInstance().getObject("DAY_MODE");
	private static final ObjectDef DAY_CHANNEL = ObjectDefinitions.getInstance().getObject("DAY_CHANNEL");
	private static final ObjectDef DAY_ERROR = ObjectDefinitions.getInstance().getObject("DAY_ERROR");
	private static final ObjectDef DAY_COUNT = ObjectDefinitions.getInstance().getObject("DAY_COUNT");
	private static final ObjectDef DAY_INDEX = ObjectDefinitions.getInstance().getObject("DAY_INDEX");
	private static final ObjectDef DAY_TOTAL = ObjectDefinitions.getInstance().getObject("DAY_TOTAL");
	private static final ObjectDef DAY_UNSIGNED = ObjectDefinitions.getInstance().getObject("DAY_UNSIGNED");
	private static final ObjectDef DAY_TEMPERATURE = ObjectDefinitions.getInstance().getObject("DAY_TEMPERATURE");
	private static final ObjectDef DAY_DEW_POINT = ObjectDefinitions.getInstance().getObject("DAY_DEW_POINT");
	private static final ObjectDef DAY_RELATIVE_HUMIDITY = ObjectDefinitions.getInstance().getObject("DAY_RELATIVE_HUMIDITY");
	private static final ObjectDef DAY_RAW_VALUE_A = ObjectDefinitions.getInstance().getObject("DAY_RAW_VALUE_A");
	private static final ObjectDef DAY_RAW_VALUE_B = ObjectDefinitions.getInstance().getObject("DAY_RAW_VALUE_B");
	private static final ObjectDef DAY_RAW_VALUE_C = ObjectDefinitions.getInstance().getObject("DAY_RAW_VALUE_C");

	private final ChangeBatch context;
	private ManagedBooleanProperty enabledFlag;
	private ManagedBooleanProperty disabledFlag;
	private ManagedDateValue startTimeValue;
	private RangedManagedInteger stateValue;
	private RangedManagedInteger modeValue;
	private RangedManagedInteger channelValue;
	private RangedManagedInteger errorValue;
	private RangedManagedInteger countValue;
	private RangedManagedInteger indexValue;
	private RangedScaledValue totalValue;
	private RangedManagedInteger unsignedValue;
	private RangedScaledValue temperature;
	private RangedScaledValue dewPoint;
	private RangedScaledValue relativeHumidity;
	private RangedScaledValue rawValueA;
	private RangedScaledValue rawValueB;
	private RangedScaledValue rawValueC;

	RadioDataCollection(BucketedSensorModel model, ValueChangeListener2 listener, ObjectIdentifier2 day) {
		this.context = new ChangeBatch(listener);

		// Every field is bound to the same day identifier, so the batch reads a single period.
		this.enabledFlag = new ManagedBooleanProperty(Strings.ENABLED_LABEL.format(new String[0]),
				DAY_INVALID_ENTRY, day, false, true, false);
		this.context.addObject(this.enabledFlag);

		this.disabledFlag = new ManagedBooleanProperty(Strings.DISABLED_LABEL.format(new String[0]),
				DAY_DISABLED, day, false, true, false);
		this.context.addObject(this.disabledFlag);

		this.startTimeValue = new ManagedDateValue(Strings.START_TIME_LABEL.format(new String[0]),
				DAY_START_TIME, day, model.dateSensor);
		// The start time identifies the period, so it is not an editable setting.
		this.startTimeValue.setReadOnly(true);
		this.context.addObject(this.startTimeValue);

		this.stateValue = new RangedManagedInteger(Strings.STATE_LABEL.format(new String[0]), DAY_STATE, day, true);
		this.context.addObject(this.stateValue);

		this.modeValue = new RangedManagedInteger(Strings.MODE_LABEL.format(new String[0]), DAY_MODE, day, true);
		this.context.addObject(this.modeValue);

		this.channelValue = new RangedManagedInteger(Strings.CHANNEL_LABEL.format(new String[0]), DAY_CHANNEL, day, true);
		this.context.addObject(this.channelValue);

		this.errorValue = new RangedManagedInteger(Strings.ERROR_LABEL.format(new String[0]), DAY_ERROR, day, true);
		this.context.addObject(this.errorValue);

		this.countValue = new RangedManagedInteger(Strings.COUNT_LABEL.format(new String[0]), DAY_COUNT, day, true);
		this.context.addObject(this.countValue);

		this.indexValue = new RangedManagedInteger(Strings.INDEX_LABEL.format(new String[0]), DAY_INDEX, day, true);
		this.context.addObject(this.indexValue);

		this.totalValue = new RangedScaledValue(Strings.TOTAL_LABEL.format(new String[0]), DAY_TOTAL, day, 0.0, 100000000000000.0);
		this.context.addObject(this.totalValue);

		this.unsignedValue = new RangedManagedInteger(Strings.UNSIGNED_LABEL.format(new String[0]), DAY_UNSIGNED, day, true);
		this.context.addObject(this.unsignedValue);

		this.temperature = new RangedScaledValue(Strings.TEMPERATURE_LABEL.format(new String[0]), DAY_TEMPERATURE, day, -35.0, 100.0);
		this.context.addObject(this.temperature);

		this.dewPoint = new RangedScaledValue(Strings.DEW_POINT_LABEL.format(new String[0]), DAY_DEW_POINT, day, -35.0, 100.0);
		this.context.addObject(this.dewPoint);

		this.relativeHumidity = new RangedScaledValue(Strings.RELATIVE_HUMIDITY_LABEL.format(new String[0]),
				DAY_RELATIVE_HUMIDITY, day, -35.0, 100.0);
		this.context.addObject(this.relativeHumidity);

		this.rawValueA = new RangedScaledValue(Strings.RAW_VALUE_A_LABEL.format(new String[0]), DAY_RAW_VALUE_A, day, -35.0, 100000000000000.0);
		this.context.addObject(this.rawValueA);

		this.rawValueB = new RangedScaledValue(Strings.RAW_VALUE_B_LABEL.format(new String[0]), DAY_RAW_VALUE_B, day, -35.0, 100000000000000.0);
		this.context.addObject(this.rawValueB);

		this.rawValueC = new RangedScaledValue(Strings.RAW_VALUE_C_LABEL.format(new String[0]), DAY_RAW_VALUE_C, day, -35.0, 100000000000000.0);
		this.context.addObject(this.rawValueC);
	}

	public final ZonedDate getStartTime() {
		return this.startTimeValue.getCurrent();
	}

	/**
	 * A day bucket ends one day after it starts, in the same time zone.
	 */
	public final ZonedDate getEndTime() {
		Calendar endTime = this.getStartTime().toCalendar();
		endTime.add(Calendar.DAY_OF_MONTH, 1);
		return new ZonedDate(endTime.getTime(), endTime.getTimeZone());
	}

	/**
	 * A day holds the same kinds of data as a quarter hour.
	 */
	public final ComponentKind[] getDataCategories() {
		return SensorDataModel.DATA_CATEGORIES;
	}

	/**
	 * Returns null for any kind that is not in the data categories.
	 */
	public final Combinable getData(ComponentKind kind) {
		Combinable result = null;

		if (kind == ComponentKind.FIFTH_KIND)
			result = new HighLowValue(this.rawValueA.getValue(),
					this.rawValueB.getValue(),
					this.rawValueC.getValue(),
					!this.enabledFlag.get(), !this.disabledFlag.get());
		else if (kind == ComponentKind.THIRD_KIND)
			result = new SampleStats(this.stateValue.get(),
					this.modeValue.get(),
					this.channelValue.get(),
					this.errorValue.get(),
					this.countValue.get(),
					this.indexValue.get(),
					this.totalValue.getValue(),
					this.unsignedValue.getUnsigned(),
					!this.enabledFlag.get(), !this.disabledFlag.get());
		else if (kind == ComponentKind.FOURTH_KIND)
			result = new PeriodRslData(this.temperature.getValue(),
					this.dewPoint.getValue(), this.relativeHumidity.getValue(),
					-100.0, -20.0, !this.enabledFlag.get());

		return result;
	}

	public final ChangeBatch create() {
		return this.context;
	}
}
