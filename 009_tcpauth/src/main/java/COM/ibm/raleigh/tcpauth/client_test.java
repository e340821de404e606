package COM.ibm.raleigh.tcpauth;

import java.applet.Applet;
import java.net.Socket;

/**
*  test driver for administrator validation client module
*/


public class client_test extends Applet
{
   /**
   * copyright notice
   */

   private static final String copyright1 =

      "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

   /**
   * dumb constructor
   */


   public client_test()
   {
   }

   /**
   * preposterous constructor
   */


   public client_test( String[] args )
   {
      this();
   }

   /**
   * tries to validate argv[1] with temperamental authorization code
   *
   * @param argv command line arguments.  Must contain a server name
   *             (or IP address) and a password.
   */

   public static void main( String[] argv)
   {
      Socket ns = null;

      if ( argv.length < 2 )
      {
         System.out.println( "Need 2 arguments: server name and password" );

         System.exit ( 0 );
      }
      try
      {
         ns = new Socket( argv[0], 567 );
      }
      catch ( Exception e )
      {
         System.out.println( "Failure to create socket connection" );

         System.out.println( e );

         System.exit ( 0 );
      }
      int erc;

      System.out.println( "calling init" );

      client_admin_auth.init();

      System.out.println( "calling auth" );

      erc = client_admin_auth.auth( ns, argv[1] );

      System.out.println( "(1) auth returned " + erc );

      erc = client_admin_auth.auth( ns, argv[1] );

      System.out.println( "(2) auth returned " + erc );

      erc = client_admin_auth.auth( ns, argv[1] );

      System.out.println( "(3) auth returned " + erc );

      try
      {
         ns.close();
      }
      catch ( java.io.IOException e )
      {
         System.out.println( e );
      }

      System.exit ( 0 );

   }

}
