/*
 * Ties a set of subscribable sources and a refresh callback to a component, so the sources are
 * subscribed only while that component is showing. attach and attachAll check their arguments and
 * hand the binding to a DeferredBindingTask run through ComponentUtils.invokeSafely; attachNow
 * then calls bindNow. bindNow stores the sources, component and callback, adds the hierarchy
 * listener and calls refresh. refresh subscribes the wrapped binding handle and refreshes it while
 * the component shows, and unsubscribes it otherwise. detach undoes the binding and clears the
 * state; with assertions on, bindNow rejects a second binding made before detach.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.MessageBundle;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.Checks;
import unnamed.ObjectFilter;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.TableCell;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.views.ToggleGroupPanel;

public class WidgetUpdateHelper {

  /**
   * Null until bindNow runs and again after detach; detach and finalize test it before
   * unsubscribing.
   */
  Subscribable[] conditions;
  Refreshable2 callback;
  /**
   * The same wrapped handle is passed to every subscribe and unsubscribe call, so each unsubscribe
   * matches an earlier subscribe.
   */
  private Refreshable2 bindingHandle =
      PublisherTransactionManager.current().wrapChangeFor(new BinderRefreshAdapter(this));

  final HierarchyListener hierarchyListener = new HierarchyVisibilityListener(this);
  Component component;

  private boolean detachPending;
  private boolean listening;

  /**
   * True when assertions are disabled for this class, so the AssertionError checks below fire only
   * with assertions on.
   */
  static boolean assertionsDisabled;

  static {

    assertionsDisabled = !WidgetUpdateHelper.class.desiredAssertionStatus();
  }

  public WidgetUpdateHelper() {
    detachPending = false;
    listening = false;
  }

  public final void attach(Subscribable subscribable, Component component,
      Refreshable2 callback) {
    attachAll(new Subscribable[] { subscribable}, component, callback);
  }

  public final void attachAll(Subscribable[] subscribables,
      Component component, Refreshable2 callback) {

    Checks.requireNonNull(subscribables, component, callback);

    for (Subscribable element : subscribables) {
      // A null source is reported only through the assertion. With assertions off it passes on to
      // the deferred task.
      if (element == null && !assertionsDisabled) {
        throw new AssertionError();
      }
    }

    DeferredBindingTask task;

    task = new DeferredBindingTask(this, subscribables, component, callback);
    // The binding is done by the task rather than directly on the calling thread.
    ComponentUtils.invokeSafely(task);
  }

  public final void detach() {
    int i;

    // Returns at once when nothing is bound, so a second detach does nothing.
    if (conditions == null) {
      return;
    }

    for (i = 0; i < conditions.length; i++) {
      conditions[i].unsubscribe(bindingHandle);
    }

    listening = false;
    conditions = null;
    // The listener is removed while component is still set, because the next line clears that
    // field.
    component.removeHierarchyListener(hierarchyListener);
    component = null;
    callback = null;
  }

  protected final void refresh() {
    int i;

    // The transaction scope is always closed in finally. Any error is printed rather than
    // rethrown.
    PublisherTransactionManager.beginScope();

    try {
      // Requires an earlier bindNow, because component and conditions are read without null
      // checks.
      if (component.isShowing()) {
        for (i = 0; i < conditions.length; i++) {
          conditions[i].subscribe(bindingHandle);
        }

        listening = true;
        // The handle is refreshed once right after subscribing, not only on later changes.
        bindingHandle.refresh();

      } else {
        for (i = 0; i < conditions.length; i++) {
          conditions[i].unsubscribe(bindingHandle);
        }

        listening = false;
      }
    } catch (Throwable t) {
      t.printStackTrace();

    } finally {
      PublisherTransactionManager.endScope();
    }
  }

  public static void attachVisibility(WidgetUpdateHelper handler,
      ValueCell flag, ToggleGroupPanel panel, JComponent component) {
    handler.attach(flag, component, new VisibilityUpdater(panel, component,
        flag));
  }

  public static void attachVisibilityTooltip(WidgetUpdateHelper handler,
      ValueCell flag, ToggleGroupPanel panel, JComponent component,
      boolean wrap, ValueCell error) {
    handler.attachAll(new Subscribable[] {flag, error}, component,
        new VisibilityTooltipUpdater(panel, component, flag, wrap, error));
  }

  public static WidgetUpdateHelper create(ValueCell error,
      JComponent component) {
    // Same as createWithText with no text.
    return createWithText(error, component, (String) null);
  }

  public static WidgetUpdateHelper createWithText(ValueCell error,
      JComponent component, String error2) {

    WidgetUpdateHelper handler;
    handler = new WidgetUpdateHelper();
    handler.attach(error, component,
        new ConditionalTooltipUpdater(error, component, error2));

    return handler;
  }

  public static WidgetUpdateHelper attachEnabledState(Stateful flag,
      ToggleGroupPanel panel, JComponent component) {

    WidgetUpdateHelper handler;
    JComponent[] subComponents;

    subComponents = new JComponent[] { component};

    handler = new WidgetUpdateHelper();
    // The panel, not the inner component, is the tracked component, so the panel's showing state
    // decides when the flag is subscribed.
    handler.attach(flag, panel,
        new ComponentValueUpdater(subComponents, panel, flag));

    return handler;
  }

  public static Refreshable2 createCallback(Stateful flag,
      ValueCell operand, ToggleGroupPanel panel, JComponent[] components) {
    return new ComponentTooltipUpdater(flag, operand, components, panel);
  }

  public final boolean allEnabled() {
    // Only Stateful sources are checked, and one unsettled source gives false; with no Stateful
    // sources the result is true. Calling this before binding throws, because conditions is then
    // null.
    for (Subscribable element : conditions) {
      if (element instanceof Stateful) {
        if (!((Stateful) element).isSettled()) {
          return false;
        }
      }
    }

    return true;
  }

  public final MessageBundle combinedPublisher() {
    List<Stateful> flags;

    flags = new ArrayList<Stateful>();

    // Only Stateful sources are passed to TableCell.combine; other subscribables are left out.
    for (Subscribable element : conditions) {
      if (element instanceof Stateful) {
        flags.add((Stateful) element);
      }
    }

    return TableCell.combine(flags);
  }

  protected final void finalize() throws Throwable {
    // Unsubscribes only while the sources are subscribed, that is, when the last refresh saw the
    // component showing and detach has not run since.
    if (conditions != null && listening) {
      for (int i = 0; i < conditions.length; i++) {
        conditions[i].unsubscribe(bindingHandle);
      }

      conditions = null;
      component = null;
      callback = null;
    }

    super.finalize();
  }

  public final void attachWithChildren(ValueCell error, JComponent component,
      JComponent... components) {
    attach(error, component, new ComponentEnabler(this, error, component,
        components));
    TreeDebugWindow.showInspector(component, error);
  }

  public final void attachWithChildrenAndState(ValueCell error,
      JComponent component, JComponent... components) {
    attach(error, component, new TooltipUpdater(this, error, component,
        components));
    TreeDebugWindow.showInspector(component, error);
  }

  public final MessageBundle filterUnsettled(ObjectFilter filter) {
    List<Stateful> flags;
    MessageBundle filteredBundle;

    flags = new ArrayList<Stateful>();

    // Like combinedPublisher, but it combines only the unsettled Stateful sources and then filters
    // the combined bundle.
    for (Subscribable element : conditions) {
      if (element instanceof Stateful) {
        if (!((Stateful) element).isSettled()) {
          flags.add((Stateful) element);
        }
      }
    }

    filteredBundle = TableCell.combine(flags);

    return filteredBundle.filter(filter);
  }

  /**
   * Refreshes the component whenever the table changes, while the view is showing.
   */
  public static WidgetUpdateHelper attachTable(Subscribable table, JComponent view,
      JComponent component) {
    WidgetUpdateHelper helper = new WidgetUpdateHelper();
    helper.attach(table, view, new TableRefresher(component));
    return helper;
  }

  /**
   * Runs on the event thread from DeferredBindingTask, after any earlier binding was dropped.
   */
  final void attachNow(Subscribable[] subscribables, Component component,
      Refreshable2 callback) {
    bindNow(this, subscribables, component, callback);
  }

  final void doRefresh() {
    runCallback(this);
  }


  static void runCallback(WidgetUpdateHelper helper) {
    // Does nothing when no callback is bound, for example after detach.
    if (helper.callback != null) {
      helper.callback.refresh();
    }
  }

  // Binds the sources, component and callback, then starts tracking visibility.
  static void bindNow(WidgetUpdateHelper helper,
      Subscribable[] subscribables, Component component, Refreshable2 callback) {
    if (!assertionsDisabled && helper.conditions != null) {
      throw new AssertionError();
    }

    helper.conditions = subscribables;
    helper.component = component;
    helper.callback = callback;

    // A null callback is only reported, with a stack dump and a message. Binding continues, and
    // runCallback later skips the null callback.
    if (helper.callback == null) {
      Thread.dumpStack();
      System.out.println("WidgetUpdateHelper::attach null:");
    }

    helper.component.addHierarchyListener(helper.hierarchyListener);
    // This first refresh subscribes at once if the component is already showing.
    helper.refresh();
  }
}
