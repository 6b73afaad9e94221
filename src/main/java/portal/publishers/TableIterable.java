/*
 * Lets code that expects Sized iterate a table. Each call to iterator builds a new RowIterator
 * around this wrapper, which keeps the table in a package-visible field.
 */
package portal.publishers;

import java.util.Iterator;

import unnamed.Sized;

final class TableIterable implements Sized
        {
            TableIterable(Table table)
            {
                this.table = table;
            }

            final public Iterator iterator()
            {
                Iterator i = new RowIterator(this);
                return i;
            }

            final Table table;

        }
