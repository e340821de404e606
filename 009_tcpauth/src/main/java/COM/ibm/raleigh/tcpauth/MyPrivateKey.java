/*
 * Holds a DSA private key, built either from its four numbers or by parsing DER bytes with a small
 * state machine. The byte constructor expects an outer SEQUENCE holding a version INTEGER, then a
 * SEQUENCE with an object identifier and a SEQUENCE of p, q and g, then an OCTET STRING wrapping
 * the INTEGER x. The parsed p, q and g go into a MyKeyParams, and x is kept on its own. getX and
 * getParams hand these values to callers such as MySign.
 */
package COM.ibm.raleigh.tcpauth;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;

class MyPrivateKey implements DSAPrivateKey
{
  private static final String copyright1 =
            "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";
  /**
   * The secret value x, set by either constructor.
   */
  private BigInteger x;
  private DSAParams params;

  /**
   * A tag that does not match the current state throws IllegalArgumentException, while input cut
   * short ends in an ArrayIndexOutOfBoundsException from reading past the array.
   */
  public MyPrivateKey(byte keybytes[]) throws IllegalArgumentException
  {
    BigInteger p = null, q = null, g = null;
    int value = 0;
    // walk the DER encoding, one state per expected element; -1 marks a parse failure
    int s = 0, p1 = 0; 
    while ((s >= 0) & (s < 10))
    {
      switch (s)
      {
      case 0:
      case 2:
      case 4:
        // For SEQUENCE headers, and likewise the OCTET STRING in state 8, only the tag and length
        // bytes are stepped over, so the next state reads the first element nested inside.
        if (keybytes[p1] == 0x30)
        {
          s++;
          p1++;
          value = (keybytes[p1] & 0xff);
          p1++;
          if (value > 0x80)
            p1 += value & 0x7f;
        }
        else
        {
          System.out.println("failed at 1, s is " + s);
          s = -1;
        }
        break;
      case 1:
        // The version INTEGER is skipped whole, and its contents are not kept.
        if (keybytes[p1] == 0x02)
        {
          s++;
          p1++;
          value = (keybytes[p1] & 0xff);
          p1++;
          // In long form the low seven bits count the big-endian length bytes that follow: for
          // 0x82 0x01 0x04, length is 2 and value becomes 1, then 260.
          if (value >= 0x80)
          {
            int length = (value & 0x7f);
            value = 0;
            for (int i=0; i < length; i++)
            {
              value = (value << 8) + (keybytes[p1] & 0xff);
              p1++;
            }
          }
          p1 += value;
        }
        else
        {
          System.out.println("failed at 3");
          s = -1;
        }
        break;
      case 3:
        // The algorithm object identifier is stepped over without being checked.
        if (keybytes[p1] == 0x06)
        {
          s++;
          p1++;
          value = (keybytes[p1] & 0xff);
          p1++;
          if (value >= 0x80)
          {
            int length = (value & 0x7f);
            value = 0;
            for (int i=0; i < length; i++)
            {
              value = (value << 8) + (keybytes[p1] & 0xff);
              p1++;
            }
          }
          p1 += value;
        }
        else
        {
          System.out.println("failed at 2");
          s = -1;
        }
        break;
      case 5:
      case 6:
      case 7:
      case 9:
        if (keybytes[p1] == 0x02)
        {
          p1++;
          value = (keybytes[p1] & 0xff);
          p1++;
          if (value >= 0x80)
          {
            int length = (value & 0x7f);
            value = 0;
            for (int i=0; i < length; i++)
            {
              value = (value << 8) + (keybytes[p1] & 0xff);
              p1++;
            }
          }
          byte abyte0[] = new byte[value];
          for (int i=0; i<value; i++)
            abyte0[i] = keybytes[p1+i];
          // DER integers are two's complement with a leading zero byte when the top bit is set, so
          // BigInteger(byte[]) yields the positive value.
          if (s == 5)
            p = new BigInteger(abyte0);
          else if (s == 6)
            q = new BigInteger(abyte0);
          else if (s == 7)
            g = new BigInteger(abyte0);
          else
            x = new BigInteger(abyte0);
          p1 += value;
          s++;
        }
        else
        {
          s = -1;
        }
        break;
      case 8:
        if (keybytes[p1] == 0x04)
        {
          s++;
          p1++;
          value = (keybytes[p1] & 0xff);
          p1++;
          if (value > 0x80)
            p1 += value & 0x7f;
        }
        else
        {
          System.out.println("failed at 1, s is " + s);
          s = -1;
        }
        break;
      }
    }
    // Only -1 ends the loop early; reaching 10 means x has been read.
    if (s == -1)
      throw new IllegalArgumentException();
    params = new MyKeyParams(p, q, g);
  }

  public MyPrivateKey(BigInteger P, BigInteger Q, BigInteger G, BigInteger X)
  {
    params = new MyKeyParams(P, Q, G);
    x = X;
  }

  public BigInteger getX()
  {
    return x;
  }

  public DSAParams getParams()
  {
    return params;
  }

  /**
   * No encoded form is kept, so this and getEncoded return null.
   */
  public String getFormat()
  {
    return null;
  }

  public String getAlgorithm()
  {
    return "DSA";
  }

  public byte[] getEncoded()
  {
    return null;
  }
}
