/*
 * Main application window, kept as a static instance that create sets and getMainFrame and
 * getMainWindow return; both return null before create and the newest frame after it. The
 * constructor sets up global activity and focus tracking, the icon and the content layout, and
 * wraps the content in a warning panel when memory is low. execute swaps the central view and menu
 * items, while the title is rebuilt from user name, title prefix, subtitle and application name
 * whenever one of them may have changed. A small name-to-integer map serves as a value store.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.IpConnectPanel;

public final class MainFrame extends JFrame implements ValueStore, ActionTarget
{

    private final JPanel contentPanel = new JPanel(new BorderLayout());

    private Component currentComponent = null;

    private String subtitle = null;

    private String titlePrefix;

    /**
     * Set once by openController; nothing in this class clears it.
     */
    private WindowState activeController = null;

    private Map counters = new HashMap();

    private static MainFrame instance;

    private final PopupListPanel menuHolder;

    /**
     * Set when the frame is created and used by getElapsedMillis.
     */
    long startTime = System.currentTimeMillis();

    public static MainFrame create(PopupListPanel menu)
    {
        instance = new MainFrame(menu);
        return instance;
    }

    private MainFrame(PopupListPanel menu)
    {
        super();
        menuHolder = menu;
        // The listener goes on the toolkit, so key and mouse activity in every window of the
        // application reaches the ActivityMonitor.
        getToolkit().addAWTEventListener(new ActivityMonitor(this),
                AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK |
                        AWTEvent.MOUSE_MOTION_EVENT_MASK);
        addWindowFocusListener(new WindowFocusHandler(this));
        updateTitle();
        setName("MainFrame");
        // Closing the window does nothing by itself; hiding or disposing the frame has to happen
        // elsewhere.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setSize(796, 596);

        ListenerRegistry.initialize((JComponent) getContentPane());
        setIconImage(Icons.iconFor(this, BrandingConfig.getApplicationIcon()).getImage());
        getContentPane().setLayout(new BorderLayout());
        // In low-memory mode the warning label sits above the content panel, and "<br>" in its
        // text becomes spaces because a JLabel is shown.
        if (IpConnectPanel.isLowMemory()) {
            JPanel warnPanel = PanelFactory.createBorderPanel();
            JLabel warnLabel = new JLabel(ConfigMode.LOW_MEMORY.getLabel().replaceAll("<br>", " "));
            warnLabel.setIcon(Icons.WARNING_ICON.getIcon());
            warnLabel.setVerticalTextPosition(SwingConstants.TOP);
            warnPanel.add(warnLabel, BorderLayout.NORTH);
            warnPanel.add(contentPanel, BorderLayout.CENTER);
            getContentPane().add(warnPanel, BorderLayout.CENTER);
        } else {
            getContentPane().add(contentPanel, BorderLayout.CENTER);
        }
    }

    public final void openController(ValueHolder7 controller)
    {
        // Assertions require that no controller is open yet.
        assert activeController == null;
        activeController = new WindowState(this, controller);
        activeController.applyState();
    }

    public final void setMenuHandler(JToolBar toolBar)
    {
        assert toolBar != null;
        getContentPane().add(toolBar, BorderLayout.NORTH);
    }

    public final void setBottomComponent(Component comp)
    {
        assert comp != null;
        contentPanel.add(comp, BorderLayout.SOUTH);
    }

    /**
     * The central view is replaced only when it differs from the current one; invalidate, remove,
     * add, validate and repaint keep the layout current. Menu items and title are refreshed on
     * every call, even when the view is unchanged.
     */
    public final void execute(Component view, String[] menuTitles, ConfigMode[] menuItems)
    {
        assert view != null;
        if (view != currentComponent) {
            contentPanel.invalidate();
            if (currentComponent != null) {
                contentPanel.remove(currentComponent);
            }
            contentPanel.add(view, BorderLayout.CENTER);
            contentPanel.validate();
            contentPanel.repaint();
            requestFocus();
            currentComponent = view;
        }
        assert menuTitles != null;
        apply(menuItems);
        updateTitle();
    }

    public final void apply(ConfigMode[] menus)
    {
        menuHolder.setItems(menus);
    }

    public final void activate(Component view)
    {
        assert view != null;
        // Removes view only when it is the current central component; any other view is ignored.
        if (currentComponent != null && view == currentComponent) {
            contentPanel.remove(currentComponent);
            contentPanel.validate();
            currentComponent = null;
        }
    }

    public final void attach(Window window)
    {
        assert window != null;
        WindowUtils.centerOnOwner(window);
        window.setVisible(true);
        // A Frame is also restored to NORMAL so an iconified window comes back in view.
        if (window instanceof Frame) {
            ((Frame) window).setState(JFrame.NORMAL);
        }
    }

    public final void detach(Window window)
    {
        assert window != null;
        window.setVisible(false);
    }

    public final void setSubtitle(String subtitle)
    {
        assert subtitle != null;
        this.subtitle = subtitle;
        updateTitle();
    }

    public static JFrame getMainFrame()
    {
        return instance;
    }

    public static MainFrame getMainWindow()
    {
        return instance;
    }

    /**
     * Parts are joined in a fixed order. Example: user admin, prefix Site, subtitle " Map " give
     * "admin@ Site - Map - " followed by the application name; a missing user, null prefix or
     * blank subtitle simply drops its part.
     */
    private void updateTitle()
    {
        StringBuffer titleBuff = new StringBuffer();
        UserAccount account = UserAccount.create();
        // Add the current user name followed by an @ symbol.
        if (account != null && account.hasName()) {
            titleBuff.append(account.getName());
            titleBuff.append("@");
        }
        if (titlePrefix != null) {
            titleBuff.append(" ");
            titleBuff.append(titlePrefix);
            titleBuff.append(" - ");
        }
        if (subtitle != null && subtitle.trim().length() > 0) {
            titleBuff.append(subtitle.trim());
            titleBuff.append(" - "); // Separator.
        }
        titleBuff.append(BrandingConfig.getApplicationName());
        setTitle(titleBuff.toString());
    }

    public final void refreshOn(ViewContract event)
    {
        // Ignore all other events.
        if (event instanceof TitleEvent) {
            ((TitleEvent) event).apply();
            updateTitle();
        }
    }

    public final long getElapsedMillis()
    {
        long millis = System.currentTimeMillis() - startTime;
        return millis;
    }

    public final void setTitlePrefix(String prefix)
    {
        this.titlePrefix = prefix;
        updateTitle();
    }

    /**
     * HashMap.put already replaces an earlier entry, so the prior remove does not change the
     * result; a null name is stored under the null key.
     */
    public final void putValue(String name, Integer value)
    {
        // Remove value of previous entry
        if (name != null && counters.containsKey(name)) {
            counters.remove(name);
        }
        // Add the item
        counters.put(name, value);
    }

    public final int getIntValue(String name)
    {
        // A null or unknown name reads as 0.
        if (name != null && counters.containsKey(name)) {
            return ((Integer) counters.get(name)).intValue();
        }
        return 0;
    }
}
