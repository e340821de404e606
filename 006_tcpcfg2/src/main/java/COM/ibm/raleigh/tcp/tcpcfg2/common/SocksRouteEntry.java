package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * One SOCKS direct route: a destination address and its subnet mask. It moves between the flat
 * string form made by toString and read by fromString, and the OOCS keywords written by
 * saveDirectRouteToOOCS.
 */
public class SocksRouteEntry extends NotebookData implements OOCConstants {
	/* Program identification */ private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * These tags open and close the record in toString, as in "Bde,...,Ede".
     */
    public static final String BDE_tag = new String("Bde");
    public static final String EDE_tag = new String("Ede");

    /**
     * fromString matches keys against these tags and toString writes them, so a change to either
     * tag must be made on both sides.
     */
    private static final String myIPaddress_tag = new String("ipaddr");
    private static final String mySubnetMask_tag = new String("subnet");

    private String myIPaddress;
    private String mySubnetMask;
    
    /**
     * Handles kept from the last save. When set, a later save with a null direct keyword writes
     * into them instead of creating new ones.
     */
    private OOCKeyword kwDestination;
    private OOCKeyword kwNetmask;

    private boolean myTrace=false;

    //___________________________________________________________
    //Name: SocksRouteEntry
    //Type: Constructor
    //      ---------------
    //Function:
    //---------
    /*/

       Create an empty SocksRouteEntry.

    /*/
    //Input: N/A
    //------
    //
    //Return: N/A
    //--------
    //
    SocksRouteEntry() {
        // The trace flag is read once here; later changes to the global setting do not reach this
        // object.
        myTrace=Utility.isTraceOn();
        if(myTrace){ System.out.println("in SocksRouteEntry() constructor"); }
        loadInit();

    }   //SocksRouteEntry




    //___________________________________________________________
    //Name: SocksRouteEntry
    //Type: Constructor
    //      ---------------
    //Function:
    //---------
    /*/

       Save the SocksRouteEntry data.

    /*/
    //Input: tmpServerIPaddr: a String representing the destination IP address
    //------ tmpServerPort: a String representing the subnet mask
    //
    //Return: N/A
    //--------
    //
    public SocksRouteEntry(String tmpServerIPaddr, String tmpServerPort) {
        myTrace=Utility.isTraceOn();
        if(myTrace){ System.out.println("in SocksRouteEntry() constructor2"); }
        // Stored as given, with no copy or null check. A null here is written as "null" by
        // toString.
        myIPaddress=tmpServerIPaddr;
        mySubnetMask=tmpServerPort;

    }   //SocksRouteEntry




    /**
        Parsed vector constructor.

        Input:  vector = A parsed vector.
    */
    public SocksRouteEntry(ParsedVector vector) {
        myTrace=Utility.isTraceOn();
        if(myTrace){System.out.println("@@@@@@@@@ CONSRUCTING DirectRouteEntry from a ParsedVector");}
        loadInit();
        fromString(vector);
    }   //SocksRouteEntry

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
        if(myTrace){ System.out.println("in loadInit() of SocksRouteEntry"); }

        // Empty strings rather than null, so an empty entry prints as "ipaddr=" with no value.
        myIPaddress = new String("");
        mySubnetMask = new String("");

    }   //loadInit




	//____________________________________________________
	//Name: setIPaddress
	//Type: Member Function
	//      -------
	//Function: Sets the ip address of the destination
	//---------
	/**
	 * Sets the ip address of the destination
	 *
	 * @param tmpIPaddress String
	 */
    public void setIPaddress(String tmpIPaddress){
    	myIPaddress = tmpIPaddress;
	}   //setIPaddress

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

    //*****************************************************************
    /*
     *
     *   SocksRouteEntry OOCS section.
     *
     */
    //*****************************************************************


    //__________________________________________________________________
    //Name: loadDirectRouteFromOOCS
    //Type: Method Function
    //      ---------------
    //Function: loads all the values for direct routes from the OOCS  
    //---------       
    //
    //Input: the destination keyword obj
    //------
    //
    //Return:  N/A
    //--------
    //
    public void loadDirectRouteFromOOCS(OOCKeyword tmpOOCSdest){

    	// Stored exactly as getValueOf returns them.
    	myIPaddress = tmpOOCSdest.getValueOf("destination");
    	mySubnetMask = tmpOOCSdest.getValueOf("netmask");

        if(myTrace){System.out.println("(SocksRouteEntry.loadDirectRouteFromOOCS) myIPaddress = "+myIPaddress);}
        if(myTrace){System.out.println("(SocksRouteEntry.loadDirectRouteFromOOCS) mySubnetMask = "+mySubnetMask);}


    }   //loadDirectRouteFromOOCS






    //________________________________________________________________
    //Name: saveDirectRouteToOOCS
    //Type: Method Function
    //      ---------------
    //Function: 
    //---------
	//
	// This method has 2 modes:
	//
	// 1) direct is null: a new "direct_routes" keyword is created in the
	//		configuration and the destination and netmask keywords are
	//		created under it and set.
	//
	// 2) direct is not null: the existing destination and netmask keywords
	//		of direct are looked up and their values are set.
	//
    //
    //Input:	OOCConf: for use to create a routes 
	//			direct: so the value can be set and is recycled from above
    //------    
    //
    public void saveDirectRouteToOOCS(OOCConfiguration OOCConf, OOCKeyword direct){

		if(direct==null){   //NOTE: See comment block above as to what is happening here
			// Each save in this mode adds another "direct_routes" keyword at level 0. Its sub
			// keywords go at level 1.
			OOCKeyword tmpDirectRoutes =  OOCConf.createKeyword(0, "direct_routes","",null);
			kwDestination = tmpDirectRoutes.createKeyword(1, "destination","",null);
			kwDestination.setValue(myIPaddress);
	        if(myTrace){System.out.println("(SocksRouteEntry.saveDirectRouteToOOCS) myIPaddress = "+myIPaddress);}

			kwNetmask = tmpDirectRoutes.createKeyword(1, "netmask","",null);
			kwNetmask.setValue(mySubnetMask);
	        if(myTrace){System.out.println("(SocksRouteEntry.saveDirectRouteToOOCS) mySubnetMask = "+mySubnetMask);}
		}else{
			// Both handles are replaced by the keywords found under direct.
			kwDestination = direct.get("destination", "");
			kwDestination.setValue(myIPaddress);
			kwNetmask = direct.get("netmask", "");
			kwNetmask.setValue(mySubnetMask);
	        if(myTrace){System.out.println("(SocksRouteEntry.saveDirectRouteToOOCS) myIPaddress = "+myIPaddress);}
	        if(myTrace){System.out.println("(SocksRouteEntry.saveDirectRouteToOOCS) mySubnetMask = "+mySubnetMask);}

		}

    }   //saveDirectRouteToOOCS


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
            // Only an exact, case-sensitive match is taken. Keys with any other name are ignored.
            if(sElKeys[i].equals(myIPaddress_tag)) {
                String val = (String)vector.getElement(myIPaddress_tag).getValue();
                // A key present with no value clears the field to an empty string rather than
                // leaving the old value.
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
      }
    }   //fromString


	/**
	 * Create a string from this object.
	 *
	 * @return String
	 */
	public String toString() {
        StringBuffer sb = new StringBuffer(BDE_tag);

        sb.append(
            new StringBuffer(",").append(myIPaddress_tag).append("=").
                append(myIPaddress).toString());

        sb.append( new StringBuffer(",").append(mySubnetMask_tag).append("=").
                   append(mySubnetMask).toString());

        sb.append( new StringBuffer(",").append(EDE_tag).
                   toString());
        return sb.toString();
    }   //toString




}   //SocksRouteEntry
