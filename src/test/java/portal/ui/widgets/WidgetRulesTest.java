package portal.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import portal.config.ethernet.erps.CeOamTables;
import portal.config.ethernet.erps.CfmDomainPanel;
import portal.publishers.ConstantBinding;
import portal.publishers.TableProxy;
import portal.publishers.ValuePublisher;
import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.AppContext;
import unnamed.DisplayFlags;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.Scope;
import unnamed.Strings;
import wmt.common.framework.ContextId;

/**
 * How the widgets take what a user types: a range box given text that is no number (a lone sign)
 * keeps its value; a column asked to be hidden is hidden; a link panel on the cached values heads
 * its detail view with the cached header; an address row in a section shows and hides with it.
 */
public class WidgetRulesTest {

    @Test
    public void aRangeBoxGivenALoneSignKeepsItsValue() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        final DecimalRangeWidget range = new DecimalRangeWidget("Range", 3);
        final ValuePublisher selection = new ValuePublisher(new Decimal("1.000"));
        final JFrame frame = new JFrame();
        // A box of 0 to 10 offering 1 and 2, typed into (its editable source false), as the link
        // plugin's range shows it.
        SwingUtilities.invokeAndWait(() -> {
            range.setSources(new ValuePublisher(Arrays.asList(new Decimal("1.000"), new Decimal("2.000"))), selection,
                    new ValuePublisher(new Decimal("0.000")), new ValuePublisher(new Decimal("10.000")),
                    new ValuePublisher(DisplayFlags.box(false)), ConstantBinding.TRUE);
            frame.add(range.getEditorComponent());
            frame.pack();
            frame.setVisible(true);
        });
        try {
            for (int i = 0; i < 50 && range.getComboBox().getItemCount() == 0; i++) {
                Thread.sleep(100);
            }
            // The user leaves only "-" in the box and presses Enter.
            SwingUtilities.invokeAndWait(() -> {
                range.comboBox.getTextEditor().setText("-");
                range.comboBox.getTextEditor().postActionEvent();
            });
            assertEquals(new Decimal("1.000"), selection.getValue());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    @Test
    public void aColumnAskedToBeHiddenIsHidden() {
        assertTrue("withHidden(true) gave a column that is not hidden", new ColumnBuilder().withHidden(true).isHidden());
    }

    @Test
    public void aLinkPanelOnTheCachedValuesHasTheCachedHeader() {
        LinkPanel link = new LinkPanel(new Scope(new AppContext().controller, ContextId.SLOT_1));
        // The detail view's first cell holds the bold header above the link's name.
        JPanel first = (JPanel) link.detailPanel.getComponent(1);
        assertEquals("<html><b>Link header cached</b></html>", ((JLabel) first.getComponent(0)).getText());
    }

    @Test
    public void anAddressRowInASectionShowsAndHidesWithIt() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        final JPanel panel = PanelFactory.createGridBagPanel();
        final ValuePublisher shown = new ValuePublisher(Boolean.FALSE);
        final JFrame frame = new JFrame();
        CeOamTables.MaintEndPoint endPoint = (CeOamTables.MaintEndPoint) TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
        final Object[] rows = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            // The AIS client MAC row, as the end point card builds it on the event thread and takes it out of a pair.
            rows[0] = CfmDomainPanel.addAddressField(panel, Strings.AIS_CLIENT_MAC, endPoint.aisClientMacAddress(), 13,
                    new ValuePublisher(new OptionalText(true, "")), new ValuePublisher(new ByteArrayKey(new byte[] {0, 17, 34, 51, 68, 85})));
            ConditionalSection section = new ConditionalSection(shown, panel);
            section.include((LabeledWidget) rows[0]);
            section.refresh();
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            MacAddressField field = (MacAddressField) rows[0];
            for (int i = 0; i < 50 && field.caption().isVisible(); i++) {
                Thread.sleep(100);
            }
            assertFalse("label shown while the section is hidden", field.caption().isVisible());
            assertFalse("field shown while the section is hidden", field.field().isVisible());
            SwingUtilities.invokeAndWait(() -> shown.setValue(Boolean.TRUE));
            for (int i = 0; i < 50 && !field.caption().isVisible(); i++) {
                Thread.sleep(100);
            }
            assertTrue("label hidden while the section is shown", field.caption().isVisible());
            assertTrue("field hidden while the section is shown", field.field().isVisible());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }
}
