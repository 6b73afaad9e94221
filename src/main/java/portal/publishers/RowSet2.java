/*
 * Row definition over one Table whose row list only grows: getRows2 keeps the rows already held
 * and appends source rows not yet among them. parseInstance reads text as an ObjectIdentifier2,
 * from a zero-terminated byte address when the text contains a dot and from an int otherwise.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import unnamed.ObjectIdentifier2;

/**
 * Row definition over a table that keeps the rows it has seen so far.
 */
public class RowSet2 implements TableDefinition {

   public RowSet2(Table source, List list) {
	   this.source = source;
	   this.rows = list;
   }

	public final Subscribable[] getItems() {
		return new Subscribable[] { source };
	}

	public final Checkable[] getColumns2() {
	 	return source.getColumns();
	}

	public final List getRows2() {
		List rows = new ArrayList();
		Set currentRows = new HashSet(this.rows);
		rows.addAll(this.rows);

		int n;
		RowValues newRow;
		ObjectIdentifier2 val;
		for (n=0;n<source.size();++n){
			newRow = new RowValues(source,n);
			// A non-null instance from the source replaces the row's instance column before the
			// seen check.
			if ((val = (ObjectIdentifier2) source.getValue(n, RadioPublishedTable.INSTANCE_COLUMN)) != null) {
				newRow = newRow.withValue(RadioPublishedTable.INSTANCE_COLUMN,val);
			}
			// Only rows held before this pass count as seen, judged by RowValues equality, so two
			// equal new rows in one pass are both added.
			if (!currentRows.contains(newRow)) {
				rows.add(newRow);
			}
		}

		// The list given to the constructor is updated in place; e.g. held [A] with source rows A,
		// B gives [A, B].
		this.rows.clear();
		this.rows.addAll(rows);
		return rows;
	}

	public final List filterRows(List command) {
		return null;
	}

	public final Integer getSize2() {
		return null;
	}

	public RowSet2() {
   }

   public static ObjectIdentifier2 parseInstance(String s) {
      ObjectIdentifier2 wmtinstance;
      
      try {
         if (s.indexOf(".") != -1) {
            wmtinstance = new ObjectIdentifier2(parseAddress(s));
         } else  {
            wmtinstance = new ObjectIdentifier2(Integer.parseInt(s));
         }
      } catch (NumberFormatException e) {
         throw new IllegalArgumentException("Illegal instance '"+s+"'");
      }
      
      return wmtinstance;
   }
   
   /**
    * parse a dotted instance address, followed by a zero byte
    */
   private static byte[] parseAddress(String s) {
      // StringTokenizer skips empty parts, so a trailing dot has to be rejected here. Each part
      // must fit a signed byte, so "1.300" fails.
      if (s.endsWith(".")) {
         throw new NumberFormatException();
      }
      StringTokenizer tokens = new StringTokenizer(s, ".");
      int          count  = tokens.countTokens();
      byte[]         bytes  = new byte[count + 1];
      
      for (int i = 0; i < count; i++) {
         bytes[i] = Byte.parseByte(tokens.nextToken());
      }
      
      bytes[bytes.length - 1] = (byte) 0;
      
      return bytes;
   }

   private Table source;
	private List rows;
}
