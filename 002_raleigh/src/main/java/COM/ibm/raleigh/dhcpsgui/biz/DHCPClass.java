package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.notebook.ClientSupportPanelUser;
import COM.ibm.raleigh.dhcpsgui.notebook.InheritedUnlistedClientPanel;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.Parsing;

import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * DHCPClass class extends ConfigItem.
 * It holds a class definition of the configuration: the class name, which may
 * contain wildcards, and an optional range of addresses within the parent subnet.
 * <p>
 * DHCPClass is treated as unique, compared to others of its class under the same parent,
 * by its class name (compared ignoring case).
 */
public class DHCPClass extends ConfigItem implements SupportsScopedKeywords, SupportsLeaseDuration, ClientSupportPanelUser{
	public static final String COPYRIGHT = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";
	/* Resource bundle strings */
	static final String ERROR_ADDRESS_RANGE_NOT_ALLOWED = DHCPServerGUI.getResourceString("ERROR_ADDRESS_RANGE_NOT_ALLOWED");
	static final String ERROR_SUBNET_INVALID_ADDR_MASK = DHCPServerGUI.getResourceString("ERROR_SUBNET_INVALID_ADDR_MASK");

	static final String ERROR_MISSING_CLASS_NAME = DHCPServerGUI.getResourceString("ERROR_MISSING_CLASS_NAME");
	static final String ERROR_INVALID_CLASS_NAME 	= DHCPServerGUI.getResourceString("ERROR_INVALID_CLASS_NAME");
	static final String TEXT_NAME_CLASS = DHCPServerGUI.getResourceString("TEXT_NAME_CLASS");
	static final String TEXT_RANGE      = DHCPServerGUI.getResourceString("TEXT_RANGE"); 
	static final String WARN_DUPLICATE_CLASS_NAME			= DHCPServerGUI.getResourceString("WARN_DUPLICATE_CLASS_NAME");
	public static final String KEYWORD_CLASS = "class";
	
	private String className;
    private AddressRange range = new AddressRange(); // Where the class will get its IP addr from
    private boolean validsubnet;
	private boolean wildCardSupported = true;
    private UnlistedClient unlistedClient = new UnlistedClient();

	/**
	 * Returns the committed DHCPClass, or a Message when the name or range is rejected or the name
	 * duplicates a sibling. A duplicate is not committed.
	 */
	public static Object parse(ConfigItem parent, String parsedKeyword, boolean isWildCardSupport) {
		DHCPClass results = new DHCPClass();
		// The appended blank keeps charAt(0) valid for an all-blank keyword. That input has no
		// tokens, so it returns the missing-name error.
		parsedKeyword = parsedKeyword.trim()+" ";
		String parsedValue=null;
	
		StringTokenizer stoke = new StringTokenizer(parsedKeyword," ");
         String arguments = null;
		 if (stoke.countTokens() == 0) 
           return new Message(ERROR_MISSING_CLASS_NAME);
		
		// class names may be enclosed in quotes
		if (parsedKeyword.charAt(0) == '\"') {
			// A quoted name runs to the next quote. Arguments start after the closing quote, so a
			// name with blanks stays one token.
			parsedValue = Parsing.getAllBetween(parsedKeyword, "\"", "\"" );
			arguments = Parsing.getAllAfter(parsedKeyword, parsedValue + "\"");
		}
		else {
			parsedValue = stoke.nextToken(); 		
			arguments = Parsing.getAllAfter(parsedKeyword, parsedValue);
		}
		
		results.setWildCardSupported(isWildCardSupport);
		// Wildcard names arrive in pattern form and are turned into wildcard form first. For
		// example "a(.*)b." becomes "a*b?". A null result means the bracket syntax was rejected.
		if (results.getWildCardSupported()) {
		parsedValue = results.convertToNormal(parsedValue);
		if (parsedValue == null) {
			return new Message(ERROR_INVALID_CLASS_NAME);
		}
		}
		Message msg = results.setClassName(parsedValue, isWildCardSupport);
		if (msg != null) {
			return msg;
		}
		
		// A range is applied only when text follows the name. setRange then requires a Subnetwork
		// parent.
		if (arguments != null && arguments.trim().length()!=0) {
			msg = results.setRange(arguments, parent);
			if (msg != null) {
				return msg;
			}
		}
		
		if (results.isThisDuplicate(parent) ) {
		 	// msg is null on every path that reaches this line, so the warning gets its own
		 	// Message.
		 	if(msg==null) {
		 		msg = new Message();
		 	}
		 	msg.addWarning(WARN_DUPLICATE_CLASS_NAME );
			
		    return msg;
	    }
		
		// commit is reached only for a non-duplicate name with an accepted range.
		if ( results.commit(parent) )
			return results;
		else
			return new Message(ERROR_WRONG_SCOPE);
	}
	
/**
    	 * DHCPClass parses the name of the class to which the client belongs and sets that into the
    	 * DHCPClass object.
    	 * 
    	 * @param String	the name to use for the class.
    	 * @returns Message	result code.
    	 */
	public Message setClassName(String newClassName, boolean isWildCardSupport) {
		// A null or blank name is rejected before any character access.
		if( newClassName == null || newClassName.trim().length() == 0 )
			return new Message(ERROR_MISSING_CLASS_NAME );
		
		newClassName = newClassName.trim();
		// strip off quotation marks if enclosed in quotes
		int idx = 0;
		int len = newClassName.length();
		// One leading and one trailing quote are stripped independently. "\"abc\"" gives abc.
		if (newClassName.charAt(0) == '\"') {
			idx++; len--;
		}
		if (newClassName.charAt(newClassName.length() - 1) == '\"')
			len--;
			
		newClassName = newClassName.substring(idx, idx+len);
		
		if (isWildCardSupport) {
			newClassName = checkForSyntax(newClassName);
		if (newClassName == null) {
			return new Message("Class name is not valid");
			}
		}
		
		// The alias always mirrors the class name.
		className = newClassName;
		setAlias(className);
		
		wildCardSupported = isWildCardSupport;
		return null;
	}
	
	/**
    	 * Returns the value set by setClassName if setClassName was invoked; otherwise returns null.
    	 * 
    	 * @return 	the name of the class.
    	 */
	public String getClassName() {
		return className; 
	}
	
	/**
	 * Wildcard names are written back as "*" and "?" in pattern form. Names with a blank are
	 * quoted so parse reads them back as one name.
	 */
	public String getClassNameWithQuotes() {
		String str = className;
		if ( wildCardSupported && str != null){
			str = this.convertToWildCard(str);
		}
		//quote it if contains blank
		if (str.indexOf(" ") != -1)
			str = "\"" + str+ "\"";
		return str;
	}
	
   /**
    	 * This method is used to set the Subnetwork Definition for the class from the
    	 * address and mask of the given subnet.
    	 *
    	 * @param  subnet	the subnet definition for address(es) in the class.
    	 * @return Message	result message(s).
    	 */
    public Message setSubnetDefinition( Subnetwork subnet ){
    
    	if( subnet.isValidSubnet() ){
    		  IPSubnetAddress address = subnet.getAddressObject();
                IPSubnetMask mask = subnet.getMaskObject();
		    range.setSubnetDefinition( address, mask );
		    validsubnet = true;
          	return null;
	}
	validsubnet = false;
	return new Message(ERROR_SUBNET_INVALID_ADDR_MASK);
   }
    
   /**
    	 * This method is used to set the addresses specified for the Class.
    	 *
	 * @param rangeStr		string of addresses describing which addresses are in the class.
    	 * @param itemParent	the parent of this ConfigItem.
    	 * @return Message	result code or null
    	 */
    public Message setRange( String rangeStr, ConfigItem itemParent ){
        // Classes under Global cannot carry a range.
        if( !(itemParent instanceof Subnetwork)) // The class range has to be set with a subnet
           return new Message( ERROR_ADDRESS_RANGE_NOT_ALLOWED);
        Subnetwork subnetParent = (Subnetwork)itemParent;
        // A null string clears the range, so getRange then returns null.
        if( rangeStr == null ) {
           range = new AddressRange();
           return null;
        }
        rangeStr = rangeStr.trim();
        if( subnetParent.isValidSubnet()){
            StringTokenizer stoke = new StringTokenizer( rangeStr, "-"  );
            // Only an empty or all-dash string gives no tokens. In that case the current range is
            // left unchanged.
            if (stoke.countTokens() == 0) return null;
            AddressRange prange = subnetParent.getPoolRangeObject();
            // The subnet address and mask are set before the range is parsed. The range must also
            // lie within the parent's pool range.
            setSubnetDefinition(subnetParent);
	    Message msg = range.setAddressRange(rangeStr);
	    if( msg != null ) return msg;
	    msg = range.isSubRange(prange);
	    if (msg != null) return msg;
	    return null; 
        }
        validsubnet = false; 
        return new Message(ERROR_SUBNET_INVALID_ADDR_MASK);
	}
   
   /**
    * Returns the range as a delimited string if isRangeValid() returns true; returns null otherwise.
    *
    * @return	the entire range as a string
    */   
   public String getRange(){
   	if( range.isValidRange() )
   		return range.getAddressRange();
   	return null;
   }
   
   /**
    * Returns the start of range as a delimited string if isRangeValid() returns true; returns null otherwise.
    *
    * @return	the start of the range as a string
    */      
   public String getRangeStart(){
   	if( range.isValidRange() )
   		return range.getAddressRangeStart();
   	return null;
   }
   
   /**
    * Returns the end of range as a delimited string if isRangeValid() returns true; returns null otherwise.
    *
    * @return	the end of the range as a string
    */      
   public String getRangeEnd(){
   	if( range.isValidRange() )
   		return range.getAddressRangeEnd();
   	return null;
   }
   
   /**
    * If setRange has been invoked since setSubnetDefinition last set the subnet address and subnet
    * mask successfully, returns true. Otherwise returns false.
    *
    * @return	true if the range contains addresses that all are within the subnet.
    */   
   public boolean isRangeValid(){
   	if( range.isValidRange() )
   		return range.isValidRange();
   	return false;
   }   
	   
	/**
    * Returns the name of the DHCPClass that may be shown to the user.
    *
    * @return  DHCPClass the name to use in audit messages.
    */
	public String getName() {
		return (this.getItemType() +" "+this.getClassName());
	}
	
	/**
    	 * This method is used to insure that this configuration object is properly placed
    	 * in the configuration tree.  Valid locations for a DHCPClass are as a child of
    	 * Global or of a Subnetwork.
    	 *
	 * @param	parent	the ConfigItem to validate the position of this DHCPClass in
    	 * @return	boolean true if parent is as valid one
    	 */
    public boolean parentTypeIsValid( ConfigItem parent ){
    		if( (parent instanceof Global) || parent instanceof Subnetwork)
         	return true;
         return false;
    }
    
	String getTypeSpecificScheme(){
         return "DHCP Class";
    }
   
	public String toString() {
		// With wildcards on, a marker line is inserted before "class ...", so the output spans two
		// lines.
		StringBuffer sb = new StringBuffer ("class " + this.getClassNameWithQuotes());
		String range = this.getRange();
		if (range != null) {
			sb.append(" " + range);
		}
		if (this.getWildCardSupported())
			sb.insert(0, "#@@@WILD@@@\n");
		return sb.toString();
	}
	
	public Enumeration getOneLineDescription()
    {
        Vector one = new Vector();
        one.addElement(getItemType() + " " + this.getAlias());
		if (this.getRange() != null)
			one.addElement(TEXT_RANGE + this.getRange());
        return one.elements();

    }

	public String getItemType() {
		return TEXT_NAME_CLASS;
	}

/**
	 * Tests if this DHCPClass is a duplicate of another item of its type in the parent's list
	 * of children.
	 * <p>
	 * For the "dhcpClass" class, the class name must be unique; therefore if the search finds another
	 * object of its type with the same class name (ignoring case), it is a duplicate.
	 *
	 *  @param	parent		the parent of this DHCPClass
	 *  @return	boolean true if this DHCPClass is a duplicate of another one.
	 */
	public boolean isThisDuplicate(ConfigItem parent) {
		// this.equals skips the item itself. Names are compared ignoring case, so "Lab" and "lab"
		// clash. className must already be set.
		for (int i = 0; i < parent.children.size(); i++) {
			if (parent.children.elementAt(i) instanceof DHCPClass){
				if( !this.equals( parent.children.elementAt(i) ) )//found another
					if( className.equalsIgnoreCase(( (DHCPClass) parent.children.elementAt(i)).getClassName()))
						return true;
			}
		}
		return false;
	}	
	
	public Object clone()
    {
        DHCPClass options = (DHCPClass)super.clone();
        // The range gets its own copy, so editing the clone's range leaves the original's range
        // alone.
        options.range = (AddressRange)range.clone();
        options.unlistedClient = new UnlistedClient();
        options.unlistedClient.setUnlistedClientSupportType(unlistedClient.getUnlistedClientSupportType());
        options.unlistedClient.setInherited(unlistedClient.isInherited());
        return options;
    }


    /**
    * Checks the range of this class again against its parent.
    * @return Message  the problem found, prefixed with this class definition, or null
    */
    public Message validate()
    {
    	DHCPClass cl = null;

	// Re-checks the current range against the current parent. If there is no valid range, getRange
	// is null and the range is cleared. Errors are prefixed by this class's text and indented
	// three blanks.
	Message msg = null;
	if (getRange() != null || getParent() instanceof Subnetwork)
	    msg = setRange(getRange(), getParent());
	if( msg != null ) {
	    msg = new Message(toString()+"\n"+"   "+msg.getText());
	    return msg;
	}
        return null;
    }
	
/* Converts a pattern class name into its wildcard form */
	private String convertToNormal(String toBeConvert) {
		// Pattern to wildcard: "(.*)" becomes "*" and "." becomes "?". Bracket contents are copied
		// unchanged.
		StringBuffer sb = new StringBuffer();
		
		String toBeConverted = toBeConvert;
		char c;
		int i = 0;
		
		toBeConverted = toBeConverted.trim();
		int N = toBeConverted.length();
		i = 0;
		while (i < N) {
			c = toBeConverted.charAt(i);
			switch (c) {
				case '(': //process (.*)
					// A '(' within the last three characters can never be "(.*)", so the name is
					// rejected.
					if (N <= i + 3) {
						sb.append(c);
						return null;
					}
					if ( toBeConverted.charAt(i+1) == '.' && 
						toBeConverted.charAt(i+2) == '*' &&
						toBeConverted.charAt(i+3) == ')' ) {
						sb.append('*');
						i += 3;
						
					} else {
						sb.append(c);
					}
					break;
				case '.': 
					sb.append('?');
					break;
				// A ']' outside brackets is rejected.
				case ']':
					return null;
				case '[':
					sb.append('[');
					int j = i;
					while (i < N - 1) {
						i++;
						c = toBeConverted.charAt(i);
						if (c == ']') {
							break;
						}
						sb.append(c);
					}//end-while
					
					if (c != ']') {
						return null;
					}
					// Empty brackets "[]" are rejected.
					if (j > i-2) {
						sb.append(c);
						return null;
					}
					// A range must be exactly three characters, like "[0-9]" or "[a-f]". The start
					// must be below the end and of the same kind, so "[9-0]" and "[0-z]" fail.
					if (toBeConverted.charAt(i-2) == '-') {
						//check validity of this range from j to i
						//too short
						if (i != j+4) {
							return null;
						}
						//char and num are mixed
						if ((Character.isDigit(toBeConverted.charAt(j+1)) &&
							!Character.isDigit(toBeConverted.charAt(j+3)) ) || 
							toBeConverted.charAt(j+1) >= toBeConverted.charAt(j+3)) {
							return null;
						}
						if ((Character.isLetter(toBeConverted.charAt(j+1)) &&
							!Character.isLetter(toBeConverted.charAt(j+3)) ) || 
							toBeConverted.charAt(j+1) >= toBeConverted.charAt(j+3)) {
							return null;
						}
					}
					sb.append(c);
					break;
				default:
					sb.append(c);
					break;
			}//end-switch
			i++;
		}//end-while
		
		return sb.toString();
		
	}

    
    
    
   	/**
   	 * Wildcard to pattern, the inverse of convertToNormal: "a*b?" becomes "a(.*)b.". An empty name
   	 * gives null. Bracket rules match convertToNormal.
   	 */
   	private String convertToWildCard(String toBeConvert) {
		StringBuffer sb = new StringBuffer();
		
		String toBeConverted = toBeConvert;
		char c;
		int i = 0;
		
		sb.ensureCapacity(100);
			
		toBeConverted = toBeConverted.trim();
		int N = toBeConverted.length();
		if (N == 0 ) {
			return null;
		}
		i = 0;
		while (i < N) {
			c = toBeConverted.charAt(i);
			switch (c) {
				case '*': //convert * to (.*)
					sb.append('(');
					sb.append('.');
					sb.append('*');
					sb.append(')');
					break;
				case '?': 
					sb.append('.');
					break;
				case ']':
					return null;
				case '[':
					sb.append('[');
					int j = i;
					while (i < N - 1) {
						i++;
						c = toBeConverted.charAt(i);
						if (c == ']') {
							break;
						}
						sb.append(c);
					}//end-while
					
					if (c != ']') {
						return null;
					}
					if (j > i-2) {
						sb.append(c);
						return null;
					}
					if (toBeConverted.charAt(i-2) == '-') { //contains '-'
						//check validity of this range from j to i
						//too short
						if (i != j+4) {
							return null;
						}
						//char and num are mixed
						if ((Character.isDigit(toBeConverted.charAt(j+1)) &&
							!Character.isDigit(toBeConverted.charAt(j+3)) ) || 
							toBeConverted.charAt(j+1) >= toBeConverted.charAt(j+3)) {
							return null;
						}
						if ((Character.isLetter(toBeConverted.charAt(j+1)) &&
							!Character.isLetter(toBeConverted.charAt(j+3)) ) || 
							toBeConverted.charAt(j+1) >= toBeConverted.charAt(j+3)) {
							return null;
						}
					}
					sb.append(c);
					break;
				default:
					sb.append(c);
					break;
			}//end-switch
			i++;
		}//end-while
		
		return sb.toString();
	
	}
	
   /**
    * DHCPClass class is treated as having the old style class name definition if the class being
    * defined does not support wildcard.
    *
    * @return  boolean
    */
   public boolean getWildCardSupported() {
   		return wildCardSupported;
   }
   
   public void setWildCardSupported(boolean isWildCardSupport) {
   		wildCardSupported = isWildCardSupport ;
   }
// check for invalid syntax of pattern  
	public String checkForSyntax(String toBeChecked) {
		StringBuffer sb = new StringBuffer();
		
		String toBeConverted = toBeChecked;
		char c;
		int i = 0;
		
		toBeConverted = toBeConverted.trim();
		int N = toBeConverted.length();
		i = 0;
		while (i < N) {
			c = toBeConverted.charAt(i);
			switch (c) {
				case ']':
					return null;
				case '[':
					sb.append('[');
					int j = i;
					while (i < N - 1) {
						i++;
						c = toBeConverted.charAt(i);
						if (c == ']') {
							break;
						}
						sb.append(c);
					}//end-while
					
					if (c != ']') {
						return null;
					}
					if (j > i-2) {
						sb.append(c);
						return null;
					}
					if (toBeConverted.charAt(i-2) == '-') {
						//check validity of this range from j to i
						//too short
						if (i != j+4) {
							return null;
						}
						//char and num are mixed
						if ((Character.isDigit(toBeConverted.charAt(j+1)) &&
							!Character.isDigit(toBeConverted.charAt(j+3)) ) || 
							toBeConverted.charAt(j+1) >= toBeConverted.charAt(j+3)) {
							return null;
						}
						if ((Character.isLetter(toBeConverted.charAt(j+1)) &&
							!Character.isLetter(toBeConverted.charAt(j+3)) ) || 
							toBeConverted.charAt(j+1) >= toBeConverted.charAt(j+3)) {
							return null;
						}
					}
					sb.append(c);
					break;
				default:
					sb.append(c);
					break;
			}//end-switch
			i++;
		}//end-while
		
		return sb.toString();
		
	}

    public void parseUnlistedClientSupport(String keyWord, String value) {
    	unlistedClient.parseValue(keyWord, value);

    }

 

    public int getUnlistedClientSupportType() {
    	return unlistedClient.getUnlistedClientSupportType();
    }

    

    public void setUnlistedClientSupportType(int state) {
    	unlistedClient.setUnlistedClientSupportType(state);
    }

    

    public boolean isUnlistedInherited() {
    	return unlistedClient.isInherited();
    }

    

    public void setUnlistedInherited(boolean state) {
    	unlistedClient.setInherited(state);
    }
    

    /**
     * With no parent yet, obj stands in as the parent. Under Global or no parent the server
     * parameters decide. Under a Subnetwork its own setting wins unless it inherits too. Other
     * parents keep this class's own type.
     */
    public int getInheritedClientSupportType(ConfigItem obj) {
    	int iType = getUnlistedClientSupportType();
    	Subnetwork sn = null;
		
		ConfigItem pObj = getParent();
		if ((pObj == null) && (obj != null)) {
			pObj = obj;	
		}
		

    	if (pObj instanceof Global || pObj == null) {
    		iType = getServerParameters(obj).getUnlistedClientSupportType();
    	} else if (pObj instanceof Subnetwork) {
    		sn = (Subnetwork) pObj;
    		if (! sn.isUnlistedInherited()) {
				iType = sn.getUnlistedClientSupportType();  
			}  else {
				iType = getServerParameters(obj).getUnlistedClientSupportType();
			}	
    	}
    	
    	return iType;
    }
    
    /**
     * Names where the inherited value comes from, following the same rules as
     * getInheritedClientSupportType.
     */
    public String getInheritedClientSupportLocation(ConfigItem obj) {
    	StringBuffer sb = new StringBuffer();
    	
    	Subnetwork sn = null;

		ConfigItem pObj = getParent();
		if ((pObj == null) && (obj != null)) {
			pObj = obj;	
		}
    	    	
    	if (pObj instanceof Global || pObj == null)  {
			sb.append(InheritedUnlistedClientPanel.TEXT_DHCP_SERVER);
    	} else if (pObj instanceof Subnetwork) {
    		sn = (Subnetwork) pObj;
    		if (! sn.isUnlistedInherited()) {
				sb.append(sn.getName());     
			}  else {
				sb.append(InheritedUnlistedClientPanel.TEXT_DHCP_SERVER);
			}
    	}
    	return sb.toString();
    }

    /**
     * Walks up from obj, or from the parent when obj is null, to the first Configuration. Returns
     * null if there is none.
     */
    public ServerParameters getServerParameters(ConfigItem obj) {
		ConfigItem item = null;
		ServerParameters sp = null;
		
		if (obj != null) {
			item = obj;
		} else {
			item = getParent();
		}
		while (item != null) { 
			if (item instanceof Configuration) {
				Configuration config = (Configuration) item;
				sp = config.getServerParameters();
				break;
			} else {
				item = item.getParent();
			}
		}
		return sp;
	}

    protected void writeScopedItems(Stack scopeStack, StringBuffer sb) {
		// The unlisted-client line is written only when it is set here. It uses the current scope
		// prefix, before the superclass's scoped items.
		if (! isUnlistedInherited()) {
			sb.append("\n"+scopeStack.peek() +unlistedClient.toString());
		}
    	super.writeScopedItems(scopeStack, sb);
		
    }
}
