/*
 * Supplies a ToggleGroupPanel whose content is rebuilt by a ViewUpdateAction. A WidgetUpdateHelper
 * attaches that action to the options cell. createView builds the view by nesting a scope view and
 * two protocol column sets inside CombinedSources.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.views.ToggleGroupPanel;

public final class PanelHolder implements PanelProvider {
  SettingsPanel controller;
  final ToggleGroupPanel contentPanel = new ToggleGroupPanel(new BorderLayout());

  /**
   * These strings are resolved once, when the class loads, and are shared by every view.
   */
  static final String PANEL_TITLE_TEXT = Strings.PANEL_TITLE.text(new String[0]);
  static final String PANEL_NAME_TEXT = Strings.PANEL_NAME.text(new String[0]);

  public PanelHolder(PublisherDatabase database, ValueCell optionsProvider) {
    ViewUpdateAction updateAction = new ViewUpdateAction(this, optionsProvider, database);

    WidgetUpdateHelper widgetUpdateHelper = new WidgetUpdateHelper();
    widgetUpdateHelper.attach(optionsProvider, this.contentPanel, updateAction);
  }

  public final JPanel getPanel() {
    return this.contentPanel;
  }

  static CombinedSource createView(PanelHolder holder, PublisherDatabase database, AdTree context) {
    ScopeView scopeView = new ScopeView(1, new Scope(database, context));
    ProtocolColumnSet inputs = new ProtocolColumnSet(2, context, database, true, ProtocolColumnSet.getStandardCodes());
    ProtocolColumnSet outputs = new ProtocolColumnSet(3, context, database, true, ProtocolColumnSet.getGroupCodes());
    CombinedSource inner = new CombinedSource(PANEL_NAME_TEXT, PANEL_TITLE_TEXT, inputs, scopeView);
    // The inner source pairs the standard-code column set with the scope view. The outer source
    // pairs that result with the group-code column set. Both use the same name and title.
    return new CombinedSource(PANEL_NAME_TEXT, PANEL_TITLE_TEXT, inner, outputs);
  }
}
