/*
 * Runs a modal backup dialog with a status label, an indeterminate progress bar and one button,
 * all watching a SidePanel task. The task is found in the model registry under a fixed backup
 * view-model identifier. On activation the panel resets its status and schedules UpdateRunnable on
 * the event queue, and the chosen target path reaches the task through setTitle. Changes reported
 * by the task and panel state changes redraw the label, bar and button text. The button refreshes
 * the task and hides the dialog. The task is only set in unsubscribe, so every status method
 * depends on that having run first.
 */
package wmt.common.gui.views;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import portal.help.HelpTopic;

import unnamed.ConfigurablePanel;
import unnamed.FileDialogs;
import unnamed.FormLayout;
import unnamed.MainFrame;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ProtectionType2;
import unnamed.Scope;
import unnamed.SidePanel;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.ViewModelType;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

public final class ExportProgressDialog extends ConfigurablePanel
{
    private final JFileChooser fileChooser;
    /**
     * The backup view model under the default protection type; createComponents declares it and
     * unsubscribe looks the task up by it.
     */
    private static final ModelIdentifier fileFilter;
    /**
     * Null until unsubscribe runs; it is read by updateStatus, onDeactivate, onAction and
     * chooseTargetFile.
     */
    SidePanel task;
    /**
     * Groups the label, bar and button so that onStateChanged can show or hide all three at once.
     */
    private ValidityGroup progressHandler;
    private final JLabel statusLabel;
    private JProgressBar progressBar;
    private final JButton cancelButton;
    /**
     * Modal and owned by the main frame; this panel is its whole content pane.
     */
    final JDialog dialog;
    final Scope context;
    
    public ExportProgressDialog(final Scope context) {
        this.fileChooser = new JFileChooser();
        this.progressHandler = new ValidityGroup();
        this.statusLabel = new JLabel();
        this.progressBar = new JProgressBar();
        this.cancelButton = new JButton(Strings.CLOSE_BUTTON.format(new String[0]));
        this.dialog = new JDialog(MainFrame.getMainFrame(), Strings.BACKUP_DIALOG_TITLE.format(new String[0]), true);
        this.context = context;
        // Mode 0 is JFileChooser.FILES_ONLY.
        this.fileChooser.setFileSelectionMode(0);
        this.progressBar.setString(Strings.PROGRESS_TEXT.format(new String[0]));
        this.progressBar.setStringPainted(true);
        // Hidden until updateStatus sees a running task; it is indeterminate because no progress
        // count is tracked.
        this.progressBar.setVisible(false);
        this.progressBar.setIndeterminate(true);
        this.cancelButton.addActionListener(new DelegatingActionListener2(this));
        this.cancelButton.setMnemonic(KeyEvent.VK_L);
        this.statusLabel.setText(Strings.STATUS_INITIAL.format(new String[0]));
        this.statusLabel.setVerticalAlignment(SwingConstants.TOP);
        this.statusLabel.setVerticalTextPosition(SwingConstants.TOP);
        this.setLayout(new FormLayout());
        PortalLookAndFeel.applyPadding(this);
        // Rows used are 0, 2, 3 and 4; row 1 is left empty.
        this.add(this.statusLabel, GridBagBuilder.makeConstraints(0, 0, 1, 1, 1.0, 0.0, 18, 1, new Insets(0, 0, 12, 0)));
        this.add(this.progressBar, new GridBagBuilder(0, 2, (byte) 0).fillHorizontal().getConstraints());
        this.add(new SpacerPanel(), new GridBagBuilder(0, 3, (byte) 0).fillHorizontalExpand().getConstraints());
        this.add(this.cancelButton, new GridBagBuilder(0, 4, (byte) 0).setInsets(new Insets(18, 0, 0, 0)).anchorNorthEast().getConstraints());
        this.resetStatus();
        this.progressHandler.add(this.statusLabel);
        this.progressHandler.add(this.progressBar);
        this.progressHandler.add(this.cancelButton);
        // Hidden from the start; onStateChanged(true) is what makes the group visible.
        this.progressHandler.setVisible(false);
        // Closing the window does nothing, so it can only be left through the button, which also
        // refreshes the task.
        this.dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.dialog.getContentPane().add(this);
        this.dialog.setSize(400, 200);
        // Pressing Enter in the dialog triggers this button, whether it reads Cancel or Close.
        this.dialog.getRootPane().setDefaultButton(this.cancelButton);
    }
    
    public final Window getWindow() {
        return this.dialog;
    }
    
    @Override
    protected final ModelIdentifier[] createComponents() {
        return new ModelIdentifier[] { ExportProgressDialog.fileFilter };
    }
    
    @Override
    public final void unsubscribe(final ModelRegistry modelRegistry) {
        this.task = (SidePanel)modelRegistry.find(ExportProgressDialog.fileFilter);
        this.dispatchEvent(modelRegistry);
    }
    
    @Override
    public final void onItemChanged(final ModelChangeNotifier modelChangeNotifier, final AttributeEvent attributeEvent) {
        // Compared by identity, so only notifications from the cached task itself redraw the
        // status.
        if (modelChangeNotifier == this.task) {
            this.updateStatus();
        }
    }
    
    @Override
    protected final void onStateChanged(final boolean active) {
        super.onStateChanged(active);
        this.progressHandler.setVisible(active);
        if (active) {
            this.updateStatus();
        }
    }
    
    @Override
    protected final void onActivate() {
        super.onActivate();
        this.resetStatus();
        SwingUtilities.invokeLater(new UpdateRunnable(this));
    }
    
    @Override
    protected final void onDeactivate() {
        super.onDeactivate();
        this.task.refresh();
    }
    
    /**
     * Chooses one of four states. A running task gives Cancel, the running text and no icon. Once
     * it stops the button reads Close, and then a read-only task hides the dialog, an enabled task
     * shows the message prefix with its title and an icon, and any other task shows the finished
     * text.
     */
    private void updateStatus() {
        final boolean active = this.task.isActive();
        this.progressBar.setVisible(active);
        this.cancelButton.setText(active ? Strings.CANCEL_BUTTON.format(new String[0]) : Strings.CLOSE_BUTTON.format(new String[0]));
        if (active) {
            this.statusLabel.setText(Strings.STATUS_RUNNING.format(new String[0]));
            this.statusLabel.setIcon(null);
        }
        else {
            // Moves focus to the now-Close button once the task has stopped.
            this.cancelButton.requestFocus();
            if (this.task.isReadOnly()) {
                this.hideDialog();
            }
            else if (this.task.isEnabled()) {
                // The text is the prefix, then the task title, then the literal "<html>"; a title
                // of "x" gives the prefix, "x", "<html>".
                this.statusLabel.setText(Strings.STATUS_MESSAGE_PREFIX.format(new String[0]) + this.task.getTitle() + "<html>");
                this.statusLabel.setIcon(Icons.MESSAGE.loadIconFor(this, false));
            }
            else {
                this.statusLabel.setText(Strings.STATUS_FINISHED.format(new String[0]));
                this.statusLabel.setIcon(null);
            }
        }
    }
    
    private void resetStatus() {
        this.statusLabel.setText(Strings.STATUS_RESET.format(new String[0]));
        this.statusLabel.setIcon(null);
    }
    
    public final void onAction(final ActionEvent actionEvent) {
        // Events from any other source are ignored; the task is refreshed before the dialog is
        // hidden.
        if (actionEvent.getSource() == this.cancelButton) {
            this.task.refresh();
            this.hideDialog();
        }
    }
    
    public static void configureChooser(final JFileChooser fileChooser, final HelpTopic helpTopic, final Scope scope) {
        // Binds key code 112 on the chooser to a HelpActionListener for the given scope and topic.
        WindowUtils.bindKey(fileChooser, 112, new HelpActionListener(scope, helpTopic));
    }
    
    final void handleAction(final ActionEvent actionEvent) {
        // Forwards to onAction.
        onAction(actionEvent);
    }

    /**
     * Asks for the target file once the dialog is active; run later by UpdateRunnable.
     */
    final void applyContext(final Scope scope) {
        chooseTargetFile(this, scope);
    }

    final void hideDialog() {
        // Only hides the dialog and does not dispose it, so the same dialog can be shown again.
        this.dialog.setVisible(false);
    }
    
    // Asks for the target file and hands its path to the task; closes the dialog when the user backs out.
    static void chooseTargetFile(final ExportProgressDialog exportDialog, final Scope scope) {
        // The task's model supplies the file type, which sets up the chooser and gives the
        // extension used below.
        final FileFormatFilter fileType = exportDialog.task.getModel();
        final JFileChooser chooser = FileDialogs.createChooser(fileType);
        configureChooser(chooser, HelpTopic.BACKUP, scope);
        chooser.setDialogTitle(Strings.SAVE_DIALOG_TITLE.format(new String[0]));
        // Anything other than 0, which is JFileChooser.APPROVE_OPTION, closes the backup dialog
        // without giving the task a path.
        if (chooser.showSaveDialog(exportDialog.dialog) != 0) {
            exportDialog.hideDialog();
            return;
        }
        // The chosen file is passed through FileDialogs.withExtension with the type's extension
        // before the overwrite check.
        final File file = FileDialogs.withExtension(chooser.getSelectedFile(), fileType.getExtension());
        // Declining to overwrite also closes the dialog, so the task only gets a path that was
        // confirmed.
        if (!FileDialogs.confirmOverwrite(file)) {
            exportDialog.hideDialog();
            return;
        }
        FileDialogs.rememberLocation(file);
        // The path goes to the task through setTitle; updateStatus later shows getTitle in its
        // message.
        exportDialog.task.setTitle(file.getPath());
    }
    
    static {
        fileFilter = new ModelIdentifier(ViewModelType.backupViewModel, ProtectionType2.DEFAULT);
    }
}
