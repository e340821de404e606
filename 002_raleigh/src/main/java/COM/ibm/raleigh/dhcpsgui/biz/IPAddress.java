/*
 * IPAddress holds an IP address whose first octet is at most 223. Both validateAddress and
 * setAddress run the general dotted-address check from Address before the first-octet check. When
 * the first octet is rejected, setAddress also resets the stored address through initAddress, so a
 * failed set does not leave that value behind. Each method reports problems as a Message and
 * returns null on success.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/***************************************************************************
 Generic class that holds expects a valid IP address.
***************************************************************************/
public class IPAddress extends Address {

   public static final String COPYRIGHT =
      "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   private static final String ERROR_MISSING_ADDRESS = DHCPServerGUI.getResourceString("ERROR_MISSING_ADDRESS");

   private static final String ERROR_FIRST_OCTET_VALUE = DHCPServerGUI.getResourceString("ERROR_FIRST_OCTET_VALUE");

   public IPAddress() {
      super();
   }

   public static Message validateAddress(String addr) {
      if (addr == null)
         return new Message(ERROR_MISSING_ADDRESS);
      addr = addr.trim();
      Message msgsg;
      if ( (msgsg = Address.validateAddressFormat(addr)) == null)
         return checkFirstOctet(addr);
      else
         return msgsg;
   }

   public Message setIPAddress(String addr) {
      if (addr == null)
         return new Message(ERROR_MISSING_ADDRESS);
      return setAddress(addr.trim());
   }

   public String getIPAddress() {
      return getAddress();
   }

   public Message setAddress(String addr) {
      if (addr == null)
         return new Message(ERROR_MISSING_ADDRESS);
      Message msg;
      if ( (msg = super.setAddress(addr.trim())) == null) {
         // address is the field the superclass setter just filled.
         if ( (msg = checkFirstOctet(address)) != null) {
            super.initAddress();
         }
      }
      return msg;
   }

   public Object clone() {
      return (IPAddress) super.clone();
   }

   // Rejects first octets above 223, i.e. class D and E addresses.
   private static Message checkFirstOctet(String addr) {
      if (addr == null)
         return new Message(ERROR_MISSING_ADDRESS);
      addr = addr.trim();
      int octet;
      if ( (octet = Integer.parseInt(addr.substring(0, addr.indexOf('.')))) > 223)
         return (new Message(ERROR_FIRST_OCTET_VALUE));
      else
         return null;
   }

}
