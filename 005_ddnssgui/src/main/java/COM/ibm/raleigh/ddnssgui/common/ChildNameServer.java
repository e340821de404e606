/*
 * Holds one child name server entry (a host name, its IP address and the subdomain it serves) and
 * converts it to and from the comma-separated tag record form. toString writes the record.
 * fromString reads the same fields back from token and value arrays that were split beforehand.
 * The no-argument constructor starts every field as an empty string, and the other constructors
 * copy the given strings.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

public class ChildNameServer extends COM.ibm.raleigh.ddnssgui.common.FileItem {

    private static final String cStmt1 =
        "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    public static final String CHILD_tag = "CHILD";
    public static final String ECHILD_tag = "ECHILD";

    public static final String CHILDL_tag = "CHILDL";
	public static final String ECHILDL_tag ="ECHILDL";

    private static final String cname_tag = "cName";
    private static final String cdom_tag = "cDom";
    private static final String caddr_tag = "cAddr";

    protected String nameServerName, nameServerIPaddress, hisDomain;

    public ChildNameServer() {
	super();
	nameServerName = "";
	nameServerIPaddress = "";
	hisDomain = "";
    }

    public ChildNameServer(String hostname, String ipaddr, String hisDom, Vector comments) {
	super();

	// Each argument is copied with new String, so a null argument throws NullPointerException here
	// rather than leaving a null field.
	nameServerName = new String(hostname);
	nameServerIPaddress = new String(ipaddr);
	hisDomain = new String(hisDom);
	addComments(comments);
    }

    public ChildNameServer(String hostname, String ipaddr, String hisDom) {
	super();

	nameServerName = new String(hostname);
	nameServerIPaddress = new String(ipaddr);
	hisDomain = new String(hisDom);
    }

    public String getServerName() {
	return nameServerName;
    }

    public String getServerIPaddress() {
	return nameServerIPaddress;
    }

    public String getDomForNameServer() {
	return hisDomain;
    }

    // Return a printable form of this object.
    public String toString() {
    	StringBuffer buff = new StringBuffer(CHILD_tag);
    	buff.append("," + cname_tag + "=" + nameServerName);
    	buff.append("," + caddr_tag + "=" + nameServerIPaddress);
    	buff.append("," + cdom_tag + "=" + hisDomain);
    	buff.append("," + ECHILD_tag);
    	return buff.toString();
    }

    /**
     * Reads fields from index start, where tokens[i] is a tag and values[i] is its value, and
     * returns how many slots were used. The fields are read in the order cName, cAddr, cDom, and a
     * missing one is skipped. Example: CHILD, cName, cAddr, cDom from index 0 returns 4, while a
     * first token other than CHILD returns 0. The closing ECHILD is not consumed.
     */
    public int fromString(String tokens[], Object values[], int start) {
	int stack = start;
	if (tokens[stack].equals(CHILD_tag)) {
	    stack++;
	    if (tokens[stack].equals(cname_tag)) {
		nameServerName = new String((String) values[stack]);
		stack++;
	    }
	    // A null address or domain value becomes an empty string.
	    if (tokens[stack].equals(caddr_tag)) {
		if (values[stack] == null)
		    nameServerIPaddress = new String("");
		else
		    nameServerIPaddress = new String((String) values[stack]);
		stack++;
	    }
	    if (tokens[stack].equals(cdom_tag)) {
		if (values[stack] == null)
		    hisDomain = new String("");
		else
		    hisDomain = new String((String) values[stack]);
		stack++;
	    }
	}
	return stack-start;
    }
}
