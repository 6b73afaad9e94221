/*
 * Holds the managed values for one period, identified by yearMonth, in a single ChangeBatch built
 * with the given listener. The constructor creates and adds each value, and create hands back that
 * same batch. As a TimedDataSource it reports a start time read from the start-time value, an end
 * time fifteen minutes later and the model's shared categories. For each handled category it
 * returns a combined object built from the current field values, with the two flags inverted.
 */
package wmt.radiodist.sensormodels;

import java.util.Calendar;

import unnamed.ChangeBatch;
import unnamed.ItemFactory;
import unnamed.ManagedDateValue;
import unnamed.ManagedBooleanProperty;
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

import syviza.definition.MibDefinitions;

final class SensorDataContext implements ItemFactory, TimedDataSource {

	/**
	 * One batch per context; every field below is added to it in the constructor.
	 */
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

    /**
     * The model is used only for its dateAndTime expression.
     */
    public SensorDataContext(SensorDataModel model, ValueChangeListener2 listener, ObjectIdentifier2 yearMonth) {
    	// The listener goes to the batch only; no field holds it.
    	this.context = new ChangeBatch(listener);

        this.enabledFlag = new ManagedBooleanProperty(Strings.ENABLED_LABEL.format(new String[0]),
        		MibDefinitions.g826QHourInvalidEntry, yearMonth, false, true, false);
        this.context.addObject(this.enabledFlag);

        this.disabledFlag = new ManagedBooleanProperty(Strings.DISABLED_LABEL.format(new String[0]),
        		MibDefinitions.DISABLED_DEFINITION, yearMonth, false, true, false);
        this.context.addObject(this.disabledFlag);

        this.startTimeValue = new ManagedDateValue(Strings.START_TIME_LABEL.format(new String[0]),
        		MibDefinitions.START_TIME_DEFINITION, yearMonth, model.dateAndTime);
        // Marked read-only before it is added to the batch.
        this.startTimeValue.setReadOnly(true);

        this.context.addObject(this.startTimeValue);

        this.stateValue = new RangedManagedInteger(Strings.STATE_LABEL.format(new String[0]),
        		MibDefinitions.STATE_DEFINITION, yearMonth, true);
        this.context.addObject(this.stateValue);

        this.modeValue = new RangedManagedInteger(Strings.MODE_LABEL.format(new String[0]),
        		MibDefinitions.MODE_DEFINITION, yearMonth, true);
        this.context.addObject(this.modeValue);

        this.channelValue = new RangedManagedInteger(Strings.CHANNEL_LABEL.format(new String[0]),
        		MibDefinitions.CHANNEL_DEFINITION, yearMonth, true);
        this.context.addObject(this.channelValue);

        this.errorValue = new RangedManagedInteger(Strings.ERROR_LABEL.format(new String[0]),
        		MibDefinitions.ERROR_DEFINITION, yearMonth, true);
        this.context.addObject(this.errorValue);

        this.countValue = new RangedManagedInteger(Strings.COUNT_LABEL.format(new String[0]),
        		MibDefinitions.COUNT_DEFINITION, yearMonth, true);
        this.context.addObject(this.countValue);

        this.indexValue = new RangedManagedInteger(Strings.INDEX_LABEL.format(new String[0]),
        		MibDefinitions.INDEX_DEFINITION, yearMonth, true);
        this.context.addObject(this.indexValue);

        // Allowed range is 0.0 to 1e14.
        this.totalValue = new RangedScaledValue(Strings.TOTAL_LABEL.format(new String[0]),
        		MibDefinitions.TOTAL_DEFINITION, yearMonth, 0.0, 100000000000000.0);
        this.context.addObject(this.totalValue);
        
        this.unsignedValue = new RangedManagedInteger(Strings.UNSIGNED_LABEL.format(new String[0]), 
                MibDefinitions.UNSIGNED_DEFINITION, yearMonth, true);
        this.context.addObject(this.unsignedValue);


    	// Temperature, dew point and relative humidity all use the range -35.0 to 100.0.
    	this.temperature = new RangedScaledValue(Strings.TEMPERATURE_LABEL.format(new String[0]),
        		MibDefinitions.TEMPERATURE_DEFINITION, yearMonth, -35.0, 100.0);
    	this.context.addObject(this.temperature);

    	this.dewPoint = new RangedScaledValue(Strings.DEW_POINT_LABEL.format(new String[0]),
        		MibDefinitions.DEW_POINT_DEFINITION, yearMonth, -35.0, 100.0);
    	this.context.addObject(this.dewPoint);

    	this.relativeHumidity = new RangedScaledValue(Strings.RELATIVE_HUMIDITY_LABEL.format(new String[0]),
        		MibDefinitions.RELATIVE_HUMIDITY_DEFINITION, yearMonth, -35.0, 100.0);
    	this.context.addObject(this.relativeHumidity);

    	// The three raw values share the range -35.0 to 1e14.
    	this.rawValueA = new RangedScaledValue(Strings.RAW_VALUE_A_LABEL.format(new String[0]),
        		MibDefinitions.RAW_VALUE_A_DEFINITION, yearMonth, -35.0, 100000000000000.0);
    	this.context.addObject(this.rawValueA);

    	this.rawValueB = new RangedScaledValue(Strings.RAW_VALUE_B_LABEL.format(new String[0]),
        		MibDefinitions.RAW_VALUE_B_DEFINITION, yearMonth, -35.0, 100000000000000.0);
    	this.context.addObject(this.rawValueB);

    	this.rawValueC = new RangedScaledValue(Strings.RAW_VALUE_C_LABEL.format(new String[0]),
        		MibDefinitions.RAW_VALUE_C_DEFINITION, yearMonth, -35.0, 100000000000000.0);
    	this.context.addObject(this.rawValueC);

    }


	/**
	 * Reads the current date of the start-time value, whose constructor received the model's
	 * dateAndTime.
	 */
	public final ZonedDate getStartTime() {
		return this.startTimeValue.getCurrent();
	}

	public final ZonedDate getEndTime() {
		// Calendar.add carries into hours and days: a start of 23:50 gives 00:05 the next day, in
		// the start's time zone.
		Calendar endTime = this.getStartTime().toCalendar();
		endTime.add(Calendar.MINUTE, 15);
		// The result is a new ZonedDate carrying the calendar's time zone.
		return new ZonedDate(endTime.getTime(), endTime.getTimeZone());
	}

	public final ComponentKind[] getDataCategories() {
		// Returns the shared static array itself, so a change to it affects every context.
		return SensorDataModel.DATA_CATEGORIES;
	}

	/**
	 * Builds a new data object on every call from the values as they stand now, so two calls can
	 * differ after updates.
	 */
	public final Combinable getData(ComponentKind kind) {

		Combinable result = null;

        // Categories are matched by identity, and any other kind leaves the result null. Each data
        // object gets the negated enabled and disabled flags, and SampleStats reads the unsigned
        // value through getUnsigned.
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
        else if (kind == ComponentKind.FOURTH_KIND) {
            this.disabledFlag.get();
            // Only the enabled flag reaches this object.
            result = new PeriodRslData(this.temperature.getValue(),
            		this.dewPoint.getValue(), this.relativeHumidity.getValue(),
                    -100.0, -20.0, !this.enabledFlag.get());
        }

        return result;
	}


    /**
     * Returns the same batch on every call, never a new one.
     */
    public final ChangeBatch create() {
        return this.context;
    }

}
