/*
 * Holds one service's autostart settings: its name, its parameter string and five on/off flags for
 * autostart, detached, foreground, inetd and minimized starts. toString writes them as a tagged
 * comma-separated record between Bau and Eau, and fromString reads the same tags back from a
 * ParsedVector, so the two must agree on tag names and on the 1/0 form of the flags.
 * loadServerFromOOCS sets the fields from keyword values in a command-file keyword and an optional
 * inetd keyword. saveServerToOOCS writes them back as keywords, keeping the keyword objects in
 * fields so that later saves update them instead of creating new ones.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

public class AutostartService
	extends NotebookData
    implements Cloneable, CloneableItem, OOCConstants
{
	// Begin Class Constants
	// Begin public static final variables
	public static final String BAU_tag = new String("Bau");
	/**
	 * BAU_tag opens and EAU_tag closes the record built by toString; each field tag sits between
	 * them as tag=value.
	 */
	public static final String EAU_tag = new String("Eau");

	// End public static final variables

	// Begin private static final variables

	private static final String myParameters_tag
		= new String("AParms");
	private static final String myServiceName_tag
		= new String("Aname");
	/**
	 * Each of these _yn tags carries one boolean flag, written as 1 or 0 by toString and read back
	 * by fromString.
	 */
	private static final String myAutostartState_tag
		= new String("A_yn");
	private static final String myDetachedState_tag
		= new String("D_yn");
	private static final String myForegroundState_tag
		= new String("F_yn");
	private static final String myInetdState_tag
		= new String("I_yn");
	private static final String myMinimizedState_tag
		= new String("M_yn");

	private static final String cStmt1 = "(c) Copyright Example Systems 1997. All rights reserved.\n";
	private boolean myAutostartState = false;
	private boolean myDetachedState = false;
	private boolean myForegroundState = false;
	private boolean myInetdState = false;
	private boolean myMinimizedState = false;
	private String myParameters;
	private String myServiceName;

	/**
	 * Autostart type taken from the inetd keyword during the last loadServerFromOOCS; it is set
	 * only when an inetd keyword was passed.
	 */
	private String startViaInetd;
	private OOCKeyword kwInetdState;
	/**
	 * Keywords created in the command file on the first saveServerToOOCS and reused on later
	 * saves; they stay null until then.
	 */
	private OOCKeyword kwAutostart;
	private OOCKeyword kwAutostartType;
	private OOCKeyword kwInetdAutostartType;
	private OOCKeyword kwParameters;

	// End Class Constants

	// Begin private variables
	private boolean myTrace = false;
	// End private variables

	// Begin Methods

	// Begin constructor(s)
	public AutostartService()
	{
		// The trace setting is read once per object, so a change made after construction does not
		// affect an existing instance.
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("in AutostartService constructor");

		loadInit();

	}

	/**
	 * loadInit is not run here, so a flag whose tag is missing from the vector stays false and a
	 * missing name or parameter string stays null.
	 */
	public AutostartService(ParsedVector p)
	{
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("@@@@@@@@@ CONSRUCTING AutostartService from a ParsedVector");

		fromString(p);
	}
	// End constructor(s)

	// Begin public methods
	public Object clone()
	{
		if (myTrace)
			System.out.println("in AutostartService.clone()");

		// The copy starts from the default constructor and then takes every flag and copies of
		// both strings. The cached keywords and startViaInetd are not copied, so the copy creates
		// its own keywords on its first save.
		AutostartService newAS = new AutostartService();
		newAS.setAutomaticallyStarted(myAutostartState);
		newAS.setDetached(myDetachedState);
		newAS.setForeground(myForegroundState);
		newAS.setViaInetd(myInetdState);
		newAS.setMinimized(myMinimizedState);
		newAS.setServiceName(new String(myServiceName));
		newAS.setParameters(new String(myParameters));
		return newAS;
	}

	public String getParameters()
	{
		return myParameters;
	}

	public String getServiceName()
	{
		return myServiceName;
	}

	public boolean isAutomaticallyStarted()
	{
		return myAutostartState;
	}
	public boolean isDetached()
	{
		return myDetachedState;
	}
	public boolean isForeground()
	{
		return myForegroundState;
	}
	public boolean isMinimized()
	{
		return myMinimizedState;
	}
	public boolean isViaInetd()
	{
		return myInetdState;
	}

	/**
	 *  this method, called from constructors, initializes data and prepares this object to be used
	 */
	private void loadInit()
	{
		if (myTrace)
			System.out.println("in loadInit() of AutostartService");

		myAutostartState = false;
		myDetachedState = false;
		myForegroundState = false;
		myInetdState = false;
		myMinimizedState = false;
		// Empty strings rather than null let clone and toString use these fields before any value
		// has been set.
		myParameters = new String("");
		myServiceName = new String("");

		// set the set state flag
		loaded = true;
	}

	public void setAutomaticallyStarted(boolean state)
	{
		myAutostartState = state;
	}

	public void setDetached(boolean state)
	{
		myDetachedState = state;
	}
	public void setForeground(boolean state)
	{
		myForegroundState = state;
	}
	public void setMinimized(boolean state)
	{
		myMinimizedState = state;
	}
	public void setParameters(String pName)
	{
		myParameters = pName;
	}
	public void setViaInetd(boolean state)
	{
		myInetdState = state;
	}
	public void setServiceName(String s)
	{
		myServiceName = s;
	}

	/**
	 * Reads the settings for service s, which also becomes the service name. An inetd keyword that
	 * is present takes priority over the command file's autostart and start-type values. Flags
	 * this method does not set keep their earlier values, because none is cleared here.
	 */
	public void loadServerFromOOCS(
		OOCKeyword cmdFile,
		OOCKeyword inetdFile, //in inetd.conf
		String s)
	{
		myServiceName = s;

		if (myTrace)
			System.out.println(
				"(AutostartService.loadServiceFromOOCS) myServiceName = "
					+ myServiceName);

		//get autostart setting from cmd file
		String thisAutostartType = cmdFile.getValueOf("autostart_type");

		if (inetdFile != null)
		{
			//the service has an inetd entry: an INETD start type marks it as autostarted
			startViaInetd = inetdFile.getValueOf("autostart_type");
			// Only the exact value INETD marks the service as started through inetd, and it sets
			// both the inetd flag and the autostart flag; any other value leaves all flags
			// unchanged.
			if (startViaInetd.equals("INETD") == true)
			{
				myInetdState = true;
				myAutostartState = true;
				if(myTrace){
					System.out.println("(AutostartService.loadServiceFromOOCS) setting myInetdState = " + myInetdState);
					System.out.println("(AutostartService.loadServiceFromOOCS) myAutostartState = " + myAutostartState);
				}
			}
		}
		else
		{
			//It is not there in inetd!
			String checkAutostart = cmdFile.getValueOf("autostart");
			// The comparison is case-sensitive: only Y turns autostart on, and any other value,
			// including y, turns it off.
			if(checkAutostart.equals("Y"))
				myAutostartState = true;
			else
				myAutostartState = false;
			
			//checking which autostart type has been read:
			if(myTrace){
			
				System.out.println("(AutostartService.loadServiceFromOOCS) myAutostartState = " + myAutostartState);
				System.out.println("(AutostartService.loadServiceFromOOCS) autostartType = " + thisAutostartType);
				System.out.println("(AutostartService.loadServiceFromOOCS) startViaInetd = " + startViaInetd);	
			}

			//normal services means foreground
			if (thisAutostartType.equals("START_NORM") == true)
			{
				//it is a normal autostart in foreground
				myForegroundState = true;

				if (myTrace)
					System.out.println(
						"(AutostartService.loadServiceFromOOCS) setting myForegroundState = "
							+ myForegroundState);
						
			}
			else
			

			if (thisAutostartType.equals("DET") == true)
			{
				//it is an autostart in background
				myDetachedState = true;
				// At most one of the three start types matches: START_NORM sets foreground, DET
				// sets detached, and START_MIN sets minimized and foreground; an unrecognized type
				// sets none of them.
				if (myTrace)
					System.out.println(
						"(AutostartService.loadServiceFromOOCS) setting myDetachedState = "
							+ myDetachedState);
			}
			else
			
				if (thisAutostartType.equals("START_MIN") == true)
			{
				//it is a normal autostart in foreground, minimized
				myMinimizedState = true;
				// Setting foreground together with minimized means saveServerToOOCS writes
				// START_MIN again, so a load followed by a save keeps the type.
				myForegroundState = true;
				if (myTrace){
					System.out.println(
						"(AutostartService.loadServiceFromOOCS) setting myMinimizedState = "
							+ myMinimizedState);
					System.out.println(
						"(AutostartService.loadServiceFromOOCS) setting myForegroundState = "
							+ myForegroundState);
				}
			}

		}

		//get parameters too
		String thisParm = cmdFile.getValueOf("parameters");
		// The parameters are read on both paths, whether or not an inetd keyword was given.
		myParameters = thisParm;
		if (myTrace)
			System.out.println("(AutostartService.loadServiceFromOOCS) myParameters = " + myParameters);
	}

	/**
	 * Writes the flags and parameters as keywords in cmdFile and then merges cmdFile into
	 * inetdFile when both are non-null. Because the keywords are kept in fields, a second call
	 * changes their values instead of adding duplicates.
	 */
	public void saveServerToOOCS(
		OOCKeyword cmdFile,
		OOCKeyword inetdFile,
		String s)
	{
		// The merge result is only printed when tracing; it does not change what this method does.
		int mergeRc = 0;

		//set autostart for general value ON/OFF
		if (myAutostartState)
		{
			//autostart yes
			if (kwAutostart == null)
				kwAutostart = cmdFile.createKeyword(1, "autostart", "Y", null);
			else
				kwAutostart.setValue("Y");
		}
		else
		{
			// Autostart is written on every save, as Y or N, so the command file always states it
			// explicitly.
			if (kwAutostart == null)
				kwAutostart = cmdFile.createKeyword(1, "autostart", "N", null);
			else
				kwAutostart.setValue("N");
		}

		//set autostart type based on how the user have set checkbox:
		//set dummy value to be written later:
		if (kwAutostartType == null)
			kwAutostartType = cmdFile.createKeyword(1, "autostart_type", "", null);

		// The start type follows a fixed priority: detached, then foreground with minimized, then
		// foreground alone, then inetd. For example, detached false, foreground true and minimized
		// true give START_MIN. If no flag matches, the keyword keeps its previous value, or the
		// empty string it was created with.
		if (myDetachedState == true)
			kwAutostartType.setValue("DET");
		else
		if (
			(myForegroundState == true)
				&& (myMinimizedState == true))
			kwAutostartType.setValue("START_MIN");
		else
		if (
			(myForegroundState == true)
				&& (myMinimizedState == false))
			kwAutostartType.setValue("START_NORM");
		else
		if (myInetdState == true)
			kwAutostartType.setValue("INETD");

		//set parameters
		if (kwParameters == null)
			kwParameters = cmdFile.createKeyword(1, "parameters", myParameters, null);
		else
			kwParameters.setValue(myParameters);

		// merge the new keywords
		if ((cmdFile != null) && (inetdFile != null))
			mergeRc = inetdFile.merge(cmdFile);
			
		// The keyword values are printed after the merge to show what was written.
		if(myTrace){
			System.out.println("(AutoStartService merge rc for " + s + " = " + mergeRc);
			System.out.println("(AutostartService.SaveServerToOOCS) myAutoStartState = " + myAutostartState);
			System.out.println("(AutostartService.SaveServerToOOCS) Autostart = " + kwAutostart.getValue());
			System.out.println("(AutostartService.SaveServerToOOCS) myDetachedState = " + myDetachedState);
			System.out.println("(AutostartService.SaveServerToOOCS) myForegroundState = " + myForegroundState);
			System.out.println("(AutostartService.SaveServerToOOCS) myMinimizedState = " + myMinimizedState);
			System.out.println("(AutostartService.SaveServerToOOCS) myInetdState = " + myInetdState);
			System.out.println("(AutostartService.SaveServerToOOCS) AutostartType = " + kwAutostartType.getValue());
			System.out.println("(AutostartService.SaveServerToOOCS) Parameters = " + kwParameters.getValue());
		}
	}

	// Begin NoteBookData interface methods
	// Begin required methods

	public void fromString(ParsedVector p)
	{
		// Each known tag is looked up by name through getElement, so the order of the tags in the
		// vector does not matter; unknown tags are skipped.
		String[] keys = p.getKeys();

		for (int i = 0; i < keys.length; i++)
		{
			if (keys[i].equals(myServiceName_tag))
			{
				String temp
					= (String) p.getElement(myServiceName_tag).getValue();
				// A null name or parameter value becomes an empty string, so the strings are not
				// null after their tag has been read.
				if (temp != null)
					myServiceName = new String(temp);
				else
					myServiceName = new String("");
			}
			else
			if (keys[i].equals(myParameters_tag))
			{
				String temp
					= (String) p.getElement(myParameters_tag).getValue();
				if (temp != null)
					myParameters = new String(temp);
				else
					myParameters = new String("");
			}
			else
			if (keys[i].equals(myAutostartState_tag))
			{
				String temp
					= (String) p.getElement(myAutostartState_tag).getValue();
				// A flag value of 0 gives false and any other integer gives true. A null value
				// leaves the flag as it was, and a non-numeric value throws NumberFormatException
				// from Integer.valueOf.
				if (temp != null)
					if (Integer.valueOf(temp).intValue() == 0)
						myAutostartState = false;
					else
						myAutostartState = true;
			}
			else
			if (keys[i].equals(myDetachedState_tag))
			{
				String temp
					= (String) p.getElement(myDetachedState_tag).getValue();
				if (temp != null)
					if (Integer.valueOf(temp).intValue() == 0)
						myDetachedState = false;
					else
						myDetachedState = true;
			}
			else
			if (keys[i].equals(myForegroundState_tag))
			{
				String temp
					= (String) p.getElement(myForegroundState_tag).getValue();
				if (temp != null)
					if (Integer.valueOf(temp).intValue() == 0)
						myForegroundState = false;
					else
						myForegroundState = true;
			}
			else
			if (keys[i].equals(myInetdState_tag))
			{
				String temp
					= (String) p.getElement(myInetdState_tag).getValue();
				if (temp != null)
					if (Integer.valueOf(temp).intValue() == 0)
						myInetdState = false;
					else
						myInetdState = true;
			}
			else
			if (keys[i].equals(myMinimizedState_tag))
			{
				String temp
					= (String) p.getElement(myMinimizedState_tag).getValue();
				if (temp != null)
					if (Integer.valueOf(temp).intValue() == 0)
						myMinimizedState = false;
					else
						myMinimizedState = true;
			}
		}

		// The trace prints the state after every tag has been applied.
		if (myTrace)
		{
			System.out.println(
				new StringBuffer("fromString.myServiceName = ")
					.append(myServiceName)
					.toString());
			System.out.println(
				new StringBuffer("fromString.myParameters = ")
					.append(myParameters)
					.toString());
			System.out.println(
				new StringBuffer("fromString.myAutostartState = ")
					.append(myAutostartState)
					.toString());
			System.out.println(
				new StringBuffer("fromString.myDetachedState = ")
					.append(myDetachedState)
					.toString());
			System.out.println(
				new StringBuffer("fromString.myForegroundState = ")
					.append(myForegroundState)
					.toString());
			System.out.println(
				new StringBuffer("fromString.myInetdState = ")
					.append(myInetdState)
					.toString());
			System.out.println(
				new StringBuffer("fromString.myMinimizedState = ")
					.append(myMinimizedState)
					.toString());
		}
	}

	public String toString()
	{
		// Builds a record such as Bau,Aname=svc,AParms=-p,A_yn=1,D_yn=0,F_yn=1,I_yn=0,M_yn=0,Eau.
		// The name and parameters are written as they are, and each flag is written as 1 or 0.
		StringBuffer returnBuf = new StringBuffer(BAU_tag);

		returnBuf.append(
			new StringBuffer(",").append(myServiceName_tag)
				.append("=")
				.append(myServiceName)
				.toString());

		returnBuf.append(
			new StringBuffer(",").append(myParameters_tag)
				.append("=")
				.append(myParameters)
				.toString());

		if (myAutostartState)
			returnBuf.append(
				new StringBuffer(",").append(myAutostartState_tag)
					.append("=")
					.append(1)
					.toString());
		else
			returnBuf.append(
				new StringBuffer(",").append(myAutostartState_tag)
					.append("=")
					.append(0)
					.toString());

		if (myDetachedState)
			returnBuf.append(
				new StringBuffer(",").append(myDetachedState_tag)
					.append("=")
					.append(1)
					.toString());
		else
			returnBuf.append(
				new StringBuffer(",").append(myDetachedState_tag)
					.append("=")
					.append(0)
					.toString());

		if (myForegroundState)
			returnBuf.append(
				new StringBuffer(",").append(myForegroundState_tag)
					.append("=")
					.append(1)
					.toString());
		else
			returnBuf.append(
				new StringBuffer(",").append(myForegroundState_tag)
					.append("=")
					.append(0)
					.toString());

		if (myInetdState)
			returnBuf.append(
				new StringBuffer(",").append(myInetdState_tag)
					.append("=")
					.append(1)
					.toString());
		else
			returnBuf.append(
				new StringBuffer(",").append(myInetdState_tag)
					.append("=")
					.append(0)
					.toString());

		if (myMinimizedState)
			returnBuf.append(
				new StringBuffer(",").append(myMinimizedState_tag)
					.append("=")
					.append(1)
					.toString());
		else
			returnBuf.append(
				new StringBuffer(",").append(myMinimizedState_tag)
					.append("=")
					.append(0)
					.toString());

		// The record ends with the EAU_tag and no trailing comma.
		returnBuf.append(new StringBuffer(",").append(EAU_tag).toString());

		return returnBuf.toString();
	}
	// End required methods
}
