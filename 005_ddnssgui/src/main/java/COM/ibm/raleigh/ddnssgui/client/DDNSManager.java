package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddressList;

/**
 * Keeps a reference to its MainFrame. The save, cancel and focus methods here do nothing.
 */
public class DDNSManager {


   public final static String cStmt1 = "Licensed Materials - Property of IBM " +
	 "\n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
   public final static String cStmt2 = "US Government Users " +
	 "Restricted Rights - Use, Duplication or\n disclosure restricted " +
	 "by GSA ADP Schedule Contract with IBM Corp.";
   public final static String appVersion = "Dynamic IP Version 1.0";
   public final static String modVersion = "This Class Version 1.0";

   public MainFrame MyParent;	

   public void requestFocus() {
   }


   public DDNSManager( MainFrame Parent ) { 
    
      MyParent = Parent;

   }

   /**
    * A call with a DomainNameAndIpAddressList argument picks this overload over the Object one, as
    * it is more specific.
    */
   public void SaveAndExit( DomainNameAndIpAddressList domainNameAndIpAddressList ) {

   }

   public void SaveAndExit( Object test ){

   }
   
   /**
    * Does nothing, like its Object overload below.
    */
   public void CancelAndExit() {

   }

   public void CancelAndExit( Object test ) {

  }
}
