package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syviza.definition.MibDefinitions;

public final class ConnectedHostList {

    private SecureTerminalConnection connection;

    /**
     * Initilizises the ConnectedHostList
     * @param connection the terminal connection from which the connected host list is queried.
     */
    public ConnectedHostList(SecureTerminalConnection connection) {
        this.connection = connection;
    }

    /**
     * Queries and formats the connected host list from the terminal
     */
    public final String getConnectedHostsReport () {
        List addresses = new ArrayList();
        int connectionNumber = 0;
        while (true) {
            connectionNumber ++;
            ConnectionContext e = new ConnectionContext();
            e.addEntry(new OctetString(SlotContext.primary, MibDefinitions.connectedHostAddress, connectionNumber));
            ConnectionContext e1 = connection.requestAndWait(
                e, LimitSpec.first(RequestKind.GET), 30000);
            System.out.println("ConnectedHostList::getListOfConnectedHosts " + e1);
            // A missing reply, or an error other than code 33, ends the query with the hosts
            // read so far.
            if (e1 == null || !e1.hasError(33)
                && e1.hasError()) {
                System.out.println("Error while receiving client information: "
                    + (e1 == null ? "no response" : e1.getError().getName())
                    + ". Stopping.");
                break;
            } else if (e1 != null && e1.hasError(33)) {
                System.out.println("ConnectedHostList::getListOfConnectedHosts end of list");
                break;
            } else {
                OctetString retrievedOctetString = (OctetString) e1.getEntries()[0];
                IpAddress retrievedAddress =
                    IpAddress.fromBytes(
                        retrievedOctetString.getOctets(), IpAddressType.ip);
                // All-zero addresses are left out.
                if (!retrievedAddress.isZeroAddress()) addresses.add(retrievedAddress);
            }
        }
        IpAddress[] hosts = (IpAddress[]) addresses.toArray(
            new IpAddress[addresses.size()]);
        String[] hostNames = resolveHostNames(hosts);
        // Sorting places identical names next to each other, which the formatter needs in order to
        // count duplicates.
        Arrays.sort(hostNames);
        return formatHostList(hostNames);
    }

    /**
     * Formatting for the host list
     * @param hostNames the sorted host names
     *
     */
    private static String formatHostList(String[] hostNames) {
        StringBuffer output = new StringBuffer();
        for (int i = 0; i < hostNames.length;) {
            String current = hostNames[i];
            int j;
            // count the equal names that follow
            for (j = 1; i + j < hostNames.length && current.equals(hostNames[i + j]); j++) {
            }
            output.append("\n        ");
            output.append(current);
            if (j > 1) {
                output.append(" - ");
                output.append(j);
                output.append(" connections");
            }
            i += j;
        }
        return output.toString();
    }

    /**
     * Resolves IP addresses to host names
     * @param hosts the hosts to resolve
     * @return a list of hostnames
     */
    private static String[] resolveHostNames(IpAddress[] hosts) {
        // Each name is resolved one at a time and can block on a DNS lookup; when the lookup
        // fails, the address text is used.
        String[] names = new String[hosts.length];
        for (int i = 0; i < hosts.length; i++) {
            IpAddress address = hosts[i];
            try {
                InetAddress inetAddress = InetAddress.getByName(address.toString());
                names[i] = inetAddress.getHostName();
            } catch (UnknownHostException e) {
                names[i] = address.toString();
                e.printStackTrace();
            }
        }
        return names;
    }
}
