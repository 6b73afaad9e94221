package unnamed;

final class AlarmTreeRefresher implements Refreshable2 {

   AlarmTreeRefresher(ActiveAlarmsTable table, AlarmNode node) {
      _owner = table;
      _node = node;
   }

   /**
    * Rebuilds the tree for this node.
    */
   public void refresh() {
     ActiveAlarmsTable.refreshTree(_owner, _node);
   }

   private ActiveAlarmsTable _owner;

   private AlarmNode _node;

}
