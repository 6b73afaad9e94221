package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Configuration › Software management as a user opens it (the helpers of ConfigurationViewsTest):
 * each module's row (DAC 1, DAC 2, DAC 3, the INU's NCC) shows in its Version cell the software
 * version its module runs, 0.0.0 on the stand-in's terminal.
 */
public class SoftwareVersionsTest {

    @Test
    public void eachRowShowsItsModulesVersion() throws Exception {
        ConfigurationViewsTest.startStandIn();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("ConfSoftwareManagementMenuItem", AbstractButton.class));
        // The rows in the view's order: DAC 1, DAC 2, DAC 3, then the INU (the terminal's context).
        final String all = "0.0.0, 0.0.0, 0.0.0, 0.0.0";
        final String[] versions = new String[4];
        for (int i = 0; i < 300 && !all.equals(String.join(", ", versions)); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                JTable table = ConfigurationViewsTest.tableWith(Window.getWindows(), "Version column header");
                for (int row = 0; table != null && row < table.getRowCount() && row < versions.length; row++) {
                    versions[row] = String.valueOf(table.getValueAt(row, ConfigurationViewsTest.column(table, "Version column header")));
                }
            });
        }
        assertEquals(ConfigurationViewsTest.exceptions.toString(), all, String.join(", ", versions));
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }
}
