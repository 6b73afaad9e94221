/*
 * Builds a ConfigurationModel that plots one sensor instance. The plot is named after the sensor's
 * name followed by its 1-based number. buildPlot resets the model and binds an index column plus
 * one column per data field. Each column reads its values through a ByteRangePublisher over the
 * same indexed row of the data table and passes them through its own DeltaAccumulator. The plot is
 * then started, and supply returns it.
 */
package unnamed;

import portal.publishers.ByteRangePublisher;
import portal.publishers.CompositePublisher;
import portal.publishers.ConstantBinding;
import portal.publishers.DeltaAccumulator;
import portal.publishers.FirstValueUpdater;
import portal.publishers.IndexedStore;
import portal.publishers.IndexedValueHolder;
import portal.publishers.ValueCell;
import wmt.common.sensormodels.FieldGroup;
import wmt.common.sensormodels.FieldInfo;
import syviza.definition.ObjectDef;

/**
 * Plots the data fields of an individual sensor item from a sensor
 * instance.
 */
public final class SensorPlot implements ResultSupplier
{
    private Scope context;
    private ConfigurationModel plot;
    private final int index;
    private FieldGroup sensor;
    private FieldGroup[] sensors;
    private IndexedStore source;
    private ObjectDef dataKey;
    private GroupHeader scale;

    /**
     * Creates a sensor plot.
     * 
     * @param context Tree context.
     * @param index 0-based index of sensor among sensors of the same type.
     * @param sensor Sensor description or parser model.
     * @param dataEnumeratorDef objectDef of the table containing the data.
     */
    public SensorPlot(
        String prefixKey, Scope context, int index, 
            FieldGroup sensor, ObjectDef dataEnumeratorDef,
                GroupHeader scale)
    {
        this.dataKey = dataEnumeratorDef;
        this.context = context;
        this.index = index;
        this.sensor = sensor;
        this.scale = scale;
        final ValueCell valueCell = this.context.memoryScalar(
            new EmptyMarker(), new Boolean(true));
        sensors = new FieldGroup[] {
            this.sensor
        };
        source = this.context.tableFor(dataKey, 1000);
        final CompositePublisher publisher = new CompositePublisher();
        publisher.add(new IndexedValueHolder(source, this.index));
        // Example: index 0 of a sensor named Temp gives the label "Temp 1".
        final String v = sensor.getName() + " " + (index + 1);
        plot = new ConfigurationModel(
            this.scale, v,
            new ConstantBinding(v, (byte) 0), publisher, valueCell);
        buildPlot();
    }
    
    private ValueCell buildPlot()
    {
        plot.reset();
        // Reads the sensor's row from a table obtained through a fresh tableFor call, rather than
        // through the source field.
        final IndexedValueHolder iteratingIndexedStore =
            new IndexedValueHolder(context.tableFor(dataKey, 1000), index);
        final ColumnSpec2 spec = new ColumnSpec2(Strings.indexColumnName.format(new String[0]),
            new ScaledFormat(1000.0, NumberFormats.getInstance().getIntegerFormat()),
            Strings.indexColumnDescription.format(new String[0]),
            false, DacPerformanceDataGrabber.sentinel, 0,
            new GroupHeader(0, Strings.indexColumnUnit.format(new String[0])));
        // The index column takes its bytes from the range set by sensor.getSize() and 8. Its
        // source combines that range with a constant binding through
        // FirstValueUpdater.firstAvailable.
        final ByteRangePublisher indexPublisher =
            new ByteRangePublisher(
                iteratingIndexedStore, sensor.getSize(), 8, true);
        final DeltaAccumulator indexEnumeratorValue =
            new DeltaAccumulator();
        indexEnumeratorValue.setSource(
            FirstValueUpdater.firstAvailable(
                indexPublisher, new ConstantBinding(1000)));
        plot.putBinding(spec, indexEnumeratorValue, null);
        final FieldInfo[] allDataFields =
            FieldInfo.collectFields(sensors);
        // Fields from the single-element sensors array are collected into one flat list. Null
        // entries are skipped, and each remaining field becomes one column keyed by its field
        // name.
        for(int row = 0; row < allDataFields.length; ++row) {
            final FieldInfo fieldData = allDataFields[row];
            if(fieldData == null) continue;
            final String infoId = allDataFields[row].getFieldName();
            final ColumnSpec2 dataSpec = new ColumnSpec2(
                infoId,
                NumberFormats.getInstance().getIntegerFormat(),
                fieldData.getFieldDescription(), 
                    fieldData.isHidden(), fieldData.getField(), 0,
                        fieldData.getFieldType());
            final ByteRangePublisher fieldDataPublisher =
                new ByteRangePublisher(
                    iteratingIndexedStore, fieldData.getIndex(),
                        fieldData.getFieldId(), true);
            final DeltaAccumulator accum =
                new DeltaAccumulator();
            accum.setSource(fieldDataPublisher);
            plot.putBinding(dataSpec, accum, null);
        }
        // Called only after every binding has been added.
        plot.start();
        // Returns the indexed row holder that every column reads from.
        return iteratingIndexedStore;
    }

    public final ArbGroup supply() {
        return plot;
    }
}
