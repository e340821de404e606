package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

import java.security.MessageDigest;

/**
 * One SOCKS server entry: server, destination, netmask, user id and password. All five take part
 * in the string form, which carries the entry between Tcpcfg2d and the remote notebook. The
 * password changed flag moves only through the constructor and the setter.
 */
public class SocksServerEntry extends NotebookData implements OOCConstants {
	/* Program identification */ private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * These tags open and close the record in toString, as in "Bee,...,Eee".
     */
    public static final String BEE_tag = new String("Bee");
    public static final String EEE_tag = new String("Eee");

    /**
     * fromString and toString both rely on these names, so a change must keep both sides matching.
     */
    private static final String mySocksServer_tag = new String("server");
    private static final String myIPaddress_tag = new String("ipaddr");
    private static final String mySubnetMask_tag = new String("subnet");
    private static final String myUserID_tag = new String("userid");
    private static final String myPassword_tag = new String("password");
    private static final String myVerifyPW_tag = new String("verifypw");

    private String mySocksServer;
    private String myIPaddress;
    private String mySubnetMask;
    private String myUserID;
    private String myPassword;
    private String myVerifyPW;

    /**
     * The constructor and the setter set this flag. loadSockdServerFromOOCS always resets it to
     * false.
     */
    private boolean myPasswordChanged=false;  //Was the password changed?

    /**
     * Handles kept from the last save. A save in the null mode always creates new sub keywords
     * under its new keyword.
     */
    private OOCKeyword kwServer;
    private OOCKeyword kwDestination;
    private OOCKeyword kwNetmask;
    private OOCKeyword kwUserID;
    private OOCKeyword kwPassword;
    private OOCKeyword kwVerifyPW;

    private byte encryptedPw[];
    private MessageDigest messDigest;

    private boolean myTrace=false;

    //___________________________________________________________
    //Name: SocksServerEntry
    //Type: Constructor
    //      ---------------
    //Function:
    //---------
    /*/

       Create an empty SocksServerEntry.

    /*/
    //Input: N/A
    //------
    //
    //Return: N/A
    //--------
    //
    SocksServerEntry() {
        // The trace flag is read once, at construction.
        myTrace=Utility.isTraceOn();
        if(myTrace){ System.out.println("in SocksServerEntry() constructor"); }
        loadInit();

    }   //SocksServerEntry




    //___________________________________________________________
    //Name: SocksServerEntry
    //Type: Constructor
    //      ---------------
    //Function:
    //---------
    /*/

       Save the SocksServerEntry data.

    /*/
    //Input: tmpSockdServer: the sockd server
    //------ tmpIPaddress: the destination IP address
    //       tmpSubnetMask: the subnet mask
    //       tmpUserID, tmpPassword: the user id and password
    //       tmpPwChange: whether the password was changed
    //
    //Return: N/A
    //--------
    //
    public SocksServerEntry(String tmpSockdServer, String tmpIPaddress, String tmpSubnetMask,
    						 String tmpUserID, String tmpPassword, boolean tmpPwChange) {
        myTrace=Utility.isTraceOn();
        if(myTrace){ System.out.println("in SocksServerEntry() constructor2"); }

        // The third argument is the subnet mask. All values are stored as given, with no copy.
        // myVerifyPW is not set here and stays null.
        mySocksServer=tmpSockdServer;
        myIPaddress=tmpIPaddress;
        mySubnetMask=tmpSubnetMask;
        myUserID = tmpUserID;
        myPassword = tmpPassword;
        myPasswordChanged = tmpPwChange;

    }   //SocksServerEntry




    /**
        Parsed vector constructor.

        Input:  vector = A parsed vector.
    */
    public SocksServerEntry(ParsedVector vector) {
        myTrace=Utility.isTraceOn();
        if(myTrace){System.out.println("@@@@@@@@@ CONSRUCTING SocksServerEntry from a ParsedVector");}
        loadInit();
        // The changed flag is not carried and stays false.
        fromString(vector);
    }   //SocksServerEntry

	//____________________________________________________
	//Name: getIPaddress
	//Type: Member Function
	//      -------
	//Function: getIPaddress will return
	//---------
	//     myIPaddress.
	/**
	 * getIPaddress will return myIPaddress.
	 *
	 * @return String
	 */

    public String getIPaddress(){
    	return  myIPaddress  ;
	}   //getIPaddress

	//____________________________________________________
	//Name: getServer
	//Type: Member Function
	//      -------
	//Function: getServer will return
	//---------
	//     mySocksServer.
	/**
	 * getServer will return mySocksServer.
	 *
	 * @return String
	 */

    public String getServer(){
    	return  mySocksServer  ;
	}   //getServer


	//____________________________________________________
	//Name: getSubnetMask
	//Type: Member Function
	//      -------
	//Function: getSubnetMask will return
	//---------
	//     mySubnetMask.
	/**
	 * getSubnetMask will return mySubnetMask.
	 *
	 * @return String
	 */
    public String getSubnetMask(){
    	return  mySubnetMask  ;
	}   //getSubnetMask


	//____________________________________________________
	//Name: getUserID
	//Type: Member Function
	//      -------
	//Function: getUserID will return
	//---------
	//     myUserID.
	/**
	 * getUserID will return myUserID.
	 *
	 * @return String
	 */
    public String getUserID(){
    	return  myUserID  ;
	}   //getUserID

	//____________________________________________________
	//Name: getPassword
	//Type: Member Function
	//      -------
	//Function: getPassword will return
	//---------
	//     myPassword.
	/**
	 * getPassword will return myPassword.
	 *
	 * @return String
	 */
    public String getPassword(){
    	return  myPassword  ;
	}   //getPassword

	//____________________________________________________
	//Name: getmyPasswordChange
	//Type: Member Function
	//      -------
	//Function: getmyPasswordChange will return
	//---------
	//     myPasswordChanged
	/**
	 * getmyPasswordChange will return myPasswordChanged
	 *
	 * @return boolean
	 */
    public boolean getmyPasswordChange(){
    	return myPasswordChanged;
	}   //getmyPasswordChange


    //___________________________________________________________
    //Name: loadInit
    //Type: Member Function
    //      ---------------
    //Function:
    //---------
    /*/

       Init data.

    /*/
    //Input: N/A
    //------
    //
    //Return: N/A
    //--------
    //
    private void loadInit() {
        if(myTrace){ System.out.println("in loadInit() of SocksServerEntry"); }

        // Empty strings keep toString from writing "null" for a fresh entry. Server must also be
        // non-null, since toString calls a method on it.
        mySocksServer = new String("");
        myIPaddress = new String("");
        mySubnetMask = new String("");
        myUserID = new String("");
        myPassword = new String("");
        myVerifyPW = new String("");

    }   //loadInit




	//____________________________________________________
	//Name: setDest
	//Type: Member Function
	//      -------
	//Function: Sets the ip address of the destination
	//---------
	/**
	 * Sets the ip address of the destination
	 *
	 * @param tmpIPaddress String
	 */
    public void setDest(String tmpIPaddress){
    	myIPaddress = tmpIPaddress;
	}   //setDest


	//____________________________________________________
	//Name: setSocksServer
	//Type: Member Function
	//      -------
	//Function: Set SocksServer
	//---------
	/**
	 * sets mySocksServer
	 *
	 * @param tmpSocksServer String
	 */
    public void setSocksServer(String tmpSocksServer){
    	mySocksServer = tmpSocksServer;
	}   //setSocksServer

	//____________________________________________________
	//Name: setSubnetMask
	//Type: Member Function
	//      -------
	//Function: sets mySubnetMask
	//---------
	/**
	 * sets mySubnetMask
	 *
	 * @param tmpSubnetMask String
	 */
    public void setSubnetMask(String tmpSubnetMask){
    	mySubnetMask = tmpSubnetMask;
	}   //setSubnetMask

    //____________________________________________________
    //Name: setUsetID
    //Type: Member Function
    //      -------
    //Function: setUsetID sets myUserID
    //---------
    /**
     * setUsetID sets myUserID
     *
     * @param tmpUserID String
     */
       public void setUsetID(String tmpUserID){
       	myUserID = tmpUserID;
    }   //setUsetID


    //____________________________________________________
    //Name: setPassword
    //Type: Member Function
    //      -------
    //Function: setPassword sets myPassword
    //---------
    /**
     * setPassword sets myPassword
     *
     * @param tmpPassword String
     */
       public void setPassword(String tmpPassword){
       	myPassword = tmpPassword;
    }   //setPassword

	//____________________________________________________
	//Name: setmyPasswordChanged
	//Type: Member Function
	//      -------
	//Function: setmyPasswordChanged sets myPasswordChanged
	//---------
	/**
	 * setmyPasswordChanged sets myPasswordChanged
	 *
	 * @param tmpmyPasswordChanged boolean
	 */
	public void setmyPasswordChanged(boolean tmpmyPasswordChanged){
		myPasswordChanged = tmpmyPasswordChanged;
	}   //setmyPasswordChanged


    //*****************************************************************
    /*
     *
     *   SocksServerEntry OOCS section.
     *
     */
    //*****************************************************************


    //__________________________________________________________________
    //Name: loadSockdServerFromOOCS
    //Type: Method Function
    //      ---------------
    //Function: loads all the values for a sockd server from the OOCS  
    //---------       
    //
    //Input: the sockd server keyword obj
    //------
    //
    //Return:  N/A
    //--------
    //
    public void loadSockdServerFromOOCS(OOCKeyword tmpOOCSdest){

    	// Each value comes from the sub keyword of the same name, stored exactly as getValueOf
    	// returns it.
    	mySocksServer = tmpOOCSdest.getValueOf("server");
    	myIPaddress = tmpOOCSdest.getValueOf("destination");
    	mySubnetMask = tmpOOCSdest.getValueOf("netmask");
    	myUserID = tmpOOCSdest.getValueOf("userid");
    	myPassword = tmpOOCSdest.getValueOf("password");

		// A password just read from the configuration counts as unchanged.
		setmyPasswordChanged(false);    // Password has not been modified

        if(myTrace){System.out.println("(SocksServerEntry.loadSockdServerFromOOCS) mySocksServer = "+mySocksServer);}
        if(myTrace){System.out.println("(SocksServerEntry.loadSockdServerFromOOCS) myIPaddress = "+myIPaddress);}
        if(myTrace){System.out.println("(SocksServerEntry.loadSockdServerFromOOCS) mySubnetMask = "+mySubnetMask);}


    }   //loadSockdServerFromOOCS






    //________________________________________________________________
    //Name: saveSockdServerToOOCS
    //Type: Method Function
    //      ---------------
    //Function: 
    //---------
	//
	// This method has 2 modes:
	//
	// 1) tmpSockdForMods is null: a new "sockd_server" keyword is created in
	//		the configuration and its sub keywords are created and set.
	//
	// 2) tmpSockdForMods is not null: the existing sub keywords of
	//		tmpSockdForMods are looked up and their values are set.
	//
    //         
    //Input:	OOCConf: for use to create a sockd server 
	//			tmpSockdForMods: so the value can be set and is recycled from above
    //------    
    //
    public void saveSockdServerToOOCS(OOCConfiguration OOCConf, OOCKeyword tmpSockdForMods){

		if(tmpSockdForMods==null){   //NOTE: See comment block above as to what is happening here
			// Each save in this mode adds another "sockd_server" keyword at level 0, with its sub
			// keywords at level 1.
			OOCKeyword tmpSockdServers =  OOCConf.createKeyword(0, "sockd_server","",null);
			// Sub keywords are always created under the new keyword.
			kwServer = tmpSockdServers.createKeyword(1, "server","",null);
			kwServer.setValue(mySocksServer);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySocksServer = "+mySocksServer);}
			kwDestination = tmpSockdServers.createKeyword(1, "destination","",null);
			kwDestination.setValue(myIPaddress);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myIPaddress = "+myIPaddress);}
			kwNetmask = tmpSockdServers.createKeyword(1, "netmask","",null);
			kwNetmask.setValue(mySubnetMask);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySubnetMask = "+mySubnetMask);}
			kwUserID = tmpSockdServers.createKeyword(1, "userid","",null);
			kwUserID.setValue(myUserID);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myUserID = "+myUserID);}
			kwPassword = tmpSockdServers.createKeyword(1, "password","",null);
			// This branch prints no trace line, so the password is never written to the console.
			kwPassword.setValue(myPassword);
		}else{
			// The handles are replaced by the sub keywords found under tmpSockdForMods.
			kwServer = tmpSockdForMods.get("server", "");
			kwServer.setValue(mySocksServer);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySocksServer = "+mySocksServer);}
			kwDestination = tmpSockdForMods.get("destination", "");
			kwDestination.setValue(myIPaddress);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myIPaddress = "+myIPaddress);}
			kwNetmask = tmpSockdForMods.get("netmask", "");
			kwNetmask.setValue(mySubnetMask);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySubnetMask = "+mySubnetMask);}
			kwUserID = tmpSockdForMods.get("userid", "");
			kwUserID.setValue(myUserID);
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myUserID = "+myUserID);}
			kwPassword = tmpSockdForMods.get("password", "");
			kwPassword.setValue(myPassword);
	        // The password is masked in the trace output.
	        if(myTrace){System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myPassword = ********");}

		}

    }   //saveSockdServerToOOCS


	/**
	 * Initialize this object from a ParsedVector.
	 *
	 * @param vector ParsedVector
	 */
 	public void fromString(ParsedVector vector) {

        //First get a list of the keys found in the vector.
        String[] sElKeys = vector.getKeys();

        //Next loop through the list of elements and save
        // their values from the vector into
        // this object.
        for(int i=0; i<sElKeys.length; i++) {

            // Only an exact, case-sensitive match is taken. Other keys are ignored.
            if(sElKeys[i].equals(mySocksServer_tag)) {
                String val = (String)vector.getElement(mySocksServer_tag).getValue();
                // A key present with no value clears the field to an empty string.
                if(val!=null) {
                    mySocksServer = new String(val);
                }else {
                    mySocksServer = new String("");
                }
            }

            if(sElKeys[i].equals(myIPaddress_tag)) {
                String val = (String)vector.getElement(myIPaddress_tag).getValue();
                if(val!=null) {
                    myIPaddress = new String(val);
                }else {
                    myIPaddress = new String("");
                }
            }

            if(sElKeys[i].equals(mySubnetMask_tag)) {
                String val = (String)vector.getElement(mySubnetMask_tag).getValue();
                if(val!=null) {
                    mySubnetMask = new String(val);
                }else {
                    mySubnetMask = new String("");
                }
            }

            if(sElKeys[i].equals(myUserID_tag)) {
                String val = (String)vector.getElement(myUserID_tag).getValue();
                if(val!=null) {
                    myUserID = new String(val);
                }else {
                    myUserID = new String("");
                }
            }

            if(sElKeys[i].equals(myPassword_tag)) {
                String val = (String)vector.getElement(myPassword_tag).getValue();
                if(val!=null) {
                    myPassword = new String(val);
                }else {
                    myPassword = new String("");
                }
            }
      }
    }   //fromString


	/**
	 * Create a string from this object.
	 *
	 * @return String
	 */
	public String toString() {
        StringBuffer sb = new StringBuffer(BEE_tag);

        sb.append(
            new StringBuffer(",").append(mySocksServer_tag).append("=").
                append(mySocksServer).toString());

        sb.append(
            new StringBuffer(",").append(myIPaddress_tag).append("=").
                append(myIPaddress).toString());

        sb.append( new StringBuffer(",").append(mySubnetMask_tag).append("=").
                   append(mySubnetMask).toString());

        sb.append( new StringBuffer(",").append(myUserID_tag).append("=").
                   append(myUserID).toString());

        sb.append( new StringBuffer(",").append(myPassword_tag).append("=").
                   append(myPassword).toString());


        sb.append( new StringBuffer(",").append(EEE_tag).
                   toString());
        return sb.toString();
    }   //toString




}   //SocksServerEntry
