/*
 * Holds a DSA public key, built either from p, q, g and y or by parsing DER bytes with a state
 * machine shaped like the one in MyPrivateKey. The expected layout is an outer SEQUENCE, then a
 * SEQUENCE with an object identifier and a SEQUENCE of p, q and g, then a BIT STRING wrapping the
 * INTEGER y. A tag mismatch throws IllegalArgumentException, and the parsed p, q and g are kept
 * together as a MyKeyParams.
 */
package COM.ibm.raleigh.tcpauth;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;

class MyPublicKey implements DSAPublicKey
{
  private static final String copyright1 =
            "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";
  private BigInteger y;
  private DSAParams params;

  public MyPublicKey(byte keybytes[]) throws IllegalArgumentException
  {
    BigInteger p = null, q = null, g = null;
    int value = 0;
    // walk the DER encoding, one state per expected element; -1 marks a parse failure
    int s = 0, p1 = 0; 
    while ((s >= 0) & (s < 9))
    {
      switch (s)
      {
      case 0:
      case 1:
      case 3:
        if (keybytes[p1] == 0x30)
        {
          s++;
          p1++;
          value = (keybytes[p1] & 0xff);
          // Only the header is stepped over: one byte for a short length, or the count in the low
          // seven bits plus one for a long one. This leaves p1 on the first nested element.
          if (value < 0x80)
            p1++;
          else
            p1 += (value & 0x7f) + 1;
        }
        else
        {
          s = -1; 
        }
        break;
      case 2:
        // The object identifier's contents are skipped unread, using the same long-form length
        // decoding as the INTEGER states.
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
          s = -1;
        }
        break;
      case 4:
      case 5:
      case 6:
      case 8:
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
          // States 4, 5 and 6 fill p, q and g. State 8 fills y and moves s to 9, which ends the
          // loop.
          if (s == 4)
            p = new BigInteger(abyte0);
          else if (s == 5)
            q = new BigInteger(abyte0);
          else if (s == 6)
            g = new BigInteger(abyte0); 
          else
            y = new BigInteger(abyte0);
          p1 += value;
          s++;
        }
        else
        {
          s = -1;
        }
        break;
      case 7:
        if (keybytes[p1] == 0x03)
        {
          s++;
          p1++;
          value = (keybytes[p1] & 0xff);
          if (value < 0x80)
            p1++;
          else
            p1 += (value & 0x7f) + 1;
          // This skips the BIT STRING's unused-bits count, which sits before the wrapped INTEGER.
          p1++;
        }
        else
        {
          s = -1;
        }
        break;
      }
    }
    if (s == -1)
      throw new IllegalArgumentException();

    params = new MyKeyParams(p, q, g);
  }

  public MyPublicKey(BigInteger P, BigInteger Q, BigInteger G, BigInteger Y)
  {
    params = new MyKeyParams(P, Q, G);
    y = Y;
  }

  public BigInteger getY()
  {
    return y;
  }

  public DSAParams getParams()
  {
    return params;
  }

  public String getFormat()
  {
    return null;
  }

  public String getAlgorithm()
  {
    return "DSA";
  }

  /**
   * No encoded form is kept, so null is returned.
   */
  public byte[] getEncoded()
  {
    return null;
  }
}
