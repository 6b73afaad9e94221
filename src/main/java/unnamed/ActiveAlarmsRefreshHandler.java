package unnamed;

final class ActiveAlarmsRefreshHandler implements Refreshable2 {

   ActiveAlarmsRefreshHandler(ActiveAlarmsTable table, AdTree node) {
      _owner = table;
      _node = node;
   }

   /**
    * Rebuilds the tree for this node.
    */
   public void refresh() {
     ActiveAlarmsTable.rebuildRows(_owner, _node);
   }

   private ActiveAlarmsTable _owner;

   private AdTree _node;

}
