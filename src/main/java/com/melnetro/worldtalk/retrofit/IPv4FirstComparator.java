/*
 * Orders IPv4 addresses before IPv6 ones and calls any other pair equal, so a stable sort keeps
 * resolver order within each family: [v6a, v4a, v6b] becomes [v4a, v6a, v6b].
 */
package com.melnetro.worldtalk.retrofit;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

class IPv4FirstComparator implements Comparator<InetAddress> {
   final IpFamilyDns dns;

   IPv4FirstComparator(IpFamilyDns dns) {
      this.dns = dns;
   }

   @Override
   public int compare(InetAddress first, InetAddress second) {
      return first instanceof Inet4Address && second instanceof Inet6Address ? -1 : (first instanceof Inet6Address && second instanceof Inet4Address ? 1 : 0);
   }
}
