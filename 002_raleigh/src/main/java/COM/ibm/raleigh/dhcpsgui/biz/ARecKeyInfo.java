package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 *<H2>SPEC</H2>
 *<P><B>Description:</B> This is for ServerParameters <code>KeywordHandlerPanel</code>.
 *It handles the <I>ARecKeyInfo</I> keyword.
 *Each entry adds a DDNS domain together with its primary DDNS server.
 *</P>
 *<P>
 *<B>Syntax:</B> <I>&lt;domain name&gt; &lt;primary DDNS server&gt;</I>
 *</P>
 *
 */
public class ARecKeyInfo implements ServerParametersKeyword {
    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";
  static final String KEYWORD_AREC_KEY_INFO = "(ARecKeyInfo";

  private DDNSKeySupport ddns;

  public ARecKeyInfo(DDNSKeySupport ddns)
    {
    this.ddns = ddns;
    }


  public String toString()
    {
    StringBuffer toShow = new StringBuffer();
    for (Enumeration e = ddns.getDomains(); e.hasMoreElements();)
      {
      // Each domain from the support object goes on its own line after the keyword.
      toShow.append("\n" + KEYWORD_AREC_KEY_INFO + " " + (String) e.nextElement());
      }
    return toShow.toString();
    }


  public Message process(String newValue)
    {
      StringTokenizer param = new StringTokenizer(newValue, " ");
      // Exactly two tokens are required, and a run of blanks counts as one separator.
      if (param.countTokens() != 2)
        return new Message("Valid syntax is <domain name> <blank(s) <primary DDNS server>");
      // Arguments are evaluated left to right, so the first token is the domain and the second is
      // the server.
      return ddns.addDomain(param.nextToken(), param.nextToken());

    }

} // class
