/*
 * Refresh listener that pushes six publisher values into the panel's content editor and then shows
 * the border panel only when the editor reports itself valid. When not all publishers in the grid
 * are enabled, the editor is left as it is and the border panel is hidden.
 */
package unnamed;

import java.util.List;

final class ViewRefresher implements Refreshable2 {
   private portal.publishers.ValueCell type;
   private portal.publishers.ValueCell size;
   private portal.publishers.ValueCell severity;
   private portal.publishers.ValueCell branchInfo;
   private portal.publishers.ValueCell filterFlag;
   private portal.publishers.ValueCell timeoutCount;
   private EtchedPublisherPanel target;

   ViewRefresher(EtchedPublisherPanel target, portal.publishers.ValueCell type, portal.publishers.ValueCell size, portal.publishers.ValueCell severity, portal.publishers.ValueCell branchInfo, portal.publishers.ValueCell filterFlag, portal.publishers.ValueCell timeoutCount) {
      this.target = target;
      this.type = type;
      this.size = size;
      this.severity = severity;
      this.branchInfo = branchInfo;
      this.filterFlag = filterFlag;
      this.timeoutCount = timeoutCount;
   }

   public final void refresh() {
      StringBuffer buf = new StringBuffer();
      if(this.target.publisherGrid.allEnabled()) {
         // The casts fix the type each cell must hold; a cell holding another type fails here.
         this.target.contentEditor.update((PriorityBands)this.type.getValue(), (List)this.size.getValue(), (CircuitSize)this.severity.getValue(), (RateTable)this.branchInfo.getValue(), (Boolean)this.filterFlag.getValue(), (Long)this.timeoutCount.getValue());
         // Visibility follows validity after every update, so an invalid combination hides the
         // border panel.
         this.target.borderPanel.setVisible(this.target.contentEditor.isValid());
      } else {
         this.target.borderPanel.setVisible(false);
      }

   }
}
