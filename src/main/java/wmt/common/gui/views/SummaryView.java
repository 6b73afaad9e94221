/*
 * Shows product reports as HTML in a read-only text pane inside a scroll pane. The constructor
 * creates the first pane and then attaches a ListRefreshTask, which receives the scope, its
 * framework id, its component registry and its slot protection manager. The helper is attached to
 * the registry and the protection manager so that it refreshes the content panel. toGroups turns a
 * list of context ids into reports. renderReports reads the view's groups, replaces the pane with
 * a new one, and writes either the reports followed by a legend or a single notice that there are
 * no reports.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import portal.publishers.Subscribable;

import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ComponentRegistry;
import unnamed.PanelProvider;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.Strings;
import unnamed.ValidityGroup;

import wmt.common.framework.ContextId;
import wmt.common.framework.ProductReport;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.utilities.Icons;

/**
  * Displays a descriptive summary of a product.
  */

public final class SummaryView implements PanelProvider {
  private final WidgetUpdateHelper description = new WidgetUpdateHelper();
  final WidgetUpdateHelper title = new WidgetUpdateHelper();

  /**
   * A ParentCloseAction built on this view and held for its lifetime.
   */
  final Refreshable2 listener = new ParentCloseAction(this);

  final List entries = new ArrayList();

  private final JScrollPane scroll = new JScrollPane();
  final JPanel contentPanel = new JPanel();

  /**
   * Read by renderReports, which requires this field to be non-null: a null value makes
   * reports.length throw a NullPointerException.
   */
  ProductReport[] groups;

  /**
    * Creates a product viewer.
    */

  public SummaryView(Scope context) {
    // Constructed only for its side effects
    new ValidityGroup();

    createPane();

    contentPanel.setLayout(new BorderLayout());
    contentPanel.add(scroll);

    // The framework id of the scope; it is handed to the refresh task together with the scope
    // itself.
    ContextId product = context.getFramework();

    ComponentRegistry disposer = ComponentRegistry.forScope(context);
    SlotProtectionManager protections = SlotProtectionManager.getInstance(context);

    // The refresh task for the content panel is tied to changes in both the component registry and
    // the slot protection manager.
    description.attachAll(
      new Subscribable[] { disposer, protections },
      contentPanel,
      new ListRefreshTask(this, protections, product, disposer, context)
    );
  }

  /**
    * Creates a report for each context id in the list.
    */

  protected static ProductReport[] toGroups(Scope context, List groups) {
    List list = new ArrayList();

    for (Iterator i = groups.iterator(); i.hasNext(); ) {
      // Each element must be a ContextId, or the cast throws a ClassCastException. Each report is
      // created for a copy of the scope that uses that id as its framework. An empty list yields
      // an empty array, which renderReports shows as the no-reports notice.
      list.add(ProductReport.create(context.withFramework((ContextId) i.next())));
    }

    return (ProductReport[]) list.toArray(new ProductReport[0]);
  }

  /**
    * Creates the editor for the report pane.
    */

  final JTextPane createPane() {
    JTextPane pane;

    (pane = new JTextPane()).setEditorKit(new HTMLEditorKit());
    pane.setEditable(false);

    // Replaces the viewport's view, so each call discards the pane that was shown before.
    scroll.getViewport().setView(pane);

    return pane;
  }

  /**
    * Returns the content panel.
    */

  public final JPanel getPanel() {
    return contentPanel;
  }

  /**
    * Renders the reports, or a notice when there are none, followed by a
    * legend, into a new report pane.
    */

  static void renderReports(SummaryView view) {
    // Each render builds a new pane instead of clearing the old one.
    JTextPane pane = view.createPane();
    ProductReport[] reports = view.groups;

    HtmlBuilder builder = new HtmlBuilder();
    builder.begin();

    // With no reports, only the notice row is written and the legend is skipped.
    if (reports.length == 0) {
      builder.addRow(new String[] {
        HtmlBuilder.rowStart(),
        HtmlBuilder.styledText(Strings.noReportsText.format(), false, false, 12),
        HtmlBuilder.rowEnd()
      });
    } else {
      for (int i = 0; i < reports.length; i++) {
        reports[i].appendTo(builder);
        // A row start follows each report and separates it from the next one.
        builder.addRow(new String[] { HtmlBuilder.rowStart() });
      }

      builder.beginTable();

      String[] cells = new String[2];

      // The first cell shows the legend icon, aligned to the top. The second cell holds a nested
      // table with a yellow swatch for highlighted items and a white swatch for plain ones, each
      // followed by its text and detail.
      cells[0] = "<td valign=\"top\">&nbsp;" + HtmlBuilder.image(Icons.legendIcon.getLocation(view, false)) + "</td>";

      cells[1] =
        "<td><table width=\"100%\"><tr>" +
        HtmlBuilder.styledCell(Strings.legendTitle.format() + " ", true, 4, "30", 4) + "</tr>" +
        "<tr></tr>" +
        "<tr><td bgcolor=#ffff00 width=\"24\" height=\"24\" border=\"1\" cellpadding=\"0\" cellspacing=\"0\"></td><td>&nbsp;-&nbsp;</td>" +
        HtmlBuilder.cell(Strings.highlightedLegendText.format(), 3) + "</tr>" +
        "<tr><td></td><td></td>" +
        HtmlBuilder.cell(Strings.highlightedLegendDetail.format() + " ", 3) + "</tr>" +
        "<tr></tr>" +
        "<tr><td bgcolor=#ffffff width=\"24\" height=\"24\" border=\"1\" cellpadding=\"0\" cellspacing=\"0\"></td><td>&nbsp;-&nbsp;</td>" +
        HtmlBuilder.cell(Strings.plainLegendText.format(), 3) +
        "<tr><td></td><td></td>" +
        HtmlBuilder.cell(Strings.plainLegendDetail.format(), 3) + "</tr></table></td>";

      builder.addTableRow(cells);
      builder.endTable();
    }

    builder.end();
    // The HTML is set only after end() closes the document, and it goes into the pane created at
    // the start of this render.
    pane.setText(builder.toHtml());
  }
}
