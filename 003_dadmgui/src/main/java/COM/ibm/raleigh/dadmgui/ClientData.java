/*
 * Decodes fixed-size 792-byte client records from a DataInputStream and shows them as aligned text
 * rows in a DadminFrame. read fills b and sets moreflag from the record's more flag. dataToString
 * extracts the client id, status, last address, proxy flag, lease time, host name and domain name,
 * and columnize lays them out at fixed character positions. toDisplay must follow a successful
 * read; it shows a header, then reads further records while each one's more flag is set.
 * statusstring and proxystring are static so AddressData can label its own records the same way.
 */
package COM.ibm.raleigh.dadmgui;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

class ClientData {

static private final String copyright1 =
   "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

/**
 * Offsets of fields within one record; the client id occupies the first 20 bytes, and the address
 * field is read as a binary int.
 */
static final int bsize = 792;
static final int cd_status              = 256;
static final int cd_address_last_assigned= 260;  /* binary */
static final int cd_last_leasetime_used = 264;
static final int cd_hostname            = 268;
static final int cd_domainname          = 524;
static final int cd_proxy_flag          = 780;
static final int cd_error_code          = 784;
static final int cd_more_flag           = 788;

/* Status values */
static final int   AM_STATUS_NOSTOCK    = 1;
/**
 * Status codes found at cd_status; statusstring maps them to labels.
 */
static final int   AM_STATUS_STOCKED    = 2;
static final int   AM_STATUS_HELD       = 3;
static final int   AM_STATUS_LEASED     = 4;
static final int   AM_STATUS_RETURNED   = 5;
static final int   AM_STATUS_RECLAIMED  = 6;
static final int   AM_STATUS_USED       = 7;

private static final String padformat =
"                                                                                                                ";
byte[]  b;
ClientData  next;
DadminFrame  da;
boolean  moreflag;
DataInputStream dis;


public ClientData(DadminFrame da) {
    this.da = da;
    b = new byte[bsize];
}

/**
 * Each successful read in the loop overwrites b before the record is formatted, so only one record
 * is held at a time.
 */
public void toDisplay() {
    da.displayBufferedText(columnize(DadminNLS.nls("s19")), false);
    da.displayBufferedText(dataToString(), false);
    while (moreflag && read(dis))
        da.displayBufferedText(
            dataToString(), false);
    da.displayBufferedText(null, true);
}

public boolean read(DataInputStream dis) {
    this.dis = dis;
    int count = 0;
    int  availbytes;
    int  waited;

    waited = 0;
    // Polls available() every dadminRequest.poll milliseconds. waited accumulates over the whole
    // record, so a stream that stalls for readtimeout in total ends the read with a short count.
    for (count = 0; count < bsize; ) {
        availbytes = 0;
        while (availbytes == 0) { 
            try  { availbytes = dis.available(); }
            catch (IOException e) { break; }
            if (availbytes != 0) break;
            try  { Thread.sleep(dadminRequest.poll); }
            catch (InterruptedException e) {}
            if ((waited += dadminRequest.poll) >= dadminRequest.readtimeout) break; // avoid hanging
        }
        // Note: if availbytes still == 0, the next instruction should be skipped! 
        if (availbytes == 0) break;
        try  { count += dis.read(b, count, bsize-count); }
        catch (IOException e) { break; } /* if dis throws exception,
                                              we need "count" != bsize */
    }

    // indicate errors encountered. This may cause the query to end abruptly.
    if ( count < bsize || Integere.bytes2int(b, cd_error_code ) != 0 )
       return false;
    // moreflag flag indicates if there are more records to be read.
    if ( Integere.bytes2int(b, cd_more_flag  ) != 0 )
       moreflag = true;
    else
       moreflag = false;
    return true;
}

/**
 * Unknown codes get the same "N/A" label as AM_STATUS_NOSTOCK.
 */
static String statusstring(int status) {
    switch (status) {
    case AM_STATUS_NOSTOCK:    return DadminNLS.nls("N/A" );
    case AM_STATUS_STOCKED:    return DadminNLS.nls("Free" );
    case AM_STATUS_HELD:       return DadminNLS.nls("Reserved" );
    case AM_STATUS_LEASED:     return DadminNLS.nls("Leased" );
    case AM_STATUS_RETURNED:   return DadminNLS.nls("Released" );
    case AM_STATUS_RECLAIMED:  return DadminNLS.nls("Expired");
    case AM_STATUS_USED:       return DadminNLS.nls("Used" );
    default:                   return DadminNLS.nls("N/A" );
    }
}

/**
 * Any nonzero flag counts as yes.
 */
static String proxystring(int value) {
    if ( value != 0 )
       return DadminNLS.nls("Yes" );
    return DadminNLS.nls("No" );
}

private String columnize(String s) {
    StringTokenizer t;
    int nb;
    String visible;
    visible = null;
    // Consecutive tabs count as one separator, so the "\t\t" in dataToString adds no empty column.
    t = new StringTokenizer(s, "\t");
    nb = t.countTokens();
    char[] padbuffer = padformat.toCharArray(); // blank line to fill in columns
    // Tokens 0 to 5 are cut to widths 20, 10, 16, 10, 30 and 20, then copied to columns 0, 21, 32,
    // 49, 60 and 91. Later tokens are appended after a tab.
    for (int i = 0; i < nb; i++) {
        String w = (String) t.nextElement();
	switch (i) {
	case  0:  
		int ind = w.length();
		if (ind > 20)
			ind = 20;
		w.getChars(0, ind, padbuffer, 0); 
		break;
	case  1:  
		ind = w.length();
		if (ind > 10)
			ind = 10;
		w.getChars(0, ind,  padbuffer, 21); 
		break;
	case  2:  
		ind = w.length();
		if (ind > 16)
			ind = 16;
		w.getChars(0, ind, padbuffer, 32); 
		break;
	case  3:  
		ind = w.length();
		if (ind > 10)
			ind = 10;
		w.getChars(0, ind, padbuffer, 49); 
		break;
	case  4:  
		ind = w.length();
		if (ind > 30)
			ind = 30;
		w.getChars(0, ind, padbuffer, 60); 
		break;
	case  5:  
		ind = w.length();
		if (ind > 20)
			ind = 20;
		w.getChars(0, ind, padbuffer, 91); 
		 visible = new String(padbuffer); 
		break;
	default:  visible += "\t" + w;
	}
    }
    // With fewer than six tokens the buffer is used as is and given its own newline.
    if ( visible == null )
		visible = new String(padbuffer) + "\n";
    return visible;
}

private String dataToString() {
    String clientid, hostname, domainname;
    int  status;
    
    // Each text field is cut at its first NUL byte if one is present.
    clientid = new String(b, 0, 20);
    int ind = clientid.indexOf(0x0);
    if (ind >= 0) clientid = clientid.substring(0, ind);

    hostname = new String(b, cd_hostname, 36);
    ind = hostname.indexOf(0x0);
    if (ind >= 0) hostname = hostname.substring(0, ind);

    domainname = new String(b, cd_domainname, 100);
    ind = domainname.indexOf(0x0);
    if (ind >= 0) domainname = domainname.substring(0, ind);

    /* hostname and domainname may not be null terminated; in that case
       the whole fixed-length field is used. */

    status = Integere.bytes2int(b, cd_status);
    // Tokens map to client id, status, last address, proxy flag, lease time and host name. The
    // domain name is a seventh token, so it follows the host name after a tab.
    return columnize(clientid + "\t" +
       statusstring(status) + "\t" +
       validip.s(Integere.bytes2int(b, cd_address_last_assigned  )) + "\t\t" +
       proxystring(Integere.bytes2int(b, cd_proxy_flag    )) + "\t" +
       Integere.datetostring(Integere.bytes2int(b, cd_last_leasetime_used ), da.myDateFormat) + "\t" +
       hostname + "\t" + domainname + "\n");
}
}
