/*
 * Builds the performance-counter group for one DAC port or channel and hands it out through
 * supply. The constructor picks the field groups and the indexed data table by device type, labels
 * the port and wraps everything in a ConfigurationModel. initPublishers then resets that model,
 * binds a scaled column plus one column per collected field, and starts it. Each column reads its
 * bytes through a ByteRangePublisher over an IndexedValueHolder for the entry of dataSource at
 * config.getWidth2(), and a DeltaAccumulator feeds the model. getDataPublisher and
 * getPublisherForType build the same kind of slice on demand.
 */
package unnamed;

import portal.config.ethernet.erps.ErpsUtil;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.BoundListView;
import portal.publishers.ByteRangePublisher;
import portal.publishers.CompositePublisher;
import portal.publishers.ConstantBinding;
import portal.publishers.DeltaAccumulator;
import portal.publishers.FirstValueUpdater;
import portal.publishers.IndexedStore;
import portal.publishers.IndexedValueHolder;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import wmt.common.sensormodels.ExtendedStatusModel;
import wmt.common.sensormodels.FieldDefinition;
import wmt.common.sensormodels.FieldGroup;
import wmt.common.sensormodels.FieldInfo;
import wmt.common.sensormodels.FrameCounterModel;
import wmt.common.sensormodels.ProtocolStatusModel;
import wmt.common.sensormodels.SensorModelOne;
import wmt.common.sensormodels.SensorModelTwo;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class DacPerformanceDataGrabber implements ResultSupplier {
    
    /**
     * Unique key for the scaled column, used in place of a FieldDefinition; one Object is shared
     * by every instance.
     */
    public static final Object sentinel = new Object();
    
    public DacPerformanceDataGrabber(String nodeId,
                                     AdTree adTree,
                                     DeviceType deviceType,
                                     boolean uplink,
                                     PublisherDatabase database,
                                     ShelfSlot shelfSlot,
                                     int tickCount) {
        this(new Scope(database, adTree), nodeId, deviceType, uplink, shelfSlot, 1000);
    }

    private DacPerformanceDataGrabber(Scope scope,
                          String nodeId,
                          DeviceType deviceType,
                          boolean uplink,
                          ShelfSlot shelfSlot,
                          int sampleCount) {
        // config is assigned before anything else because the label, the value holders and
        // initPublishers all read it.
        this.config = shelfSlot;
        // Each known device type sets sensorModel, the field groups later searched through
        // collectFields, and the table that values are read from. The first two types share the
        // protocol-status and frame-counter groups and differ in their sensor model and MIB table.
        if (DeviceType.dacEsType.equals(deviceType)) {
            sensorModel = new SensorModelOne(uplink);
            sensorModels = new FieldGroup[]{
                    new ProtocolStatusModel(),
                    new FrameCounterModel(true, uplink),
                    sensorModel
            };
            dataSource = scope.tableFor( MibDefinitions.iuEsStatPackedData, sampleCount);
        }
        else if (DeviceType.dacGeLlType.equals(deviceType)) {
            sensorModel = new SensorModelTwo();
            sensorModels = new FieldGroup[]{
                    new ProtocolStatusModel(),
                    new FrameCounterModel(false, false),
                    sensorModel
            };
            dataSource = scope.tableFor(MibDefinitions.iuEsStatPackedDataAlt, sampleCount);
        }
        else if (DeviceType.dacGe3Type.equals(deviceType)) {
            sensorModel = new ExtendedStatusModel();
            sensorModels = new FieldGroup[]{sensorModel};
            TypeFilter typeFilter = new TypeFilter(DeviceType.dacGe3Type);
            // The third type has a single field group and reads from a table view filtered by
            // TypeFilter and bound to primaryDefinition.
            dataSource = new BoundListView(
                    ComponentRegistry.withFilterTable(scope, typeFilter,
                            scope.tableAt(sampleCount, new ObjectDef[]{MibDefinitions.primaryDefinition})), MibDefinitions.primaryDefinition);
        }
        else {
            // Any other device type leaves the field groups and data source null, and fails the
            // assertion when assertions are enabled.
            sensorModels = null;
            dataSource = null;
            assert false : deviceType;
        }
        CompositePublisher compositePublisher = new CompositePublisher();
        compositePublisher.add(new IndexedValueHolder(dataSource, this.config.getWidth2()));
        ValueCell alarmSuppressionOperator = AlarmSuppressionOperator.create(scope.getConnection(), scope.getScope(), this.config);
        EthernetPortPublishers.portKeys(scope);
        String s;
        ValueCell valueCell;
        if (this.config.isPhysicalPort()) {
            // Example: port index 2 gives the channel label, a space and "3", because indexes
            // are shown counting from one.
            s = this.config.isDpp() ? Strings.dppLabel.format(new String[0]) : String.valueOf(Strings.channelLabel.format(new String[0])) + " " + (this.config.getPortIndex() + 1);
            valueCell = new ConstantBinding(s , (byte)0);
            configurationModel = new ConfigurationModel(new GroupHeader(0, nodeId), s, valueCell, compositePublisher, alarmSuppressionOperator);
        }
        else {
            // Example: channel index 0 gives the port label, a space and "1".
            s = String.valueOf(Strings.portLabel.format(new String[0])) + " " + (this.config.getChannelIndex() + 1);
            // This is an identity comparison, so only the very ShelfSlot returned by
            // getFifthChannel gets its state from ErpsUtil.buildNamedState instead of a constant
            // binding of the label.
            if (this.config == ShelfSlot.getFifthChannel()) {
                valueCell = ErpsUtil.buildNamedState(scope, s);
            }
            else {
                valueCell = new ConstantBinding(s , (byte)0);
            }
            configurationModel = new ConfigurationModel(new GroupHeader(0, nodeId), s, valueCell, compositePublisher, alarmSuppressionOperator);
        }
        // Must come after configurationModel is assigned, since initPublishers resets and fills
        // it.
        this.initPublishers();
    }
    
    public final ValueCell getDataPublisher() {
        // Builds a fresh holder on each call; the slice matches the one behind the scaled column
        // in initPublishers.
        ValueCell valueCell = new IndexedValueHolder(dataSource, this.config.getWidth2());
        return new ByteRangePublisher(valueCell, sensorModel.getSize(), 8);
    }
    
    public final ValueCell getPublisherForType(FieldDefinition type) {
        ValueCell valueCell = new IndexedValueHolder(dataSource, this.config.getWidth2());
        FieldInfo[] cellContents;
        // Fields from every group in sensorModels are matched by identity, and the first match
        // wins; if none matches, an IllegalArgumentException naming the type is thrown.
        for (FieldInfo type2 : cellContents = FieldInfo.collectFields(sensorModels)) {
            if (type2.getField() == type) {
                return new ByteRangePublisher(valueCell, type2.getIndex(), type2.getFieldId());
            }
        }
        throw new IllegalArgumentException("Type not found: " + type);
    }
    
    private ValueCell initPublishers() {
        // The model is reset before any binding and started only after all columns are bound.
        configurationModel.reset();
        ValueCell valueCell = new IndexedValueHolder(dataSource, config.getWidth2());
        FieldInfo[] cellContents;
        FieldInfo element;
        int length;
        int i = 0;

        ColumnSpec2 columnSpec = new ColumnSpec2(Strings.scaledColumnName.format(new String[0]),
                new ScaledFormat((double)1000, NumberFormats.getInstance().getIntegerFormat()),
                Strings.scaledColumnDescription.format(new String[0]),
                false,
                sentinel, 0,
                new GroupHeader(0, Strings.scaledColumnInfo.format(new String[0])));
        DeltaAccumulator scaledAccumulator = new DeltaAccumulator();
        // The scaled column's accumulator takes FirstValueUpdater.firstAvailable of the slice at
        // sensorModel.getSize() and a constant 1000, the same constant the ScaledFormat above is
        // built with.
        scaledAccumulator.add(FirstValueUpdater.firstAvailable(new ByteRangePublisher(valueCell, sensorModel.getSize(), 8), new ConstantBinding(1000)));
        configurationModel.putBinding(columnSpec, scaledAccumulator, null);
        length = (cellContents = FieldInfo.collectFields(sensorModels)).length;
        // One column per collected field. Its name, description, hidden flag and type come from
        // the FieldInfo, the FieldDefinition is its key, and every value uses the integer format.
        while (i < length) {
            element = cellContents[i];
            String s = element.getFieldName();
            columnSpec = new ColumnSpec2(s, NumberFormats.getInstance().getIntegerFormat(), element.getFieldDescription(), element.isHidden(), element.getField(), 0, element.getFieldType());
            // The slice uses the field's index and field id, the same pair that
            // getPublisherForType uses.
            ByteRangePublisher fieldPublisher = new ByteRangePublisher(valueCell, element.getIndex(), element.getFieldId());
            DeltaAccumulator fieldAccumulator;
            (fieldAccumulator = new DeltaAccumulator()).add(fieldPublisher);
            configurationModel.putBinding(columnSpec, fieldAccumulator, null);
            ++i;
        }
        configurationModel.start();
        return valueCell;
    }
    
    public final ArbGroup supply() {
        return configurationModel;
    }
    
    public final String toString() {
        return "DacPerformanceDataGrabber:" + dataSource;
    }
    
    private final FieldGroup[] sensorModels;
    private ConfigurationModel configurationModel;
    private final ShelfSlot config;
    private final IndexedStore dataSource;
    /**
     * Stays null for an unrecognised device type.
     */
    private FieldGroup sensorModel;
}
