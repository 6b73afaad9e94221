/*
 * Status-bar panel with session state on the left and, on the right, a problem indicator strip
 * beside a clickable detail label. The constructor maps each alarm severity to an icon and
 * caption, builds both sides, registers a ResetAction on the session-state source and attaches
 * update helpers to publishers from the scope. Each model change re-attaches the alarm and
 * indicator helpers. The right-hand parts are shown only while the recorded visibility is true and
 * the current user account has the base flag.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Checks;
import unnamed.ConfigurablePanel;
import unnamed.FormLayout;
import unnamed.IconTextPair;
import unnamed.LayoutSpec;
import unnamed.MouseHandler2;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.OidSources;
import unnamed.ProtectionType2;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.SessionStatusSource;
import unnamed.SessionStateMonitor;
import unnamed.StatusIconPanel;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.ViewModelType;
import unnamed.WaitCursorManager;

import wmt.common.app.UserAccount;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ParentComponent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.MibDefinitions;

public final class ProblemIndicatorPanel extends ConfigurablePanel
{
    /**
     * Session-state source whose availability, activity and change flags are copied into
     * alarmTable by applySessionState.
     */
    final SessionStatusSource layout;
    final StatusIconPanel alarmTable;
    final JLabel placeholderLabel;
    /**
     * Holds the problem indicators and belongs to visibilityController, which starts disabled.
     */
    final ChildEnablingPanel indicatorPanel;
    private final WidgetUpdateHelper detailsHolder;
    private final ValidityGroup visibilityController;
    private final ModelIdentifier publisherColumn;
    /**
     * Maps each AlarmSeverity to its icon and caption. The constructor fills it with six entries,
     * one per severity.
     */
    Map problemMap;
    private final Refreshable2 listener;
    private JPanel detailPanel;
    private final WidgetUpdateHelper detailHolder;
    final Scope portal;
    private MouseHandler2 mouseListener;
    private final WidgetUpdateHelper alarmHolder;
    /**
     * Last value passed to onStateChanged. It starts true so updateVisibility can show the
     * right-hand parts before any state change arrives.
     */
    private boolean shown = true;

    public ProblemIndicatorPanel(Scope portal)
    {
        layout = new SessionStateMonitor();
        alarmTable = new StatusIconPanel();
        placeholderLabel = new JLabel();
        indicatorPanel = new ChildEnablingPanel(this);
        detailsHolder = new WidgetUpdateHelper();
        visibilityController = new ValidityGroup();
        publisherColumn = new ModelIdentifier(ViewModelType.logicalComponentsModel, ProtectionType2.DEFAULT);
        listener = new ResetAction(this);
        detailHolder = new WidgetUpdateHelper();
        alarmHolder = new WidgetUpdateHelper();
        this.portal = portal;
        // The listener is registered before any publisher is attached, so session-state changes
        // reach it from construction onward.
        layout.addListener(listener);
        // Each block below pairs a severity with its icon, loaded for this panel, and a caption
        // built from the same template. The cleared entry uses the literal "Clear"; the others use
        // the severity's own description.
        problemMap = new HashMap();
        Map clearedMap = problemMap;
        AlarmSeverity cleared = AlarmSeverity.CLEARED;
        ImageLoader clearedLoader = Icons.clearedIcon;
        ProblemIndicatorPanel clearedOwner = this;
        ImageLoader clearedLoaderRef = clearedLoader;
        IconTextPair clearedEntry = new IconTextPair(clearedLoader.loadIconFor(clearedOwner, false), Strings.bK.format(new String[] {
            "Clear"
        }));
        clearedMap.put(cleared, clearedEntry);
        Map criticalMap = problemMap;
        AlarmSeverity critical = AlarmSeverity.CRITICAL;
        ImageLoader criticalLoader = Icons.criticalIcon;
        ProblemIndicatorPanel criticalOwner = this;
        ImageLoader criticalLoaderRef = criticalLoader;
        IconTextPair criticalEntry = new IconTextPair(criticalLoader.loadIconFor(criticalOwner, false), Strings.bK.format(new String[] {
            AlarmSeverity.CRITICAL.getDescription2()
        }));
        criticalMap.put(critical, criticalEntry);
        Map indeterminateMap = problemMap;
        AlarmSeverity indeterminate = AlarmSeverity.INDETERMINATE;
        ImageLoader indeterminateLoader = Icons.indeterminateIcon;
        ProblemIndicatorPanel indeterminateOwner = this;
        ImageLoader indeterminateLoaderRef = indeterminateLoader;
        IconTextPair indeterminateEntry = new IconTextPair(indeterminateLoader.loadIconFor(indeterminateOwner, false), Strings.bK.format(new String[] {
            AlarmSeverity.INDETERMINATE.getDescription2()
        }));
        indeterminateMap.put(indeterminate, indeterminateEntry);
        Map majorMap = problemMap;
        AlarmSeverity major = AlarmSeverity.MAJOR;
        ImageLoader majorLoader = Icons.majorIcon;
        ProblemIndicatorPanel majorOwner = this;
        ImageLoader majorLoaderRef = majorLoader;
        IconTextPair majorEntry = new IconTextPair(majorLoader.loadIconFor(majorOwner, false), Strings.bK.format(new String[] {
            AlarmSeverity.MAJOR.getDescription2()
        }));
        majorMap.put(major, majorEntry);
        Map minorMap = problemMap;
        AlarmSeverity minor = AlarmSeverity.MINOR;
        ImageLoader minorLoader = Icons.minorIcon;
        ProblemIndicatorPanel minorOwner = this;
        ImageLoader minorLoaderRef = minorLoader;
        IconTextPair minorEntry = new IconTextPair(minorLoader.loadIconFor(minorOwner, false), Strings.bK.format(new String[] {
            AlarmSeverity.MINOR.getDescription2()
        }));
        minorMap.put(minor, minorEntry);
        Map warningMap = problemMap;
        AlarmSeverity warning = AlarmSeverity.WARNING;
        ImageLoader warningLoader = Icons.warningIcon;
        ProblemIndicatorPanel warningOwner = this;
        ImageLoader warningLoaderRef = warningLoader;
        IconTextPair warningEntry = new IconTextPair(warningLoader.loadIconFor(warningOwner, false), Strings.bK.format(new String[] {
            AlarmSeverity.WARNING.getDescription2()
        }));
        warningMap.put(warning, warningEntry);
        // The indicator panel joins the validity group, and the group then starts disabled.
        visibilityController.add(indicatorPanel);
        visibilityController.setEnabled(false);
        detailPanel = new JPanel(new BorderLayout());
        // Only the detail panel gets the one-pixel separator line; the indicator panel gets
        // padding alone.
        detailPanel.setBorder(createBorder(true));
        detailPanel.add(placeholderLabel, "Center");
        // The hand cursor is a hint that the label can be clicked.
        WaitCursorManager.setCursorTracked(placeholderLabel, Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Right-aligned, with a 4-pixel horizontal and 0 vertical gap.
        indicatorPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        indicatorPanel.setBorder(createBorder(false));
        indicatorPanel.setToolTipText("Problem Indicators");
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(1, 4, 2, 4));
        JPanel westPanel = new JPanel(new FormLayout());
        westPanel.add(alarmTable.getComponent(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(4, 2, 4, 1), 0, 0));
        JPanel eastPanel = new JPanel(new FormLayout());
        eastPanel.add(indicatorPanel, new LayoutSpec(7, 0, 1, 1, 1.0D, 1.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
        eastPanel.add(detailPanel, new LayoutSpec(8, 0, 1, 1, 1.0D, 1.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
        add(westPanel, "West");
        add(eastPanel, "East");
        // Both right-hand parts start hidden; updateVisibility or onStateChanged shows them later.
        indicatorPanel.setVisible(false);
        detailPanel.setVisible(false);
        ValueCell portalCell;
        // The same lazily created cell is both attached and passed to StatusIconUpdater, so the
        // updater works on the source it is subscribed to.
        detailHolder.attach(portalCell = OidSources.createLazy(portal), detailPanel, new StatusIconUpdater(this, portalCell));
        // First attachment of the indicator helper; onItemChanged repeats it on every model
        // change.
        refreshPublishers();
        // In the constructor mouseListener is still null, so this block runs once per panel.
        // Clicks on the placeholder label go to a MouseClickHandler wrapping a PopupMenuHandler
        // for the scope's connection.
        if(mouseListener == null)
        {
            mouseListener = new MouseHandler2(null, new MouseClickHandler(new PopupMenuHandler(this, portal.getConnection(), PopupMenuHandler.defaultTabNames)));
            placeholderLabel.addMouseListener(mouseListener);
        }
    }

    /**
     * Declares the one model this panel depends on, the logical components model with default
     * protection. unsubscribe looks the component up by the same identifier.
     */
    protected final ModelIdentifier[] createComponents()
    {
        return (new ModelIdentifier[] {
            publisherColumn
        });
    }

    /**
     * The component found under publisherColumn is only passed to Checks before the registry is
     * dispatched as an event.
     */
    public final void unsubscribe(ModelRegistry q)
    {
        ParentComponent parentComponent = (ParentComponent) q.find(publisherColumn);
        Checks.requireNonNullElements(new Object[] {
            parentComponent
        });
        dispatchEvent(q);
    }

    // Update any UI components in response to a model change.
    public final void onItemChanged(ModelChangeNotifier notifier, AttributeEvent event)
    {
        // Visibility is recomputed from the user account first. The alarm helper is then
        // re-attached to the radio name, site name and connection publishers, all three also
        // passed to StatusLogUpdater, and the indicator helper is refreshed last.
        updateVisibility();
        Scope portal = this.portal;
        ProblemIndicatorPanel panel = this;
        ValueCell radioNameCell;
        ValueCell siteNameCell;
        ValueCell connectionCell;
        panel.alarmHolder.attachAll(new Subscribable[] {
            radioNameCell = portal.scalarAll(MibDefinitions.sysDetailsInfoRadioName), siteNameCell = portal.scalarAll(MibDefinitions.sysDetailsInfoSiteName), connectionCell = ConnectionManager.getInstance().getPublisher()
        }, panel, new StatusLogUpdater(panel, connectionCell, radioNameCell, siteNameCell));
        refreshPublishers();
    }

    /**
     * Re-attaches detailsHolder to a new all-scope cell, with a ListLabelUpdater that updates
     * indicatorPanel. It is called from the constructor and from each onItemChanged.
     */
    private void refreshPublishers()
    {
        ValueCell valueCell;
        detailsHolder.attach(valueCell = OidSources.createForAll(portal), indicatorPanel, new ListLabelUpdater(this, valueCell));
    }

    /**
     * Both parts need shown and the account's base flag. With shown true and no flag, both stay
     * hidden; with shown false, the flag does not matter.
     */
    final void updateVisibility()
    {
        indicatorPanel.setVisible(shown && UserAccount.create().hasBaseFlag());
        detailPanel.setVisible(shown && UserAccount.create().hasBaseFlag());
    }

    /**
     * The new value is stored in shown so later updateVisibility calls honour it. It goes to the
     * validity group before the same visibility rule as updateVisibility is applied.
     */
    protected final void onStateChanged(boolean visible)
    {
        super.onStateChanged(visible);
        shown = visible;
        visibilityController.setVisible(visible);
        indicatorPanel.setVisible(visible && UserAccount.create().hasBaseFlag());
        detailPanel.setVisible(visible && UserAccount.create().hasBaseFlag());
    }

    private static CompoundBorder createBorder(boolean withLine)
    {
        // A one-pixel left line is drawn only when withLine is true; 6-pixel padding is kept either
        // way.
        return BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, withLine ? 1 : 0, 0, 0, PortalLookAndFeel.getColor("SecondaryTwo")), BorderFactory.createEmptyBorder(0, 6, 0, 6));
    }

    // Shows the session state in the alarm table and, while it is active, queues a follow-up task.
    static void applySessionState(ProblemIndicatorPanel panel)
    {
        // Copies availability, activity and the changed flag into alarmTable, then re-applies the
        // account-based visibility rule.
        panel.alarmTable.setStatus(panel.layout.isAvailable(), panel.layout.isActive(), panel.layout.hasChanged());
        panel.updateVisibility();
        if(panel.layout.isActive())
            SwingUtilities.invokeLater(new SessionActiveTask(panel));
    }
}
