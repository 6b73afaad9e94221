package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import portal.publishers.ValueCell;
import portal.status.ip.IpStatusFactory;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.TerminalSettings;
import wmt.common.sensormodels.SensorModelView;

/**
 * Exports the terminal settings as XML or HTML.
 */
public final class SettingsExportModel extends ModelPollingService implements Exportable {

	private SensorModelView sensorModel;

	private boolean xmlOutput;

	private ValueCell interfaces;

	public SettingsExportModel(NamedHandler handler, Scope scope, SensorModelView sensorModelView, boolean serializedState) {
		super(handler, null);
		sensorModel = sensorModelView;
		xmlOutput = serializedState;
		interfaces = IpStatusFactory.ipInterfaces(scope);
		addModels(interfaces);
		addServiceDependencies(sensorModelView);
	}

	public final void close() {
		notifyModelChangeListeners();
	}

	public final void getConfig() {}

	public final boolean isReady() {
		return false;
	}

	public final boolean isOpen() {
		return false;
	}

	public final String getName2() {
		return null;
	}

	public final void writeTo(OutputStream outputStream) throws IOException {
		try {
			// Any failure, including a failed write, is traced and rethrown as an IOException, so the
			// caller does not treat partial or empty output as a finished export.
			TerminalSettings settings = new TerminalSettings(sensorModel.getSensorSnapshot(), (InterfaceAddressMap) interfaces.getValue());
			// The flag chooses between plain XML and styled output; getPath names the file to
			// match that choice.
			if (xmlOutput)
				outputStream.write(settings.toXml().getBytes());
			else
				outputStream.write(settings.toStyledXml().getBytes());
		} catch (Exception exception) {
			DebugUtil.printTrimmedTrace(exception);
			throw new IOException(exception);
		}
	}

	public final String getPath() {
		// The file extension follows the same flag as writeTo.
		return xmlOutput ? "settings.xml" : "settings.html";
	}

	public final boolean isEmpty() {
		return false;
	}
}
