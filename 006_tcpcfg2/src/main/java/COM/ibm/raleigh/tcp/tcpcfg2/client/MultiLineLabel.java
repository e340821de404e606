package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.GridLayout;
import java.awt.Panel;

/**
 *  The MultiLineLabel class provides a multi-line label capability for
 *  awt components that traditionally can only hold single line strings.
 *  The MultiLineLabel class is really nothing more than word-wrap for
 *  awt.
 */
public class MultiLineLabel extends Panel {
   private MLLsingleByte singleByteString ;
   private MLLdoubleByte doubleByteString ;
   private static final String cStmt1 =
      "(c) Copyright IBM Corp 1997. All rights reserved.\n";
/**
 *  The constructor creates a MultiLineLabel component initialized with specified text.
 */  
   public MultiLineLabel(String s) {
      // Zero rows and one column let the single label child fill the whole panel.
      setLayout(new GridLayout(0, 1));
      addLabel(s);
   }

/**
 *  This constructor creates an empty MultiLineLabel Component
 */  
   public MultiLineLabel () {
      setLayout(new GridLayout(0, 1));
   }

   private void addLabel(String s) {
      // The previous label is removed, so a new text replaces the old one and only one child is
      // ever present.
      if (getComponentCount() > 0) removeAll();
      if (singleByteString != null) singleByteString = null;
      if (doubleByteString != null) doubleByteString = null;
      // The locale is checked on every call, so each new label uses the current double-byte
      // setting.
      if (Utility.isDoubleByteLocale()) {
         doubleByteString = new MLLdoubleByte(s);
         add(doubleByteString);
         // The size is set after adding, and GridLayout sets the bounds again on the next layout.
         doubleByteString.setSize(100, 150);
      } else {
         singleByteString = new MLLsingleByte(s);
         add(singleByteString);
      }
   }

/**
 *  Sets the message to be displayed on the component.  
 */  
   public void setLabel(String s) {
      addLabel(s);
   }

}
