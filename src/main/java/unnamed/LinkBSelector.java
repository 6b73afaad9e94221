/*
 * Picks the current link while its link-B context id is set, that is, not INVALID. Otherwise it
 * falls back to the last link cell.
 */
package unnamed;

final class LinkBSelector
implements portal.publishers.Operation2 {
	LinkBSelector( portal.publishers.ValueCell current, portal.publishers.ValueCell last ) {
	    _current = current;
	    _last = last;
	}
	 
	@Override
	public final Object operate() {
		if( !((ContextLink) _current.getValue()).getLinkBContextId().equals( wmt.common.framework.ContextId.INVALID ) ) {
			return (ContextLink) _current.getValue();
		}
		
		return (ContextLink) _last.getValue();
	}
	 
	private portal.publishers.ValueCell _current;
	private portal.publishers.ValueCell _last;
}
