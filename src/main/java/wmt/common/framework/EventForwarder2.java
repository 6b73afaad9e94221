/*
 * Passes each event it is handed on to the static fetch-result handler, together with the
 * FetchingService it was built with.
 */
package wmt.common.framework;

import unnamed.EventHandler;
import unnamed.NamedEvent;

final class EventForwarder2 implements EventHandler
{
	private FetchingService owner;

	EventForwarder2(FetchingService source)
	{
		owner = source;
	}

	@Override public final void handle(NamedEvent event)
	{
		FetchingService.handleFetchResult(owner, event);
	}
}
