/*
 * Static Swing helpers, most of which act on a whole component tree. getAllComponents flattens a
 * tree into a list, depth first with each parent before its children, and the recursive helpers
 * loop over that list to add or remove listeners, set fonts, tooltips, backgrounds or opacity. The
 * remaining helpers clear a painted area, find the top-level frame, and run a task on the event
 * dispatch thread.
 */
package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import unnamed.PublisherTransactionManager;

public final class ComponentUtils {
	
	/**
	 * The list always contains parent first, followed by every descendant in depth-first order. A
	 * leaf component therefore gives a list of one.
	 */
	public static List getAllComponents(Component parent) {
        List allComponents = new ArrayList();
        collectComponents(parent, allComponents);
        return allComponents;
    }

	/**
	 * Only Container instances are descended into. The tree is read at the moment of the call, so
	 * children added later get none of the changes made by the recursive helpers.
	 */
	private static void collectComponents(Component parent, List allComponents) {
		allComponents.add(parent);
		if (parent instanceof Container) {
            Container container = (Container) parent;
            Component[] components = container.getComponents();
            for (int i = 0; i < components.length; i++) {
				collectComponents(components[i], allComponents);
            }
        }
	}

	/**
	 * The listener goes on the root and on every descendant. A mouse event on a nested child
	 * therefore reaches it even though Swing does not pass such events up to parents.
	 */
	public static void addMouseListenerRecursive(Component component, MouseListener listener) {
		for (Iterator iter = getAllComponents(component).iterator(); iter.hasNext();) {
			Component c = (Component) iter.next();
			c.addMouseListener(listener);
		}
	}

	public static void addMouseMotionListenerRecursive(Component component, MouseMotionListener listener) {
		for (Iterator iter = getAllComponents(component).iterator(); iter.hasNext();) {
			Component c = (Component) iter.next();
			c.addMouseMotionListener(listener);
		}
	}

	public static void removeMouseListenerRecursive(Component cp, MouseListener listener) {
		for (Iterator iter = getAllComponents(cp).iterator(); iter.hasNext();) {
			Component c = (Component) iter.next();
			c.removeMouseListener(listener);
		}
	}

	/**
	 * Takes a JComponent, unlike the matching add method, but it walks and changes the whole tree
	 * in the same way.
	 */
	public static void removeMouseMotionListenerRecursive(JComponent cp, MouseMotionListener listener) {
		for (Iterator iter = getAllComponents(cp).iterator(); iter.hasNext();) {
			Component c = (Component) iter.next();
			c.removeMouseMotionListener(listener);
		}
	}

	public static void addKeyListenerRecursive(Component component, KeyListener listener) {
		for (Iterator iter = getAllComponents(component).iterator(); iter.hasNext();) {
			Component c = (Component) iter.next();
			c.addKeyListener(listener);
		}
	}

	public static void removeKeyListenerRecursive(JComponent cp, KeyListener listener) {
		for (Iterator iter = getAllComponents(cp).iterator(); iter.hasNext();) {
			Component c = (Component) iter.next();
			c.removeKeyListener(listener);
		}
	}

	/**
	 * Clears the given area to full transparency.
	 */
	public static void fillBackground(Graphics2D g, Dimension size) {
        // The caller's composite is saved and put back afterwards, so only this fill uses CLEAR
        // and later drawing keeps its normal blending.
        Composite tempComposite = g.getComposite();
		// With the CLEAR rule the filled pixels become fully transparent whatever the paint colour
		// is.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0f));
		g.fill(new Rectangle2D.Double(0, 0, size.getWidth(), size.getHeight()));
		g.setComposite(tempComposite);
	}

	/**
	 * Climbs getParent to the top of the hierarchy. The result is cast to Frame; the assert checks
	 * the type only when assertions are enabled.
	 */
	public static Frame getFrame(Component component) {
		Component parent = component;
		while (parent.getParent() != null) {
			parent = parent.getParent();
		}
		assert parent instanceof Frame : parent + " is not a Frame";
		return (Frame) parent;
	}

    public static void setFontRecursive(JComponent cp, Font font) {
        for (Iterator i = getAllComponents(cp).iterator(); i.hasNext();) {
            Component c = (Component) i.next();
            // Each component keeps its own style: with a plain font passed in, a bold label stays
            // bold and only family and size change. Every component in the tree must report a font
            // here.
            c.setFont(font.deriveFont(c.getFont().getStyle()));
        }
    }

	/**
	 * Runs the task at once on the event dispatch thread or in test mode; otherwise it is queued
	 * with invokeLater. Callers therefore cannot assume the task has finished when this returns.
	 */
	public static void invokeSafely(Runnable task) {
		if (SwingUtilities.isEventDispatchThread() || PublisherTransactionManager.isTestMode()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}

	/**
	 * Sets the opacity of the component and of every JComponent below it.
	 */
	public static void setOpaqueTree(Component parent, boolean opaque) {
		for (Iterator i = getAllComponents(parent).iterator(); i.hasNext();) {
			Component c = (Component) i.next();
			if (c instanceof JComponent) {
				((JComponent) c).setOpaque(opaque);
			}
		}
	}

	/**
	 * The tooltip text goes on the root and on every JComponent descendant, so hovering over any
	 * child shows the same tip.
	 */
	public static void setToolTipRecursive(JComponent jc, String toolTipText) {
		jc.setToolTipText(toolTipText);
		for (Iterator i = getAllComponents(jc).iterator(); i.hasNext();) {
			Component c = (Component) i.next();
			if (c instanceof JComponent) {
				((JComponent)c).setToolTipText(toolTipText);
			}
		}
	}

	/**
	 * Covers the root and every JComponent descendant; plain AWT components are skipped.
	 */
	public static void setBackgroundRecursive(JComponent jc, Color color) {
		for (Iterator i = getAllComponents(jc).iterator(); i.hasNext();) {
			Component c = (Component) i.next();
			if (c instanceof JComponent) {
				((JComponent)c).setBackground(color);
			}
		}
	}

	public static void setOpaqueRecursive(JComponent jc, boolean opaque) {
		for (Iterator i = getAllComponents(jc).iterator(); i.hasNext();) {
			Component c = (Component) i.next();
			if (c instanceof JComponent) {
				((JComponent)c).setOpaque(opaque);
			}
		}
	}
}
