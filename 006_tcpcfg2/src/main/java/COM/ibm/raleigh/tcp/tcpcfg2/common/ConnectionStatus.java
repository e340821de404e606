/*
 * Carries two flags, whether authorization is required and whether the operation was cancelled,
 * and converts them to and from a tagged string. toString writes them as 1/0 pairs after a
 * Bcs=CSTATUS header, and fromString reads the same tags back from a ParsedVector. A file
 * separator string is also held, but it is not part of that string.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

public class ConnectionStatus {
 private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
 public static final String BCS_tag = new String("Bcs");
 public static final String ECS_tag = new String("Ecs");
 public static final String DATA_ID = new String("CSTATUS");
private static final String myAuthRequired_tag = new String("authreqd_yn");
private static final String myCancelled_tag = new String("cancel_yn");

private boolean myAuthRequired = true;
private boolean myCancelled = false;
private boolean myTrace = false;
/**
 * Gets its backslash default only from loadInit. The ParsedVector constructor skips loadInit, so
 * there it stays null until setFileSeparator is called.
 */
private String nlsEnabledFileSeparator;

	public ConnectionStatus() {
	myTrace = Utility.isTraceOn();
	if ( myTrace ) System.out.println("in ConnectionStatus() constructor");
	loadInit();
	}

  public ConnectionStatus(ParsedVector vector) {
  myTrace = Utility.isTraceOn();
  if (myTrace) System.out.println("@@@@@@@@@ CONSRUCTING ConnectionStatus from a ParsedVector");
  fromString(vector);
  }
	public String getFileSeparator() {
    return nlsEnabledFileSeparator;
	}

  public void setAuthRequired(boolean auth) {
 	 myAuthRequired = auth;
  }
  public void setCancelled(boolean cancel) {
  myCancelled = cancel;
  }
  public void setFileSeparator(String fileSep) {
    nlsEnabledFileSeparator = fileSep;
  }

	public boolean isAuthRequired(){
	return myAuthRequired;
	}
  public boolean isCancelled(){
  return myCancelled;
  }

	/**
	 * Defaults: authorization required, not cancelled, backslash separator.
	 */
	private void loadInit() {
		myAuthRequired = true;
		myCancelled = false;
		nlsEnabledFileSeparator = "\\";
	}

  /**
   * Only the two flag tags are read, and other keys are ignored. A null value leaves the flag as
   * it was, any nonzero number counts as true, and non-numeric text throws NumberFormatException.
   */
  public void fromString(ParsedVector vector) {
       String[] allKeys = vector.getKeys();
       if (myTrace) System.out.println("ConnectionStatus.fromString() the num of keys is "+String.valueOf(allKeys.length));
         for (int i = 0; i < allKeys.length; i++) {
           if (allKeys[i].equals(myAuthRequired_tag)) {
             String value = (String)vector.getElement(myAuthRequired_tag).getValue();
             if ( value != null) {
             int intValue = Integer.valueOf(value).intValue();
             if ( intValue == 0)
               myAuthRequired = false;
             else
               myAuthRequired = true;
             }
           } else if (allKeys[i].equals(myCancelled_tag)) {
               String value = (String)vector.getElement(myCancelled_tag).getValue();
               if ( value != null) {
               int intValue = Integer.valueOf(value).intValue();
               if ( intValue == 0)
                 myCancelled = false;
               else
                 myCancelled = true;
               }
		 }
			
    }
       if ( myTrace) System.out.println("leaving ConnectionStatus.fromString() = "+toString());
  }

 /**
  * Example: the defaults give Bcs=CSTATUS,authreqd_yn=1,cancel_yn=0,Ecs, with a trailing comma
  * after the end tag; the separator is not written.
  */
 public String toString() {
 if (myTrace) System.out.println("in ConnectionStatus.tostring()");
 StringBuffer connectionStatusString = new StringBuffer(BCS_tag);
 connectionStatusString.append("="+DATA_ID);

 if (myAuthRequired)
   connectionStatusString.append (","+myAuthRequired_tag+"="+ 1);
 else
   connectionStatusString.append (","+myAuthRequired_tag+"="+ 0);

 if (myCancelled)
   connectionStatusString.append (","+myCancelled_tag+"="+ 1);
 else
   connectionStatusString.append (","+myCancelled_tag+"="+ 0);
 connectionStatusString.append(","+ECS_tag+',');

 return new String(connectionStatusString);
 }

}
