package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import portal.publishers.ConstantBinding;
import portal.publishers.InMemoryTable;
import portal.publishers.RowValues;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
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
}
