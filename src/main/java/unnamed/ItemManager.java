/*
 * Tracks result views and sorts the pending ones into an active set, for views that accept the
 * current group list, and an idle set, publishing through a status cell whether any view is
 * active. addItem records each view with its model and attaches an ActionCallback; itemChanged
 * re-files a view and notifies the listeners. setGroups re-partitions both sets, and activate
 * drops the idle views, gets a run from the context provider and hands it to every active view
 * before starting it. The dispose and refresh methods act on views chosen by a filter and, when
 * groups are set, also by a selected context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.ComponentUtils;

public final class ItemManager implements RstpState, Expandable {
  /**
   * Pending views whose setItems call accepted the current groups; whether it is empty drives
   * isActive and the status cell.
   */
  final Set activeItems = new HashSet();
  /**
   * Pending views that setItems rejected; activate clears this set.
   */
  final Set idleItems = new HashSet();
  final Set listeners = new HashSet();
  private final ContextProvider factory;
  /**
   * Set by activate and cancelled by reset; it stays null until activate runs with at least one
   * active view.
   */
  private ItemRun currentRun;
  /**
   * Every added view maps to its model; the keys are what disposeMatching, disposeApplicable and
   * refreshApplicable search.
   */
  Map itemStates = new HashMap(); // <ResultsView, Object>
  /**
   * While this list is empty, the dispose and refresh methods ignore the selection and test every
   * known view.
   */
  List groups = new ArrayList();
  private final CompositePublisher2 status = new CompositePublisher2();

  public ItemManager(ContextProvider factory) {
    this.factory = factory;
  }

  public void addItem(ResultsView item) {
    // Views that are not pending are still recorded here, so they can later be disposed or
    // refreshed, but they join neither set.
    itemStates.put(item, item.getModel());
    factory.setListener(item.getModel());
    if( item.isPending() ) {
      registerItem(item);
    }
    item.addCallback(new ActionCallback(this, item));
  }

  /**
   * Register the item into the pending/idle collections
   * 
   * @param item to insert
   */
  void registerItem(ResultsView item) {
    // setItems receives the current groups and reports whether the view belongs to them.
    boolean belongs = item.setItems(groups);
    if( belongs ) {
      activeItems.add(item);
    } else {
      idleItems.add(item);
    }
    updateStatus();
  }

  public void scheduleRefresh() {
    EntryRefresher refresher = new EntryRefresher(this);
    // The refresher is handed to ComponentUtils.invokeSafely rather than run inline.
    ComponentUtils.invokeSafely(refresher);
  }

  private void scheduleCleanup() {
    ActiveTasksRunner cleaner = new ActiveTasksRunner(this);
    ComponentUtils.invokeSafely(cleaner);
  }

  public boolean isActive() {
    return !activeItems.isEmpty();
  }

  public void addListener(Refreshable2 listener) {
    listeners.add(listener);
  }

  public void reset() {
    // Without a run there is nothing to cancel, so no cleanup is scheduled either.
    if( currentRun == null ) {
      return;
    }
    currentRun.cancel();
    scheduleCleanup();
  }

  public boolean isReady() {
    // True once any active view reports isActive, which is stricter than isActive here, where a
    // non-empty set is enough.
    for( Iterator iterator = activeItems.iterator(); iterator.hasNext(); ) {
      ResultsView resultsView = (ResultsView)iterator.next();
      if( resultsView.isActive() ) {
        return true;
      }
    }
    return false;
  }

  public void dumpState() {
    System.out.println("begin dump -----------------------------------------------------------------------");
    for( Iterator iterator = activeItems.iterator(); iterator.hasNext(); ) {
      ResultsView resultsView = (ResultsView)iterator.next();
      // Each active view gets a fresh ConsolePrinter handler bound to this manager.
      resultsView.setHandler(new ConsolePrinter(this));
    }
  }

  /**
   * Updates the status flag
   */
  void updateStatus() {
    // Publishes true while the active set holds any view and false once it is empty.
    status.setValueOrClear(DisplayFlags.box(!activeItems.isEmpty()));
  }

  public void activate(Lifecycle2 finalRequest) {
    // Idle views are discarded first, so only the active set takes part in the run.
    idleItems.clear();

    // With no active views, the final request starts at once and a cleanup task is scheduled; no
    // run is created.
    if( !isActive() ) {
      // nothing to do, clean up
      finalRequest.start();
      scheduleCleanup();
      return;
    }
    currentRun = factory.handleRequest(finalRequest);
    // duplicateOps is the active set itself, not a copy.
    Set duplicateOps = activeItems;
    for( Iterator iter = duplicateOps.iterator(); iter.hasNext(); ) {
      ResultsView ids = (ResultsView)iter.next();
      // Every active view gets the same run as its handler before the run starts.
      ids.setHandler(currentRun);
    }
    currentRun.start();
  }

  /**
   * Disposes an item
   * @param item object to be disposed
   */
  public static void disposeItem(Subscribable item) {
    // Refreshable5 items are only refreshed, even when they are also ResultsView; ResultsView
    // items are detached and their model released; any other type is ignored.
    if( item instanceof Refreshable5 ) {
      ( (Refreshable5)item ).refresh();
    } else if( item instanceof ResultsView ) {
      ResultsView view = (ResultsView)item;
      view.detach();
      view.getModel().release();
    }
  }

  public void disposeMatching(ContextId selectedLSR) {
    // Scans the keys of itemStates directly and detaches and releases each view that matches the
    // context.
    Set items = itemStates.keySet();
    for( Iterator iter = items.iterator(); iter.hasNext(); ) {
      ResultsView resultsView = (ResultsView)iter.next();
      if( resultsView.matchesFramework(selectedLSR) ) {
        resultsView.detach();
        resultsView.getModel().release();
      }
    }
  }

  public void disposeApplicable(Set selection, ObjectFilter filter) {
    // With no groups, every known view the filter accepts is disposed; otherwise a view must also
    // match one of the selected contexts.
    if( groups.isEmpty() ) {
      // Copying the keys lets the loop work on a snapshot of the known views.
      List items = new ArrayList(itemStates.keySet());
      for( Iterator i = items.iterator(); i.hasNext(); ) {
        ResultsView view = (ResultsView)i.next();
        if( filter.applies(view) ) {
          view.detach();
          view.getModel().release();
          idleItems.remove(view);
          activeItems.remove(view);
        }
      }
    } else {
      for( Iterator i = selection.iterator(); i.hasNext(); ) {
        ContextId s = (ContextId)i.next();
        // A new snapshot of the keys is taken for each selected context.
        List items = new ArrayList(itemStates.keySet());
        for( Iterator ii = items.iterator(); ii.hasNext(); ) {
          ResultsView view = (ResultsView)ii.next();
          if( filter.applies(view) && view.matchesFramework(s) ) {
            view.detach();
            view.getModel().release();
            idleItems.remove(view);
            activeItems.remove(view);
          }
        }
      }
    }
    // Status is republished after the removals, since the active set may now be empty.
    updateStatus();
  }

  public void refreshApplicable(Set selection, ObjectFilter filter) {
    // Same selection rules as disposeApplicable, but matching views are only reset and stay in
    // their sets; the status is not republished.
    if( groups.isEmpty() ) {
      List items = new ArrayList(itemStates.keySet());
      for( Iterator i = items.iterator(); i.hasNext(); ) {
        ResultsView view = (ResultsView)i.next();
        if( filter.applies(view) ) {
          view.reset();
        }
      }
    } else {
      for( Iterator i = selection.iterator(); i.hasNext(); ) {
        ContextId s = (ContextId)i.next();
        List items = new ArrayList(itemStates.keySet());
        for( Iterator ii = items.iterator(); ii.hasNext(); ) {
          ResultsView view = (ResultsView)ii.next();
          if( filter.applies(view) && view.matchesFramework(s) ) {
            view.reset();
          }
        }
      }
    }
  }

  /**
   * Loads the settled list of groups: the same as setGroups.
   */
  public void load(List groups) {
    setGroups(groups);
  }

  public void setGroups(List groups) {
    // The list is stored by reference and is also passed to the helper.
    this.groups = groups;
    PublisherHelpers helper = new PublisherHelpers(this, groups);
    // Active views the helper rejects move to idle, then idle views the negated helper rejects
    // move to active, so each view ends in the set that fits the new groups.
    partitionBy(helper, activeItems, idleItems);
    partitionBy(new NotPredicate(helper), idleItems, activeItems);
    updateStatus();
  }

  /**
   * Moves every source item that the filter rejects into destination, removing it through the
   * iterator so the loop stays valid; for example, with source {a, b} and a filter that accepts
   * only a, b moves.
   */
  private static void partitionBy(ObjectFilter filter, Set source, Set destination) {
    Iterator iter = source.iterator();
    while( iter.hasNext() ) {
      ResultsView item = (ResultsView)iter.next();
      if( !filter.applies(item) ) {
        iter.remove();
        destination.add(item);
      }
    }
  }

  public ValueCell getStatus() {
    return status;
  }

  /**
   * Re-files an item after its pending state changed and notifies the listeners
   */
  static void itemChanged(ItemManager manager, ResultsView item) {
    // A view that is still pending is registered again against the groups; otherwise it leaves
    // both sets. Listeners are refreshed before the status is republished.
    if( item.isPending() ) {
      manager.registerItem(item);
    } else {
      manager.idleItems.remove(item);
      manager.activeItems.remove(item);
    }
    for( Iterator iter = manager.listeners.iterator(); iter.hasNext(); ) {
      Refreshable2 listener = (Refreshable2)iter.next();
      listener.refresh();
    }
    manager.updateStatus();
  }
}
