package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * On/off state for telnet access, kept both in the string form and in the OOCS "telnetd" keyword.
 */
public class TelnetAccess extends NotebookData implements Cloneable, CloneableItem, OOCConstants{
	/* Program identification */ private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    public static final String BTA_tag = new String("Bta");
    public static final String ETA_tag = new String("Eta");

    /**
     * This tag is public, unlike the other classes' field tags, so code outside the class can
     * build or read the key.
     */
    public static final String myEnabledState_tag = new String("taEnab_yn");
    private static final boolean myEnabledStateDefault = false;

    private boolean myEnabledState = myEnabledStateDefault;
    
    private OOCKeyword kwSrvrusr; 
    /**
     * Handle to the "active" keyword. Whether it is null decides between creating and looking up
     * on save.
     */
    private OOCKeyword kwActive; 
    
    private boolean myTrace=false;

    //___________________________________________________________
    //Name: TelnetAccess
    //Type: Constructor
    //      ---------------
    //Function:
    //---------
    /*/

       Create a TelnetAccess with default data.

    /*/
    //Input: N/A
    //------
    //
    //Return: N/A
    //--------
    //
    TelnetAccess() {
        myTrace=Utility.isTraceOn();
        if(myTrace){System.out.println("in TelnetAccess constructor");}
        loadInit();
    }   //TelnetAccess


    /**
        Parsed vector constructor.

        Input:  vector = A parsed vector.
    */
    public TelnetAccess(ParsedVector vector) {
        myTrace=Utility.isTraceOn();
        if(myTrace){System.out.println("@@@@@@@@@ CONSRUCTING TelnetAccess from a ParsedVector");}
        fromString(vector);
    }   //TelnetAccess


    //____________________________________________________
    //Name: clone
    //Type: Member Function
    //      -------
    //Function: Create a copy of this object.
    //---------
    /**
     * Create a copy of this object.
     *
     * @return Object
     */
    public Object clone() {
        if(myTrace){ System.out.println("in TelnetAccess.clone()"); }
        // Only the enabled state is copied. The copy has no keyword handles, so its first save
        // creates its own "active" keyword.
        TelnetAccess c = new TelnetAccess();

        c.setEnableUser(myEnabledState);

        return c;
    }   //clone



	//____________________________________________________
	//Name: getEnableUser
	//Type: Member Function
	//      -------
	//Function: Get myEnabledState.
	//---------
	/**
	 * Get myEnabledState.
	 *
	 * @return boolean
	 */
	public boolean getEnableUser() {
	    return myEnabledState;
	}   //getEnableUser

    //____________________________________________________
    //Name: isConfigured
    //Type: Member Function
    //      -------
    //Function: Check to see if this object is configured.
    //---------
    /**
     * Check to see if this object is configured.
     *
     * @return boolean
     */
    public boolean isConfigured() {
        // Configured means enabled. A disabled entry reports false.
        if(!myEnabledState) { return false; }
        return true;
    }   //isConfigured


    //___________________________________________________________
    //Name: loadInit
    //Type: Member Function
    //      ---------------
    //Function:
    //---------
    /*/

       Load data.

    /*/
    //Input: N/A
    //------
    //
    //Return: N/A
    //--------
    //
    private void loadInit() {
        if(myTrace){ System.out.println("in loadInit() of TelnetAccess"); }

        myEnabledState = myEnabledStateDefault;
        // Sets the inherited loaded flag.
        loaded=true;
    }   //loadInit




	//____________________________________________________
	//Name: setEnableUser
	//Type: Member Function
	//      -------
	//Function: Set myEnabledState.
	//---------
	/**
	 * Sets myEnabledState.
	 *
	 * @param state boolean    The new state.
	 */
	public void setEnableUser(boolean state) { myEnabledState = state; }
	    //setEnableUser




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
            if(sElKeys[i].equals(myEnabledState_tag)) {
                String val = (String)vector.getElement(myEnabledState_tag).
                       getValue();
                if(val!=null) {
                    // Any nonzero integer enables, so "2" or "-1" mean true. Non-numeric text
                    // throws NumberFormatException. A null value leaves the state unchanged.
                    if(Integer.valueOf(val).intValue() == 0) {
                 	   myEnabledState = false;
               		}else {
						myEnabledState = true;
					}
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
        if(myTrace){ System.out.println("in TelnetAccess.toString() "); }
        StringBuffer sb = new StringBuffer(BTA_tag);

        // Unlike the other records, this one marks both ends: "Bta=start,taEnab_yn=1,Eta=end".
        sb.append("=start");

        if(myEnabledState) {
            sb.append(
                new StringBuffer(",").append(myEnabledState_tag).append("=").
                    append(1).toString());
        }else {
            sb.append(
                new StringBuffer(",").append(myEnabledState_tag).append("=").
                        append(0).toString());
        }
        sb.append( new StringBuffer(",").append(ETA_tag).
                   toString());

        sb.append("=end");

        return sb.toString();
    }   //toString
    
    //________________________________________________________________
    //Name: loadTelnetAccessFromOOCS
    //Type: Method Function
    //      ---------------
    //Function: Loads the telnet access state from the OOCS
    //---------   
    //
    //Input: the telnetd keyword obj
    //------      
    //
    //Return:  N/A
    //--------
    //
    public void loadTelnetAccessFromOOCS(OOCKeyword tmpTelnetAces){
    	
        if(myTrace){System.out.println("***** in TelnetAccess.loadTelnetAccessFromOOCS");}

    	// Only the exact string "1" enables. Any other value, such as "true" or "2", disables.
    	if(tmpTelnetAces.getValueOf("active").equals("1")){
    		myEnabledState = true;
    	}else{
    		myEnabledState = false;
    	}
    	
        if(myTrace){System.out.println("(TelnetAccess.loadTelnetAccessFromOOCS) myEnabledState = "+myEnabledState);}
    	
    	
    }   //loadTelnetAccessFromOOCS


    //________________________________________________________________
    //Name: saveTelnetAccessToOOCS
    //Type: Method Function
    //      ---------------
    //Function:   Saves all the notebook data to OOCS
    //---------   
    //
    //Input: tmpFullConfig: used to create the telnetd keyword when
    //------ tmpTelnetForMods is null
    //
    public void saveTelnetAccessToOOCS(OOCKeyword tmpFullConfig, OOCKeyword tmpTelnetForMods){

        if(myTrace){System.out.println("***** in TelnetAccess.saveTelnetAccessToOOCS");}
    	
		if(tmpTelnetForMods==null){
			// Creates the "telnetd" keyword at level 0 when no existing one is passed.
			tmpTelnetForMods = tmpFullConfig.createKeyword(0, "telnetd","",null);
		}
	    	
		if(kwActive==null) {
			// The first save creates "active" under the keyword in use. Later saves look it up by
			// name instead.
			kwActive = tmpTelnetForMods.createKeyword(1, "active","",null);
		}else{
			kwActive = tmpTelnetForMods.get("active", "");
		}
			
	    if(myEnabledState){
	    	// Written as "1" or "0", the values loadTelnetAccessFromOOCS expects.
	    	kwActive.setValue("1");
	    }else{
	    	kwActive.setValue("0");
	    }	
    
        if(myTrace){System.out.println("(TelnetAccess.saveTelnetAccessToOOCS) myEnabledState = "+myEnabledState);}
		
		
    }   //saveTelnetAccessToOOCS



}   //class TelnetAccess
