/*
 * Produces DSA signatures with a MyPrivateKey. The constructor copies p, q, g and x; init picks a
 * fresh random k and precomputes r and the inverse of k; update feeds message bytes to a SHA
 * digest; and sign returns r and s DER-encoded. Calls must run init, then update, then sign, since
 * r and ki stay null until init runs.
 */
package COM.ibm.raleigh.tcpauth;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.DSAParams;
import java.util.Random;

public class MySign
{
  private BigInteger p;
  private BigInteger q;
  private BigInteger g;
  private BigInteger x;

  public MySign(MyPrivateKey key)
      throws NoSuchAlgorithmException
  {
    DSAParams keyparams = key.getParams();
    rd = new SecureRandom();
    p = keyparams.getP();
    q = keyparams.getQ();
    g = keyparams.getG();
    x = key.getX();
  }

  /**
   * Field initializers run before the constructor body, so a missing SHA provider surfaces as the
   * NoSuchAlgorithmException the constructor declares.
   */
  private MessageDigest md = MessageDigest.getInstance("SHA");
  private BigInteger r;
  private Random rd;
  private BigInteger k;

  private BigInteger ki;

  public void init()
  {
    md.reset();
    // Rejection sampling keeps k in 1..q-1: a draw of zero, or of q or more, is discarded.
    do
    {
      k = new BigInteger(q.bitLength(), rd);
    } while (k.signum() == 0 || k.compareTo(q) >= 0);

    ki = k.modInverse(q);
    r = g.modPow(k, p).mod(q);
  }

  public void update(byte data[])
  {
    md.update(data);
  }

  byte[] sign()
  {
    byte digest[] = md.digest();
    // prepend a zero byte so the digest is read as a positive number
    byte digest1[] = new byte[digest.length + 1];
    digest1[0] = 0;
    System.arraycopy(digest, 0, digest1, 1, digest.length);
    BigInteger digest2 = new BigInteger(digest1);

    digest2 = digest2.mod(q);
    // Computes s = (H + x*r) / k mod q, with the division done by multiplying by ki.
    BigInteger s = x.multiply(r).add(digest2).mod(q).multiply(ki).mod(q);

    byte abyte0[] = s.toByteArray();
    byte abyte1[] = r.toByteArray();
    // DER SEQUENCE { INTEGER r, INTEGER s }
    int k = 4+abyte0.length+abyte1.length;
    if (abyte0.length > 127)
      k++;
    if (abyte1.length > 127)
      k++;
    // k is the content length. For example, a 21-byte r and a 20-byte s give k = 45 and a 47-byte
    // result, while a k above 127 or above 255 needs one or two extra length bytes after a 0x81 or
    // 0x82 marker.
    int byteslength = k + 2;
    if (k > 255)
      byteslength += 2;
    else if (k > 127)
      byteslength++;
    byte bytes[] = new byte[byteslength];

    bytes[0] = 0x30;

    int index = 1;
    if (k > 255)
    {
      bytes[index++] = (byte)0x82;
      bytes[index++] = (byte)(k >> 8);
      bytes[index++] = (byte)k;
    }
    else if (k > 127)
    {
      bytes[index++] = (byte)0x81;
      bytes[index++] = (byte)k;
    }
    else
      bytes[index++] = (byte)k;

    bytes[index++] = 0x02;

    // An integer longer than 127 bytes gets the 0x81 marker, so the single length byte after it
    // covers up to 255.
    if (abyte1.length > 127)
      bytes[index++] = (byte)0x81;
    bytes[index++] = (byte)abyte1.length;
    System.arraycopy(abyte1, 0, bytes, index , abyte1.length);
    index += abyte1.length;

    bytes[index++] = 0x02;

    if (abyte0.length > 127)
      bytes[index++] = (byte)0x81;
    bytes[index++] = (byte)abyte0.length;
    System.arraycopy(abyte0, 0, bytes, index, abyte0.length);
    return bytes;
  }
}
