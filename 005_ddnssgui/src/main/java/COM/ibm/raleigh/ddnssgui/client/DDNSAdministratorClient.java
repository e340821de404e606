/*
 * Starts the administrator as a standalone program. The first argument, if any, names the locale,
 * and the second, if any, is passed to MainFrame, whose init is then called. With more than two
 * arguments it prints three usage lines from the client resource bundle and returns without
 * opening the frame.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.util.ResourceBundle;

class DDNSAdministratorClient {
	
   private final static String cStmt1 = "Licensed Materials - Property of IBM " +
	 "\n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
   private final static String cStmt2 = "US Government Users " +
	 "Restricted Rights - Use, Duplication or\n disclosure restricted " +
	 "by GSA ADP Schedule Contract with IBM Corp.";		
    
   public static void main(String args[]) {
	  TcpipLocale aLocale = null;
	  MainFrame m;
	  
       if ( args.length >= 1 ) {
          aLocale = new TcpipLocale( args[0] );
       } else {
          aLocale = new TcpipLocale( "" );
       }

	  if ( args.length > 2 ) {
	      ResourceBundle clientResources 
		 = ResourceBundle.getBundle( "COM.ibm.raleigh.ddnssgui.client.DDNSclientResources", 
		   TcpipLocale.getLocale());
		   
	      System.out.println( clientResources.getString( "COMMAND_LINE_USAGE_1" ) );
	      System.out.println( clientResources.getString( "COMMAND_LINE_USAGE_2" ) );
	      System.out.println( clientResources.getString( "COMMAND_LINE_USAGE_3" ) );
	      return;
       }

	  // With 0 or 1 arguments the frame gets null; with exactly 2 it gets args[1].
	  if ( args.length < 2 ) {
         m = new MainFrame( null, aLocale );
	   } else {
	  	  m = new MainFrame( args[1], aLocale );
	   }
  	   m.init();
   }
}
