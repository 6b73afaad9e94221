/*
 * Loads named image resources as icons. Most accessors forward to loadIconFor, which resolves the
 * path against an anchor object through Icons and can gray the result. Other accessors return the
 * path itself, its external URL, a Toolkit image or a faded icon. The static constants are shared
 * loaders for commonly used images.
 */
package wmt.common.gui.utilities;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * Loads an icon from a resource path. If the GUI is running headless a
 * 1x1 pixel icon is created instead.
 */
public final class ImageLoader {
	
	/**
	 * Shared loaders for images used in several places; each one only holds its path and loads the
	 * image again on every call.
	 */
	public static final ImageLoader primarySwitchIcon = new ImageLoader("primary_switch.gif");
	public static final ImageLoader primarySwitchAltIcon = new ImageLoader("primary_switch_alt.gif");
	public static final ImageLoader secondarySwitchIcon = new ImageLoader("secondary_switch.gif");
	public static final ImageLoader secondarySwitchAltIcon = new ImageLoader("secondary_switch_alt.gif");
	public static final ImageLoader warningIcon = new ImageLoader("warning.gif");

	private final String resourcePath;
	
	public ImageLoader(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/**
	 * Loads relative to Icons.DEFAULT_ANCHOR and never grayed; the no-argument aliases below all
	 * forward here.
	 */
	public final ImageIcon loadIcon() {
		return loadIconFor(Icons.DEFAULT_ANCHOR, false);
	}

	/**
	 * The icon in colour, as loadIcon gives it.
	 */
	public final ImageIcon getIcon() {
		return loadIcon();
	}

	public final ImageIcon icon() {
		return loadIcon();
	}

	public final ImageIcon load() {
		return loadIcon();
	}

	public final ImageIcon getImageIcon() {
		return loadIcon();
	}

	public final ImageIcon toImageIcon() {
		return loadIcon();
	}

	public final ImageIcon getImage() {
		return loadIcon();
	}

	public final ImageIcon load(Object clas, boolean grayed) {
		return loadIconFor(clas, grayed);
	}

	public final ImageIcon createIcon(Object clas, boolean grayed) {
		return loadIconFor(clas, grayed);
	}

	public final ImageIcon getLocation(Object clas, boolean grayed) {
		return loadIconFor(clas, grayed);
	}

	/**
	 * The image's path in the images folder, which also names it where icons are given by key.
	 */
	public final String getFileName() {
		return resourcePath;
	}

	public final String getKey() {
		return resourcePath;
	}

	public final ImageIcon get() {
		return loadIcon();
	}

	public final ImageIcon getIcon(Object clas, boolean grayed) {
		return loadIconFor(clas, grayed);
	}

	/**
	 * When running headless, returns a blank 1×1 RGB icon without touching the resource, so
	 * callers still get a usable icon. With grayed set, the loaded image is passed through
	 * GrayFilter to get the standard disabled look.
	 */
	public final ImageIcon loadIconFor(Object clas, boolean grayed) {
		if (GraphicsEnvironment.isHeadless()) {
			return new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
		} else {
			URL url = Icons.getResource(clas, this.resourcePath);
			ImageIcon icon = new ImageIcon(url);
			if (grayed) {
				Image image = GrayFilter.createDisabledImage(icon.getImage());
				return new ImageIcon(image);
			}
			return icon;
		}
	}

	public final String getResourcePath() {
		return resourcePath;
	}

	/**
	 * Resolves the path against the default anchor and returns the URL in external form.
	 */
	public final String getExternalUrl() {
		return Icons.locateResource(Icons.DEFAULT_ANCHOR, this.resourcePath).toExternalForm();
	} 

	/**
	 * Unlike loadIconFor this has no headless branch, and the Toolkit may load the returned image
	 * lazily.
	 */
	public final Image loadImage(Object clas) {
		URL url = Icons.getResource(clas, this.resourcePath);
		return Toolkit.getDefaultToolkit().getImage(url);
	}
	
	/**
	 * Loads the normal icon and passes it to Icons.fade with a factor of 0.7.
	 */
	public final ImageIcon loadFadedIcon() {
		ImageIcon ii = loadIcon();
		return Icons.fade(0.7f, ii);
	}

}
