package COM.ibm.raleigh.dadmgui;

import java.util.StringTokenizer;

class validip {

private static final String copyright1 = "(c) Copyright Exampleco 1992, "
      + "1997.  All rights reserved.";
/**
 * Parse a dotted IP address.  Strict mode requires all four octets;
 * lenient mode also accepts fewer octets (e.g. "9.2") and pads the
 * missing ones with 0.  Returns 0 if the address is not valid.
 *
 * @param s String
 * @param lenient boolean
 * @return int
 */
static int v(String s, boolean lenient) {
    int i, startpos, dotpos, octet, value, len, octets;
    String part;
    boolean skip;

    len = (s.length());
    i = value = 0;
    octets = startpos = 0;
    skip = false;

    // Lenient "9.2" gives 9, then 9*256+2 = 2306, then two pad steps, ending as 9.2.0.0.
    for (i=0; i<4; i++) {
        if (skip) value *= 256;			/* pad missing octets with 0 */
	else {
	    dotpos = s.indexOf('.', startpos);
	    if (i<3 && dotpos <= startpos) {
		if (lenient) skip = true; /* no more dots: this is the last octet */
		else return 0;
	    }
	    // A dot after the fourth number is rejected, as in "1.2.3.4.5".
	    if (i==3 && dotpos>0) return 0;
	    // A trailing dot is rejected, as in "1.2.".
	    if (dotpos == len-1) return 0;
	    if (dotpos > startpos) {
		part = s.substring(startpos, dotpos);
		startpos = dotpos + 1;
	    } else {
		part = s.substring(startpos);
	    }
	    try {
		octet=Integer.parseInt(part);
	    } catch (NumberFormatException nfe) { octet=-1;	/* error */ }
	    if (octet<0 || octet>255) 	return 0;

	    value = value * 256 + octet;
	    octets++;
	}
    }
    if (i <4) return 0;					/* not enough */
    if (!lenient && octets < 4) return 0;	/* missing stuff, not dotquad */
    return value;
}/* v ends */
/**
 * Return the address part of the string
 */
static String host(String s) {
  StringTokenizer t = new StringTokenizer(s);
  if (t.countTokens() != 1) {
   return "";
  } else {
   return t.nextToken();
  }
}/* END method host */
/**
 * Converts from numerical IP address to dotted IP format for display
 *
 * @param ipaddr int
 * @return String
 */
static String s(int ipaddr) {
    // >>> keeps the top octet unsigned, so 0xC0000001 prints as 192.0.0.1.
    return (ipaddr >>> 24) +                    "." +
           ((ipaddr & 0xffffff) >>> 16) +       "." +
           ((ipaddr & 0xffff) >>> 8) +          "." +
           (ipaddr & 0xff);
}/* s */
}/* validip ends */
