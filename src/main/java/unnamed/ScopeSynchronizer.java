package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import syviza.definition.ObjectDef;

//************************************************************************************************************
// Table definition that merges the rows of several scope tables into one list of rows and writes edited
// rows back to each of those tables.
//************************************************************************************************************

final class ScopeSynchronizer implements TableDefinition
{
    // column definitions, source tables and value lookups
    private ObjectDef[] tableDefs = null;
    /**
     * Table 0 is the primary: its size sets the row count.
     */
    private Table[] scopes = null;
    private Checkable[] lookups = null;

    // constructor for the table definition
    ScopeSynchronizer( ExpressionGroup parent, ObjectDef[] cols, Table[] items, Checkable[] haChecks )
    {
        tableDefs = cols;
        scopes = items;
        lookups = haChecks;
    }


    // implementation of the table definition
    // get the columns for the table
    public final Checkable[] getColumns2()
    {
        // The ObjectDef array is returned as Checkable columns.
        return tableDefs;
    }

    // get the items for the table
    public final Subscribable[] getItems()
    {
        return scopes;
    }


    // get the rows of the table
    public final List getRows2()
    {
        // setup some variables
        final List rows = new ArrayList();

        // merge the tables to create the row information
        for( int i = 0; i < scopes[ 0 ].size2(); i++ )
        {
            final RowValues row = new RowValues( scopes[ 0 ], i, lookups );
            rows.add( row );

            for( int j = 1; j < scopes.length; j++ )
            {
                if( scopes[ j ].size2() > i )
                {
                    row.loadRow( scopes[ j ], i );
                }
            }
        }

        // Gives back a new list on every call.
        return new ArrayList( rows );
    }

    // filter the rows of the table
    public final List filterRows( List rows )
    {
        // get a reference to the element
        for( int i = 0; i < rows.size(); i++ )
        {
            final RowValues row = ( RowValues ) rows.get( i );

            // save the data back to the appropriate tables
            for( int j = 0; j < scopes.length; j++ )
            {
                final Table curTable = scopes[ j ];

                for( int k = 0; k < lookups.length; k++ )
                {
                    final Checkable checked = lookups[ k ];

                    if( curTable.size2() > i )
                    {
                        curTable.setValue( i, checked, row.getValue2( checked ) );
                    }
                    else
                    {
                        // Rows past a table's end are only logged, not written.
                        System.out.println( "ScopeSynchronizer::getTable" );
                    }
                }
            }
        }

        // nothing is returned
        return null;
    }

    // get the current size of the table
    public final Integer getSize2()
    {
        // Size is left as null.
        return null;
    }
}
