/*
 * Turns an IpAddress into its display label. The all-zeros IPv4 address gets the any-address text
 * from Strings, and any other address gets its own string form.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

public final class DefaultLabelFunction implements ReflectiveInvoker
  {
    public final Object invoke(Object obj)
      {
        IpAddress ip = (IpAddress)obj;
        if (IpAddress.ALL_ZEROS_IPV4.equals(ip))
          return Strings.anyAddressLabel.format(new String[0]);
        return ip.asString();
      }
  }
