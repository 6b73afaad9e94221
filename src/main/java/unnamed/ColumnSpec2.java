/*
 * Describes one table column: its name, format, unit, hidden flag, value, index and group header.
 * Equality and hashing use only the name and the constructor's header. Label and width can fall
 * back to a second header that can be set later.
 */
package unnamed;

import java.text.Format;

public final class ColumnSpec2 {
	public ColumnSpec2( String name, Format format ) {
	   // The shorter constructors pass an empty GroupHeader(0, null), so _key is never null and
	   // equals and hashCode can dereference it.
	   this( name, format, null, false, null, 0, new GroupHeader( 0, null ) );
	}
	 
	public ColumnSpec2( String name, Format format, int base ) {
	   this( name, format, null, false, null, base, new GroupHeader( 0, null ) );
	}
	 
	/**
	 * The header argument becomes _key and row becomes _index. A null name is caught only when
	 * assertions are enabled.
	 */
	public ColumnSpec2( String name, Format format, String unit, boolean hidden, Object key, int row, GroupHeader points ) {
	   _key = points;
		
	   assert name != null;
		
	   _name = name;
	   _format = format;
	   _unit = unit;
	   _hidden = hidden;
	   _value = key;
	   _index = row;
	}
	 
	public final int getIndex() {
	    return _index;
	}
	 
	public final String getName() {
	    return _name;
	}
	 
	public final GroupHeader getExtra() {
	    return _extra;
	}
	 
	public final void setExtra( GroupHeader extra ) {
	    _extra = extra;
	}
	 
	public final String toString() {
	    return _name;
	}
	 
	@Override
	public final boolean equals( Object obj ) {
	   if( this == obj ) {
	    	return true;
	   }
		
	   if( obj == null || getClass() != obj.getClass() ) {
		   return false;
	   }
		
	   final ColumnSpec2 other = (ColumnSpec2) obj;
	   // _extra, format, unit and value are left out of equality, so columns differing only in
	   // those compare equal. This matches hashCode.
	   final boolean result = _key.equals( other._key ) && _name.equals( other._name );
	   return result;
	}
	 
	@Override
	public final int hashCode() {
	    return _name.hashCode() + _key.hashCode();
	}
	 
	public final Format getFormat() {
	    return _format;
	}
	 
	public final String getUnit() {
	    return _unit;
	}
	 
	public final boolean isHidden() {
	    return _hidden;
	}
	 
	public final Object getValue() {
	    return _value;
	}
	 
	public final String getLabel() {
		// Falls back to the extra override's label when the constructor override has none;
		// when no extra override is set, the constructor override's label is returned.
		final String result = ((_key.getTitle() == null) && (_extra != null)) ? _extra.getTitle() : _key.getTitle();
		return result;
	}
	 
	/**
	 * The choice is made on whether _key has a title, not on its order. With no title and an extra
	 * header set, the extra header's order is returned.
	 */
	public final int getWidth() {
		final int result = ((_key.getTitle() == null) && (_extra != null)) ? _extra.getOrder() : _key.getOrder();
		return result;
	}

	private final GroupHeader _key;
	private final String _name;
	private final String _unit;
	private final Object _value;
	private final Format _format;
	/**
	 * This is the only mutable field. It is null until setExtra is called.
	 */
	private GroupHeader _extra;
	private final boolean _hidden;
	private final int _index;
}
