/*
 * Performs the same key generation and password enciphering as admin_pw's OK handler, without a
 * window, and leaves the results in fields for callers to read. The constructor creates a 1024-bit
 * DSA pair and right-aligns the private value in 140 zero-padded bytes. It enciphers those bytes
 * in seven chained 20-byte SHA blocks keyed by the password's digest, then keeps the encoded
 * public key. If an algorithm is unavailable or initialization fails, the constructor returns
 * early and both accessors return null.
 */
package COM.ibm.raleigh.tcpauth;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.DSAPrivateKey;

/**
* creates the administrative password generator and encryptor
*/

public class create_admin_pw
{
   /**
   * copyright notice
   */

   private static final String copyright1 =

      "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

   /**
   * encrypted version for storage
   */

   private byte[] pvt;

   /**
   * public x509 component
   */


   private byte[] pub;

   /**
   * accessor
   */


   public byte[] get_pvt()
   {
      return pvt;
   }

   /**
   * accessor
   */


   public byte[] get_pub()
   {
      return pub;
   }

   /**
   * generate DSA public/private key pair
   * used to authenticate administrative requests
   */


   public create_admin_pw( String reef )
   {
      java.security.SecureRandom rand =

         new java.security.SecureRandom();

      java.security.MessageDigest sha = null;

      try
      {
         sha = java.security.MessageDigest.getInstance( "SHA" );
      }
      catch ( java.security.NoSuchAlgorithmException g )
      {
         return;
      }

      KeyPairGenerator dg = null;

      try
      {
         dg =

            KeyPairGenerator.getInstance( "DSA" );
      }
      catch ( java.security.NoSuchAlgorithmException g )
      {
         return;
      }

      try
      {
         dg.initialize( 1024, rand );
      }
      catch ( java.security.InvalidParameterException g )
      {
         return;
      }

      KeyPair pair = dg.generateKeyPair();

      byte[] baby = ( ( DSAPrivateKey )pair.getPrivate() ).getX().

         toByteArray();

      byte[] fish = new byte[140];

      int slack = baby.length;

      for ( int i = 0; i < 140; i++ )
      {
         if ( i < 140 - slack )
         {
            fish[i] = 0;
         }
         else
         {
            fish[i] = baby[i + slack - 140];
         }
      }

      pvt = new byte[140];

      byte[] glub = sha.digest( reef.getBytes() );

      // Each block's pad hashes the password digest plus enciphered block i-1, so
      // client_admin_auth can rebuild every pad from the stored bytes.
      for ( int i = 0; i < 7; i++ )
      {
         sha.reset();

         sha.update( glub );

         if ( i > 0 )
         {
            sha.update( pvt, 20 * ( i - 1 ), 20 );
         }

         byte[] xor = sha.digest();

         for ( int j = 0; j < 20; j++ )
         {
            pvt[ j + 20 * i ] = ( byte ) ( xor[j] ^ fish[j + 20 * i] );
         }
      }

      // Assigned last, so pub is non-null only when pvt has been fully built.
      pub = pair.getPublic().getEncoded();

   } // end constructor
}
