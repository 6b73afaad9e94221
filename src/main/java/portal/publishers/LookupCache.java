package portal.publishers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdTree;

public final class LookupCache {
	private Map cache = new HashMap();
	public final DeltaAccumulator getOrCreate(AdTree ad, Object key, ValueCell peer) {
		DeltaAccumulator peerList;
		// The key combines the ad and the given key; each call makes the peer the accumulator's
		// source, even for a repeated key.
		List values = Arrays.asList(new Object[] { ad.getAd(), key });
		if ((peerList = (DeltaAccumulator)cache.get(values)) == null) {
			peerList = new DeltaAccumulator();
			cache.put(values,peerList);
		}
		peerList.add(peer);
		return peerList;
	}
}
