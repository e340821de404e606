package COM.ibm.raleigh.ddnssgui.common;

/**
 * The DDNSNetworkStringParser extends the NetworkStringParser and is used
 * by the transport mechanism between the client and server to communicate.
 * This NetworkStringParser is used specifically for DDNS queries and keywords.
 *
 * DDNSNetworkStringParser is a subclass of NetworkStringParser.  NetworkStringParser
 * provides the <i>getParsed()</i> method to return a ParsedVector.
 * @see    NetworkStringParser
 */
public class DDNSNetworkStringParser extends NetworkStringParser {
	private static final String cStmt1 = "(c) Copyright Acme Ltd 1997. All rights reserved.\n";
	private static final String CLASS_NAME = "DDNSNetworkStringParser";
	private static final int NO_OBJECT = -1;
	private static final String validReturnCodeKey = "RC";
	
	/**
	 * Tags that open an object. Every tag in validBaseObjectKeys must also be here, because the
	 * base check runs only after a start match.
	 */
	private static final String[] validStartObjectKeys = {
		"NSO",
		"NAIL",
		"PDOM",
		"DOM",
		"SDOM",
		"HOST",
		"HOA",
		"ALIAS",
		ReverseHost.REVH_tag,
		"QUEST",
		"REQLIST",
		HostList.HLIST_tag,
		"CMDSRVR",
		"RN",
		"CHILDL",
		"NSetL",
		"USRSET",
		"TND",
		PlatformList.PFL_tag,
		"RFS",
		"RFileList",
		"REI"
		};
	
	private static final String[] validEndObjectKeys = {
		"ENSO",
		"ENAIL",
		"EPDOM",
		"EDOM",
		"ESDOM",
		"EHOST",
		"EHOA",
		"EALIAS",
		ReverseHost.EREVH_tag,
		"EQUEST",
		"EREQLLIST",
		HostList.EHLIST_tag,
		"ECMDSRVR",
		"ERN",
		"ECHILDL",
		"ENSetL",
		"EUSRSET",
		"ETND",
		PlatformList.EPFL_tag,
		"ERFS",
		"eRFileList",
		"EREI"
		};

	// these are the valid tags that start objects that have no parents
	private static final String[] validBaseObjectKeys = {
		"NSO",
		"PDOM",
		"SDOM",
		"HOST",
		"ALIAS",
		ReverseHost.REVH_tag,
		"QUEST",
		"REQLIST",
		HostList.HLIST_tag,
		"CMDSRVR",
		"RN",
		"USRSET",
		"RFS",
		"REI"
		};
	 
	private ParsedVector ddnsVector;
	private ParsedObject ddnsReturnCode;
	private TraceClient tracer;
	private String thisMethod;
	
    /**
     * Constructor for a DDNSNetworkStringParser.
     * @param toParse Escaped String line to parse
     * @param tracer TraceClient to display diagnostic messages
     */
	public DDNSNetworkStringParser(String toParse, TraceClient tracer) {
		super(toParse);
		this.tracer = tracer;
		createParsedVector(super.getParsed());
	}
	
    /**
     * Gets the ParsedVector.
      * @return ParsedVector
     */
	public ParsedVector getParsed(){
		return ddnsVector;
	}
	
    /**
     * Gets the return code object
      * @return ParsedObject holding the return code
     */
	public ParsedObject getReturnCode() {
		return ddnsReturnCode;
	}
	
	/**
	 * ddnsVector stays null when the input is empty or has no start tag.
	 */
	private void createParsedVector(ParsedVector netParsedVector) {
		thisMethod = "createParsedVector";
		if(!netParsedVector.isEmpty()) {
			String keys[] = netParsedVector.getKeys();
			// One slot per start tag, so objectCount never passes the array end.
			int objectKeysCount = countObjectKeys(keys);
			if(objectKeysCount > 0) {
				// create a ParsedVector that will hold the list of Objects
				ddnsVector = new ParsedVector();
				separateObjects(netParsedVector, keys, objectKeysCount);				
			} else {
				ddnsVector = null;
				// separateObjects is skipped, so a return code alone is stored here
				ddnsReturnCode = netParsedVector.getElement(validReturnCodeKey);
			}
		} else {
			ddnsVector = null;
		}
	}
		
	/**
	 * Each start tag gets its own ParsedVector, numbered in order of appearance. A base tag starts
	 * a new top-level object. Any other start tag is wrapped in a ParsedObject and appended to
	 * objects[nestLevel], the object it opens in; an end tag returns to that parent.
	 */
	private void separateObjects(ParsedVector netParsedVector, String[] keys, int objectKeysCount) {
		thisMethod = "separateObjects";
				
		ParsedVector[] objects = null;
		int[] parents = null;			// parents[n]: the object that object n sits in
		int objectCount = NO_OBJECT;	// index of the most recently started object
		int nestLevel = NO_OBJECT;		// initialize to indicate that no object is active
		int objectIndex = NO_OBJECT;
		int previousIndex = NO_OBJECT;
		String previousKey = null;

		if(objectKeysCount > 0) {
			objects = new ParsedVector[objectKeysCount];
			parents = new int[objectKeysCount];
			for(int i=0; i<objectKeysCount; i++) {
				objects[i] = null;
			}
		}
			
		ddnsReturnCode=null;

		for(int i=0; i<keys.length; i++) {
			String thisKey = keys[i];
			if(isReturnCodeKey(thisKey)) {
				// The return code is kept out of every object; if several RC entries arrive, the
				// last one wins.
				ddnsReturnCode = netParsedVector.get(i);
			} else {
				if(isStartObjectKey(thisKey)) {
					int parent = objectIndex;
					objectCount++;
					objectIndex = objectCount;
					if(isBaseObjectKey(thisKey)) {
						// keep a separate track of the high level object
						previousIndex = objectIndex;
						nestLevel = previousIndex;
						parents[previousIndex] = NO_OBJECT;
						// create a vector for the object
						objects[previousIndex] = new ParsedVector();
						// add the object tag to the vector
						objects[previousIndex].append(netParsedVector.get(i));
					} else {
						nestLevel = parent;
						// create a vector for the object
						objects[objectIndex] = new ParsedVector();
						// add the object tag to the vector
						objects[objectIndex].append(netParsedVector.get(i));
							
						// create a new ParsedObject for the new object & place into parent
						ParsedObject po = null;
						String key = null;
						// When data was appended since the last nested object was created, the
						// last element of objects[nestLevel] is removed and the latest data key
						// names the new object; otherwise the start tag itself is the key.
						if (previousKey != null) {
							objects[nestLevel].removeElementAt(objects[nestLevel].lastIndexOf(objects[nestLevel].lastElement()));
							key = new String(previousKey);
							previousKey = null;	
						} else {
							key = new String(thisKey);
						}
						po = new ParsedObject(key, objects[objectIndex]);
						objects[nestLevel].append(po);
						parents[objectIndex] = nestLevel;
					}
				} else {
					if (isEndObjectKey(thisKey)) {
						// The end tag is stored in the object it closes; data that follows goes to
						// objects[nestLevel].
						objects[objectIndex].append(netParsedVector.get(i));
						nestLevel = parents[objectIndex];
						objectIndex = nestLevel;
						previousKey = null;
					} else {
						// we have non-object data
						if (objectIndex != NO_OBJECT) {
							objects[objectIndex].append(netParsedVector.get(i));
							previousKey = new String(thisKey);
						}
					}
				}
			}
		}
		// Only the most recently started base object is returned; its nested objects are reached
		// through the ParsedObjects inside it.
		ddnsVector = objects[previousIndex];
		String foo = null;
		if(ddnsReturnCode != null) {
			foo = new String(ddnsReturnCode.toString());
		}
	}
	
	private int countObjectKeys(String[] keys) {
		int count = 0;
		if(keys != null) {
			for(int i=0; i<keys.length; i++) {
				if(isStartObjectKey(keys[i])) {
					count++;
				}
			}
		}
		return count;
	}

	private boolean isStartObjectKey(String keyValue) {
		thisMethod = "isStartObjectKey";
		boolean validKey = false;
		for(int i =0; (i < validStartObjectKeys.length) &&
			(!validKey); i++) {
			if (keyValue.equals(validStartObjectKeys[i])) {
				validKey = true;
			}
		}
		return validKey;
	}

	private boolean isEndObjectKey(String keyValue) {
		thisMethod = "isEndObjectKey";
		boolean validKey = false;
		for(int j =0; (j < validEndObjectKeys.length) &&
			(!validKey); j++) {
			if (keyValue.equals(validEndObjectKeys[j])) {
				validKey = true;
			}
		}
		return validKey;
	}

	private boolean isBaseObjectKey(String keyValue) {
		thisMethod = "isBaseObjectKey";
		boolean validKey = false;
		for(int j =0; (j < validBaseObjectKeys.length) &&
			(!validKey); j++) {
			if (keyValue.equals(validBaseObjectKeys[j])) {
				validKey = true;
			}
		}
		return validKey;
	}

	private boolean isReturnCodeKey(String keyValue) {
		thisMethod = "isReturnCodeKey";
		boolean validKey = false;
		if (keyValue.equals(validReturnCodeKey)) {
			validKey = true;
		}
		return validKey;
	}
}
