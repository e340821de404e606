/*
 * Decodes fixed-size 800-byte address records from a DataInputStream and writes them as aligned
 * text rows to a DadminFrame. read fills the buffer b and sets moreflag. dataToString turns b into
 * tab-separated fields, keeps that line and the record's address, and passes it to columnize for
 * fixed-position layout. toDisplay relies on a prior successful read, then keeps reading the same
 * stream while each record's more flag is set.
 */
package COM.ibm.raleigh.dadmgui;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

class AddressData {

static private final String copyright1 =
   "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

/**
 * Byte offsets of int fields within one record; the address is the int at offset 0, and the client
 * id is up to 20 bytes starting at ad_client_id.
 */
static final int bsize       = 800;
static final int ad_status            =   4;
static final int ad_leasetime         =   8;
static final int ad_start_time        =  12;
static final int ad_last_time_leased  =  16;
static final int ad_client_id         =  20;
static final int ad_hostname          = 276;
static final int ad_domainname        = 532;
static final int ad_proxy_flag        = 788;
static final int ad_error_code        = 792;
static final int ad_more_flag         = 796;

private static final String padformat =
"                                                                                                                ";
byte[]  b;
AddressData  next;
DadminFrame  da;
boolean  moreflag;
DataInputStream dis;
/**
 * Set by each dataToString call, so these describe the most recently formatted record.
 */
private String saveline;
private int saveIPAddr;

public int getLastIPAddress() {
    return saveIPAddr;
}
public String getLastAddress() {
	return DadminNLS.nls("s20") + saveline;
}
public AddressData(DadminFrame da) {
    this.da = da;
    b = new byte[bsize];
}

/**
 * The loop stops at the first record whose more flag is clear or whose read fails.
 */
public void toDisplay() {
    da.displayBufferedText(columnize(DadminNLS.nls("s20")), false);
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
    // waited is not reset between chunks, so readtimeout limits the total idle time across the
    // whole record.
    for (count = 0; count < bsize; ) {
        availbytes = 0;
        while (availbytes == 0) { 
            try  { availbytes = dis.available(); }
            catch (IOException e) { break; }
            if (availbytes != 0) break;
            try  { Thread.sleep(dadminRequest.poll); }
            catch (InterruptedException e) {}
            if ((waited += dadminRequest.poll) >= dadminRequest.readtimeout) break; /* avoid hanging */
        }
        /* Note: if availbytes still == 0, skip next instruction! */
        if (availbytes == 0) break;
        try  { count += dis.read(b, count, bsize-count); }
        catch (IOException e) { break; } /* if dis throws exception,
                                              we need "count" != bsize */
    }

    // indicate errors encountered. This may cause the query to end abruptly.
    if ( count < bsize || Integere.bytes2int(b, ad_error_code ) != 0 )
       return false;
    // moreflag flag indicates if there are more records to be read.
    if ( Integere.bytes2int(b, ad_more_flag  ) != 0 )
       moreflag = true;
    else
       moreflag = false;
    return true;
}

private String elapsed(int sec) {
    // Hours and minutes without zero padding: 5400 gives "1:30" and 3900 gives "1:5".
    return (sec/3600)+":"+((sec/60)%60);
}

private String columnize(String s) {
    StringTokenizer t;
    int nb;
    String visible;
    visible = null;
    // StringTokenizer skips empty tokens, so consecutive tabs act as one separator.
    t = new StringTokenizer(s, "\t");
    nb = t.countTokens();
    char[] padbuffer = padformat.toCharArray(); // blank line to fill in columns
    // Tokens 0 to 5 are truncated and copied into the blank buffer at columns 0, 17, 28, 39, 50
    // and 81. The string is built at token 5, and any later token is appended after a tab.
    for (int i = 0; i < nb; i++) {
        String w = (String) t.nextElement();
	switch (i) {
	case  0:  
		int ind = w.length();
		if (ind > 16)
			ind = 16;
		w.getChars(0, ind, padbuffer, 0); 
		break;
	case  1:  
		ind = w.length();
		if (ind > 10)
			ind = 10;
		w.getChars(0, ind,  padbuffer, 17); 
		break;
	case  2:  
		ind = w.length();
		if (ind > 10)
			ind = 10;
		w.getChars(0, ind, padbuffer, 28); 
		break;
	case  3:  
		ind = w.length();
		if (ind > 10)
			ind = 10;
		w.getChars(0, ind, padbuffer, 39); 
		break;
	case  4:  
		ind = w.length();
		if (ind > 30)
			ind = 30;
		w.getChars(0, ind, padbuffer, 50); 
		break;
	case  5:  
		ind = w.length();
		if (ind > 30)
			ind = 30;
		w.getChars(0, ind, padbuffer, 81); 
		 visible = new String(padbuffer); 
		break;
	default:  visible += "\t" + w;
	}
    }
    // Fewer than six tokens: the newline is added here, since otherwise it arrives inside the last
    // token.
    if ( visible == null )
		visible = new String(padbuffer) + "\n";
    return visible;
}

private String dataToString() {
    String clientid, visible;
    int  status;
    
    visible = "";
    clientid = new String(b, ad_client_id, 20);
    int ind = clientid.indexOf(0x0);
    if (ind >= 0) clientid = clientid.substring(0, ind);
    status = Integere.bytes2int(b, ad_status);
    visible += validip.s(Integere.bytes2int(b, 0)) + "\t";
    visible += ClientData.statusstring(status) + "\t";
    // Statuses other than these get three spaces, not an empty string, so the token survives
    // tokenizing and later fields keep their columns.
    switch (status) {
    case ClientData.AM_STATUS_HELD:
    case ClientData.AM_STATUS_LEASED:
    case ClientData.AM_STATUS_RETURNED:
    case ClientData.AM_STATUS_RECLAIMED:
         visible += ClientData.proxystring(Integere.bytes2int(b, ad_proxy_flag));
	 visible += "\t";
	 break;
    default:    visible += "   \t";
    }
    // The client id becomes the seventh token, so columnize appends it after a tab.
    visible += 
       elapsed(Integere.bytes2int(b, ad_leasetime)) + "\t\t" +
       Integere.datetostring(Integere.bytes2int(b, ad_start_time), da.myDateFormat)
        + "\t" +
       Integere.datetostring(Integere.bytes2int(b, ad_last_time_leased), da.myDateFormat)
        + "\t" + clientid + "\n";
// Saved:
    saveline = visible;
    saveIPAddr = Integere.bytes2int(b, 0);
    return columnize(visible);
}
}
