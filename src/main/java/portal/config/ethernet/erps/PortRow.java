/*
 * Stacks three components made by a caller-supplied factory, one per port kind, each with its own
 * joined scope. The NONE component is visible only while the show-both-contexts cell is false. The
 * PRIVATE and SECONDARY components are visible only while it is true, so the two groups replace
 * each other.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import unnamed.LabelFormatter;
import unnamed.NegationOperator;
import unnamed.VerticalStackLayout2;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ZeroCheck;
import wmt.common.components.Priority;

public final class PortRow {
   private final Priority portKind;
   private final Scope context;
   private final LabelFormatter label;
   private final Boolean unused = null;

   private PortRow(Priority portKind, LabelFormatter label, Scope context) {
      this.portKind = portKind;
      this.context = context;
      this.label = label;
   }

   public static JPanel createPanel(Scope scope, ComponentFactory contentFactory) {
      JPanel panel = new JPanel(new VerticalStackLayout2());
      ValueCell noneContext = OamPortJoiner.createStatusContext(scope, true);
      ValueCell privateContext = OamPortJoiner.createStatusContext(scope, false);
      // PRIVATE shares the context built with true. Only SECONDARY uses the context built with
      // false.
      PortRow[] rows = new PortRow[]{
          new PortRow(Priority.NONE, null, scope.withJoin(noneContext)),
          new PortRow(Priority.PRIVATE, Strings.PRIVATE_STATUS, scope.withJoin(noneContext)),
          new PortRow(Priority.SECONDARY, Strings.SECONDARY_STATUS, scope.withJoin(privateContext))
      };

      for (PortRow row : rows) {
         JComponent component = contentFactory.createComponent(row.label, row.context);
         panel.add(component, new ZeroCheck(0));
         // A new show-both cell is built from the root scope for each row.
         ValueCell bothContexts = OamPortJoiner.createShowBothContexts(scope.root());
         ValueCell context = row.portKind == Priority.NONE ? NegationOperator.negate(bothContexts) : bothContexts;
         ComponentGroupBinder binder;
         (binder = new ComponentGroupBinder()).bind(context, panel, component);
      }

      return panel;
   }
}
