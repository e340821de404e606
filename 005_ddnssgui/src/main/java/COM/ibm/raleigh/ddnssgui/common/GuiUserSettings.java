package COM.ibm.raleigh.ddnssgui.common;

/** 
 * This class is used to hold values of user settings
 */
public class GuiUserSettings{

	private static final
	String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/*************************************************************************/
	/* Used for my network transport string. Start and end when taking out of
	 * string.
	 */

	public static final String SETTINGS_tag = "USRSET";
	/**
	 * Matches what toString writes at the end, since ",E" + SETTINGS_tag gives ",EUSRSET,".
	 */
	public static final String ESETTINGS_tag = "EUSRSET";

	/**
	 * Both values are in seconds: 3600 = 1 hour, and 3110400 = 36 * 86400 = 36 days.
	 */
	public static final int DEFAULT_SIGNATURE_TTL=3600;		/* 1 hour */
	public static final int DEFAULT_EXTENSION_TTL=3110400;   /* 36 days */

	public static final int DEFAULT_NUM_OF_HOSTS=100; /* Number of results to return at one time */

	/* Used for my network transport string. Holds values of settings. */
	/**
	 * Give warning before overwriting a file (true) or not (false)
	 */
	private static final String warn_tag = "warn";

	/**
	 * Writes Error messages to a file (true) or not (false)
	 */
	private static final String write_tag = "write";

	/**
	 * These keys are written by toString and read by fromString. Both sides of the exchange must
	 * use the same spelling.
	 */
	private static final String num_tag = "num";
	private static final String lease_tag = "lease";
	private static final String pad_tag = "pad";
	private static final String reinit_tag = "reinit";
	private static final String sepdta_tag = "sepdata";

	/*************************************************************************/
	/* Actions for reinit. */

	/**
	 * Always try to stop and restart server after changes are sent
	 */
	public static final int REINIT_ALWAYS = 1;

	/**
	 * Never try to stop and restart server after changes are sent
	 */
	public static final int REINIT_NEVER = 2;
	
	/**
	 * Prompt user as to whether or not to stop and start server after changes
	 * are sent
	 */
	public static final int REINIT_PROMPT = 3;

	/*************************************************************************/
	/* Actions for sepdata. */
	public static final int SEPDATA_ALWAYS = 1;
	public static final int SEPDATA_NEVER = 2;
	public static final int SEPDATA_PROMPT = 3;

	/*************************************************************************/

	boolean writeErrorsToFile = true;
	boolean warnBeforeOverwrite = true;

	/**
	 * Used to handle an action that is associated with the User Settings
	 *
	 * @param v  -- a parsed vector
	 * @param pobj  -- a parsed object
	 * @param s  -- a string
	 * @param m  -- ConfigurationManager
	 *
	 * @return String as reply to GUI
	 */
	public static String handleActions(ParsedVector v, ParsedObject pobj,
															String s, ConfigurationManager m){

		// The reply starts as the incoming string. Only a GET with stored settings replaces it;
		// every other path just gets an RC prefix.
		StringBuffer rtnSB = new StringBuffer(s);
		boolean doneSomething=false;

		/*****************************************************************/
		if (pobj.getValue().equals("SAV")){
			// Replaces the stored settings with a new object, so any field missing from v falls
			// back to its default rather than keeping its earlier value.
			m.setUserSettings(new GuiUserSettings(v));
			doneSomething=true;
		}
		/*****************************************************************/
		else if (pobj.getValue().equals("GET")){
			GuiUserSettings us = m.getUserSettings();

			if (us != null){
				// The reply becomes e.g. "RC=ACK,USRSET=GET,write=t,warn=t,lease=3600,...".
				rtnSB = new StringBuffer(us.toString("GET"));
				doneSomething=true;
			}
		}

		try {
			if (doneSomething == true){
					rtnSB.insert(0,"RC=ACK,");
			}
			else{
					// An unknown action, or a GET when no settings are stored, answers NACK with
					// the original string.
					rtnSB.insert(0,"RC=NACK,");
			}
		}
		catch (java.lang.StringIndexOutOfBoundsException SIOOBE){
		}
		return	rtnSB.toString();
	}

	/**
	 * Tells program whether or not to write an error to file.
	 * True=yes.
	 */
	public void setWriteErrorsToFile(boolean b){
		writeErrorsToFile = b;
	}
	public boolean getWriteErrorsToFile(){
		return writeErrorsToFile;
	}

	/**
	 * Tells program whether or not to warn user before overwriting of existing
	 * file.
	 * True = yes.
	 */
	public void setWarnBeforeOverwrite(boolean b){
		warnBeforeOverwrite = b;
	}
	public boolean getWarnBeforeOverwrite(){
		return warnBeforeOverwrite;
	}

	/*************************************************************************/

	int numberToShow = DEFAULT_NUM_OF_HOSTS;

	public void setNumberToShow(int i){
		numberToShow = i;
	}
	public int getNumberToShow(){
		return numberToShow;
	}

	int sigLease = DEFAULT_SIGNATURE_TTL;

	public void setSigLease(int i){
		sigLease = i;
	}
	public int getSigLease(){
		return sigLease;
	}

	int sigPad = DEFAULT_EXTENSION_TTL;

	public void setSigPad(int i){
		sigPad = i;
	}
	public int getSigPad(){
		return sigPad;
	}

	/**
	 * Takes one of the REINIT_* values. The setter does not check the range, and neither does
	 * fromString.
	 */
	int reinitServer = REINIT_ALWAYS;

	public void setReinitServer(int i){
		reinitServer = i;
	}
	public int getReinitServer(){
		return reinitServer;
	}

	int sepData = SEPDATA_PROMPT;

	public void setSepData(int i){
		sepData = i;
	}
	public int getSepData(){
		return sepData;
	}

	/**
	 * Set only by fromString when an RC key is present. Settings built with the no-argument
	 * constructor report false.
	 */
	boolean areUserSettings = false;

	public boolean doUserSettingsExist(){
		return areUserSettings;
	}

	/**
	 * Constructor
	 */
	public GuiUserSettings(){
		return ;
	}
	public GuiUserSettings(ParsedVector v){
		fromString(v);
	}

	/**
	 * With defaults the result is
	 * "USRSET=<info>,write=t,warn=t,lease=3600,num=100,pad=3110400,reinit=1,sepdata=3,EUSRSET,".
	 */
	public String toString(String info){
		StringBuffer toSB = new StringBuffer(SETTINGS_tag +"=" +info);

		// Write errors to file
		if (writeErrorsToFile == true)
			toSB.append("," +write_tag+"=t");
		else
			toSB.append("," +write_tag+"=f");
		// Warn before overwrite
		if (warnBeforeOverwrite == true)
			toSB.append("," +warn_tag+"=t");
		else
			toSB.append("," +warn_tag+"=f");

		// Signature Lease
		toSB.append("," +lease_tag+"=" +sigLease);

		// Number to Show
		toSB.append("," +num_tag+"=" +numberToShow);
		// Signature Padding
		toSB.append("," +pad_tag+"=" +sigPad);

		// Reinit Server
		toSB.append("," +reinit_tag+"=" +reinitServer);
			
		// Seperate Data Files
		toSB.append("," +sepdta_tag+"=" +sepData);

		toSB.append(",E" +SETTINGS_tag +",");

		return	toSB.toString();
	}

	/**
	 * Fills out class using a parsed vector.
	 */
	public void fromString(ParsedVector v){

		String[] keys = v.getKeys();
		ParsedObject usrSetObj;
		String tmpS;
		
		for (int i=0;i<keys.length;i++){

			// The RC key triggers the check, but the value read is the one under SETTINGS_tag.
			// "NACK" there means no settings exist.
			if (keys[i].equals("RC")){
				usrSetObj = v.getElement(SETTINGS_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					if (tmpS.equals("NACK")){
						areUserSettings = false;
					}
					else{
						// must be okay
						areUserSettings = true;
					}
				}
			}
			else if (keys[i].equals(num_tag)){
				usrSetObj = v.getElement(num_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					// A non-numeric value throws NumberFormatException out of this method. Fields
					// already parsed keep their new values.
					numberToShow = (new Integer(tmpS)).intValue();
				}
			}
			else if (keys[i].equals(lease_tag)){
				usrSetObj = v.getElement(lease_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					sigLease = (new Integer(tmpS)).intValue();
				}
			}
			else if (keys[i].equals(pad_tag)){
				usrSetObj = v.getElement(pad_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					sigPad = (new Integer(tmpS)).intValue();
				}
			}
			else if (keys[i].equals(reinit_tag)){
				usrSetObj = v.getElement(reinit_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					reinitServer = (new Integer(tmpS)).intValue();
				}
			}
			else if (keys[i].equals(sepdta_tag)){
				usrSetObj = v.getElement(sepdta_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					sepData = (new Integer(tmpS)).intValue();
				}
			}
			else if (keys[i].equals(warn_tag)){
				usrSetObj = v.getElement(warn_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					// Anything other than "t" counts as false, not just "f".
					if (tmpS.equals("t")){
						warnBeforeOverwrite = true;
					}
					else{
						warnBeforeOverwrite = false;
					}
				}
			}
			else if (keys[i].equals(write_tag)){
				usrSetObj = v.getElement(write_tag);	
				tmpS = (String)usrSetObj.getValue();
				if (tmpS != null){
					if (tmpS.equals("t")){
						writeErrorsToFile = true;
					}
					else{
						writeErrorsToFile = false;
					}
				}
			} /* End of else */
		} /* End of for */
		return;
	}
}

/* End of Gui User Settings */
