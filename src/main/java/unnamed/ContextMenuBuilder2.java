/*
 * Builds and shows the right-click popup for terminal views. The delegate ContextMenuBuilder
 * supplies the base entries, and each registered contributor's entries are appended after a
 * separator. A plain click goes through dispatchClick instead, which opens the delegate's details
 * for the given context.
 */
package unnamed;

import java.util.HashSet;

import javax.swing.JPopupMenu;

public final class ContextMenuBuilder2 {

  private final ContextMenuBuilder menuDelegate;
  private final java.util.Set contributors = new HashSet();
  public static final String diagnosticViews[] = {
    "DiagProblemsActiveAlarms", "ConfEditPlugins", "DiagSystemControls", "DiagParts", "DiagPerformanceMonitor", "DiagHistory"
  };

  static {
    String defaultViews[] = {
      "DiagTerminalSummary", "DiagProblemsActiveAlarms", "DiagProblemsEventBrowser"
    };
    Strings.diagnosticsMenu.format(new String[0]);
  }

  public ContextMenuBuilder2(javax.swing.JComponent contextComponent, PublisherDatabase database, String[] entries, boolean unusedOption, boolean option) {
    // The delegate always gets true as its fourth argument and a Scope built for the terminal
    // context.
    menuDelegate = new ContextMenuBuilder(contextComponent, new Scope(database, wmt.common.framework.ContextId.TERMINAL), entries, true, option);
  }

  /**
   * Contributors live in a HashSet, so adding one twice has no effect and their order in the menu
   * is unspecified.
   */
  public final void addContributor(ComponentFactory4 componentFactory4) {
    contributors.add(componentFactory4);
  }

  public final void showMenu(final java.awt.event.MouseEvent event, wmt.common.framework.ContextId contextId, final TwoWayMap componentMap) {
    // The event is marked consumed before the menu is built.
    event.consume();
    JPopupMenu jPopupMenu = new JPopupMenu();
    javax.swing.JComponent components[];
    components = menuDelegate.createComponents(contextId, componentMap);
    appendComponents(jPopupMenu, components);
    java.util.Iterator iterator = contributors.iterator();
    do {
      if (!iterator.hasNext()) {
        break;
      }

      javax.swing.JComponent contributed[] = null;
      // A separator is added only when the contributor returns entries, so a contributor with
      // nothing to add leaves no stray separator.
      if ((contributed = ((ComponentFactory4)iterator.next()).createComponents(contextId, componentMap)).length > 0) {
        jPopupMenu.addSeparator();
      }
      appendComponents(jPopupMenu, contributed);
    } while (true);

    // The menu opens at the click point, relative to the component that received the click.
    jPopupMenu.show(event.getComponent(), event.getX(), event.getY());
  }

  private static void appendComponents(JPopupMenu jPopupMenu, javax.swing.JComponent components[]) {
    for (int i = 0; i < components.length; i++) {
      jPopupMenu.add(components[i]);
    }
  }

  public final void dispatchClick(final java.awt.event.MouseEvent event, final wmt.common.framework.ContextId contextId) {
    event.consume();
    menuDelegate.openDetails(contextId);
  }
}
