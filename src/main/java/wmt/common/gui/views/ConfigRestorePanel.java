/*
 * Runs the restore of a saved configuration file to the connected device inside a dialog.
 * chooseFileAndRestore picks a file, restoreFromFile opens it into a ConfigArchive and asks the
 * user to confirm the differences between the device's version and the file's, and startRestore
 * checks the password and hands the archive to a ParserThread along with a VersionDownloader aimed
 * at the '/restore-config' path of the current connection address. The thread reports back through
 * setProgress, showRestoreComplete and finishRestore, which share the message label, progress bar
 * and close button with the rest of the panel. unsubscribe must have run before a file is
 * restored, since it is the only place the sensor model used for the version comparison is set.
 */
package wmt.common.gui.views;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import unnamed.ConfigurablePanel;
import unnamed.EmptyPanel;
import unnamed.FileDialogs;
import unnamed.FormLayout;
import unnamed.InterfaceAddressMap;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.MainFrame;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ProtectionType2;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.VersionDownloader;
import unnamed.ViewModelType;

import wmt.common.app.ConfigArchive;
import wmt.common.app.UserAccount;
import wmt.common.components.PasswordPromptDialog;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.RemoteService;
import wmt.common.framework.VersionNumber;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.sensormodels.EntryRegistry;
import wmt.common.sensormodels.SensorModelView;

public final class ConfigRestorePanel extends ConfigurablePanel
{
  /**
   * Target model looked up in unsubscribe; onItemChanged compares the notifier against it by
   * identity.
   */
  private RemoteService remoteService;
  /**
   * Supplies the device's sensor snapshot for the version comparison; it stays null until
   * unsubscribe runs, and a null here makes restoreFromFile fail with a file error.
   */
  private SensorModelView sensorModelView;
  /**
   * Groups the label, bar and close button so onStateChanged can show or hide them together; it is
   * hidden at construction.
   */
  private ValidityGroup enabler = new ValidityGroup();
  final JLabel messageLabel = new JLabel();
  JProgressBar progressBar = new JProgressBar();
  final JButton closeButton = new JButton(closeText);
  final JDialog dialog;
  final Scope session;
  final portal.ui.widgets.WidgetUpdateHelper widget;
  final portal.publishers.ValueCell publisher;
  /**
   * Cancel caption the close button carries while the panel is ready or a restore runs; it changes
   * to closeText once a result or error is shown.
   */
  private static final String busyText = Strings.CANCEL_BUTTON.text();
  static final String closeText = Strings.CLOSE_BUTTON.text();
  /**
   * The two models requested in createComponents and fetched again in unsubscribe.
   */
  private static final ModelIdentifier targetModelId = new ModelIdentifier(ViewModelType.targetModel, ProtectionType2.DEFAULT);
  private static final ModelIdentifier softwareVersionsId = new ModelIdentifier(ViewModelType.softwareVersionsSensor, ProtectionType2.DEFAULT);
  private static final String fileErrorPrefix = Strings.RESTORE_FILE_ERROR.text();

  public ConfigRestorePanel(Scope scope)
  {
    super();
    // The dialog is owned by the main frame, and this panel becomes its content further down.
    dialog = new JDialog(MainFrame.getMainFrame(), Strings.RESTORE_DIALOG_TITLE.text(), true);
    widget = new portal.ui.widgets.WidgetUpdateHelper();
    session = scope;
    publisher = portal.status.ip.IpStatusFactory.ipInterfaces(scope);
    progressBar.setString(Strings.RESTORE_PROGRESS.text());
    progressBar.setStringPainted(true);
    progressBar.setVisible(false);
    closeButton.addActionListener(new ForwardingActionListener(this));
    closeButton.setMnemonic(KeyEvent.VK_L);
    messageLabel.setText(Strings.RESTORE_INTRO.text());
    messageLabel.setVerticalAlignment(SwingConstants.TOP);
    messageLabel.setVerticalTextPosition(SwingConstants.TOP);
    setLayout(new FormLayout());
    PortalLookAndFeel.applyPadding(this);
    // Grid rows: message at 0, progress at 2 and a stretching filler at 3; row 4 is left for the
    // close button, which is only added once a result or error is shown.
    add(messageLabel, GridBagBuilder.makeConstraints(0, 0, 1, 1, 1.0, 0.0, 18, 1, new Insets(0, 0, 12, 0)));
    add(progressBar, new GridBagBuilder(0, 2, (byte) 0).fillHorizontal().getConstraints());
    add(new EmptyPanel(), new GridBagBuilder(0, 3, (byte) 0).fillHorizontalExpand().getConstraints());
    resetUi();
    enabler.add(messageLabel);
    enabler.add(progressBar);
    enabler.add(closeButton);
    enabler.setVisible(false);
    // The window's own close control does nothing, so the dialog closes only through hideDialog.
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.getContentPane().add(this);
    dialog.setSize(400, 300);
    dialog.getRootPane().setDefaultButton(closeButton);
  }

  public final Window getDialog()
  {
    return dialog;
  }

  /**
   * Opens the file into the archive and returns the answer from DifferenceConfirmDialog, which
   * compares the IDU version in the device's sensor snapshot with the one in the file's settings;
   * true means go on. A missing file throws straight away with the 'cannot find' text. Any failure
   * while opening or comparing is rewrapped as an IOException holding the prefix, the file and the
   * cause's message.
   */
  final boolean restoreFromFile(ConfigArchive archive, File file, InterfaceAddressMap interfaceAddressMap)
    throws IOException
  {
    // A null file skips this check and is reported by the catch below.
    if (file != null && !file.exists())
    {
      throw new IOException(fileErrorPrefix + file.getPath() + "'. The system cannot find the specified file.");
    }
    try
    {
      archive.open(file);
      DifferenceConfirmDialog differenceConfirmDialog = new DifferenceConfirmDialog(
        dialog, fetchDeviceInfo(sensorModelView.getSensorSnapshot()),
        fetchDeviceInfo(archive.getSettings()), interfaceAddressMap, archive.getConfig());
      return differenceConfirmDialog.show();
    }
    catch (Exception exception)
    {
      throw new IOException(fileErrorPrefix + String.valueOf(file) + ". " + exception.getMessage());
    }
  }

  /**
   * Puts the panel into its running state, then chooses how the restore thread starts. For user
   * level 2, a file whose active configuration fails the password hash check is refused with a
   * message. A file that passes the check asks for its password: cancelling the prompt closes the
   * dialog, and otherwise the password bytes, in the platform default charset, go to the thread.
   * Any other file starts the thread without a password. Errors are printed and shown in the
   * panel.
   */
  private void startRestore(ConfigArchive archive)
  {
    // The close button leaves the layout while work runs; showMessage or showRestoreComplete adds
    // it back at row 4.
    remove(closeButton);
    messageLabel.setText(Strings.RESTORING_PREFIX.text() + archive.getFile().getName() + Strings.RESTORING_SUFFIX.text());
    messageLabel.setIcon(null);
    progressBar.setVisible(true);
    closeButton.setText(busyText);
    try
    {
      PasswordPromptDialog passwordPromptDialog = new PasswordPromptDialog();
      if (UserAccount.create().getLevel() == 2)
      {
        if (!passwordPromptDialog.matchesHash(archive.readActiveConfig()))
        {
          showMessage(Strings.RESTORE_DENIED_INTRO.text() + " " + Strings.RESTORE_DENIED_REASON.text() + " " + Strings.RESTORE_DENIED_HINT.text());
          progressBar.setVisible(false);
          return;
        }
      }
      VersionDownloader versionDownloader = new VersionDownloader(
        ConnectionManager.getInstance().getCurrentAddress(), "/restore-config");
      versionDownloader.setHandler(new ProgressHandler(this, archive));
      if (passwordPromptDialog.matchesHash(archive.readActiveConfig()))
      {
        char[] password = passwordPromptDialog.promptPassword(Strings.PASSWORD_PROMPT.text() +
          Strings.PASSWORD_PROMPT_DETAIL.text(), false);
        if (password == null)
        {
          hideDialog();
          return;
        }
        startRestoreThread(archive, versionDownloader, new String(password).getBytes(),
          "<br>The password you entered for the file is invalid.");
      }
      else
      {
        String failureText = Strings.RESTORE_FAILED_INTRO.text() + " " +
          Strings.RESTORE_FAILED_REASON.text() + " " + Strings.RESTORE_FAILED_HINT.text();
        startRestoreThread(archive, versionDownloader, null, failureText);
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      showMessage(exception.getMessage());
    }
  }

  private void startRestoreThread(ConfigArchive archive, VersionDownloader versionDownloader, byte[] passwordBytes, String computerText)
  {
    ParserThread parserThread = new ParserThread(this,
      "Restore Radio", archive, versionDownloader, passwordBytes, computerText);
    parserThread.start();
  }

  /**
   * Reads the first primary version of the IDU entry. Any exception yields
   * VersionNumber.EMPTY_VERSION, so the comparison still opens with an empty version.
   */
  private static VersionNumber fetchDeviceInfo(EntryRegistry entryRegistry)
  {
    try
    {
      return entryRegistry.getEntry(ContextId.IDU).getPrimary().getFirst();
    }
    catch (Exception exception)
    {
      return VersionNumber.EMPTY_VERSION;
    }
  }

  protected final ModelIdentifier[] createComponents()
  {
    return (new ModelIdentifier[] {
      targetModelId, softwareVersionsId });
  }

  /**
   * Fetches the two requested models from the registry and keeps them, then passes the registry on
   * through dispatchEvent.
   */
  public final void unsubscribe(ModelRegistry modelRegistry)
  {
    remoteService = (RemoteService) modelRegistry.find(
      targetModelId);
    sensorModelView = (SensorModelView) modelRegistry.find(
      softwareVersionsId);
    dispatchEvent(modelRegistry);
  }

  public final void onItemChanged(ModelChangeNotifier modelChangeNotifier, AttributeEvent attributeEvent)
  {
    if (modelChangeNotifier == remoteService)
    {
      new IpAddress(remoteService.getTarget(),
        IpAddressType.ip);
    }
  }

  /**
   * Each activation resets the panel, then defers the next step with invokeLater so it runs after
   * the current event has been handled.
   */
  protected final void onActivate()
  {
    super.onActivate();
    resetUi();
    SwingUtilities.invokeLater(new DelayedUpdate2(this));
  }

  /**
   * Ready state: ready text, no icon, the bar hidden and back at zero, and the Cancel caption.
   */
  private void resetUi()
  {
    messageLabel.setText(Strings.RESTORE_READY.text());
    messageLabel.setIcon(null);
    progressBar.setVisible(false);
    progressBar.setValue(0);
    closeButton.setText(busyText);
  }

  /**
   * Shows the message after the error prefix with an error icon, and adds the close button back at
   * row 4, captioned Close and focused, so the user can dismiss the dialog.
   */
  private void showMessage(String message)
  {
    String messageText = Strings.RESTORE_ERROR_PREFIX.text() + message + "<html>";
    messageLabel.setText(messageText);
    Icon icon = Icons.ERROR.loadIconFor(this, false);
    messageLabel.setIcon(icon);
    progressBar.setVisible(true);
    add(closeButton, new GridBagBuilder(0, 4, (byte) 0).setInsets(new Insets(18, 0, 0,
      0)).anchorWest().getConstraints());
    closeButton.setText(closeText);
    closeButton.requestFocus();
  }

  /**
   * Only events from the close button close the dialog; any other source is ignored.
   */
  public final void onCancel(ActionEvent actionEvent)
  {
    if (actionEvent.getSource() == closeButton)
    {
      hideDialog();
    }
  }

  /**
   * Shows the grouped label, bar and button while busy is true and hides them otherwise.
   */
  protected final void onStateChanged(boolean busy)
  {
    super.onStateChanged(busy);
    enabler.setVisible(busy);
  }

  final void hideDialog()
  {
    dialog.setVisible(false);
  }

  // Lets the user pick a configuration file; cancelling closes the dialog.
  final void chooseFileAndRestore(InterfaceAddressMap interfaceAddressMap)
  {
    JFileChooser chooser = FileDialogs.createChooser(FileFormatFilter.BACKUP);
    ExportProgressDialog.configureChooser(chooser, portal.help.HelpTopics.RESTORE_CONFIG, session);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    chooser.setDialogTitle(Strings.RESTORE_CHOOSER_TITLE.text());
    // Only CANCEL_OPTION stops here; any other result goes on with the selected file, and
    // restoreFromFile checks that it exists.
    if (chooser.showDialog(dialog, Strings.RESTORE_CHOOSER_APPROVE.text()) == JFileChooser.CANCEL_OPTION)
    {
      hideDialog();
      return;
    }
    File selectedFile = chooser.getSelectedFile();
    // The location is remembered before the restore is tried, so it is kept even if opening the
    // file fails.
    FileDialogs.rememberLocation(selectedFile);
    restoreSelectedFile(selectedFile, interfaceAddressMap);
  }

  /**
   * A fresh archive is used for each attempt. A confirmed comparison starts the restore and a
   * declined one closes the dialog. Any Throwable, including the IOException from restoreFromFile,
   * leaves the dialog open with the error shown.
   */
  private void restoreSelectedFile(File file, InterfaceAddressMap interfaceAddressMap)
  {
    ConfigArchive archive = new ConfigArchive();
    try
    {
      if (restoreFromFile(archive, file, interfaceAddressMap))
      {
        startRestore(archive);
        return;
      }
      hideDialog();
    }
    catch (Throwable throwable)
    {
      showMessage(throwable.getMessage());
    }
  }

  /**
   * Ends a restore that failed, showing the given message.
   */
  static void finishRestore(ConfigRestorePanel panel, String message)
  {
    panel.showMessage(message);
  }

  /**
   * With the bar's default model the range is 0 to 100; resetUi returns it to 0.
   */
  final void setProgress(int value)
  {
    progressBar.setValue(value);
  }

  /**
   * Success counterpart of showMessage: plain completion text, no icon and the bar hidden, with
   * the close button added back, captioned Close and focused.
   */
  final void showRestoreComplete()
  {
    messageLabel.setText(Strings.RESTORE_COMPLETE.text());
    messageLabel.setIcon(null);
    progressBar.setVisible(false);
    add(closeButton, new GridBagBuilder(0, 4, (byte) 0).setInsets(new Insets(18, 0, 0,
      0)).anchorWest().getConstraints());
    closeButton.setText(closeText);
    closeButton.requestFocus();
  }

}
