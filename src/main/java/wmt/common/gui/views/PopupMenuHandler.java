/*
 * Builds and shows a context menu for an item on mouse press, and registers the item with the menu
 * builder on release. The menu starts with the MenuBuilder's items for the configured tab names.
 * After them comes a separator and the items of each provider in menuProviders that returns any.
 * Both events are consumed.
 */
package wmt.common.gui.views;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import unnamed.ComponentProvider2;
import unnamed.PublisherDatabase;
import unnamed.Strings;

import wmt.common.framework.LogicalComponent2;

public final class PopupMenuHandler implements ItemMouseListener {
    private final MenuBuilder menuBuilder;
    
    /**
     * A HashSet, so the order of the provider groups in the menu is not fixed.
     */
    private final Set menuProviders = new HashSet();
    
    /**
     * Predefined tab name lists. The second repeats the first, the third leaves out
     * "ConfEditPlugins", and the fourth holds a separate three-tab set.
     */
    static final String[] defaultTabNames = new String[] {
        "DiagProblemsActiveAlarms", "ConfEditPlugins", "DiagSystemControls", "DiagParts",
        "DiagPerformanceMonitor", "DiagHistory"
    };
    
    private static final String[] defaultTabNames2 = new String[] {
        "DiagProblemsActiveAlarms", "ConfEditPlugins", "DiagSystemControls", "DiagParts",
        "DiagPerformanceMonitor", "DiagHistory"
    };
    
    private static final String[] defaultTabNames3 = new String[] {
        "DiagProblemsActiveAlarms", "DiagSystemControls", "DiagParts",
        "DiagPerformanceMonitor", "DiagHistory"
    };
    
    public static final String[] defaultTabNames4 = new String[] {
        "DiagTerminalSummary", "DiagProblemsActiveAlarms", "DiagProblemsEventBrowser"
    };
    
    private static final String defaultText = Strings.defaultText.format();
    
    public PopupMenuHandler(JComponent component, PublisherDatabase publishers,
        String[] tabNames)
    {
        this(component, tabNames, true);
    }
    
    /**
     * Creates the MenuBuilder from tabNames.
     */
    private PopupMenuHandler(JComponent component, String[] tabNames, boolean showHelp) {
        menuBuilder = new MenuBuilder(tabNames);
    }
    
    public final void mousePressed(MouseEvent event, LogicalComponent2 item) {
        // A new menu is built for every press, so items always reflect the item under the mouse.
        event.consume();
        final JPopupMenu menu = new JPopupMenu();
        appendItems(menu, menuBuilder.createComponents(item));
        for (final Iterator iterator = menuProviders.iterator(); iterator.hasNext();) {
            final ComponentProvider2 provider = (ComponentProvider2) iterator.next();
            final JComponent[] toAppend = provider.createComponents(item);
            // A separator is added only before a non-empty group, so providers that return nothing
            // leave no empty divider.
            if (toAppend.length > 0) {
                menu.addSeparator();
            }
            appendItems(menu, toAppend);
        }
        // Shown at the press point, in the coordinates of the component that received the event.
        menu.show(event.getComponent(), event.getX(), event.getY());
    }
    
    private static void appendItems(JPopupMenu menu, JComponent[] items) {
        for (int i = 0; i < items.length; i++) {
            menu.add(items[i]);
        }
    }
    
    public final void mouseReleased(MouseEvent event, LogicalComponent2 item) {
        event.consume();
        menuBuilder.register(item);
    }
}
