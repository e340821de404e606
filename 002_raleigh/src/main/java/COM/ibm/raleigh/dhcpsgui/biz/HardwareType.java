/*
 * HardwareType stores a supported hardware type as an index into three parallel static tables: the
 * numeric type codes 0, 1 and 6, their display names, and combined "code name" strings. Both
 * setters change only that index and leave it untouched when they return an error message; every
 * getter reads the tables at the current index. A new instance starts at index 0, the unassigned
 * type.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

/***************************************************************************
 Generic class that holds the hardware types that the DHCP server GUI supports.
***************************************************************************/
public class HardwareType implements Cloneable {

   public static final String COPYRIGHT =
      "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   private static final String ERROR_CLIENT_HARDWARE_TYPE_NOT_SUPPORTED = DHCPServerGUI.getResourceString("ERROR_CLIENT_HARDWARE_TYPE_NOT_SUPPORTED");

   private static final String TEXT_HARDWARE_TYPE_0_UNASSIGNED = DHCPServerGUI.getResourceString("TEXT_HARDWARE_TYPE_0_UNASSIGNED");
   private static final String TEXT_HARDWARE_TYPE_1_ETHERNET = DHCPServerGUI.getResourceString("TEXT_HARDWARE_TYPE_1_ETHERNET");
   private static final String TEXT_HARDWARE_TYPE_6_IEEE_802 = DHCPServerGUI.getResourceString("TEXT_HARDWARE_TYPE_6_IEEE_802");

   /**
    * The position in these three arrays is the index stored per instance, so entries must stay
    * aligned across them.
    */
   private static int[] hwType = { 0,
                                    1,
                                   6 };
   private static String[] name = { TEXT_HARDWARE_TYPE_0_UNASSIGNED,
                                    TEXT_HARDWARE_TYPE_1_ETHERNET,
                                    TEXT_HARDWARE_TYPE_6_IEEE_802 };
   /**
    * Each entry joins the code and the name, e.g. the Ethernet entry begins with "1 ".
    */
   private static String[] strHWTypes = { hwType[0]  + " " + TEXT_HARDWARE_TYPE_0_UNASSIGNED,
                                          hwType[1]  + " " + TEXT_HARDWARE_TYPE_1_ETHERNET,
                                          hwType[2]  + " " + TEXT_HARDWARE_TYPE_6_IEEE_802, };

   private int index;

   /**
    * Index 1 selects code 1; an index of 3, or one below zero, makes the array access fail and
    * yields the error message instead.
    */
   public Message setIdTypeFromIndex(int index) {
      try {
         int idType = hwType[index];  // an index out of range throws here
         this.index = index;
         return null;
      }
      catch (ArrayIndexOutOfBoundsException e) {  //caller error
         return new Message(ERROR_CLIENT_HARDWARE_TYPE_NOT_SUPPORTED);
      }
   }

   /**
    * Maps a type code to its position, e.g. 6 gives index 2; a code not in the table, such as 2,
    * returns the error message.
    */
   public Message setIdTypeFromInteger(int ht) {
      for (int i = 0; i < hwType.length; i++) {
         if (ht == hwType[i]) {
            index = i;
            return null;
         }
      }
      return new Message(ERROR_CLIENT_HARDWARE_TYPE_NOT_SUPPORTED);
   }

   /**
    * Returns the shared static array, whose positions match the index values the setters take.
    */
   public static String[] getHWTypeStrings() {
      return strHWTypes;
   }

   public final String getDescription() {
      return name[index];
   }

   public final int getIdTypeAsIndex() {
      return index;
   }

   public final int getIdTypeAsInteger() {
      return hwType[index];
   }

   public String getIdTypeAsString() {
      return String.valueOf(hwType[index]);
   }

   public String getIdTypeDescription() {
      return strHWTypes[index];
   }

   /**
    * A field-by-field copy is enough because the only instance state is the int index.
    */
   public Object clone() {
      try {
         return (HardwareType) super.clone();
      }
      catch (CloneNotSupportedException e) {
         throw new ShouldNotOccurException("HardwareType caught " + e +
                                       " when trying to clone " + getDescription() );
      }
   }

}
