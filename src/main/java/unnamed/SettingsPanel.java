/*
 * Builds a settings panel from a list of sensor sections. The panel holds an icon and shortcut
 * button row, one performance view per section, a status message for one device type, a "more"
 * button, an export panel, the view switcher's own panel and, when that panel is visible, a
 * diagnostics preference toggle. The constructor creates the fixed widgets and calls rebuild,
 * which clears and refills contentPanel; rebuild can run again and reads the diagnostics
 * preference into enabled each time. rebuild also registers a ConditionalRefresh as the listener
 * on that preference. The section views are kept in sectionViews so they can be reached by index.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConditionalValue;
import portal.publishers.DeltaAccumulator;
import portal.publishers.LookupCache;
import portal.publishers.NoopCallback;
import portal.publishers.ValueCell;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.AppPrefs;
import wmt.common.app.ListenerRegistry;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.ExportPanel;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.MibDefinitions;

public final class SettingsPanel implements PanelProvider
{
    private JButton ellipsisButton;
    private ViewSwitcher settings;

    private Scope context;

    private final SensorProvider[] sections;

    private final PerfSourcePanel[] sectionViews;

    SelectionStore menuFactory;

    JButton hotkeyButton;

    JLabel iconLabel;
    final ToggleGroupPanel contentPanel;

    private final LabelWidget2 messageWidget;
    private final WidgetUpdateHelper dataBinder;

    /**
     * The advanced diagnostics preference sets enabled on each rebuild and also backs both the
     * toggle and the refresh listener.
     */
    static final PreferenceKey defaultStyle;

    private Refreshable2 changeHandler;
    /**
     * Static, so one cache is shared by every instance of this panel.
     */
    private final static LookupCache publisherFactory  = new LookupCache();
    private final ComponentVariant panelHost;
    final EntryAttributeSet bindings;
    boolean enabled;

    static
    {
        defaultStyle  = PreferenceKey.advancedDiagnosticsMode;
    }

    public SettingsPanel (Scope context, ViewSwitcher settings, SensorProvider[] sections, boolean showSections, DeviceType deviceType)
    {
        // The device type is wrapped in a ComponentVariant, and the other constructor does all the
        // work.
        this (context, settings, sections, showSections, new ComponentVariant (deviceType));
    }

    public SettingsPanel (Scope context, ViewSwitcher settings, SensorProvider[] sections, boolean showSections, ComponentVariant panelHost)
    {
        this.messageWidget  = new LabelWidget2();
        this.dataBinder     = new WidgetUpdateHelper();
        this.contentPanel   = new ToggleGroupPanel (new FormLayout());
        this.ellipsisButton = new JButton (Strings.moreButton.format(new String[0]) + "...");
        this.hotkeyButton   = new JButton (Strings.shortcutButton.format(new String[0]));
        this.ellipsisButton.addActionListener (new WindowOpenAction (this));
        this.hotkeyButton.addActionListener (new OwnerRefreshAction (this));
        this.iconLabel = new JLabel();
        this.settings     = settings;
        this.context      = context;
        this.sections     = sections;
        this.panelHost    = panelHost;
        this.menuFactory  = new SelectionStore (this.panelHost);
        // sectionViews has one slot per section and is filled by rebuild, so sections must not be
        // null.
        this.sectionViews = new PerfSourcePanel [sections.length];
        this.bindings     = new EntryAttributeSet (this.context);
        this.dataBinder.attachAll (bindings.getPublishers(), contentPanel, new NoopCallback());
        // rebuild reads settings, context, sections, panelHost and menuFactory, so all of them are
        // assigned before this call.
        rebuild (showSections);
    }

    void rebuild (boolean showSections)
    {
        ArrayList subscribables;
        DeltaAccumulator messageSource;
        ExportPanel exportPanel;
        MnemonicRegistry mnemonics;

        // Read from the preferences on every rebuild, so a rebuild after the preference changes
        // picks up the new value.
        enabled = AppPrefs.isOn (defaultStyle);

        // The switcher is reset and contentPanel emptied first, so a repeated rebuild replaces the
        // components instead of adding duplicates.
        this.settings.reset();
        exportPanel = new ExportPanel();
        mnemonics = new MnemonicRegistry();
        contentPanel.removeAll();

        // The status message is only shown for this device type
        if (panelHost.getType() != DeviceType.dacGe3Type)
        {
            // For every other device type the message source stays null, which later skips the
            // lifecycle entry, the bound label and the status row.
            messageSource = null;
        }
        else
        {
            final ValueCell cell = this.context.scalarNoFilter (MibDefinitions.statusMessage);
            // The accumulator comes from the class-wide LookupCache, keyed by the scope and the
            // number 1.
            messageSource = publisherFactory.getOrCreate (context.getScope(), NumberUtil.boxInt (1), cell);
        }

        new WidgetUpdateHelper()
            .attach (
                this.menuFactory,
                contentPanel,
                new StatusLabelUpdater (this)
        );

        this.iconLabel.setIcon (Icons.labelIcon.getIcon());
        this.hotkeyButton.setMnemonic ('l');
        this.contentPanel.add (
            this.iconLabel,
            (new GridBagBuilder (0, 0, (byte) 0)).getConstraints()
        );
        // The shortcut button shares grid row 0 with the icon and is anchored south-west.
        this.contentPanel.add (
            this.hotkeyButton,
            (new GridBagBuilder (1, 0, (byte) 0))
            .resetGridX()
            .anchorSouthWest()
            .getConstraints()
        );

        subscribables = new ArrayList();

        if (messageSource != null) {
            // When a message source exists, its lifecycle wrapper goes first in the subscribables
            // list that every section view receives.
            subscribables.add (new ComponentLifecycle (this, messageSource));
        }

        for (int i = 0; i < sections.length; i++)
        {
            JComponent sectionComponent;
            final SensorProvider section    = sections [i];
            PerfSourcePanel sectionView;
            ArbGroup[] tables    = section.getSensors (settings);
            // Each view wraps one group made of the section's name, its sensors for the current
            // switcher, and its order. All views share the same export panel and mnemonic
            // registry.
            sectionView = new PerfSourcePanel (
            new PerfSourceGroup[] {
                new PerfSourceGroup (
                    section.getName(),
                    tables,
                    section.getOrder()
                )
            },
            this.settings,
            this.menuFactory,
            true,
            subscribables
            );
            sectionView.setExportPanel (exportPanel);
            sectionView.setMnemonics (mnemonics);
            sectionComponent = sectionView.getComponent();
            // An enabled section shown with showSections is placed in a border-layout panel with 6
            // pixel gaps, with its side component on the east; otherwise only the main component
            // is added.
            if (showSections && section.isEnabled())
            {
                sectionComponent = new ToggleGroupPanel (new BorderLayout (6,6));
                sectionComponent.add (sectionView.getComponent(), BorderLayout.CENTER);
                sectionComponent.add (sectionView.getSideComponent(), BorderLayout.EAST);
            }
            this.sectionViews [i] = sectionView;
            // Sections fill rows 1 through sections.length below icon row 0; for example, three
            // sections take rows 1 to 3.
            this.contentPanel.add (sectionComponent, (new GridBagBuilder (0, i + 1, (byte) 0)).setGridPosition (3,1).setInsets (new Insets(0, 0, 6, 0)).fillHorizontalExpand().getConstraints());
        }

        if (messageSource != null) {
            messageWidget.setLabelBorder (BorderFactory.createLineBorder (Color.gray));
            // The label colour is chosen by ConditionalValue.matchValue between the error colour
            // and the panel's foreground, based on a comparison of the message value with zero.
            messageWidget.bindLabelText (
                ConditionalValue.matchValue (
                GreaterEqualOperation.atMost (
                      messageSource,
                      Decimal.ZERO
                 ),
            PortalLookAndFeel.errorColor,
            contentPanel.getForeground()
            ));
            messageWidget.bind (messageSource);
        }

        exportPanel.setRowProvider (new ItemListProvider (this));

        {
            int row;
            // Trailing rows start right after the last section. With three sections and a message
            // source, the status row is 4, the more button and export panel share row 5, the
            // switcher panel is row 6 and the toggle is row 7. Without a message source each of
            // these rows is one lower.
            row = this.sections.length + 1;
            this.ellipsisButton.setMnemonic ('z');
            if (messageSource != null)
            {
                this.contentPanel.add (
                    PanelFactory.createSpacedPanel
                    (
                        new Component[] {
                            new JLabel (Strings.statusLabel.formatLabel(new String[0])),
                            messageWidget.getEditorComponent()
                        }
                    ),
                    new GridBagBuilder (0, row++, (byte) 0).resetGridX().fillVerticalExpand()
                        .setInsets (new Insets(0, 0, 6, 0)).getConstraints()
                );
            }

            // The more button takes column 0 and the export panel column 2 of the same row,
            // because row only advances when the export constraint is built.
            this.contentPanel.add (
                this.ellipsisButton,
                (new GridBagBuilder (0, row, (byte) 0)).getConstraints()
            );

            this.contentPanel.add (
                exportPanel.getPanel(),
                (new GridBagBuilder (2, row++, (byte) 0))
                    .setInsets (new Insets(0, 0, 0, 0))
                    .anchorNorthEast()
                    .getConstraints()
            );
            this.contentPanel.add (
                this.settings.getPanel().getComponent(),
                (new GridBagBuilder (0, row++, (byte) 0))
                 .setInsets (new Insets(6, 0, 0, 0))
                 .getConstraints()
            );

            // The diagnostics toggle is added only when the switcher's panel is visible, and row
            // is not advanced because nothing follows it.
            if (this.settings.isPanelVisible()) {
                this.contentPanel.add (
                    new PreferenceToggle (
                        Strings.diagnosticsTitle.format(new String[0]),
                        Strings.diagnosticsText.format(new String[0]),
                        defaultStyle
                    ).getComponent(),
                    (new GridBagBuilder (0, row, (byte) 0))
                        .setGridPosition (2, 0)
                        .setInsets (new Insets(6, 0, 0, 0))
                        .getConstraints()
                );
            }

            // A new ConditionalRefresh carrying the same showSections value is bound to the
            // diagnostics preference on each rebuild.
            changeHandler = new ConditionalRefresh (this, showSections);
            new WidgetUpdateHelper().attach (
                new ListenerRegistry (defaultStyle),
                contentPanel,
                changeHandler
            );
            // The panel is validated and repainted after refilling, so the replaced components are
            // laid out and drawn.
            contentPanel.validate();
            contentPanel.repaint();
        }
    }

    public JPanel getPanel()
    {
        return this.contentPanel;
    }

    /**
     * Returns the view of the section at the given index.
     */
    public PerfSourcePanel getSectionView (int sectionIndex)
    {
        // Valid indices are 0 through sections.length - 1; the view returned is the one built by
        // the latest rebuild.
        return this.sectionViews [sectionIndex];
    }
}
