package COM.ibm.raleigh.dadmgui;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Used in communication with requests and replies to and from a DHCP Server
 * management code.
 * */
class dadminRequest {

private static final String copyright1 = "(c) Copyright Exampleco 1992, "
      + "1997.  All rights reserved.";

/*	SIZES OF TRANSACTION BUFFERS					*/

static final int	bsize	=
    140		/* size of the header stuff			*/
    + 512;	/* size of the variable part			*/
/**
 * Every header field below is placed relative to the end of the tag, so changing 12 moves all of
 * them off the layout the server expects. The offsets are: tag 0-11, version 12, type 16, client
 * address 20, sequence 24, timestamp 28, rc 32, data length 136, data from 140.
 */
static final int	VERSION_TAG_SIZE	=  12;	/* DO NOT CHANGE	*/
/**
 * The data area starts here. 140 + 512 = bsize = 652, so data_length must stay at 512 or less.
 */
static final int	minsize	= 140;	/* size of fixed length data	*/

/*	PROGRAM ARGUMENTS						*/

static final int	poll	= 100;		/* poll interval in milliseconds */
/**
 * Only idle polling counts toward this: 120000 / 100 = 1200 sleeps with nothing available.
 */
static final int	readtimeout	= 120000;	/* 2 minutes */

/*	VERSION								*/

static final String	version	= "ver 3.30";
static final int	versionno =  330;

/*	TRANSACTION TYPE (trans_type):				*/

static final int	RT_STATS	= 10;
static final int	RT_STATS_R	= 11;
static final int	RT_CLIENT	= 20;
static final int	RT_CLIENT_R	= 21;
static final int	RT_IP		= 30;
static final int	RT_IP_R		= 31;
static final int	RT_POOL		= 32;
static final int	RT_POOL_R	= 33;
static final int	RT_TRACEON	= 40;
/**
 * Trace replies are not request + 1: 40 is answered by 42, and 41 by 43.
 */
static final int	RT_TRACEON_R	= 42;
static final int	RT_TRACEOFF	= 41;
static final int	RT_TRACEOFF_R	= 43;
static final int RT_DELETEINFO = 48;
static final int RT_DELETEINFO_R = 49;
static final int RT_DELETE = 50;
static final int RT_DELETE_R = 51;
static final int	RT_INITIALIZE	= 52;
static final int	RT_INITIALIZE_R	= 53;
static final int RT_STATUS = 54;
static final int RT_STATUS_R = 55;
static final int	RT_UNKNOWN	= 99;

/*	RETURN CODE (rc) VALUES:					*/

static final int	DADMIN_RC_OK		= 0;
static final int	DADMIN_RC_NOK		= 1;	/* generic		*/
                    /* reinitialize failed */
static final int DADMIN_RC_CANTINIT = 2;
                    /* socket error */
static final int DADMIN_RC_BADSOCK = 3;
                    /* address/pool does not exist */
static final int DADMIN_RC_NOADDRESS = 4;
                    /* user does not have administrative authority */
static final int DADMIN_RC_PERMISSION_DENIED = 5;
static final int DADMIN_RC_CANT_LOCATE_ADDR = 6;
static final int DADMIN_RC_NOCLIENTID_MATCH = 7;
static final int DADMIN_RC_DONE = 8;

/*	STRINGS								*/

static final String	messagedelim	=
	"=================================================================\n";

/*	VARIABLES							*/

private byte [] bbytes;
private int count;
private Object replydata;
private String host;
private int ipaddr;
private DadminFrame da;

/**
 *
 * @param host String
 * @param da DadminFrame
 */
public dadminRequest(String host, DadminFrame da) {
    int i;

    this.host = host;
    this.da = da;
    // A new buffer is all zero, so every field except the tag and version number starts at 0,
    // including data_length. A request built only with trans_type therefore sends just the
    // 140-byte header.
    bbytes = new byte [bsize];
    for (i = 0; i < bsize; i++) bbytes[i] = 0;
    version_tag(version);
    version_no(versionno);
}/* dadminRequest ends */

/**
 * Get the host to be used
 */
public String host() { return host; }

/**
 * Just send a request on the stream
 *
 * @param stream DataOutputStream
 * @exception IOException
 */
public void send(DataOutputStream stream) throws java.io.IOException {
    // Sends the header plus data_length bytes, e.g. 140 + 4 = 144 for a statistics request. A
    // data_length above 512 makes write throw IndexOutOfBoundsException.
    stream.write(bbytes, 0, minsize+data_length());
}/* send ends */

/**
 * Read a reply and pick off the data fields, if any
 *
 * @param stream DataInputStream
 * @exception IOException
 * @return int 0 if a reply was read, 1 on timeout
 */
public int ReadReply(DataInputStream stream) throws java.io.IOException {
    boolean readany = false;
    int i = 0;

    // The reply is read into the same buffer and overwrites the request header. Afterwards
    // trans_type, rc and data_length describe the reply.
    count = 0;

    while ((!readany) && (i < readtimeout)) {
      if (stream.available() != 0) {
       count +=stream.read(bbytes, count, bsize - count);
       // The whole 652-byte block must arrive, whatever its data_length, before the reply counts
       // as read. Any typed record is then read from the stream after it.
       if(count >= bsize){
        readany = true;
        // replydata is set only when the record's read returns true; otherwise it keeps its
        // earlier value.
        switch (trans_type()) {
         case RT_STATS_R:
          StatsData sdata = new StatsData(da);
          if (sdata.read(stream)) replydata = sdata;
          break;
         case RT_CLIENT_R:
          ClientData cdata = new ClientData(da);
          if (cdata.read(stream)) replydata = cdata;
          break;
         case RT_IP_R:
         case RT_POOL_R:
         case RT_STATUS_R:
         case RT_DELETEINFO_R:
          AddressData adata = new AddressData(da);
          if (adata.read(stream)) replydata = adata;
          break;
         default:
          break;
        }/* trans_type switch ends */
       }/* if count ends ... check for a successful read */
      } else {
       try{
         Thread.sleep(poll);
       } catch (InterruptedException e) {}
       // Time spent reading is not counted, so the limit is about 2 minutes of silence, not total
       // time.
       i += poll;
      }/* if available ends */
    } /* while */

    // When a block was read the loop ends with i still below the limit, so 0 means a reply arrived
    // and 1 means none did.
    if (i >= readtimeout) return 1;   /* No reply received */
    else                  return 0;

}/* ReadReply ends */

/**
 * Get the version tag
 */
public String version_tag() { return new String(bbytes, 0, VERSION_TAG_SIZE); }

/**
 * Set the version tag
 *
 * @param s String
 */
public void  version_tag(String s) {

   byte [] tmpbyte = s.getBytes();
   int blen = tmpbyte.length;
   // Tags longer than 12 bytes are cut. Shorter ones leave the remaining tag bytes as they were:
   // "ver 3.30" is 8 bytes, leaving 4 zero bytes in a new buffer.
   if(blen > VERSION_TAG_SIZE) blen = VERSION_TAG_SIZE;
  
   System.arraycopy(tmpbyte, 0, bbytes, 0, blen);

}/* version_tag ends */

/**
 * Get the version number
 *
 * @return int
 */
public int version_no() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE); }

/**
 * Set the version number
 *
 * @param i int
 */
public void version_no(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE); }

/**
 * Get the transaction type
 *
 * @return int
 */
public int trans_type() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE+4); }

/**
 * Set the transaction type
 *
 * @param i int
 */
public void trans_type(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE+4); }

/**
 * Get the Client IP address
 *
 * @return int
 */
public int client_ipaddr() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE+8); }

/**
 * Set the Client IP address
 *
 * @param i int
 */
public void client_ipaddr(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE+8); }

/**
 * Get the sequence number
 *
 * @return int
 */
public int sequence_no() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE+12); }

/**
 * Set the sequence number
 *
 * @param i int
 */
public void sequence_no(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE+12); }

/**
 * Get the timestamp
 *
 * @return int
 */
public int timestamp() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE+16); }

/**
 * Set the timestamp
 *
 * @param i int
 */
public void timestamp(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE+16); }

/**
 * Get the return code (RC)
 *
 * @return int
 */
public int rc() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE+20); }

/**
 * Set the return code (RC)
 *
 * @param i int
 */
public void rc(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE+20); }

/**
 * The length of rdata
 *
 * @return int
 */
public int data_length() { return Integere.bytes2int(bbytes, VERSION_TAG_SIZE+124); }

/**
 * Set the length of rdata
 *
 * @param i int
 */
public void data_length(int i) { Integere.int2bytes(i, bbytes, VERSION_TAG_SIZE+124); }

/**
 * Get the data area
 *
 * @param b byte[]
 * @param start int
 * @param length int
 */
public void getdata(byte b[], int start, int length) {

    int i;
    // Copies from offset 140. Neither getdata nor setdata checks length against 512.
    for (i = 0; i < length; i++) b[start+i] = bbytes[minsize+i];

}/* getdata ends */

/**
 * Set the data area
 *
 * @param b byte[]
 * @param start int
 * @param length int
 */
public void setdata(byte b[], int start, int length) {

    int i;
    // This does not set data_length; the caller must, or send uses the old length.
    for (i = 0; i < length; i++) bbytes[minsize+i] = b[start+i];

}/* setdata ends */

/**
 * Convert from int to text for display
 *
 * @param trans int
 * @return String
 */
private String replystr(int trans) {
    switch (trans) {
      case RT_STATS_R:		return DadminNLS.nls("Statistics");
      case RT_CLIENT_R:	return DadminNLS.nls("Client");
      case RT_IP_R:		return DadminNLS.nls("Address");
      case RT_STATUS_R:		return DadminNLS.nls("Status");
      case RT_POOL_R:		return DadminNLS.nls("Pool");
      case RT_TRACEON_R:	return DadminNLS.nls("s11");
      case RT_TRACEOFF_R:	return DadminNLS.nls("s12");
      case RT_DELETEINFO_R:    return DadminNLS.nls("s21");
      case RT_DELETE_R:	return DadminNLS.nls("Delete");
      case RT_INITIALIZE_R:	return DadminNLS.nls("Re-initialize");
      default:			return DadminNLS.nls("Unknown");
    }/* switch ends */
}/* replystr ends */

/**
 * Return code text output
 *
 * @param rc int
 * @return String
 */
String rc_s(int rc) {
    switch (rc) {
      case DADMIN_RC_OK:	return DadminNLS.nls("s22");
      case DADMIN_RC_NOK:	return DadminNLS.nls("s23");
      case DADMIN_RC_CANTINIT:	return DadminNLS.nls("s24");
      case DADMIN_RC_BADSOCK:	return DadminNLS.nls("s25");
      case DADMIN_RC_NOADDRESS:	return DadminNLS.nls("s26");
      case DADMIN_RC_PERMISSION_DENIED:	return DadminNLS.nls("s27");
      case DADMIN_RC_CANT_LOCATE_ADDR: return DadminNLS.nls("s28");
      case DADMIN_RC_NOCLIENTID_MATCH: return DadminNLS.nls("s29");
      case DADMIN_RC_DONE:             return DadminNLS.nls("s30");
      // Any code not listed reads the same as DADMIN_RC_NOK.
      default:   		return DadminNLS.nls("s23");
    }/* switch ends */
}/* rc_s ends */

/**
 * Output the reply as human-readable text on the frame
 */
public void displayString() {
    int trans = trans_type();

    da.displayText(messagedelim);
    da.displayText(DadminNLS.nls("s31", replystr(trans_type()), host));
    // A nonzero rc prints only the error text and closes the block; no reply data is shown.
    if (rc() != 0){
      da.displayText(DadminNLS.nls("s32")+rc_s(rc())+"\n");
      da.displayText(messagedelim);
      return;
    }
    switch (trans) {
      case RT_STATS_R:
        if(replydata == null){
	 da.displayText(DadminNLS.nls("s33"));
        } else {
         ((StatsData)replydata).toDisplay();
        }
	break;
      case RT_CLIENT_R:
        if(replydata == null){
	 da.displayText(DadminNLS.nls("s33"));
        } else {
         ((ClientData)replydata).toDisplay();
        }
	break;
      case RT_INITIALIZE_R:
	da.displayText(DadminNLS.nls("s35", host));
	break;
      case RT_IP_R:
      case RT_POOL_R:
      case RT_STATUS_R:
      case RT_DELETEINFO_R:
        if(replydata == null){
	 da.displayText(DadminNLS.nls("s33"));
        } else {
         ((AddressData)replydata).toDisplay();
        }
        break;
      case RT_TRACEON_R:
	da.displayText(DadminNLS.nls("s36", host));
	break;
      case RT_TRACEOFF_R:
	da.displayText(DadminNLS.nls("s37", host));
	break;
     case RT_DELETE_R:
      da.displayText(DadminNLS.nls("s34", host));
      if (replydata != null) {
       AddressData adata = (AddressData)replydata;
       adata.toDisplay();
      da.displayText(DadminNLS.nls("s35", host));
	    }
      break;
      default:
	da.displayText(DadminNLS.nls("s38", host));
	break;
    }/* switch ends */
    da.displayText(messagedelim);
}/* displayString */

/**
 * output request for statistics
 *
 * @param num int
 */
public void makestatistics(int num) {
    data_length(4);
    Integere.int2bytes(num, bbytes, minsize);
    trans_type(RT_STATS);
}/* makestatistics ends */

/**
 * Output a client info request
 *
 * @param s String
 */
public void makeclient(String s) {
    // This local count hides the field of the same name.
    int	i, count;
    byte [] tmpbuff = s.getBytes();

    count = tmpbuff.length;
    // The client ID is cut to 64 bytes of its platform-default encoding.
    if (count > 64) count = 64;

    for (i=0; i<count; i++) bbytes[minsize+i] = tmpbuff[i];
    data_length(count);
    trans_type(RT_CLIENT);
}/* makeclient ends */

/**
 * Output an address/pool request
 *
 * @param addr int
 * @param flag boolean
 */
public void makeIPAddr(int addr, boolean flag) {
    /* assume an int == 4 byte address - requester is responsible for right*/
    /* byte order */
    Integere.int2bytes(addr, bbytes, minsize);
    data_length(4);
    if (flag) trans_type(RT_POOL);
    else trans_type(RT_IP);
}/* makeIPAddr ends */

/**
 * Output a trace request
 * @param onflag boolean
 */
public void maketrace(boolean onflag) {
    // Only the type changes here; data_length keeps its current value, which is 0 on a new
    // request.
    if (onflag) trans_type(RT_TRACEON);
    else trans_type(RT_TRACEOFF);
}/* maketrace ends */

/**
 * Output a re-initialize request
 */
public void makeinit() {
    trans_type(RT_INITIALIZE);
}/* makeinit ends */

/**
 * Output a status request
 */
public void makestatus() {
    trans_type(RT_STATUS);
}/* makestatus ends */

/**
 * Output a request to locate an IP address to be deleted
 *
 * @param ipaddr int
 */
public void makeDeleteinfo(int ipaddr) {
        /* assume an int == 4 byte address - requester is responsible for right*/
        /* byte order */
	Integere.int2bytes(ipaddr, bbytes, minsize);
        /* Remember the IP addr for later */
        this.ipaddr = ipaddr;
	data_length(4);
	trans_type(RT_DELETEINFO);
}/* makeDeleteinfo ends */

/**
 * Output delete request
 */
public void makeDelete() {

    int	i;

    // Clears the reply header left by the delete-info exchange, such as rc and data_length, then
    // rebuilds the tag and version as the constructor does.
    for (i=0; i<bsize; i++) bbytes[i] = 0;
    version_tag(version);
    version_no(versionno);

    // Cleared so that a delete reply without a record does not display the address data from the
    // delete-info reply.
    replydata = null;

    /* Assume the IP addr was set previously by makeDeleteinfo or deletequery */
    Integere.int2bytes(ipaddr, bbytes, minsize);

    data_length(4);
    trans_type(RT_DELETE);
}/* makeDelete ends */

/**
 * Query for the delete
 *
 * @return String
 */
public String deletequery() {

    // replydata must hold the AddressData from an RT_DELETEINFO_R reply; null or another type
    // throws. The last address in that reply replaces the one stored by makeDeleteinfo.
    ipaddr=((AddressData)replydata).getLastIPAddress();
    return  (DadminNLS.nls("s39")+
             ((AddressData)replydata).getLastAddress()+"\n"+
             DadminNLS.nls("s40"));

}/* deletequery ends */


}/* dadminRequest ends */
