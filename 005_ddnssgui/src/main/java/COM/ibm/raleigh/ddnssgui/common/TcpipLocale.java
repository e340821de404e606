package COM.ibm.raleigh.ddnssgui.common;

import java.util.Locale;
import java.util.StringTokenizer;

public class TcpipLocale {
private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n"; 
 
  public static final String TCP_JAVA_LOCALE = "TCPJAVALOCALE";
  private static final String LOCALE_SEPARATOR = "_";
  private static final int LOCALE_CODE_LENGTH = 2;

  /**
   * Static, so each constructor call replaces the locale every caller of getLocale sees.
   */
  private static Locale tcpipLocale;

  public TcpipLocale(String localeSpec) {
    // set default values
    tcpipLocale = null;

    // parse locale spec::  xx_YY_var where xx is ISO-639 language code,
    // YY is ISO-3166 country code, and var is any variation, eg.
    // win for Windows, mac for Macintosh, etc.
    parseLocale(localeSpec);
  }

  public static Locale getLocale() {
    return tcpipLocale;
  }

  // Parse locale spec
  private void parseLocale(String localeSpec) {
    String language = null;
    StringBuffer country = new StringBuffer("");
    StringBuffer variation = new StringBuffer("");
    String aToken = null;

    if (localeSpec == null || localeSpec.length() <= 0) {
      // default locale to system default
      tcpipLocale = Locale.getDefault();
      return;
    }

    // locale spec is in the format :: xx_YY_var
    StringTokenizer st = new StringTokenizer(localeSpec,LOCALE_SEPARATOR,true);

    if (st.hasMoreTokens()) {
      // pick up language
      aToken = st.nextToken();

      // Only the first two characters are kept. A token shorter than two is kept
      // whole. "en_US_win" gives language "en", country "US", variation
      // "win".
      language = new String(aToken.substring(0,Math.min(LOCALE_CODE_LENGTH,aToken.length())));

      if (st.hasMoreTokens() && st.hasMoreTokens()) {
        st.nextToken();
        if (st.hasMoreTokens()) {
          // pick up country
          aToken = st.nextToken();
          country.append(aToken.substring(0,Math.min(LOCALE_CODE_LENGTH,aToken.length())));
          if (st.hasMoreTokens()) {
            st.nextToken();
            // Every remaining token, separators included, is appended, so "en_US_a_b" gives
            // variation "a_b".
            while (st.hasMoreTokens()) {
              // pick up variation
              variation.append(st.nextToken().substring(0));
            }
          }
        }
      }
    }
    else {
      // default locale to system default
      tcpipLocale = Locale.getDefault();
      return;
    }

    if (variation.toString().equals("")) {
      tcpipLocale = new Locale(language,country.toString());
    }
    else {
      tcpipLocale = new Locale(language,country.toString(),variation.toString());
    }
  }

}
