/*
 * Parses fixed-size statistics records, seventeen integer fields at 4-byte offsets in a 68-byte
 * buffer, from a stream and writes them as aligned table rows to the frame. read must run first:
 * it fills the record buffer, remembers the stream and sets the more flag that toDisplay uses to
 * pull further records from that same stream. Each record row passes through dataToString and then
 * columnize; the heading passes through columnize alone.
 */
package COM.ibm.raleigh.dadmgui;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/*
 * Dadmin Statistics  Message record parser.
 *
 * returns full DHCPstats
 */

class  StatsData {

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

  /**
   * Record length in bytes; the last field starts at offset 64, so the buffer ends right after it.
   */
  static final int bsize = 68;

  /**
   * Byte offsets of each field in the record buffer, each decoded with Integere.bytes2int; the
   * order shown by dataToString differs from this layout.
   */
  final static int sd_time_created = 0;
  final static int sd_no_discover = 4;
  final static int sd_no_offer = 8;
  final static int sd_no_ack = 12;
  final static int sd_no_nack = 16;
  final static int sd_no_monitor = 20;
  final static int sd_no_release = 24;
  final static int sd_no_request = 28;
  final static int sd_no_decline = 32;
  final static int sd_no_inform = 36;
  final static int sd_no_bootp = 40;
  final static int sd_no_proxy = 44;
  final static int sd_no_unsupported = 48;
  final static int sd_no_total = 52;
  final static int sd_no_expiration = 56;
  final static int sd_error_code = 60;
  final static int sd_more_flag = 64;

  /**
   * Blank template copied on every columnize call; it must stay long enough to hold the last
   * column, which starts at 31 + 11*11 = 152 and may fill up to offset 161.
   */
  private final static String padformat = "                                                                                                                                                                   ";
  /*
   * Constructor.  Remembers the frame the stats are displayed in.
   * @parm frame  DadminFrame 
   */

  public StatsData(DadminFrame frame) {
    this.frame = frame;
  }

  private byte[] data = new byte[bsize];


  private DadminFrame frame;
  private DataInputStream dis;
  private boolean moreflag;

/**
 * Stops quietly at the first record that is short or carries an error code; the last call, with
 * null and true, ends the buffered output.
 */
public void toDisplay() {
  // dump heading
  frame.displayBufferedText(this.columnize(DadminNLS.nls("s18")), false);
  frame.displayBufferedText(this.dataToString(), false);
  while (moreflag &&
         this.read(dis)) {
    frame.displayBufferedText(this.dataToString(), false);
  }
  frame.displayBufferedText(null,true);
}

 /**
  * Builds a tab-delimited line holding the formatted creation time, then the total and unsupported
  * counts, then the per-message counts in display order, ending in a newline.
  */
 private String dataToString() {
  String rs = 
         /*time created*/ 
         (String.valueOf(Integere.datetostring(Integere.bytes2int(data,sd_time_created), frame.myDateFormat)+"\t")) +
         String.valueOf(Integere.bytes2int(data,sd_no_total))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_unsupported))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_discover))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_offer))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_ack))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_nack))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_request))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_release))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_decline))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_bootp))+"\t"+       
         String.valueOf(Integere.bytes2int(data,sd_no_proxy))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_monitor))+"\t"+
         String.valueOf(Integere.bytes2int(data,sd_no_expiration))+"\n";

    return (columnize(rs));

 }

 // order and pad the table display line into columns:
 // the first column is 30 wide, the next twelve 10 wide
 private String columnize(String l) {
   // Only tabs delimit, so the trailing newline stays on the last token.
   java.util.StringTokenizer t = new java.util.StringTokenizer(l,"\t");
   String retStr = null;
   char[] padding = padformat.toCharArray();


   int ntokens = t.countTokens();
   for (int j= 0; j < ntokens; j++) {
     String st = (String) t.nextElement();
     // Token 0 is clipped to 30 chars at offset 0; tokens 1 to 12 are clipped to 10 and placed at
     // 31 + 11*(j-1), e.g. j = 3 lands at 53, leaving one blank between columns. At j = 12 the
     // padded row is frozen into retStr, so any later token is appended after a tab, unpadded; a
     // data row has 14 tokens, so the expiration count and its newline follow that way.
     switch (j) {
       case 0:  
       int l2 = st.length();
         if (l2 > 30) { l2 = 30; }
          st.getChars(0,l2,padding,0);
	  break;
       case 1:
       case 2:
       case 3:
       case 4:
       case 5:
       case 6:
       case 7:
       case 8:
       case 9:
       case 10:
       case 11:
       case 12:
         int l1 = st.length();
         if (l1 > 10) { l1 = 10; }
         st.getChars(0,l1,padding,31 + (11*(j-1)));
         if (j == 12) { retStr = new String(padding); }
         break;
     default: retStr = retStr + "\t" + st;
     }
   }
   // A line with fewer than 13 tokens never reaches j = 12 and comes back as the padded row plus a
   // newline.
   if (retStr == null) retStr = new String(padding)+"\n";

   return  retStr;
 }




/*
 * Reads one stats record from a stream.  Waits up to two minutes in
 * total for data to arrive.  Returns false if the record is incomplete
 * or carries an error code; otherwise records whether more follow.
 */
public boolean read(DataInputStream strm) {
    int amt = 0;

    // Kept so toDisplay can read the following records from the same stream.
    dis = strm;
    // total time spent waiting for data, in milliseconds
    int waited = 0;
    // waited counts only sleep time and is not reset between chunks, so the timeout bounds the
    // whole record, not each chunk.
    loopexit: {
    while (amt < bsize) {
      int amtread = 0;
      // Polls available() instead of blocking in read, sleeping dadminRequest.poll ms between
      // tries; an I/O error, or reaching the timeout with nothing available, ends the read.
      while (amtread == 0) {
        try {
          amtread = strm.available();
        } catch (IOException e) {
          break loopexit;
        }
        if (amtread != 0) break;
        try { Thread.sleep(dadminRequest.poll); }
          catch (InterruptedException ie) { }
        waited += dadminRequest.poll;
        if (waited >= dadminRequest.readtimeout) break;
      }
      if (amtread == 0) break loopexit;

      try {
        amt = amt + strm.read(data,amt,bsize - amt);
      } catch(IOException e) {
      break loopexit;
      }
    }
    }
    // A short record returns false, and so does a nonzero error code; in both cases moreflag keeps
    // its earlier value.
    if (amt < bsize) {
      return false;
    }

  // extract code
  if (Integere.bytes2int(data,sd_error_code) != 0) return false;
  else {
    // set flag for more
    if (Integere.bytes2int(data,sd_more_flag) != 0) moreflag = true;
    else moreflag = false;
  }
  return true;
}

}
