package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import portal.publishers.InMemoryTable;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

/**
 * Which rows a list panel's row actions take: its Edit action removes every row of its table, in a
 * grid with a header row as in one without.
 */
public class RowIndexRulesTest {

    @Test
    public void editRemovesEveryRowWithOrWithoutAHeaderRow() {
        DisplayOptions[] grids = { DisplayOptions.compact(), DisplayOptions.defaults() };
        for (int g = 0; g < grids.length; g++) {
            InMemoryTable rows = new InMemoryTable(MibDefinitions.INGRESS_MAPPING_FROM);
            for (int i = 0; i < 3; i++) {
                rows.addSingleValueRow(MibDefinitions.INGRESS_MAPPING_FROM, new Decimal(i));
            }
            ChannelPanel panel = new ChannelPanel((ValueCell) null, null, grids[g]);
            new IndexSorter(panel, rows, panel.getTableHelper()).run();
            assertEquals(0, rows.size2());
        }
    }
}
