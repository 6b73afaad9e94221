/*
 * Factory that returns LabelProvider.titleKey for every key, whatever the key is.
 */
package unnamed;

final class DefaultFactory2 implements Factory {
	
	public final Object create(Object key) {
		return wmt.common.framework.LabelProvider.titleKey;
	}
	
}
