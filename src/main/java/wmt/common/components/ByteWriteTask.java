/*
 * When run, passes the byte array captured at construction to the given loader thread's listener.
 */
package wmt.common.components;

final class ByteWriteTask implements Runnable
{
	ByteWriteTask(UrlLoaderThread parent, byte[] source)
	{
		target = parent;
		data = source;
	}

	public final void run()
	{
		target.listener.writeBytes(data);
	}

	private byte[] data;
	private UrlLoaderThread target;
}
