package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * This class handles Hosts, which map a host number and name.
 */
public class HostsEntry extends NotebookData implements OOCConstants {
    
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    
    /**
     * The Bho and Eho tags bracket one entry; HostsData writes this form between its own tags.
     */
    public static final String BHO_tag   = new String("Bho");
    public static final String EHO_tag   = new String("Eho");
    public static final String myIPAddress_tag  = new String("HoIp");
    public static final String myHostname_tag  = new String("HoHn");
    public static final String myAlias_tag  = new String("HoAl");
    public static final String myComment_tag  = new String("HoCm");
    
    /**
	 * IP address, the first token in the hosts line
     */
    private String    myIPAddress;
    
    /**
	 * Hostname, the second token in the hosts line
     */
    private String    myHostname;
    
    /**
	 * Alias, to be used for complete name of the host, 
	 * colllection of all tokens in the hosts line after the second
     */
    private String    myAlias;

	// The comment, i.e. text after the "#" character
	private String myComment;
	
	//These variables are for OOCS only
	private OOCKeyword kwHosts;
	/**
	 * These hold the keywords last used by saveHostsEntryToOOCS and are not read anywhere else.
	 */
	private OOCKeyword kwIPAddress;
	private OOCKeyword kwHostname;
	private OOCKeyword kwAlias;
	private OOCKeyword kwComment;
	
    // used for debug only
    private boolean myTrace = false;
    
    
    /**
     * Default constructor for creating an empty HostsEntry object.
     */
    public HostsEntry() {
        
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in HostsEntry() constructor");
        }
        
        // a method used for initializing member variables
        loadInit();
        
    }//end constructor
    
    
    /**
     * Constructor for creating a HostsEntry object based on a 
     * persisted representation of the HostsEntry.
     */
    public HostsEntry(ParsedVector pvec) {
        
        // This constructor skips loadInit, so a field whose tag is absent from pvec stays null
        // rather than becoming "".
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("@@@@@@@@@ CONSRUCTING HostsEntry from a ParsedVector");
        }
        
        // Initialize the HostsEntry object based on a 
        // persisted representation of HostsEntry.
        this.fromString(pvec);
        
    }//end constructor
    
    
    /**
     * Constructor for creating a HostsEntry object from the given
     * IP address, hostname, alias and comment.
     */
    public HostsEntry(String ip, String hn, String al, String cm) {
        
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in HostsEntry constructor3");
        }
        
        // The values are stored exactly as given, null included.
        myIPAddress  = ip;
		myHostname   = hn;
        myAlias      = al;
        myComment	 = cm;
        
        return;
        
    }//end constructor
    
    
    /**
     * a method for getting the value of IPAddresses
     * 
     * @return IPAddress String the IP address
     */
    public String getIPAddress() {
        return myIPAddress;
    }
    
    
    /**
     * a method for getting value of Hostname
     * 
     * @return Hostname the Hostname of the host
     */
    public String getHostname() {
        return myHostname;
    }
    
    
    /**
     * a method for getting the Alias of the host
     * 
     * @return Alias the Alias of the host
     */
    public String getAlias() {
        return myAlias;
    }
    
    
    /**
     * a method for getting the comment related to the Hosts entry
     * 
     * @return Comment the comment related to the Hosts entry
     */
    public String getComment() {
        return myComment;
    }
    
    
    /**
     * This method is used for initializing the member variables.
     */
    private void loadInit() {
        
        if (myTrace) {
            System.out.println("in loadInit() of HostsEntry");
        }
        
        // Empty strings make toString write empty values rather than the text "null" on a new
        // entry.
        myIPAddress         = new String("");
        myHostname          = new String("");
        myAlias		        = new String("");
        myComment		    = new String("");
        
        
    }//end loadInit()
    
    
    /**
	 * A method for setting IP address of the host.
     * 
	 * @param i String contains the IP address to be set
     */
    public void setIPAddress(String i) {
        myIPAddress = i;
    }//end setIPAddress()
    
    
    /**
	 * A method for setting Hostname of the host.
     * 
	 * @param h String contains the Hostname to be set
     */
    public void setHostname(String h) {
        myHostname = h;
    }//end setHostname()
    
    
    /**
	 * A method for setting Alias relating to the host.
     * 
	 * @param a String contains the Alias to be set
     */
    public void setAlias(String a) {
        myAlias = a;
    }//end setAlias()
    
    
    /**
	 * A method for setting Comment relating to the Host entry.
     * 
	 * @param c String contains the Comment to be set
     */
    public void setComment(String c) {
        myComment = c;
	}//end setComment()
	
	
	/**
	 * Copies the four child values of one "hosts" keyword: ip_addr, hostname, aliases and comment.
	 * Each result is stored exactly as returned.
	 */
	public void loadHostsEntryFromOOCS(OOCKeyword kw) {
		myIPAddress = kw.getValueOf("ip_addr");
		if (myTrace) {
            System.out.println("(HostsEntry.loadHostsEntryFromOOCS) "+
                "myIPAddress = "+myIPAddress);
		}
		myHostname = kw.getValueOf("hostname");
		if (myTrace) {
            System.out.println("(HostsEntry.loadHostsEntryFromOOCS) "+
                "myHostname = "+myHostname);
		}
		myAlias = kw.getValueOf("aliases");
		if (myTrace) {
            System.out.println("(HostsEntry.loadHostsEntryFromOOCS) "+
                "myAlias = "+myAlias);
		}
		myComment = kw.getValueOf("comment");
		if (myTrace) {
            System.out.println("(HostsEntry.loadHostsEntryFromOOCS) "+
                "myComment = "+myComment);
		}
	}
	
	/**
	 * With an existing keyword, each child is set when the field has a value and deleted when it
	 * does not. With a null keyword, a new "hosts" keyword is created with all four children, each
	 * set even when its field is empty.
	 */
	public void saveHostsEntryToOOCS(OOCConfiguration myConfig, OOCKeyword kw) {
		if (kw != null) {

		    kwIPAddress = kw.get("ip_addr", "");
		    if (hasValue(myIPAddress)) {
			    kwIPAddress.setValue(myIPAddress);
		    } else {
                kw.deleteKeyword("ip_addr", "");
            }
		    if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "myIPAddress = "+myIPAddress);
		    }
            kwHostname = kw.get("hostname", "");
		    if (hasValue(myHostname)) {
			    kwHostname.setValue(myHostname);
		    } else {
                kw.deleteKeyword("hostname", "");
            }
		    if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "myHostname = "+myHostname);
		    }
            kwAlias = kw.get("aliases", "");
		    if (hasValue(myAlias)) {
			    kwAlias.setValue(myAlias);
		    } else {
                kw.deleteKeyword("aliases", "");
            }
		    if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "myAlias = "+myAlias);
		    }
            kwComment = kw.get("comment", "");
		    if (hasValue(myComment)) {
			    kwComment.setValue(myComment);
		    } else {
                kw.deleteKeyword("comment", "");
            }
		    if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "myComment = "+myComment);
			}
		} else {
			// Creates the new keyword at level 0 in the configuration and its children at level 1
			// under it.
			OOCKeyword newHosts = myConfig.createKeyword(0, "hosts", "", null);
			kwIPAddress = newHosts.createKeyword(1, "ip_addr", "", null);
			kwIPAddress.setValue(myIPAddress);
			if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "new myIPAddress = "+myIPAddress);
			}
			kwHostname = newHosts.createKeyword(1, "hostname", "", null);
			kwHostname.setValue(myHostname);
			if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "new myHostname = "+myHostname);
			}
			kwAlias = newHosts.createKeyword(1, "aliases", "", null);
			kwAlias.setValue(myAlias);
			if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "new myAlias = "+myAlias);

			}
			kwComment = newHosts.createKeyword(1, "comment", "", null);
			kwComment.setValue(myComment);
			if (myTrace) {
                System.out.println("(HostsEntry.saveHostsEntryToOOCS) "+
                    "new myComment = "+myComment);
			}
		}
	}

    /**
     * Initializes a HostsEntry object from its persisted representation.
     *
     */
    public void fromString(ParsedVector pv) {
        String[] vk;
        
        vk = pv.getKeys();
        if (myTrace) {
            System.out.println("HostsEntry.fromString() the num of keys is " + 
                String.valueOf(vk.length));
        }
        
        for (int i=0; i < vk.length; i++) {
            
            System.out.flush();
            
            // Keys other than the four tags are ignored. A tag whose value is null becomes "". A
            // field whose tag is absent keeps its current value.
            if ((vk[i]).equals(myIPAddress_tag)) {
                
                // Convert the value to an String.
                String sval = (String)pv.getElement(myIPAddress_tag).getValue();
                if (sval != null) {
                    myIPAddress = new String(sval);
                } else {
                    myIPAddress = new String("");
                }
            } else if ((vk[i]).equals(myHostname_tag)) {
                
                // Convert the value to an String.
                String sval = (String)pv.getElement(myHostname_tag).getValue();
                if (sval != null) {
                    myHostname = new String(sval);
                } else {
                    myHostname = new String("");
                }
            } else if ((vk[i]).equals(myAlias_tag)) {
                
                // Convert the value to an String.
                String sval = (String)pv.getElement(myAlias_tag).getValue();
                if (sval != null) {
                    myAlias = new String(sval);
                } else {
                    myAlias = new String("");
                }
            } else if ((vk[i]).equals(myComment_tag)) {
                
                // Convert the value to an String.
                String sval = (String)pv.getElement(myComment_tag).getValue();
                if (sval != null) {
                    myComment = new String(sval);
                } else {
                    myComment = new String("");
                }
            }
        }//end for
    }//end fromString()
    
    
    /**
     * Get a persisted representation of the HostsEntry. 
     */
    public String toString() {    
        StringBuffer s = new StringBuffer(BHO_tag);
                
        if (myTrace) {
            System.out.println("in HostsEntry.toString()");
        }
		
		s.append( new StringBuffer(",").append(myIPAddress_tag).append("=").append(myIPAddress));
		s.append( new StringBuffer(",").append(myHostname_tag).append("=").append(myHostname));
		s.append( new StringBuffer(",").append( myAlias_tag).append("=").append( myAlias));
		s.append( new StringBuffer(",").append(myComment_tag).append("=").append(myComment));
		
        s.append( new StringBuffer(",").append( EHO_tag));
		
        return s.toString();
    }//end toString()
    
}//end this class
