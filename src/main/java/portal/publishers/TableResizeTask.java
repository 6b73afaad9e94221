package portal.publishers;

import java.util.List;

import unnamed.DisplayFlags;

/**
 * Drop or create rows as necessary based on source content
 */
final class TableResizeTask implements Runnable
{
   /**
    * @param disabled table to publish
    * @param source to fill
    * @param result holder for the modified flag
    */
   TableResizeTask(BoundListView disabled, List source, Boolean[] result)
   {
      _publishedTable = disabled;
      _value = source;
      _modified = result;
   }

   public final void run()
   {
      // Overwrites the shared rows first and records if any changed.
      for(int i = 0; (i < _publishedTable.size2()) && (i < _value.size()); ++i)
      {
         _modified[0] = DisplayFlags.box(_modified[0].booleanValue() |
            _publishedTable.setValue(i, _value.get(i)));
      }
      if(_publishedTable.size2() != _value.size())
      {
         // Only a ChoosableTable may change size; other tables throw.
         if(!(_publishedTable.rows instanceof ChoosableTable))
         {
            throw new UnsupportedOperationException("Illegal table resize");
         }
         // Do a resize to fit
         ChoosableTable convertable = (ChoosableTable) _publishedTable.rows;
         // Trims rows from the end, then appends rows built from the remaining values.
         while (_value.size() < convertable.size2())
            convertable.removeRow(convertable.size2() - 1);
         while (_value.size() > convertable.size2())
            convertable.addRowFrom(new RowValues(_publishedTable.columns, _value.get(convertable.size2())));
         // Any resize counts as a modification.
         _modified[0] = DisplayFlags.box(true);
      }
   }

   private List _value;
   private BoundListView _publishedTable;
   private Boolean[] _modified;
}
