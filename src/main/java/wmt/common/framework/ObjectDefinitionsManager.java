/*
 * A lazily created singleton that checks servers' object-definition version labels against one
 * expected label. It also fetches the definitions file. setServer must come first, since it names
 * the reference server and resets the state. The first verify of that server records its label as
 * expected. Later verifies compare against it, and a mismatch is latched and reported to listeners
 * as a TextEvent. Each fetch builds a new VersionChecker on the current port, which defaults to
 * 80.
 */
package wmt.common.framework;

import java.io.File;
import java.io.IOException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import unnamed.CharBufferStub;
import unnamed.TypedEventSource;
import unnamed.IpAddress;
import unnamed.XmlParser;
import wmt.common.app.ConfigException;
import wmt.common.app.StartupException;
import wmt.common.app.VersionChecker;
import wmt.common.app.VersionInfo;
import wmt.common.components.ComponentException;

public final class ObjectDefinitionsManager {

	private TypedEventSource notifier;

	private VersionChecker loader;

	private boolean checksDisabled = false;

	private boolean mismatch;

	private static ObjectDefinitionsManager instance = null;

	private String expectedHash;

	private IpAddress server;

	private int port;

	/**
	 * Synchronized, so concurrent first calls still create a single instance.
	 */
	public static synchronized ObjectDefinitionsManager getInstance() {
		if (instance == null) {
			instance = new ObjectDefinitionsManager();
		}
		return instance;
	}

	private ObjectDefinitionsManager() {
		notifier = new EventDispatcher2();
		port = 80;
	}

	/**
	 * Adding a listener also clears a latched mismatch, so the next verify fetches and compares
	 * again.
	 */
	public final void addListener(StateListener listener) {
		mismatch = false;
		notifier.addListener(listener);
	}

	/**
	 * Asserts that setServer has been called. Any failure, including a failed fetch, is rethrown
	 * as the default BaseFrameworkException, so the cause's message is not passed on.
	 */
	public final boolean verify(IpAddress server) throws BaseFrameworkException {
		try {
			String current;
			if (!assertionsDisabled) {
				if (this.server == null)
					throw new AssertionError();
			}
			if (server.equals(this.server)) {
				if (checksDisabled)
					return true;
				// A latched mismatch returns false at once without contacting the server.
				if (mismatch) {
					return false;
				}
				current = fetchDefinitions(this.server);
				if (expectedHash == null) {
					expectedHash = current;
					return true;
				}
				// The mismatch is latched and the new label sent to listeners. Until addListener
				// or setServer clears it, verify of this server keeps returning false.
				mismatch = !current.equals(expectedHash);
				if (mismatch) {
					notifier.fireEvent(new TextEvent(this, current));
					return false;
				} else {
					return true;
				}
			} else {
				// Another server is only compared and changes no state. Without assertions,
				// calling this before the reference server has set the expected label returns
				// false.
				current = fetchDefinitions(server);
				if (!assertionsDisabled) {
					if (expectedHash == null)
						throw new AssertionError();
				}
				return current.equals(expectedHash);
			}
		} catch (Exception e) {
			throw new BaseFrameworkException();
		}
	}

	public final String fetchDefinitions(IpAddress server) throws IOException,
			SAXException, ConfigException, ComponentException {
		VersionChecker loader = createLoader();
		VersionInfo verInfo = new VersionInfo(loader.fetchVersion(server));
		return verInfo.getVersionLabel();
	}

	private VersionChecker createLoader() {
		return new VersionChecker(port);
	}

	public final void disableChecks(boolean disable) {
		checksDisabled = true;
	}

	/**
	 * Also replaces the notifier, so listeners added before this call are no longer notified.
	 */
	public final void setServer(IpAddress server) {
		this.server = server;
		mismatch = false;
		checksDisabled = false;
		expectedHash = null;
		notifier = new EventDispatcher2();
		loader = null;
	}

	/**
	 * Returns the local copy named "<base>-<version><ext>" if it exists, otherwise downloads the
	 * file over HTTP. A name with no '.' has an empty extension.
	 */
	public final File downloadDefinitionFile(FileExporter exporter,
			CharBufferStub receivedSize) throws IOException, SAXException,
			StartupException, ComponentException {
		VersionChecker loader = createLoader();
		String versionXml = loader.fetchVersion(server);
		Element element = XmlParser.parseXml(versionXml);
		String objDefFile = element.getAttribute("obj_def_file");
		String version = element.getAttribute("embedded");
		// Uses the "embedded_version" attribute when "embedded" is missing or empty.
		if (version.length() == 0) {
			version = element.getAttribute("embedded_version");
		}
		String objDefSize;
		File file = new File(objDefFile);
		file = exporter.prepareFile(file);
		String name = file.getName();
		// Splits at the first '.'. "defs.xml" with version 3 becomes "defs-3.xml", and "a.b.xml"
		// becomes "a-3.b.xml".
		int dot = name.indexOf('.');
		if (dot < 0)
			dot = name.length();
		String base = name.substring(0, dot);
		String ext = name.substring(dot);
		file = new File(base + "-" + version + ext);
		if (file != null && file.exists())
			return file;
		objDefSize = element.getAttribute("obj_def_size");
		// The download address is built from the server's URL string, the port and the file path
		// given in the version reply.
		String url = "http://" + server.toUrlString() + ":" + port + "/"
				+ objDefFile;
		System.out
				.println("Object Definitions: Downloading object definitions file '"
						+ url + "'.");
		// obj_def_size must be a valid long, or NumberFormatException is thrown.
		return exporter.createExportFile(url, Long.parseLong(objDefSize), -1,
				file.getName(), true, false, null);
	}

	public final void setPort(int port) {
		this.port = port;
	}

	private static boolean assertionsDisabled = !ObjectDefinitionsManager.class
			.desiredAssertionStatus();
}
