package unnamed;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import portal.publishers.ConstantBinding;
import portal.publishers.InMemoryTable;
import portal.publishers.RowValues;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import wmt.common.framework.ContextId;
import wmt.common.sensormodels.FieldGroup;
import wmt.common.sensormodels.FieldInfo;

/**
 * How the fields of a record and the rows of a table are read: their names and the values each
 * row takes.
 */
public class RecordRulesTest {

    @Test
    public void eachSwitchSensorFieldIsNamedAfterItsOwnColumn() {
        FieldInfo[] fields = FieldInfo.collectFields(new FieldGroup[] { new SwitchSensorModel() });
        for (int i = 0; i < fields.length; i++) {
            assertEquals(SwitchSensorModel.names[i + 1], fields[i].getFieldName());
        }
    }

    @Test
    public void eachRowTakesTheBandwidthAdditionOfItsOwnModulation() {
        InMemoryTable rows = new InMemoryTable(MibDefinitions.modulationCode, MibDefinitions.rowBandwidth);
        rows.addRowFrom(new RowValues(MibDefinitions.modulationCode, new Decimal(6))
                .withValue(MibDefinitions.rowBandwidth, new Decimal(10)));
        Map additions = new HashMap();
        additions.put(ModulationType.qam16, new Decimal(5));
        List result = new TableModelSource(null, rows, new ConstantBinding(additions)).getRows2();
        assertEquals(new Decimal(15), ((RowValues) result.get(0)).getValue2(MibDefinitions.rowBandwidth));
    }

    @Test
    public void aBandRowWithATableLevelRangesFromItsStartToItsEnd() {
        InMemoryTable bands = new InMemoryTable(MibDefinitions.BAND_TYPE, MibDefinitions.BAND_START, MibDefinitions.BAND_END);
        bands.addRowFrom(new RowValues(MibDefinitions.BAND_TYPE, FrequencyBandType.LOW_BAND)
                .withValue(MibDefinitions.BAND_START, new Decimal(7000000))
                .withValue(MibDefinitions.BAND_END, new Decimal(7100000)));
        InMemoryTable levels = new InMemoryTable(MibDefinitions.LEVEL_MIN, MibDefinitions.LEVEL_MAX);
        levels.addRowFrom(new RowValues(MibDefinitions.LEVEL_MIN, new Decimal(7200000))
                .withValue(MibDefinitions.LEVEL_MAX, new Decimal(7300000)));
        OperandSet custom = OperandSet.create(new Scope(new AppContext().controller, ContextId.SLOT_1), false);
        Map ranges = (Map) new TributaryCalculator(levels, ConstantBinding.TRUE, bands, null, null, null, null, null,
                ConstantBinding.FALSE, custom, custom).operate();
        RangePair pair = (RangePair) ranges.get(FrequencyBandType.LOW_BAND);
        assertEquals(new BigDecimal("7000.000"), pair.getRange(true).getMin());
        assertEquals(new BigDecimal("7100.000"), pair.getRange(true).getMax());
        assertEquals(new BigDecimal("7200.000"), pair.getRange(false).getMin());
        assertEquals(new BigDecimal("7300.000"), pair.getRange(false).getMax());
    }
}
