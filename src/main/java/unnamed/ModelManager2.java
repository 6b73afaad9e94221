package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ModelManager2 {

  final UpdateListener view;
  private ModelRegistry models = null;
  private final Set entries = new HashSet();

  public ModelManager2(UpdateListener view) {
    Checks.requireNonNull(view);
    this.view = view;
  }

  /**
   * Listeners for the old models are cleared, then rebuilt for the new ones and opened. The null
   * check after requireNonNull is never reached when requireNonNull throws.
   */
  public final void setModels(ModelRegistry models) {
    Checks.requireNonNull(models);
    this.models = models;
    ModelManager2 self = this;
    if (this.models == null) {
      throw new IllegalStateException("Models have not been set.");
    } else {
      self.clearEntries();
      self.buildEntries();
      self.start();
    }
  }

  private void buildEntries() {
    // Entries must have been cleared first, otherwise old registrations would remain alongside the
    // new ones.
    assert entries.size() == 0;
    wmt.common.framework.NamedModel[] namedModels = models.toArray();
    for (int i = 0; i < namedModels.length; i++) {
      entries.add(new ModelListenerRegistration(this, namedModels[i]));
    }
  }

  // The first commit's open() is unregister and close() register: stop() activates the view (state true), start() deactivates it
  private void clearEntries() {
    for (Iterator i = entries.iterator(); i.hasNext(); ((ModelListenerRegistration) i
          .next()).unregister()) {
      ;
    }
    entries.clear();
  }

  /**
   * The loop iterates over a copy because clearOwner may change entries while it runs.
   */
  public final void stop() {
    if (entries != null) {
      for (Iterator i = (new ArrayList(entries)).iterator(); i.hasNext();) {
        ModelListenerRegistration entry = (ModelListenerRegistration) i.next();
        entry.register();
        ModelListenerRegistration.clearOwner(entry, null);
      }
    }
    view.setBusy(true);
    view.onFinished();
  }

  /**
   * Opens (unregisters) all registrations, then refreshes the view before clearing its state.
   */
  public final void start() {
    if (entries != null) {
      for (Iterator i = entries.iterator(); i.hasNext(); ((ModelListenerRegistration) i
            .next()).unregister()) {
        ;
      }
    }
    view.onRefresh();
    view.setBusy(false);
  }

  // Passes a model change to the view; errors are printed and the view is still finished.
  static void notifyView(ModelManager2 manager, wmt.common.framework.ModelChangeNotifier property,
      wmt.common.framework.AttributeEvent value) {
    manager.view.onRefresh();
    try {
      manager.view.onItemChanged(property, value);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    manager.view.onFinished();
  }
}
