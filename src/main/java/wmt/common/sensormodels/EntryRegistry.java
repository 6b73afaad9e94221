/*
 * Keeps ModelTriple entries in a TreeMap keyed by the key taken from each entry's owner, so
 * iteration runs in ascending key order. addEntry replaces any entry with the same key. getEntry
 * throws NoSuchElementException for an unknown context id. Two registries are equal when their
 * maps hold equal mappings.
 */
package wmt.common.sensormodels;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import wmt.common.framework.ContextId;

public final class EntryRegistry
{
  private final Map entries = new TreeMap();

  public final ModelTriple getEntry( final ContextId contextId )
  {
    if ( !this.entries.containsKey( contextId ) )
    {
      throw new NoSuchElementException();
    }
    return (ModelTriple)this.entries.get( contextId );
  }


  public final Iterator iterator2()
  {
    // The iterator walks the map's values view, so changing the registry during iteration breaks
    // the iteration.
    return this.entries.values().iterator();
  }


  public final void addEntry( final ModelTriple entry )
  {
    this.entries.put( entry.getOwner().toKey(), entry );
  }


  public final boolean equals( final Object o )
  {
    if ( this == o ) { return true; }
    if ( o == null || getClass() != o.getClass() ) { return false; }

    final EntryRegistry that = (EntryRegistry)o;

    if ( entries != null ? !entries.equals( that.entries ) : that.entries != null )
    {
      return false;
    }

    return true;
  }


  public final int hashCode()
  {
    return ( entries != null ? entries.hashCode() : 0 );
  }
}
