/*
 * Holds one TFTP alias entry made of three strings: access, directory and alias. The entry moves
 * between an OOC keyword tree, through loadTftpaAccessFromOOCS and saveTftpaAccessToOOCS, and a
 * tagged ParsedVector or string form, through fromString and toString. The no-arg constructor sets
 * every field to an empty string. The three-argument constructor stores its arguments exactly as
 * given.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

public class TftpaEntry extends NotebookData implements Cloneable, OOCConstants, CloneableItem {
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

    public static final String BTA_tag = new String("Btn");
    public static final String ETA_tag = new String("Etn");

    public static final String myAccess_tag = new String("tftpaAcess");
    public static final String myDirectory_tag = new String("tftpaDirectory");
    public static final String myAlias_tag = new String("tftpaAlias");


    private String myAccess;
    private String myDirectory;
    private String myAlias;

    private OOCKeyword kwTftpa;
    private OOCKeyword kwAccess;
    private OOCKeyword kwDirectory;
    private OOCKeyword kwAlias;

    private boolean myTrace = false;

    public TftpaEntry() {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("in TftpaEntry() constructor");
	loadInit();
    }

    /**
     * Stores the arguments without calling loadInit, so a null argument stays null.
     */
    public TftpaEntry(String access, String direc, String alias) {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("in TftpaEntry() constructor2");
	myAccess = access;
	myDirectory= direc;
	myAlias = alias;
    }

    public TftpaEntry(ParsedVector netData) {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("@@@@@@@@@ CONSRUCTING TftpaEntry from a ParsedVector");
	fromString(netData);
    }

    /**
     * The copy shares the same String objects, which cannot change, so the two entries can still
     * be edited apart through the setters.
     */
    public Object clone() {
	TftpaEntry tftpaEntry = new TftpaEntry();
	tftpaEntry.setAccess(myAccess);
	tftpaEntry.setDirectory(myDirectory);
	tftpaEntry.setAlias(myAlias);
	return tftpaEntry;
    }

   public String getAccess() {
       return myAccess;
   }

   public String getDirectory() {
       return myDirectory;
   }

   public String getAlias() {
       return myAlias;
   }

   private void loadInit() {
       if (myTrace) System.out.println("in loadInit() of TftpaEntry");
       myAccess = new String("");
       myDirectory = new String("");
       myAlias = new String("");
   }

   public void setAccess(String accessArg) {
       myAccess = accessArg;
   }

   public void setDirectory(String direcArg) {
       myDirectory = direcArg;
   }

   public void setAlias(String aliasArg) {
       myAlias = aliasArg;
   }


   /**
    * Each field takes the value of its own child keyword; no defaulting is done here.
    */
   public void loadTftpaAccessFromOOCS(OOCKeyword kwTftpa) {
       // Access
       myAccess = kwTftpa.getValueOf("tftpa_access");

       // Directory
       myDirectory = kwTftpa.getValueOf("tftpa_directory");

       // Alias
       myAlias = kwTftpa.getValueOf("tftpa_alias");

       if (myTrace) System.out.println("(TftpaEntry.loadTftpaAccessFromOOCS) myAccess = " + myAccess);
       if (myTrace) System.out.println("(TftpaEntry.loadTftpaAccessFromOOCS) myDirectory = " + myDirectory);
       if (myTrace) System.out.println("(TftpaEntry.loadTftpaAccessFromOOCS) myAlias = " + myAlias);
   }


   public void saveTftpaAccessToOOCS(OOCKeyword kwTftpa) {
      // Access
      if (hasValue(myAccess)) {
	  // Each keyword is created only when hasValue accepts the field, so fields it rejects produce
	  // no keyword at all.
	  kwAccess = kwTftpa.createKeyword(1, "tftpa_access", "",null);
	  kwAccess.setValue(myAccess);
      }

      // Directory
      if (hasValue(myDirectory)) {
	  kwDirectory = kwTftpa.createKeyword(1, "tftpa_directory", "",null);
	  kwDirectory.setValue(myDirectory);
      }

      // Alias
      if (hasValue(myAlias)) {
	  kwAlias = kwTftpa.createKeyword(1, "tftpa_alias", "",null);
	  kwAlias.setValue(myAlias);
      }

      if (myTrace) System.out.println("(TftpaEntry.saveTftpaAccessToOOCS) myAccess = " + myAccess);
      if (myTrace) System.out.println("(TftpaEntry.saveTftpaAccessToOOCS) myDirectory = " + myDirectory);
      if (myTrace) System.out.println("(TftpaEntry.saveTftpaAccessToOOCS) myAlias  = " + myAlias);
   }

   // fills this TftpaEntry from the given ParsedVector of tagged data
   public void fromString(ParsedVector netData) {
       String str;
       String [] keys;  // Retrieve an array of all of the keys.
       if (myTrace) System.out.println("TftpaEntry.fromString()");

       keys = netData.getKeys();
       // Any key not matching one of the three tags is ignored; a field whose tag is absent keeps
       // its current value.
       for(int lcv = 0; lcv < keys.length; lcv++) {
	    if(keys[lcv].equals(myAccess_tag)) {
		str = (String) netData.getElement(myAccess_tag).getValue();
		// A tag present with a null value sets the field to an empty string, not null.
		if( str != null) {
		    myAccess = new String(str);
		} else {
		    myAccess = new String("");
		}
	    } else if (keys[lcv].equals(myDirectory_tag)) {
		str = (String) netData.getElement(myDirectory_tag).getValue();
		if( str != null) {
                    myDirectory = new String(str);
                } else {
                    myDirectory = new String("");
                }
	    } else if (keys[lcv].equals(myAlias_tag)) {
		str = (String) netData.getElement(myAlias_tag).getValue();
		if( str != null) {
                    myAlias = new String(str);
                } else {
                    myAlias = new String("");
                }
	    }
       }
   }


   // generates a String that represents this TftpaEntry object
   public String toString() {
       if (myTrace) System.out.println("in TftpaEntry.toString() ");
       StringBuffer aDT = new StringBuffer(BTA_tag);
       aDT.append("=start");

       // With access "R/O", directory /x and alias t the result is
       // "Btn=start,tftpaAcess=R/O,tftpaDirectory=/x,tftpaAlias=t,Etn=end", the tag names that
       // fromString matches.
       aDT.append(","+myAccess_tag+"="+myAccess);
       aDT.append(","+myDirectory_tag+"="+myDirectory);
       aDT.append(","+myAlias_tag+"="+myAlias);

       aDT.append(","+ETA_tag);
       aDT.append("=end");
       return aDT.toString();
   }
}
