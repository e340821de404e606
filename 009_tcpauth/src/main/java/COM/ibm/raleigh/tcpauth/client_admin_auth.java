/*
 * Proves knowledge of the administrator password to a server over a socket by signing a server
 * challenge with a private value recovered using the password. auth expects the tag "SEC1"
 * followed by three length-checked, int-prefixed fields: a challenge, the password-enciphered
 * private value, and an encoded public key. It reverses the block chaining used by admin_pw and
 * create_admin_pw and builds a private key from the result and the public key's DSA parameters. It
 * then signs the challenge and sends "SEC2" with the signature. auth returns 0 when the server's
 * "SEC3" status is 0, 4 for any other status, 1 for local or write failures, 2 for malformed data
 * and 3 for read failures.
 */
package COM.ibm.raleigh.tcpauth;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.interfaces.DSAParams;

/**
*
*  client to perform validation of administrator
*/

public class client_admin_auth
{
   /**
   * copyright notice
   */

   private static final String copyright1 =

      "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

   /**
   * empty method
   */

   public static void init()
   {
      return;
   }

   /**
   * interrupt when problem occurs
   *
   * @param out client's output stream
   */

   private static void hangup( DataOutputStream out )
   {
      // Sends the four-byte "SEC4" tag; write errors are ignored because the caller is already
      // returning a failure code.
      String message = "SEC4";  // protocol failure

      try
      {
         out.write( message.getBytes() );

         out.flush();
      }
      catch ( IOException ioe )
      {
      }

      return;
   }

   /**
   * handshake with server, validate administrator password
   *
   * @param ns        access to communication link
   * @param password  the password as supplied by administrator
   * @return          diagnostic value
   */

   public static int auth( Socket ns, String password )
   {
      InputStream in;

      OutputStream out;

      DataInputStream ds;

      DataOutputStream os;

      java.security.MessageDigest md;

      try
      {
         out = ns.getOutputStream();

         BufferedOutputStream bos = new BufferedOutputStream( out, 1024 );

         os = new DataOutputStream( bos );

         in  = ns.getInputStream();

         ds = new DataInputStream( in );
      }
      catch ( java.io.IOException e )
      {
         return 1;
      }

      try
      {
         md = java.security.MessageDigest.getInstance( "SHA" );
      }
      catch ( java.security.NoSuchAlgorithmException e )
      {
         hangup( os );

         return 1;
      }

      byte[] ss = new byte[4];

      byte[] slot = null;

      byte[] muffin = null;

      byte[] pk = null;

      MyPublicKey pub = null;


      try
      {
         ds.readFully( ss );

         // A wrong opening tag returns 2 without sending "SEC4".
         if ( !( new String( ss ).equals( "SEC1" ) ) )
         {
            return 2;
         }
         else
         {
            int sSize = ds.readInt();
            if ( sSize < 0 || sSize > 512 )
            {
               hangup( os );
               return 2;
            }

            slot = new byte[sSize];

            ds.readFully( slot );


            int mfSize = ds.readInt();
            // At least 140 bytes are required because the loop below reads seven 20-byte blocks of
            // muffin.
            if ( mfSize < 140 || mfSize > 512 )
            {
               hangup( os );
               return 2;
            }

            muffin = new byte[mfSize];

            ds.readFully( muffin );


            int pkSize = ds.readInt();
            if ( pkSize < 0 || pkSize > 1024 )
            {
               hangup( os );
               return 2;
            }

            pk = new byte[pkSize];

            ds.readFully( pk );
         }

      }
      catch ( java.io.IOException e )
      {
         hangup( os );

         return 3;
      }

      try
      {
         pub = new MyPublicKey( pk );

      }
      catch ( Exception e )
      {
         hangup( os );

         return 2;
      }

      byte[] fish = new byte[140];

      byte[] glub = md.digest( password.getBytes() );

      // Rebuilds each pad as SHA(password digest, then enciphered block i-1) and XORs it with
      // muffin, which recovers the zero-padded private value when the password matches.
      for ( int i = 0; i < 7; i++ )
      {
         md.reset();

         md.update( glub );

         if ( i > 0 )
         {
            md.update( muffin, 20 * ( i - 1 ), 20 );
         }

         byte[] xor = md.digest();

         for ( int j = 0; j < 20; j++ )
         {
            fish[ j + 20 * i ] = ( byte ) ( xor[j] ^ muffin[j + 20 * i] );
         }
      }

      // The leading zero padding keeps the value positive under BigInteger's two's-complement
      // reading.
      BigInteger xx = new BigInteger( fish );

      DSAParams paramsPublic = pub.getParams();

      MyPrivateKey dsaPrivKey =

            new MyPrivateKey( paramsPublic.getP(), paramsPublic.getQ(),

            paramsPublic.getG(), xx );

      byte[] goo = null;

      String response = null;

      try
      {
         MySign sig = new MySign( dsaPrivKey );

         sig.init();

         sig.update( slot );

         goo = sig.sign();

         response = "SEC2";
      }
      catch ( Exception e )
      {
         hangup( os );

         return 1;
      }

      try
      {
         os.write( response.getBytes() );

         os.writeInt( goo.length );

         os.write( goo );

         os.flush();
      }
      catch ( java.io.IOException e )
      {
         return 1;
      }

      int n = 999;

      try
      {
         ds.readFully( ss );

         n = ds.readInt();
      }
      catch ( java.io.IOException e )
      {
         return 3;
      }

      if ( !( new String( ss ).equals( "SEC3" ) ) )
      {
         return 2;
      }

      // Any status other than 0 yields 4.
      if ( 0 == n )
      {
         return 0;
      }

      return 4;
   }
}
