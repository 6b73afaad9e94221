package portal.publishers;

import java.util.List;

import unnamed.RecordRequest;

/**
 * Make a task available to work with FieldChanges
 */
public interface RecordSource
{
   /**
    * Read the records for a request
    * @param nl request to answer
    * @return records found
    */
   List readRecords(RecordRequest nl);
   /**
    * @param Query rows to notify
    */
   void setRowSet(TableRowSet Query);

}
