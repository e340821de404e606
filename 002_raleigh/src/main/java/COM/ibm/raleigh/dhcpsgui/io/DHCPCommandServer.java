/*
 * Serves one command of the DHCP command interface. handleCommand reads the request number and the
 * sname value from a parsed request, runs the matching DHCPServer or DDNSKeySupport call, then
 * builds the reply from a new DHCPCommandServer for the same request, with RC=ACK or RC=NACK put
 * in front depending on whether the call succeeded. The constructors, toString and
 * buildRestOfString produce the CMDSRVR...ECMDSRVR line. The ParsedVector constructor and
 * fromString read such a line back, turning the end-of-file marker into null.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.dhcpsgui.biz.DDNSKeySupport;

/**
This object is a class holding the server side of the DHCP Command Interface Protocol.
*/
/*
FORMAT:
	one line response
	RC=[NACK | ACK],CMDSRVR,ReqTyp=<request#>,sname=<String>[,ssname=<String>],ECMDSRVR,
*/
public class DHCPCommandServer {
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";	
	public static final String CMDS_tag = "CMDSRVR";	/* contains beginning of each message exchange */
	public static final String ECMDS_tag = "ECMDSRVR";
	public static final String reqtype_tag = "ReqTyp";
	public static final String aString_tag = "sname";
	public static final String aString2_tag = "ssname";

	//Command requests	
	public static final int MAKE_DIRS = 1;  //sname = directories to be made
	public static final int FILE_CREATE = 2; //sname = dirName, ssname = baseFileName
	public static final int FILE_DELETE = 3; //sname = file to be deleted
	public static final int FILE_OPEN = 4;	//sname=dirName, ssname = baseFileName
	public static final int FILE_CLOSE = 5; //sname = file to be closed
	public static final int READ_LINE = 6;	//sname = file to read from
	public static final int WRITE_LINE = 7;
	/**
	 * The key-generation requests pass sname to DDNSKeySupport, and RESTART_SERVER uses no string
	 * argument.
	 */
	public static final int GENERATE_AREC_KEYS = 8;
	public static final int GENERATE_PTR_REC_KEYS = 9;
	public static final int RESTART_SERVER = 10;

	//values used by toString() to build the response
	private int requestNum;
	/**
	 * These become the sname and ssname fields when toString builds the reply.
	 */
	String aStringName;
	String anotherStringName;

	/** Performs the command in the passed ParsedVector on the given server
		and returns the response string.
	*/
	public static String handleCommand (ParsedVector parseVec, ParsedObject firstObj, String host, DHCPServer server) {
		// reqTyp stays 0 when ReqTyp is missing or has no value; 0 matches no case, so the reply
		// is a NACK.
		int reqTyp = 0;
		boolean doneCmdOK = false;
		String sname;
		// first check the command 
		ParsedObject tempPO = parseVec.getElement(reqtype_tag);
		// Integer.valueOf throws NumberFormatException if the ReqTyp value is not a decimal
		// number.
		if (tempPO != null) {
			String temp;
			if ( (temp = (String)tempPO.getValue()) != null)
				reqTyp = Integer.valueOf(temp).intValue();
		}
		tempPO = parseVec.getElement(aString_tag);
		if ( (tempPO != null) && (tempPO.getValue() != null))
			sname = new String( (String)tempPO.getValue() );
		else sname = null;
		// sname may be null here, and each case passes it on unchanged.
		switch (reqTyp)  {
		    case MAKE_DIRS : { //with sname as path to create 
				 doneCmdOK = server.makeDirectories(sname);
		         break;
		    }
		    case FILE_CREATE : {
		         ParsedObject ssNameObj = parseVec.getElement(aString2_tag);
		         String ssname;
			  // ssname stays null when the request has no ssname element.
			  if(ssNameObj != null)
			    ssname = new String((String)ssNameObj.getValue());
		         else ssname = null;
		        	doneCmdOK = server.createFile(sname, ssname);
			break;
		    }
		    case FILE_DELETE : {
			 doneCmdOK = server.deleteFile(sname);
			 break;
		    }
		    case FILE_OPEN : {
		         ParsedObject ssNameObj = parseVec.getElement(aString2_tag);
		         String ssname;
			  if(ssNameObj != null)
			    ssname = new String((String)ssNameObj.getValue());
		         else ssname = null;
		        	doneCmdOK = server.openFile(sname, ssname);
			break;
		    }
		    case FILE_CLOSE : {
			doneCmdOK = server.closeFile(sname);
			break;
		    }
		    // A Boolean result is the status itself, and no line is returned. A null result means
		    // end of file and is sent as the ###NULL_STRING marker, which fromString on the client
		    // turns back into null. Any other result is the line, which replaces sname and is
		    // echoed in the reply.
		    case READ_LINE : {
		         Object readObject = server.readALine(sname);
		         if(readObject instanceof Boolean) {
			    doneCmdOK = ((Boolean)readObject).booleanValue();
		         }
		        	else if(readObject == null) {  // eof
				sname = new String("###NULL_STRING");
				doneCmdOK = true;
		        	}
		         else {
		           sname = (String)readObject;
				doneCmdOK = true;
		         }
		         break;
		    }
		     case WRITE_LINE : {
		        	ParsedObject argsObj = parseVec.getElement(aString2_tag);
		         String ssname;
			  if(argsObj != null) {
			    String argTmp = (String)argsObj.getValue();
			    ssname = new String(argTmp.substring(0,argTmp.length()));
		         } else
			    ssname = null;
		        	// The line text (ssname) goes first and the file name (sname) second.
		        	doneCmdOK = server.writeALine(ssname, sname);
			break;
		    }
			case GENERATE_AREC_KEYS : {
				doneCmdOK = DDNSKeySupport.generateARecKeys( sname );
			} break;
			case GENERATE_PTR_REC_KEYS : {
				doneCmdOK = DDNSKeySupport.generatePtrRecKeys( sname );
			} break;
			case RESTART_SERVER : {
				doneCmdOK = server.restartServer();
			} break;

			default : break;
		}

		DHCPCommandServer dhcpCmd;	// need to build a command to match
		// Only line reads and writes quote sname. For example, a successful READ_LINE of abc
		// replies RC=ACK,CMDSRVR,ReqTyp=6,sname="abc",ECMDSRVR, and at end of file
		// sname="###NULL_STRING".
		if(reqTyp != WRITE_LINE && reqTyp != READ_LINE)
		     dhcpCmd = new DHCPCommandServer(reqTyp, sname);
		else
		     dhcpCmd = new DHCPCommandServer(reqTyp, "\"" + sname + "\"");
		StringBuffer commandResult = new StringBuffer(dhcpCmd.toString());
		if (doneCmdOK) {
		  try {
		         commandResult.insert(0, "RC=ACK,");
		     }
		     catch(StringIndexOutOfBoundsException e) {
		     }
		} else {
		  try {
		       commandResult.insert(0, "RC=NACK,");
		     }
		     catch(StringIndexOutOfBoundsException e) {
		     }
		}
		return commandResult.toString();
	}


	// 1st constructor takes only the request number
	public DHCPCommandServer(int cmd) {
		requestNum = cmd;
		aStringName = null;
		anotherStringName = null;
	}


	// 2nd constructor sets the "sname" field
	public DHCPCommandServer(int cmd, String args1) {
		requestNum = cmd;
		aStringName = args1;
		anotherStringName = null;
	}


	// 3rd constructor sets the "sname" and "ssname" fields
	public DHCPCommandServer(int cmd, String args1, String args2) {
		requestNum = cmd;
		aStringName = args1;
		anotherStringName = args2;
	}


	public DHCPCommandServer (ParsedVector fromResponse) {
		// requestNum keeps its default of 0 when the response has no ReqTyp value.
		ParsedObject reqObj = fromResponse.getElement(reqtype_tag);
		if ( (reqObj != null) && (reqObj.getValue() != null) )
			requestNum = Integer.valueOf((String)reqObj.getValue()).intValue();
		aStringName = fromString(fromResponse);
	}


	public String toString() {
		// For example, new DHCPCommandServer(FILE_OPEN, "d", "f").toString() gives
		// CMDSRVR,ReqTyp=4,sname=d,ssname=f,ECMDSRVR, with the trailing comma included.
		StringBuffer fromBuf = new StringBuffer(CMDS_tag);
		fromBuf.append(buildRestOfString());
		fromBuf.append(","+ECMDS_tag+",");
		return fromBuf.toString();
	}


	private String buildRestOfString() {
		StringBuffer fromBuf = new StringBuffer();
			fromBuf.append(","+reqtype_tag+"="+String.valueOf(requestNum));
		// A null aStringName is written as the text null.
		fromBuf.append(","+aString_tag+"="+aStringName);
			// Only FILE_CREATE, FILE_OPEN and WRITE_LINE add the ssname field, so other requests
			// drop any second string.
			if(requestNum == FILE_CREATE || requestNum == FILE_OPEN || requestNum == WRITE_LINE)
			fromBuf.append(","+aString2_tag+"="+anotherStringName);
		return fromBuf.toString();
	} 


	public String fromString (ParsedVector parseVec) {
		// A null sname value gives an empty string, while the ###NULL_STRING marker gives null, so
		// a caller can tell end of file apart from an empty line.
		ParsedObject tmpObj = parseVec.getElement(aString_tag);
		String reStr = (String)tmpObj.getValue();
		if (reStr != null)
		     if(reStr.equals("###NULL_STRING"))
			return null;
		     else 
		     	return reStr;
		else
		     return "";
	}


}
