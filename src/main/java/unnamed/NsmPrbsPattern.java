/*
 * Runs an export of the selected entry's model to a file and exposes its progress to a side panel.
 * setTitle starts a run by listening on the selected model and then closing it. modelChanged then
 * records the outcome, writes the model to the output path unless the saving flag is set, notifies
 * listeners and stops listening. The selection cannot change while a run is active.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.app.UserAccount;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.gui.views.FileFormatFilter;

public final class NsmPrbsPattern extends ServiceBase implements SidePanel, ModelChangeListener {
  private ViewLabelEntry[] entries;
  private int selectedIndex = 0;
  private boolean inProgress = false;
  private boolean complete = false;
  private boolean saving = false;
  private String message;
  private String outputPath;

  public NsmPrbsPattern(NamedHandler x, ViewLabelEntry[] entries) {
    super(x);

    this.entries = entries;
    // Each entry's model becomes a dependency of this service.
    for (int i = 0; i < this.entries.length; i++) {
      addServiceDependencies(this.entries[i].entry);
    }
  }

  public final JComponent[] getComponents() {
    ArrayList list = new ArrayList();
    for (int i = 0; i < entries.length; i++) {
      // The entry labelled with the hidden label text is listed only when the account lacks all
      // flags and is either not admin level or has default flags; every other label is always
      // listed.
      if ((!UserAccount.create().hasAllFlags() && (!UserAccount.create().isAdminLevel() || UserAccount.create().hasDefaultFlags())) ||
        !entries[i].label.equalsIgnoreCase(Strings.HIDDEN_LABEL.format(new String[0]))) {
        list.add(new JLabel(entries[i].label));
        ((JComponent)list.get(list.size() - 1)).setOpaque(true);
      }
    }

    JComponent[] components = new JComponent[list.size()];
    list.toArray(components);

    return components;
  }

  public final String getTitle() {
    return message;
  }

  public final int getCount() {
    return selectedIndex;
  }

  public final void setLevel(int index) {
    if (index < 0 || index >= entries.length) { throw new IllegalArgumentException("Invalid Selection"); }
    // Choosing the current index again is a no-op, so no listener is notified.
    if(index != selectedIndex) {
      checkNotInProgress();
      selectedIndex = index;
      notifyModelChangeListeners();
    }
  }

  public final FileFormatFilter getModel() {
    return entries[selectedIndex].view;
  }

  public final void setTitle(String path) {
    checkNotInProgress();

    outputPath = path;
    setSaving(false);
    // The listener is attached before close is called, so any change that close raises reaches
    // modelChanged.
    currentModel().addModelChangeListener(this);
    setState(true, false, null);
    notifyModelChangeListeners();
    currentModel().close();
  }

  public final void refresh() {
    if (isActive()) {
      // Setting the saving flag while a run is active makes modelChanged skip writing the output
      // file.
      setSaving(true);
      currentModel().getConfig();
    }
  }

  public final synchronized boolean isActive() {
    return inProgress;
  }

  public final synchronized boolean isEnabled() {
    return complete;
  }

  public final synchronized boolean isReadOnly() {
    return saving;
  }

  public final void modelChanged(AttributeEvent e) {
    Exportable model = currentModel();
    // An open model marks the run complete, with the model's name as the title.
    if (model.isOpen()) {
      String savedFile = model.getName2();
      setState(false, true, savedFile);
      if(!isSavingState()) { writeOutputFile(); }
      notifyModelChangeListeners();
      detachModel();
    }
    else if (!model.isReady()) {
      if (model.isEmpty()) { setSaving(true); }
      detachModel();
      setState(false, false, null);
      if (!isSavingState()) { writeOutputFile(); }
      notifyModelChangeListeners();
    }
  }

  private synchronized void setSaving(boolean saving) {
    this.saving = saving;
  }

  private synchronized boolean isSavingState() {
    return saving;
  }

  private void writeOutputFile() {
    try {
      FileOutputStream out = new FileOutputStream(outputPath);
      try {
        currentModel().writeTo(out);
      }
      finally {
        out.close();
      }
    }
    catch (IOException io) {
      io.printStackTrace();
      String errorMessage = Strings.ERROR_PREFIX.format(new String[0])+" "+outputPath;
      setState(false, true, errorMessage);
    }
  }

  /**
   * Guarded by this object's monitor, like the other flag accessors.
   */
  private synchronized void setState(boolean started, boolean stopped, String currentTitle) {
    inProgress = started;
    complete = stopped;
    message = currentTitle;
  }

  private void detachModel() {
    currentModel().removeModelChangeListener(this);
  }

  private Exportable currentModel() {
    return entries[selectedIndex].entry;
  }

  private void checkNotInProgress() {
    if (isActive()) { throw new IllegalStateException("Report is in progress");}
  }
}
