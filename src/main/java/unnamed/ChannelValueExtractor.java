package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.PortGroupType;

/** ReflectiveInvoker that returns true(Boolean.TRUE) if the StateInfo's channel type matches the channel type. */
final class ChannelValueExtractor implements ReflectiveInvoker {

	/** The channel type the invoker's supposed to match. */
	private PortGroupType channel;
	
	/** Creates an invoker that returns whether the StateInfos have a channel type that matches the given channel. */
	ChannelValueExtractor(final PortGroupType channel) {
		this.channel = channel;
	}
	
	/** Returns whether the given StateInfo has a matching channel type. */
	public final Object invoke(final Object info) {
		// The argument must be a StateInfo; anything else makes the cast throw.
		return DisplayFlags.box(((StateInfo)info).getLevel().isVisibleFor(this.channel));
	}
	
}
