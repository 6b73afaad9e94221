/*
 * Static Swing helpers for binding keys to listeners, placing windows and refreshing components. A
 * key binding goes into a component's WHEN_IN_FOCUSED_WINDOW input map and its action map, with
 * the listener wrapped in a ListenerAction. Placement centers a window on its owner. A window with
 * no owner is centered on the monitor under the pointer or on the default screen, and the
 * toolkit's screen size is the fallback when monitor bounds can't be read.
 */
package wmt.common.gui.utilities;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public final class WindowUtils
{
	//-----------------------------------------------------------------
	public static void bindKey(JComponent comp, int key, ActionListener aListener)
	{
		// Modifiers are 0, so only the bare key, without Shift, Ctrl or Alt, triggers the
		// listener.
		KeyStroke ks = KeyStroke.getKeyStroke(key, 0);

		WindowUtils.bindKeyStroke(comp, ks, aListener);
	}
	//-----------------------------------------------------------------

	//-----------------------------------------------------------------
	public static void bindKeyStroke(JComponent comp, KeyStroke ks, ActionListener aListener)
	{
		// Create a key for the maps
		String key = "keyHandler" + ks.getKeyCode();
	
		// Put it into the input map
		InputMap map = comp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// The action key is built from the key code alone, so two strokes that share a key code
		// but have different modifiers share one action entry, and the later binding's listener
		// serves both. WHEN_IN_FOCUSED_WINDOW makes the stroke fire while any component in the
		// window has focus.
		map.put(ks, key);
	
		// Now create the actionMap
		ActionMap actionMap = comp.getActionMap();
		actionMap.put(key, new ListenerAction(aListener));
	}
	//-----------------------------------------------------------------

	//-----------------------------------------------------------------
	public static void bindEscape(JDialog jDialog)
	{
		// Binding on the root pane makes Escape reach the listener whichever child of the dialog
		// has focus.
		WindowUtils.bindKey(jDialog.getRootPane(), 
				KeyEvent.VK_ESCAPE,
				new DialogHideListener(jDialog));
	}
	//-----------------------------------------------------------------

	//-----------------------------------------------------------------
	public final static void packAndCenter(final Window window)
	{
		// pack must come first so that the centering code reads the packed size rather than an
		// earlier one.
		window.pack();
		centerOnOwner(window);	
	}
	//-----------------------------------------------------------------

	/**
	 * Centers a window on its owner: looks up the bounds of its owner and
	 * using these values and its bounds positions itself appropriately.
	 * A window without an owner is centered on the screen.
	 * 
	 * @param window the window to be centered
	 */
	public static void centerOnOwner(final Window window)
	{
		final Window owner = window.getOwner();
		if (owner == null)
		{
			centerOnScreen(window);
		}
		else
		{
			final Point ownerPoint = owner.getLocation();
			final Dimension ownerSize = owner.getSize();
			final Dimension windowSize = window.getSize();

			// Example: an owner at (100, 100) of size 800x600 and a window of 400x300 give (300,
			// 250). Math.max only clamps at zero, so a window wider than an owner at x 0 lands at
			// x 0, while the right and bottom edges are not clamped.
			window.setLocation(Math.max(0, ownerPoint.x + (ownerSize.width - windowSize.width) / 2),
				Math.max(0, ownerPoint.y + (ownerSize.height - windowSize.height) / 2));
		}
	}

	//-----------------------------------------------------------------
	public static void centerOnScreen(final Window window)
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension windowSize = window.getSize();
		Rectangle screenBounds = getMonitorBounds();

		if(screenBounds != null)
		{
			// Adding the bounds' x and y places the window on that monitor's part of a
			// multi-screen desktop; no clamping is done here.
			window.setLocation((screenBounds.width - windowSize.width) / 2 + screenBounds.x,
				(screenBounds.height - windowSize.height) / 2 + screenBounds.y);	
		}
		else
		{
			// Reached only when getMonitorBounds returned null.
			Dimension screenSize = toolkit.getScreenSize();
			window.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
		}
	}
	//-----------------------------------------------------------------

	//-----------------------------------------------------------------
	private static Rectangle getMonitorBounds()
	{
		try
		{
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment(); 

			try
			{
			   // MouseInfo is looked up by reflection; if the class or a call is missing or fails,
			   // the inner catch falls through to the default screen device.
			   Class mouseInfo = Class.forName("java.awt.MouseInfo");

			   Method gpi = mouseInfo.getMethod("getPointerInfo");
			   Object pointerInfo = gpi.invoke(null); 

			   Method gl = pointerInfo.getClass().getMethod("getLocation");

			   Point pointerMonitor = (Point)gl.invoke(pointerInfo);
			   GraphicsDevice[] devices = env.getScreenDevices();

			   for(int i = 0, count = devices.length; i < count; ++i)
			   {
			      GraphicsDevice screenDevice = devices[i];
			      DisplayMode displayMode = screenDevice.getDisplayMode();
			      Rectangle bounds = screenDevice.getDefaultConfiguration().getBounds();

			      if(bounds.contains(pointerMonitor))
			      {
			         // A monitor under the pointer is returned only when its display mode size
			         // equals its bounds; otherwise the loop goes on, and the default device's
			         // bounds are returned after it.
			         if(displayMode.getWidth() == bounds.width
			          &&displayMode.getHeight() == bounds.height)
			         return bounds;
			      }
			   }
			}
			catch(Throwable t)
			{
			   // Any failure in the pointer lookup is printed, and the default device is used
			   // instead.
			   t.printStackTrace();
			   System.out.println("Failed to get mouse information" + t.getMessage());
			}

			GraphicsDevice defaultDevice = env.getDefaultScreenDevice();
			Rectangle screenSize = defaultDevice.getDefaultConfiguration().getBounds();

			return screenSize;
		}
		catch(Throwable t)
		{
			// screen bounds unavailable
		}

		// Null is returned only when the graphics environment query itself threw, for example with
		// no display; centerOnScreen then uses the toolkit's screen size.
		return null;
	}
	//-----------------------------------------------------------------

	//-----------------------------------------------------------------
	public static void revalidateAndRepaint(JComponent comp)
	{
		// Revalidating first lets layout changes settle before the repaint is requested.
		comp.revalidate();
		comp.repaint();
	}
	//-----------------------------------------------------------------
}
