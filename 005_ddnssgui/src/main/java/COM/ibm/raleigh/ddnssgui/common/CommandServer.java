/*
 * Encodes administration commands as comma-separated records of the form
 * CMDSRVR,ReqTyp=n,...,ECMDSRVR, and carries them in both directions. On the client, the execute
 * methods send toString and read one field from the reply. On the server, handleCommand reads the
 * request number, calls the matching ConfigurationManager operation and returns the reply record.
 * The fields after the request number depend on the request: two integers for c_SetDynamicOpts, a
 * file name and a domain name for c_importDomainFile, and a t or f flag for any other request.
 */
package COM.ibm.raleigh.ddnssgui.common;

public class CommandServer {

    private static final String cStmt1 =
        "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    public static final String CMDS_tag = "CMDSRVR";
    public static final String ECMDS_tag = "ECMDSRVR";

    public static final String reqtype_tag = "ReqTyp";
    public static final String boolVal_tag = "Val";
    public static final String intVal1_tag = "Val1";
    public static final String intVal2_tag = "Val2";
    public static final String fName_tag = "fname";
    public static final String dName_tag = "dname";

    public static final int c_WriteErrorsToFile = 1;
    public static final int c_StartNewConfig = 2;
    public static final int c_SetDynamicOpts = 3;
    public static final int c_writeConfig = 4;
    public static final int c_StopServer=5;
    public static final int c_StartServer=6;
    public static final int c_ReinitServer=7;
    public static final int c_importDomainFile=8;
    public static final int c_SeparateDynamicDomains=9;

    private int requestNum;
    private boolean shouldDo;
    int number1, number2;
    String fileName;
    String domName;

    /**
     * A missing ReqTyp leaves request at 0, which falls to the default case. A value that is not a
     * number makes Integer.valueOf throw NumberFormatException.
     */
    public static String handleCommand(
        ParsedVector parsed, 
        ParsedObject mainConfig, 
        String mainConfigFile, 
        ConfigurationManager mgr) {

        int request = 0;
        boolean shouldDo = false;
        ParsedObject tmp = parsed.getElement(reqtype_tag);
        if (tmp != null) {
            String rq = (String) tmp.getValue();
            if (rq != null) {
                request = Integer.valueOf(rq).intValue();
            }
        }

	// The reply object carries only the request number and true. So for flag requests the reply
	// says Val=t whatever flag was received, and for c_SetDynamicOpts it reports Val1=0,Val2=0.
	CommandServer resp = new CommandServer(request, true);
        switch (request) {
            case c_WriteErrorsToFile:
                shouldDo = resp.fromString(parsed);
                mgr.setWriteErrorsToFile(shouldDo);
                break;
            case c_StartNewConfig:
                mgr.clearConfig();
                break;
            case c_SetDynamicOpts:
                int time1, time2;
                time1 = resp.getVal1(parsed);
                time2 = resp.getVal2(parsed);
                mgr.setDynamicValues(time1, time2);
                break;
            case c_writeConfig:
                shouldDo = resp.fromString(parsed);
                mgr.writeConfig(shouldDo);
		break;
	    case c_StopServer:
		mgr.stopServer(false);
	        break;
	    case c_ReinitServer:
		mgr.reinitServer();
		break;
	    case c_StartServer:
		boolean didGo = true;
		mgr.restartServer(didGo);
		break;
	    case c_importDomainFile:
		String fName = null;
		String dName = null;
		fName = resp.getfName(parsed);
		dName = resp.getdName(parsed);
		// Rebuilt so that the reply echoes the file and domain names. The import runs only when
		// both are present.
		resp = new CommandServer(request,fName, dName);
		if ((fName != null) && (dName != null)) {
		    mgr.createNewDomainFromFile(fName, dName);
		}
		break;
	    case c_SeparateDynamicDomains:
		mgr.separateDynamicDomains();
		break;
	    default:
		break;
	}
	return resp.toString();
    }

    public CommandServer(int request, boolean shouldDo) {
	requestNum = request;
	this.shouldDo = shouldDo;
    }

    public CommandServer(int request, int time1, int time2) {
	requestNum = request;
	number1 = time1;
	number2 = time2;
    }

    public CommandServer(int request, String fName, String dName) {
	requestNum = request;
	fileName = fName;
	domName = dName;
    }

    /**
     * Rebuilds a flag command from a parsed record. The request number stays 0 if ReqTyp is absent
     * or has no value.
     */
    public CommandServer(ParsedVector parsed) {
	ParsedObject tmp = parsed.getElement(reqtype_tag);
	if ((tmp != null) && (tmp.getValue() != null)) {
	    requestNum = Integer.valueOf((String) tmp.getValue()).intValue();
	}
	shouldDo = this.fromString(parsed);
    }

    public String toString() {
        StringBuffer buff = new StringBuffer(CMDS_tag);
        buff.append(buildRestOfString());
        buff.append("," + ECMDS_tag +",");
        return buff.toString();
    }

    /**
     * Example: request 3 with 30 and 60 gives ",ReqTyp=3,Val1=30,Val2=60", and request 1 with
     * false gives ",ReqTyp=1,Val=f".
     */
    private String buildRestOfString() {
	StringBuffer buff = new StringBuffer();
        buff.append("," + reqtype_tag + "=" + String.valueOf(requestNum));
	if ((requestNum == c_SetDynamicOpts) || (requestNum == c_importDomainFile)) {
	    if (requestNum == c_SetDynamicOpts) {
		buff.append("," + intVal1_tag + "=" + number1);
		buff.append("," + intVal2_tag + "=" + number2);
	    }
	    else if (requestNum == c_importDomainFile) {
		buff.append("," + fName_tag + "=" + fileName);
		buff.append("," + dName_tag + "=" + domName);
	    }
	}
	else {
	    if (shouldDo) {
		buff.append("," + boolVal_tag + "=t");
	    }
	    else {
		buff.append("," + boolVal_tag + "=f");
	    }
	}
        return buff.toString();
    }

    /**
     * Only the exact value t counts as true. Any other value, or a null value, gives false.
     */
    public boolean fromString(ParsedVector parsed) {
        ParsedObject obj=parsed.getElement(boolVal_tag);
        String value = (String)obj.getValue();
        if (value != null) {
            if (value.equals("t")) {
                return true;
            } 
        }
        return false;
    }

    /**
     * A null value reads as 0.
     */
    public int getVal1(ParsedVector parsed) {
	ParsedObject obj = parsed.getElement(intVal1_tag);
	String rc = (String)obj.getValue();
	if (rc != null) {
	    return Integer.valueOf(rc).intValue();
	}
	else {
	    return 0;
	}
    }

    public String getfName(ParsedVector parsed) {
	ParsedObject obj = parsed.getElement(fName_tag);
	String value = (String)obj.getValue();
	if (value != null) {
	    return value;
	} 
	return null;
    }

    public String getdName(ParsedVector parsed) {
	ParsedObject obj = parsed.getElement(dName_tag);
	String value = (String)obj.getValue();
	if (value != null) {
	    return value;
	} 
	return null;
    }

    public int getVal2(ParsedVector parsed) {
	ParsedObject obj = parsed.getElement(intVal2_tag);
	String rc = (String)obj.getValue();
	if (rc != null) {
	    return Integer.valueOf(rc).intValue();
	}
	else {
	    return 0;
	}
    }

    /**
     * Sends this command and returns whether the reply's Val field is t.
     */
    public boolean executeCommand(
	NetworkHandler serverConnection) {
	serverConnection.sendToServer(this.toString());
	DDNSNetworkStringParser respRecord = 
	    serverConnection.receiveFromServer();
	ParsedVector parsedVector = respRecord.getParsed();
	return this.fromString(parsedVector);
    }

    /**
     * Sends this command and returns the reply's Val1 number, or 0 when that value is null.
     */
    public int executeIntCommand(
	NetworkHandler serverConnection) {
	serverConnection.sendToServer(this.toString());
	DDNSNetworkStringParser respRecord =
	    serverConnection.receiveFromServer();
	ParsedVector parsedVector = respRecord.getParsed();
	return this.getVal1(parsedVector);
    }

    /**
     * Sends this command and returns the fname value from the reply.
     */
    public String executeImportCommand(
	NetworkHandler serverConnection) {
	serverConnection.sendToServer(this.toString());
	DDNSNetworkStringParser respRecord =
	    serverConnection.receiveFromServer();
	ParsedVector parsedVector = respRecord.getParsed();
	return this.getfName(parsedVector);
    }
}
