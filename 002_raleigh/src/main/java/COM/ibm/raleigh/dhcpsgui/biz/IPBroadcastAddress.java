/*
 * IPBroadcastAddress holds an address whose last octet has its lowest bit set, without relating it
 * to any subnet. The static validateAddress and the instance setAddress both apply the general
 * format check from Address first and then checkLastOctet. When the last-octet check fails,
 * setAddress resets the stored value through initAddress. Null input gives the missing-address
 * message, and a null return means success.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/***************************************************************************
 Generic class that holds expects a valid broadcast IP address without bounds
 checking to ensure its position within a 'valid' subnet.
***************************************************************************/
public class IPBroadcastAddress extends Address {

   public static final String COPYRIGHT =
      "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   private static final String ERROR_BROADCAST_ADDRESS = DHCPServerGUI.getResourceString("ERROR_BROADCAST_ADDRESS");

   private static final String ERROR_MISSING_BROADCAST_ADDRESS = DHCPServerGUI.getResourceString("ERROR_MISSING_BROADCAST_ADDRESS");

   public IPBroadcastAddress() {
      super();
   }

   public static Message validateAddress(String address) {
      if (address == null)
         return new Message(ERROR_MISSING_BROADCAST_ADDRESS);
      address = address.trim();
      Message result = Address.validateAddressFormat(address);
      if (result == null)
         result = IPBroadcastAddress.checkLastOctet(address);
      return result;
   }

   public Message setIPBroadcastAddress(String address) {
      if (address == null)
         return new Message(ERROR_MISSING_BROADCAST_ADDRESS);
      return setAddress(address.trim());
   }

   public String getIPBroadcastAddress() {
      return getAddress();
   }

   public Message setAddress(String address) {
      if (address == null)
         return new Message(ERROR_MISSING_BROADCAST_ADDRESS);
      Message msg;
      if ( (msg = super.setAddress(address.trim())) == null) {
         // Checks the address field after the superclass setter has stored the trimmed value.
         if ( (msg = IPBroadcastAddress.checkLastOctet(this.address)) != null) {
            super.initAddress();
         }
      }
      return msg;
   }

   public Object clone() {
      return (IPBroadcastAddress) super.clone();
   }

   /**
    * Null or empty input gives the missing-address message rather than a parse attempt.
    */
   private static Message checkLastOctet(String address) {
      if (address == null || address.equals(""))
         return new Message(ERROR_MISSING_BROADCAST_ADDRESS);
      address = address.trim();
      // find last octet.
      int octet = Integer.parseInt(address.substring(address.lastIndexOf('.') + 1));
      if ( (octet | 1) != octet) {
         return new Message(ERROR_BROADCAST_ADDRESS);
      }
      else
         return null;
   }

}
