/*
 * Static helpers that read and write 32-bit big-endian ints in byte arrays, and format unsigned
 * seconds since the epoch as date text.
 */
package COM.ibm.raleigh.dadmgui;

import java.text.DateFormat;
import java.util.Date;

class Integere {

  private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";

  static int bytes2int(byte[] b, int pos) {
    // The top byte is shifted without a mask, so its sign carries into the result; the lower bytes
    // are masked. E.g. bytes FF 00 00 01 give -16777215.
    int value = (b[pos++]<<24); // don't change this to an or
    value += (b[pos++]& 0xFF)<<16;
    value += (b[pos++]& 0xFF)<<8;
    value += (b[pos++]& 0xFF);
    return value;
  }

  static void int2bytes(int value, byte[] b, int pos) {
    // The cast keeps only the low 8 bits of each shift, most significant byte first.
    b[pos++] = (byte)(value>>>24);
    b[pos++] = (byte)(value>>>16);
    b[pos++] = (byte)(value>>>8);
    b[pos++] = (byte)value;
  }

  static String datetostring(int seconds, DateFormat myDateFormat) {
    String outString = "   ";
    if (seconds !=0)
		outString = myDateFormat.format (new Date(((long)seconds & 0xFFFFFFFFL ) * 1000L));
	return outString;
  }

}
