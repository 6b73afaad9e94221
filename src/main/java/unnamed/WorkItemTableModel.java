/*
 * A read-only table model listing HostEntry rows in three columns: a flag for whether the entry
 * has a description, the entry itself, and its description. Rows are added on the event thread
 * through addRowLater, and resolution work goes to a shared background runner. The static helpers
 * insert entries and copy resolved descriptions between entries with equal addresses, firing
 * insert or update events to the registered listeners. Selection is single-row, and a default host
 * is put at the top and selected.
 */
package unnamed;

import java.awt.EventQueue;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import wmt.common.app.AddressResolver;
import wmt.common.app.HostEntry;
import wmt.common.app.StartupModel;

public final class WorkItemTableModel implements TableModel {
   /**
    * The first header is blank; its column holds the Boolean description flag.
    */
   private static final String[] columnNames = new String[]{"", Strings.COLUMN_HEADER_NAME.get(new String[0]), Strings.COLUMN_HEADER_VALUE.get(new String[0])};
   private static final Class[] columnClasses;
   final List rows = new ArrayList();
   private final List listeners = new ArrayList();
   final AddressResolver holder = new AddressResolver();
   ListSelectionModel selectionModel;
   /**
    * Shared by every model instance; resolveLater submits ListenerNotifier tasks to it.
    */
   static BackgroundTaskRunner dispatcher;

   public WorkItemTableModel() {
      this.selectionModel = new DefaultListSelectionModel();
      // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected.
      this.selectionModel.setSelectionMode(0);
   }

   public final int getColumnCount() {
      return columnNames.length;
   }

   public final int getRowCount() {
      return this.rows.size();
   }

   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   public final Class getColumnClass(int column) {
      return columnClasses[column];
   }

   /**
    * Column -1 is outside getColumnCount and returns the HostEntry itself for callers that need
    * the row object. Any other index outside 0 to 2 throws. A row index beyond the list makes
    * List.get throw.
    */
   public final Object getValueAt(int row, int column) {
      HostEntry entry = (HostEntry)this.rows.get(row);
      switch(column) {
      case -1:
         return entry;
      case 0:
         return new Boolean(entry.hasDescription());
      case 1:
         return entry;
      case 2:
         return entry.getDescription();
      default:
         throw new RuntimeException("Invalid column index: " + column);
      }
   }

   public final void setValueAt(Object value, int row, int column) {
   }

   public final String getColumnName(int column) {
      return columnNames[column];
   }

   public final void addTableModelListener(TableModelListener listener) {
      this.listeners.add(listener);
   }

   public final void removeTableModelListener(TableModelListener listener) {
      this.listeners.remove(listener);
   }

   /**
    * Defers the row change to the event thread through DeferredRefresh, so rows and listener calls
    * stay on that thread.
    */
   public final void addRowLater(HostEntry entry) {
      EventQueue.invokeLater(new DeferredRefresh(this, entry));
   }

   /**
    * Compares raw address bytes. If either entry has no address the result is false, so two
    * unresolved entries never count as equal.
    */
   private static boolean sameAddress(HostEntry first, HostEntry second) {
      InetAddress firstAddress = first.getAddress();
      InetAddress secondAddress = second.getAddress();
      return firstAddress != null && secondAddress != null && Arrays.equals(firstAddress.getAddress(), secondAddress.getAddress());
   }

   /**
    * Type 1 is TableModelEvent.INSERT and 0 is UPDATE; column -1 is ALL_COLUMNS. The event covers
    * the single given row.
    */
   private void fireRowsChanged(int row, int type) {
      this.fireTableChanged(new TableModelEvent(this, row, row, -1, type));
   }

   private void fireTableChanged(TableModelEvent event) {
      for(TableModelListener listener : (List<TableModelListener>)this.listeners) {
         listener.tableChanged(event);
      }

   }

   public final ListSelectionModel getSelectionModel() {
      return this.selectionModel;
   }

   // Adds an entry not yet listed; preferred hosts go first and become selected.
   static void insertEntry(WorkItemTableModel model, HostEntry entry) {
      int index;
      // An entry already listed (by equals) is ignored. For example, with rows [A, B], a default
      // host C gives [C, A, B] with row 0 selected, while a non-default D is appended at index 3.
      if((index = model.rows.indexOf(entry)) == -1) {
         int position;
         if(StartupModel.isDefaultHost(entry.getHost())) {
            position = 0;
         } else {
            position = model.rows.size();
         }

         model.rows.add(position, entry);
         model.fireRowsChanged(position, 1);
         if(position == 0) {
            model.selectionModel.setSelectionInterval(position, position);
         }
      }
   }

   /**
    * Resolution runs on the shared background runner rather than the calling thread.
    */
   static void resolveLater(WorkItemTableModel model, HostEntry entry) {
      dispatcher.submit(new ListenerNotifier(model, entry));
   }

   // Copies a resolved entry into every listed entry with the same address.
   static void applyResolved(WorkItemTableModel model, HostEntry resolved) {
      assert resolved.hasDescription();

      // Several rows may share an address, so the loop updates every match and fires an update
      // event for each.
      for(int i = 0; i < model.rows.size(); i++) {
         HostEntry row = (HostEntry)model.rows.get(i);
         if(sameAddress(resolved, row)) {
            row.update(resolved);
            model.fireRowsChanged(i, 0);
         }
      }
   }

   // Fills an unresolved entry from the first resolved listed entry with the same address.
   static void fillFromResolved(WorkItemTableModel model, HostEntry entry) {
      assert !entry.hasDescription();

      for(int i = 0; i < model.rows.size(); i++) {
         HostEntry row;
         // Only rows that already have a description can serve as a source, and the loop stops at
         // the first one found.
         if((row = (HostEntry)model.rows.get(i)).hasDescription() && sameAddress(entry, row)) {
            entry.update(row);
            model.fireRowsChanged(i, 0);
            return;
         }
      }
   }

   static {
      // Runs after the columnNames initializer. Its three classes match columns 0 to 2, and it
      // creates the shared runner when the class loads.
      columnClasses = new Class[]{Boolean.class, String.class, String.class};
      dispatcher = new BackgroundTaskRunner();
   }
}
