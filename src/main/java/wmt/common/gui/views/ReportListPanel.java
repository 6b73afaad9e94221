package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;

import unnamed.ConfigurablePanel;
import unnamed.EscapeDialog;
import unnamed.FileDialogs;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.SidePanel;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.ProtectionType2;
import unnamed.ViewModelType;
import wmt.common.app.BrandingConfig;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.ComponentListCellRenderer;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;

/**
Panel that shows a list of reports.
 */
public final class ReportListPanel extends ConfigurablePanel{
    private static final Dimension PREFERRED_SIZE = new Dimension(400, 200);

    private final ValidityGroup componentGroup = new ValidityGroup();
    private final JScrollPane listScrollPane = new JScrollPane();
    private final JLabel listLabel;
    final JList reportList = new JList();
    private final JButton saveButton = new JButton(Strings.saveText.format(new String[0]));
    private final JButton cancelButton = new JButton(Strings.cancelText.format(new String[0]));
    private final JLabel failureLabel = new JLabel();
    private final DelegatingActionListener actionHandler = new DelegatingActionListener(this);
    private final SelectionChangeListener2 selectionHandler = new SelectionChangeListener2(this);
    private final ReportListDoubleClickListener mouseHandler = new ReportListDoubleClickListener(this);
    private final EnterKeyListener keyHandler = new EnterKeyListener(this);
    private final JProgressBar progressBar = new JProgressBar();

    SidePanel reportModel;
    private ModelIdentifier dataSource;
    final EscapeDialog dialog = new EscapeDialog(MainFrame.getMainFrame(), Strings.saveReportTitle.format(new String[0]), true);

    /**
    Constructs a new report list panel with an associated report model and
    label.
    @param modelType the model associated with this panel.
    @param label text for the label.
    */
    public ReportListPanel(ViewModelType modelType, String label){
        dataSource = new ModelIdentifier(modelType, ProtectionType2.DEFAULT);
        listLabel = new JLabel(label);
        listLabel.setName("_reportListLabel");
        reportList.setName("_reportList");
        saveButton.setName("_saveReportButton");
        cancelButton.setName("_cancelButton");
        listScrollPane.setName("_reportListScrollPane");
        failureLabel.setName("_reportFailureLabel");
        componentGroup.add(listLabel);
        componentGroup.add(reportList);
        componentGroup.add(saveButton);
        componentGroup.add(cancelButton);
        componentGroup.add(listScrollPane);
        componentGroup.add(failureLabel);
        // Every component starts disabled until the model reports that it is valid.
        componentGroup.setEnabled(false);
        listLabel.setDisplayedMnemonic('R');
        listLabel.setLabelFor(reportList);
        saveButton.addActionListener(actionHandler);
        saveButton.setMnemonic('S');
        cancelButton.addActionListener(actionHandler);
        // The cancel button lives in the progress dialog, not in this panel, yet both buttons
        // share one handler.
        cancelButton.setMnemonic('L');
        reportList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        reportList.setCellRenderer(new ComponentListCellRenderer());
        reportList.addListSelectionListener(selectionHandler);
        reportList.addMouseListener(mouseHandler);
        reportList.addKeyListener(keyHandler);
        listScrollPane.getViewport().add(reportList);
        listScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        listScrollPane.setPreferredSize(PREFERRED_SIZE);
        // initialize the progress dialog.
        progressBar.setString(Strings.progressText.format(new String[0]));
        progressBar.setStringPainted(true);
        progressBar.setIndeterminate(true);
        dialog.setResizable(false);
        dialog.getContentPane().setLayout(new FormLayout());
        dialog.getContentPane().add(new JLabel("<html>" + BrandingConfig.getApplicationShortName() + Strings.productSuffix.format(new String[0])), new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(12, 12, 0, 12).getConstraints());
        dialog.getContentPane().add(progressBar, new GridBagBuilder(0, 1, (byte) 0).anchorWest().setInsetsValues(12, 12, 0, 12).getConstraints());
        dialog.getContentPane().add(cancelButton, new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(24, 12, 12, 12).anchorEast().getConstraints());
        dialog.pack();
        dialog.addWindowListener(new CloseWindowListener(this));
        WindowUtils.centerOnOwner(dialog);
        clearFailureLabel();
        failureLabel.setForeground(Color.RED);
        // add the button panel.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FormLayout());
        buttonPanel.add(saveButton, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 14, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        setLayout(new FormLayout());
        add(listLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(listScrollPane, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, 18, GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
        add(buttonPanel, new LayoutSpec(0, 2, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
        add(failureLabel, new LayoutSpec(0, 3, 2, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
        // fill all remaining space.
        add(new SpacerPanel(), new LayoutSpec(10, 10, 1, 1, 1.0, 1.0, 18, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
    Returns the identifiers of the models used by this panel.
    @return the model identifiers.
    */
    protected final ModelIdentifier[] createComponents(){
        return new ModelIdentifier[]{dataSource};
    }

    /**
    Updates the view according to the given view state.
    @param state the new component state.
    */
    protected final void onStateChanged(boolean state){
        super.onStateChanged(state);
        componentGroup.setVisible(state);
        if (state){
            updateFailureState();
        }
    }

    /**
    Gives the focus to the report list.
    */
    public final void onFinished(){
        super.onFinished();
        reportList.requestFocusInWindow();
    }

    /**
    Clears the failure label.
    */
    protected final void onActivate(){
        super.onActivate();
        clearFailureLabel();
    }

    /**
    Stores the data needed to display the tab.
    @param modelReference used to access the report model.
    */
    public final void unsubscribe(ModelRegistry modelReference){
        // The model is looked up by the identifier made in the constructor, and must be set before
        // any change notification, since those methods read it without a null check.
        reportModel = (SidePanel)modelReference.find(dataSource);
        dispatchEvent(modelReference);
    }

    /**
    Invoked when an observable notifies its observers. Updates the view with
    any new data from the model.
    @param target the observable that has changed.
    @param eventData any extra data that the observable wishes to send.
    */
    public final void onItemChanged(ModelChangeNotifier target, AttributeEvent eventData){
        // Enablement is refreshed on every notification, even from other models, before the target
        // check.
        componentGroup.setEnabled(reportModel.isModelValid());
        if (target == reportModel){
            // The list data is set twice, and the second call follows repaint and revalidate, so
            // the list always ends on the model's current components.
            reportList.setListData(reportModel.getComponents());
            reportList.repaint();
            reportList.revalidate();
            // load report list data from the model.
            reportList.setListData(reportModel.getComponents());
            // select the corresponding entry.
            int currentIndex = reportModel.getCount();
            // The index is set only when it differs, so no selection event goes back to the model
            // and loops.
            if (currentIndex != reportList.getSelectedIndex()){
                reportList.setSelectedIndex(currentIndex);
            }
            // scroll to show the selection.
            scrollToSelection();
            // load the failure label using the model.
            updateFailureState();
        }
    }

    /**
    Updates the failure label. Uses the model's title as the text.
    */
    private void updateFailureState(){
        boolean isActive = reportModel.isActive();
        // Visibility of the progress dialog is set later on the event thread, so a modal show does
        // not block this update.
        EventQueue.invokeLater(new VisibilitySetter(this, isActive));
        // The failure text shows only when the model is enabled and not active; otherwise the
        // label is emptied.
        if (isActive || !reportModel.isEnabled()){
            clearFailureLabel();
        }else{
            failureLabel.setText(reportModel.getTitle());
            failureLabel.setIcon(Icons.failureIcon.loadIconFor(this, false));
        }
    }

    /**
    Clears the text and icon from the failure label.
    */
    private void clearFailureLabel(){
        failureLabel.setText("");
        failureLabel.setIcon(null);
    }

    /**
    Handles the save and cancel buttons.
    @param event the event to process.
    */
    public final void onAction(ActionEvent event){
        if (event.getSource() == saveButton){
            saveReport();
        }
        // Cancel asks the model to refresh instead of closing anything here.
        if (event.getSource() == cancelButton){
            reportModel.refresh();
        }
    }

    /**
    Saves the currently selected report to a file chosen by the user.
    */
    final void saveReport(){
        FileFormatFilter xmlFilter = reportModel.getModel();
        JFileChooser chooser = FileDialogs.createFileChooser(xmlFilter);
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
            File file = chooser.getSelectedFile();
            // The filter's extension is added to the chosen name, so the overwrite check sees the
            // final file name.
            file = FileDialogs.withExtension(file, xmlFilter.getExtension());
            FileDialogs.rememberDirectory(file);
            // When the user declines to overwrite, nothing is saved and no title is set.
            if (!FileDialogs.confirmOverwrite(file)){
                return;
            }else{
                reportModel.setTitle(file.getPath());
            }
        }
    }

    /**
    Scrolls to reveal the current selection.
     */
    final void scrollToSelection(){
        // A count of -1 means nothing is selected, so there is nothing to scroll to.
        int currentIndex = reportModel.getCount();
        if (currentIndex == -1){
            return;
        }
        Rectangle selectionBounds = reportList.getCellBounds(currentIndex, currentIndex);
        // getCellBounds returns null when the index is outside the list, for example after the
        // list shrinks.
        if (selectionBounds == null){
            return;
        }
        reportList.scrollRectToVisible(selectionBounds);
    }

    /**
    Passes a new list selection on to the report model.
    */
    static void onListSelectionChanged(ReportListPanel panel, ListSelectionEvent event){
        int selectedIndex = panel.reportList.getSelectedIndex();
        // A value of -1 (no selection, such as after the list data is replaced) is not passed on,
        // so the model keeps its last selection.
        if (selectedIndex != -1){
            panel.reportModel.setLevel(selectedIndex);
        }
    }
}
