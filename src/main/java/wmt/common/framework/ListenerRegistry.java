/*
 * Declares how ModelEventListener2 listeners are registered, removed, counted, capped and cleared.
 */
package wmt.common.framework;

public interface ListenerRegistry
{
	void register(ModelEventListener2 listener);

	void unregister(ModelEventListener2 listener);

	void setCapacity(int number);

	int size();

	void clear();
}
