/*
 * IPSubnetAddress narrows IPAddress to subnet addresses: after the IPAddress checks, the 32-bit
 * value of the address must have its lowest bit clear. setAddress reuses the superclass setter,
 * then derives the integer form again and stores the address and valid flag itself; any failure
 * ends in initAddress. truncateAddressToMaskLength is a static helper that masks an address with a
 * subnet mask.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/***************************************************************************
 Generic class that holds expects a valid subnet IP address.
***************************************************************************/
public class IPSubnetAddress extends IPAddress {

   public static final String COPYRIGHT =
      "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   private static final String ERROR_MISSING_SUBNET_ADDRESS = DHCPServerGUI.getResourceString("ERROR_MISSING_SUBNET_ADDRESS");

   private static final String ERROR_SUBNET_ADDRESS_ENDS_IN_ONES = DHCPServerGUI.getResourceString("ERROR_SUBNET_ADDRESS_ENDS_IN_ONES");

   public IPSubnetAddress() {
      super();
   }

   /**
    * Missing input gets the subnet-specific message; otherwise the IPAddress message or the
    * low-bit message is returned, or null if both checks pass.
    */
   public static Message validateAddress(String addr) {
      if (addr == null)
         return new Message(ERROR_MISSING_SUBNET_ADDRESS);
      addr = addr.trim();
      Message msgsg;
      if ( (msgsg = IPAddress.validateAddress(addr)) == null) {
         if ( (msgsg = IPSubnetAddress.validateSubnetAddressFormat(Address.dottedTo32BitAddress(addr))) != null)
            return msgsg;
         else
            return null;
      }
      else
         return msgsg;
   }

   public static String truncateAddressToMaskLength(String address, String mask) {
      if (address == null || mask == null)
          return null;
      if (Address.lsbFromDottedDecimal(address) >
            Address.lsbFromDottedDecimal(mask)) {
         return Address.integerToDottedDecimal(
                  Address.dottedTo32BitAddress(address) &
                  Address.dottedTo32BitAddress(mask));
      }
      else
         return address;
   }

   public Message setAddress(String addr) {
      if (addr == null)
         return new Message(ERROR_MISSING_SUBNET_ADDRESS);
      addr = addr.trim();
      Message msg;
      if ( (msg = super.setAddress(addr)) == null) {
         // intAddress is set from the dotted text here, before the low-bit check.
         intAddress = Address.dottedTo32BitAddress(addr);
         if ( (msg = IPSubnetAddress.validateSubnetAddressFormat(intAddress)) == null) {
            // setAddress was checked by superclass.
            address = addr;
            address.trim();
            valid = true;
            return null;
         }
      }
      // Reached on either failure, so the state filled by the superclass setter is reset through
      // initAddress as well.
      initAddress();
      return msg;
   }

   public Object clone() {
      return (IPSubnetAddress) super.clone();
   }

   private static Message validateSubnetAddressFormat(int addrValue) {
      if ( (addrValue & ~1) != addrValue) {
         return new Message(ERROR_SUBNET_ADDRESS_ENDS_IN_ONES);
      }
      else
         return null;
   }

}
