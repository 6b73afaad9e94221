package portal.publishers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdTree;

public final class LookupCache {
	private Map cache = new HashMap();
	public final PeerList getOrCreate(AdTree ad, Object key, ValueCell peer) {
		PeerList peerList;
		// The key combines the ad and the given key; each call adds the peer, even for repeated
		// peers.
		List values = Arrays.asList(new Object[] { ad.getAd(), key });
		if ((peerList = (PeerList)cache.get(values)) == null) {
			peerList = new PeerList();
			cache.put(values,peerList);
		}
		peerList.addPeer(peer);
		return peerList;
	}
}
