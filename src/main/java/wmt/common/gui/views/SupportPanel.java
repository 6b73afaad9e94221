package wmt.common.gui.views;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowAdapter;

import javax.swing.JLabel;

import portal.publishers.ObservableList;
import portal.publishers.ValueCell;
import portal.publishers.ValuePublisher;
import portal.ui.widgets.ColumnBuilder;
import portal.ui.widgets.EditableListWidget;
import portal.ui.widgets.IconButton;

import unnamed.Scope;
import unnamed.Strings;
import unnamed.LayoutSpec;
import unnamed.ConfigurablePanel;
import unnamed.OutdoorUnitService;
import unnamed.ModuleCellRenderer;
import unnamed.ViewModelType;
import unnamed.ProtectionType2;
import unnamed.ConnectionInfo;
import unnamed.ModelRegistry;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.ModelIdentifier;
import unnamed.DisplayFlags;

import wmt.common.components.ExportService;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.ThemeColors;

/**
 * A panel with a list of entries and a button that opens a dialog for them
 */
public final class SupportPanel extends ConfigurablePanel
{
    /**
     * The same key is registered through createComponents and read back in unsubscribe, so both
     * refer to one model.
     */
    private static final ModelIdentifier terminalKey = new ModelIdentifier(
        ViewModelType.terminalManagementViewModel, ProtectionType2.DEFAULT);

    ExportService exportService;
    ResetDialog resetDialog;

    EditableListWidget listWidget;
    private IconButton iconButton;
    private JLabel label;

    /**
     * the close listener for the top window
     */
    final WindowAdapter closeListener;

    private ValuePublisher publisher = new ValuePublisher(DisplayFlags.box(true));

    /**
     * Creates a new instance of SupportPanel.
     * 
     * @param parent the parent scope to source operator information
     */
    public SupportPanel(Scope parent) {
        listWidget = new EditableListWidget(null,
            new ColumnBuilder().withHidden(false).withRenderer(
                new ModuleCellRenderer()));

        iconButton = new IconButton(Strings.resetLabel, 'r');
        label = new JLabel(Strings.listLabel.format(new String[0]));

        // The button state starts false until onStateChanged reports a valid model.
        publisher.setValueOrClear(DisplayFlags.box(false));

        iconButton.getButton().setMnemonic('r');

        listWidget.setEditable(false);
        listWidget.getTable().setShowHorizontalLines(false);

        label.setLabelFor(listWidget.getComponent());
        label.setDisplayedMnemonic('s');

        setLayout(new FormLayout());
        PortalLookAndFeel.applyTo(this);

        add(label, new LayoutSpec(0, 0, 1, 1, 0., 0., GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));

        add(listWidget.getComponent(), new LayoutSpec(0, 1, 1, 1, 1., 1.,
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0,
                0, 0), 0, 0));

        add(iconButton.getEditorComponent(), new LayoutSpec(0, 2, 1, 1, 0., 0.,
            GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(12, 0,
                0, 0), 0, 0));

        // The empty filler panel at 10,10 with weight .5 absorbs leftover space, so the real rows
        // keep their own sizes.
        add(new EmptyPanel(), new LayoutSpec(10, 10, 1, 1, .5, .5,
            GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));

        Scope display;
        ValueCell publisherSource;

        display = parent.root();

        // Created once and attached to every dialog that openResetDialog opens.
        closeListener = new ClosingAdapter(this);

        publisherSource = OutdoorUnitService.createPublisher(display);
        listWidget.setState(new ObservableList(publisherSource));
        iconButton.bindSourceTo(new DependencyTask(this, publisherSource),
            publisher);
    }

    /**
     * @return the identifiers of the models this panel uses
     */
    protected ModelIdentifier[] createComponents()
    {
        return new ModelIdentifier[] {
            terminalKey
        };
    }

    /**
     * Registers the models and keeps the export service model
     * 
     * @param registry
     *            the registry holding the models
     */
    public void unsubscribe(ModelRegistry registry)
    {
        dispatchEvent(registry);
        exportService = (ExportService) registry.find(terminalKey);
    }

    /**
     * Method where processing for when an item is changed should be done
     * 
     * @param source
     *            the model that received the update
     * @param event
     *            the notification event object for change notification
     */
    public void onItemChanged(ModelChangeNotifier source, AttributeEvent event)
    {
        // Relies on unsubscribe having set exportService before the first notification arrives.
        onStateChanged(exportService.isModelValid());

        // Only a dialog that is currently showing is refreshed.
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.updateState();
        }
    }

    public void onFinished()
    {
        super.onFinished();
    }

    /**
     * Callback used to notify that the valid state of the gui component
     * associated with this class has changed
     * 
     * @param newState
     *            boolean denoting new state of gui component
     */
    protected void onStateChanged(boolean newState)
    {
        label.setEnabled(newState);
        // The list is editable only when the state is valid and the export service is ready.
        listWidget.setEditable(newState && exportService.isReady());
        listWidget.getTable().setBackground(
            newState ? Color.white : ThemeColors.getColor("SecondaryThree"));
        publisher.setValueOrClear(DisplayFlags.box(newState));
    }

    /**
     * Opens a new dialog for the given entry and listens to its closing
     * 
     * @param panel
     *            the panel that owns the dialog
     * @param info
     *            the entry to show in the dialog
     */
    static void openResetDialog(SupportPanel panel, ConnectionInfo info)
    {
        // Each call replaces the previous dialog reference, and updates reach only the newest
        // dialog.
        panel.resetDialog = new ResetDialog(panel);
        panel.resetDialog.addWindowListener(panel.closeListener);
        panel.resetDialog.setModule(info);
    }
}
