/*
 * Builds the statistics views for one data series. Two RadioStatsPanels with different
 * DisplayFlags, a tabbed view and a status bar are joined by a ViewSynchronizer, which also
 * becomes the error-log view's model. getView lays out the synchronizer's right view above the
 * error log's content panel. reset refreshes the synchronizer.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.gui.views.RadioStatsPanel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class GuiPanelHolder {

   public GuiPanelHolder(DataSeries table, boolean isMpls) {

      DisplayFlags rsl = new DisplayFlags(false, true, true, CalendarPeriod.detail);
      RadioStatsPanel rslTable = new RadioStatsPanel(table, rsl, isMpls);
      DisplayFlags ber = new DisplayFlags(true, true, false, CalendarPeriod.overview);
      RadioStatsPanel berTable = new RadioStatsPanel(table, ber, isMpls);
      _statusBar = new NavigationPanel(Strings.statusBarTitle.format() +":");
      // The status bar and the tabbed view each get their own TimelineFormatter, both built over
      // the same table.
      _statusBar.setLabelProvider(new TimelineFormatter(new LocalCalendarProvider(), table, new DurationProvider()));
      TimelineFormatter formatter = new TimelineFormatter(new LocalCalendarProvider(), table, new DurationProvider());
      TabbedViewPanel tv = new TabbedViewPanel(formatter);
      tv.addTab(Strings.rslTabTitle.format(), new GridPanelBuilder(rslTable.getRenderer()));
      tv.addTab(Strings.selectionTabTitle.format(), new SelectionController2(table));
      _topView = new ViewSynchronizer(rslTable.getPanel(), berTable.getPanel(), tv, _statusBar);
      _errorLog.setModel(_topView);
   }
   
   public JComponent getView() {
      ToggleGroupPanel result = new ToggleGroupPanel(new FormLayout());
      TimelineView tv = _topView.getRightView();
      result.add(tv, new GridBagBuilder(0, 0, (byte) 0).setGridPosition(2, 1).fillHorizontal().getConstraints());
      // The error log is placed below the timeline with a top inset of 6.
      result.add(_errorLog.getContentPanel(), 
                 new GridBagBuilder(0, 2, (byte) 0).setGridPosition(2, 1).fillHorizontalExpand().setInsetsValues(6, 0, 0, 0).getConstraints());
      return result;
   }
  
   public void reset() {
      _topView.refresh();
   }
  
   private final ViewSynchronizer _topView;
   
   private final NavigationPanel _statusBar;
   
   private final ViewPanel _errorLog = new ViewPanel();
   
}
