package unnamed;

import static org.junit.Assert.assertEquals;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * A button row laid out by DualSideLayout keeps its buttons inside the row's borders.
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
}
