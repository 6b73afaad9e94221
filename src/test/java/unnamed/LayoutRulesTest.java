package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.junit.Test;

import wmt.common.components.SensorPanel;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NoOpListener;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.ServiceManager;

/**
 * A button row laid out by DualSideLayout keeps its buttons inside the row's borders; a status
 * text panel redraws on each new text; a sensor panel without a component pair has a title; a
 * settings panel rebuilt keeps one action per button and gives each section's own view.
 */
public class LayoutRulesTest {

    @Test
    public void rightSideButtonsEndAtTheInnerRightEdge() {
        JPanel row = new JPanel(new DualSideLayout(6));
        row.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 20));
        JButton refresh = new JButton("Refresh");
        JButton commit = new JButton("Commit");
        row.add(refresh, HorizontalSide.left);
        row.add(commit, HorizontalSide.right);
        row.setSize(400, 40);
        row.doLayout();
        assertEquals(10, refresh.getX());
        assertEquals(400 - 20, commit.getX() + commit.getWidth());
    }

    @Test
    public void aNewStatusTextOfTheSameSizeIsRedrawn() {
        final List dirty = new ArrayList();
        RepaintManager before = RepaintManager.currentManager((JComponent) null);
        RepaintManager.setCurrentManager(new RepaintManager() {
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                dirty.add(c);
            }
        });
        try {
            StatusTextPanel status = new StatusTextPanel();
            status.setText("4x");
            status.setSize(status.getPreferredSize());
            dirty.clear();
            status.setText("4x");
            assertTrue("no redraw was asked for", dirty.contains(status));
        } finally {
            RepaintManager.setCurrentManager(before);
        }
    }

    private static final NamedHandler HANDLER = new NamedHandler() {
        public String getName() {
            return "ProtectionDiagnosticsViewModel";
        }

        public ServiceManager getHandler() {
            return new NoOpListener();
        }
    };

    /** A sensor item named "Protection". */
    private static final class Item extends ServiceBase implements ItemInfo2 {
        Item() {
            super(HANDLER);
        }

        public boolean isEnabled() {
            return true;
        }

        public MessageLevel getValue() {
            return MessageLevel.none;
        }

        public String getName3() {
            return "Protection";
        }

        public String getTooltip() {
            return null;
        }
    }

    @Test
    public void aSensorPanelWithoutAComponentPairIsTitledByItsItem() {
        assertEquals("Protection", new SensorPanel(HANDLER, null, new Item(), null).getTitle());
    }

    /** A section named by its place, with no sensor groups. */
    private static final class Section implements SensorProvider {
        private final int order;

        Section(int order) {
            this.order = order;
        }

        public String getName() {
            return "Section " + order;
        }

        public ArbGroup[] getSensors(ViewSwitcher switcher) {
            return new ArbGroup[0];
        }

        public boolean isEnabled() {
            return false;
        }

        public int getOrder() {
            return order;
        }
    }

    private static SettingsPanel settingsPanel(int sections) {
        SensorProvider[] providers = new SensorProvider[sections];
        for (int i = 0; i < sections; i++) {
            providers[i] = new Section(i);
        }
        return new SettingsPanel(new Scope(new AppContext().controller, ContextId.SLOT_1), new ViewSwitcher(),
                providers, false, DeviceType.ncmType);
    }

    @Test
    public void aSettingsPanelRebuiltKeepsOneActionPerButton() {
        SettingsPanel panel = settingsPanel(1);
        // The diagnostics preference changed twice: the panel is built three times in all.
        panel.rebuild(false);
        panel.rebuild(false);
        Component[] children = panel.getPanel().getComponents();
        int buttons = 0;
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JButton) {
                buttons++;
                assertEquals(((JButton) children[i]).getText(), 1, ((JButton) children[i]).getActionListeners().length);
            }
        }
        assertEquals(2, buttons);
    }

    @Test
    public void aSettingsPanelGivesTheViewOfTheSectionAskedFor() {
        SettingsPanel panel = settingsPanel(2);
        assertNotSame(panel.getSectionView(0), panel.getSectionView(1));
    }
}
