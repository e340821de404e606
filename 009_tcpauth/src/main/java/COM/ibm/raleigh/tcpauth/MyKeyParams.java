/*
 * Holds the three DSA domain values p, q and g given to the constructor and returns each unchanged
 * through the DSAParams getters.
 */
package COM.ibm.raleigh.tcpauth;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

class MyKeyParams implements DSAParams
{
  private BigInteger p, q, g;

  public MyKeyParams(BigInteger P, BigInteger Q, BigInteger G)
  {
    p = P;
    q = Q;
    g = G;
  }

  public BigInteger getP()
  {
    return p;
  }

  public BigInteger getQ()
  {
    return q;
  }

  public BigInteger getG()
  {
    return g;
  }
}
