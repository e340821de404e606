package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.NetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.TraceClient;

import java.util.Vector;

/**
 * <b>This class takes the application protocol return string from the
 * TCPIPService returnNetworkString implementation and converts it into
 * a ParsedVector object for use or display.<b><br>
 * <p>
 * Module:   DDNSNetworkStringParser<br>
 *
 * @see COM.ibm.raleigh.ddnssgui.common.NetworkStringParser
 */
public class DDNSNetworkStringParser extends NetworkStringParser {

    public static final String CStmt1 = new String("Licensed Materials = Property of IBM \n" +
                                      " IBM TCP/IP for OS/2 \n" +
                                      " (c) Copyright IBM Corp 1997. All rights reserved.\n");
    public static final String CStmt2 = new String("US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.");
    public static final String AppVersion = new String("Dynamic Ip Version 1.0");
    public static final String ModVersion = new String("This Class Version 1.0");

    // <01. CLASS INITIALIZATION
    private static final String CLASS_NAME = "DDNSNetworkStringParser";
    private static final int NO_OBJECT = -1;
    /**
     * Matched exactly and case-sensitively against each key.
     */
    private static final String validReturnCodeKey = "RC";
    // Notebook Tags
    private static final String Notebook_BNB_tag = "Bnb";
    private static final String Notebook_ENB_tag = "Enb";
    /**
     * Only membership is checked. Order does not matter and is not matched against the end-key
     * list.
     */
    private static final String[] validStartObjectKeys = { Notebook_BNB_tag,
							  NotebookProfile.BNP_tag,
							  SetupData.BSE_tag,
							  LanInterface.BLA_tag,
							  Route.BRO_tag,
							  SocksData.BSO_tag,
							  SocksRouteEntry.BDE_tag,
							  SocksServerEntry.BEE_tag,
							  ConfigData.BCO_tag,
							  ResolvData.BRE_tag,
							  HostsData.BHD_tag,
							  HostsEntry.BHO_tag,
							  TcpstartData.BTC_tag,
							  AutostartService.BAU_tag,
							  UserData.BUD_tag,
							  TcpError.BTR_tag,
							  Authorize.BDS_tag,
							  ConnectionStatus.BCS_tag,
							  ErrorListController.BER_tag,
							  NFSData.BNO_tag,
							  NFSDirEntry.BND_tag,
							  TimedData.BTD_tag};
    private static final String[] validEndObjectKeys = { Notebook_ENB_tag,
							NotebookProfile.ENP_tag,
							SetupData.ESE_tag,
							LanInterface.ELA_tag,
							Route.ERO_tag,
							SocksData.ESO_tag,
							SocksRouteEntry.EDE_tag,
							SocksServerEntry.EEE_tag,
							ConfigData.ECO_tag,
							ResolvData.ERE_tag,
							HostsData.EHD_tag,
							HostsEntry.EHO_tag,
							TcpstartData.ETC_tag,
							AutostartService.EAU_tag,
							UserData.EUD_tag,
							TcpError.ETR_tag,
							Authorize.EDS_tag,
							ConnectionStatus.ECS_tag,
							ErrorListController.EER_tag,
							NFSData.ENO_tag,
							NFSDirEntry.END_tag,
							TimedData.ETD_tag };
    /**
     * Every base key is also a start key, so base objects are counted and get a slot too.
     */
    private static final String[] validBaseObjectKeys = { Authorize.BDS_tag, // either this...
							 ConnectionStatus.BCS_tag, //      or this...
							 Notebook_BNB_tag //      or this...
    };
    // If an application protocol data object or a return code is detected in
    // the input string, ddnsVector and ddnsReturnCode are filled in with the
    // data or code.  If no object is detected, ddnsVector is null.
    private ParsedVector ddnsVector;
    private ParsedObject ddnsReturnCode;
    private TraceClient tracer;
    private String thisMethod;
    // >01.

    // <20. PUBLIC METHODS

    /**
     * Constructor.
     *
     * @param networkString The text input string to parse.
     */
    public DDNSNetworkStringParser( String networkString,
				    TraceClient tracer ) {
        super( networkString );
	this.tracer = tracer;
	// super.getParsed() is needed here. This class overrides getParsed() to return ddnsVector,
	// which is still null at this point.
	createParsedVector( super.getParsed() );
    } // end of DDNSNetworkStringParser(String)

    /** 
     * Public method to access the private ParsedVector object.<p>
     *
     * @return ParsedVector A Java Vector object composed of 
     * String and ParsedVector objects, corresponding to the
     * DDNS data received.
     */
    public ParsedVector getParsed() {
	// Null when the input held no start object key.
	return ddnsVector;
    }

    /** 
     * Public method to access the private ParsedObject return code object.<p>
     *
     * @return ParsedObject The Java Object containing return code
     *                      information.
     */
    public ParsedObject getReturnCode() {
	return ddnsReturnCode;
    }
    // >20.
    
    // <40. PRIVATE METHODS
    /** 
     * Private method which creates the private ddnsVector
     * member, and the private ddnsReturnCode member.
     *
     * @param vector The ParsedVector to separate into objects.
     *
     */
    private void createParsedVector(ParsedVector vector) {
        thisMethod = "createParsedVector";
    
	// Empty input leaves both ddnsVector and ddnsReturnCode null.
	if ( vector.isEmpty() ) {
	    ddnsVector = null;
	} else {
          // ddnsVector has no objects to separate if
          // the validKeyVector holds no start object keys.
          String[] validKeyVector = vector.getKeys();
          // Only start keys are counted, nested ones included. The result sizes the per-object
          // slot array in separateObjects.
          int numOfObjects = countObjectKeys( validKeyVector );
	  // With no start keys, separateObjects is skipped, so a return code alone in the input is
	  // stored here.
	  if ( numOfObjects <= 0 ) {
	    ddnsVector = null;
	    ddnsReturnCode = vector.getElement( validReturnCodeKey );
	  } else {
	      // All checks ok.  Separate the objects.
	      // Create a new ParsedVector and add elements  ParsedObjects
	      ddnsVector = new ParsedVector();
	
	      separateObjects( vector, validKeyVector, numOfObjects );
	  }
	}
    } // end of createParsedVector(vector)

    /**
     * Separates the data of the input vector into nested objects.
     *
     *  Precondition: objectCount > 0, vector is initialized
     *                with data.
     */
    private void separateObjects(ParsedVector vector,
				 String[] keyVector, 
				 int objectCount) {
        thisMethod = "separateObjects";
	String msg  = "";

        // Create a vector of ParsedVectors within which to
        // put the data for the objects separated from the
        // master data vector.
        int currentStartKeyIndex = -1;
	int currentLevelIndex = -1;
	int baseStartKeyIndex = -1;
	int currentNestedLevelIndex = -1;
        ParsedVector[] nestedObjectVector = null;
        int[] parentSlot = null;
        String currentKey = null;
        if ( objectCount > 0 ) {
          nestedObjectVector = new ParsedVector[objectCount];
          parentSlot = new int[objectCount];

          for (int idx = 0; idx < objectCount; idx++) {
            nestedObjectVector[idx] = null;
          }
        }
	
	// Stays null unless an RC key is found in the key list.
	ddnsReturnCode = null;

	// Now go through the input vector and separate out data by objects.
	for (int index = 0; index < keyVector.length; index++) {
	  String key = keyVector[index];
	  
	  // The return code is kept out of every object. If several RC keys appear, the last one wins.
	  if ( isReturnCodeKey( key ) ) {
	    // Don't include return code in the objects.
	    ddnsReturnCode = vector.get(index); 
	  } else if ( isStartObjectKey( key ) ) {
	    // Separate object data.  Begin new vector at start of object.
	    int parentLevelIndex = currentLevelIndex;
	    currentStartKeyIndex++;
	    // Each start key takes the next array slot in input order, so slot n holds the (n+1)th
	    // object started.
	    currentLevelIndex = currentStartKeyIndex;

	    if ( isBaseObjectKey( key ) ) {
	      // A base object resets the nesting to its own slot. It is appended whole and gets no
	      // ParsedObject wrapper.
	      baseStartKeyIndex = currentLevelIndex;
	      currentNestedLevelIndex = baseStartKeyIndex;
	      parentSlot[baseStartKeyIndex] = NO_OBJECT;
	      
	      // initialize as an empty vector.
	      nestedObjectVector[baseStartKeyIndex] = new ParsedVector();
	      // append the top level object.
	      nestedObjectVector[baseStartKeyIndex].append ( vector.get( index ) );
	    } else {

	      // initialize as an empty vector.
	      nestedObjectVector[currentLevelIndex] = new ParsedVector();
	      currentNestedLevelIndex = parentLevelIndex;
	      // append key
	      nestedObjectVector[currentLevelIndex].append( vector.get( index ) );

              String nextLevelNestedKey = null;
	      // A data key seen just before this start key names the sub-object. The parent's last
	      // element, that key's entry, is removed and replaced by the sub-object. For example,
	      // with keys Bnb, a, Bla, Ela: Bnb fills slot 0, "a" is appended to slot 0, Bla opens
	      // slot 1, and then slot 0's last element becomes ParsedObject("a", slot 1).
	      if ( currentKey != null ) {
		// append a nested object to the current object
		// by taking this key off the current object's list.
		int baseKeyIdx = ((Vector)nestedObjectVector[currentNestedLevelIndex]).lastIndexOf(
			    ((Vector)nestedObjectVector[currentNestedLevelIndex]).lastElement() ); 
		((Vector)nestedObjectVector[currentNestedLevelIndex]).removeElementAt(baseKeyIdx);

		nextLevelNestedKey = new String( currentKey );
		// Cleared so a later start key with no data key before it uses its own key as the name.
		currentKey = null;
	      } else {
		// No preceding data key, so the start key itself names the sub-object.
		nextLevelNestedKey = new String( key );
	      }

	      // append the sub-object to the current key entry.
              ParsedObject nextLvlNestedObject = new ParsedObject(nextLevelNestedKey,
                                                                 nestedObjectVector[currentLevelIndex]);
	      nestedObjectVector[currentNestedLevelIndex].append( nextLvlNestedObject );
	      // Record the parent's slot. An end key returns to it, so start and end keys
	      // must pair up.
	      parentSlot[currentLevelIndex] = currentNestedLevelIndex;
	    }    
	  } else if ( isEndObjectKey( key ) ) {
	    // ending a multiple level object.  Append the key to the current object.
	    nestedObjectVector[currentLevelIndex].append( vector.get( index ) );
	    // An end key returns to the enclosing level. Filling then continues in the parent's slot.
	    currentLevelIndex = parentSlot[currentLevelIndex];
	    currentNestedLevelIndex = currentLevelIndex;

	  } else {
	    // Separate data into the object currently open.
	    if ( currentLevelIndex != -1 ) {
	      // append whether a start key or data.
	      nestedObjectVector[currentLevelIndex].append( vector.get( index ) );
	      // save the key in case a sub-object is found, 
	      // eventually appended to the sub-object vector.
	      currentKey = new String( key );
	    }
	  }	
	} // end of for loop


	// separate base object on lowest level within the
	// detected nesting levels and use to build
	// ddnsVector
	ddnsVector = nestedObjectVector[baseStartKeyIndex];
	nestedObjectVector = null;
	
	// Handle case where a return code is the only information
	// received.
	if ( ddnsReturnCode != null ) {
	    msg = new String( ddnsReturnCode.toString() );
	}
    } // end of separateObjects(vector, keyVector, objectCount);

    /**
     *  If the vector has any objects, how many of them are there?
     * 
     * @param validKeyVector The keys to count; null yields 0.
     */
    private int countObjectKeys(String[] validKeyVector) {
	// End keys and data keys add nothing. A null array yields 0.
	int countAllObjectKeys = 0;

        if ( validKeyVector != null ) {
          for (int idx = 0; idx < validKeyVector.length; idx++) {
            String key = validKeyVector[idx];

            if ( isStartObjectKey( key ) ) {
	      countAllObjectKeys++;
            }
          }
        }
	return countAllObjectKeys;
    }

    /**
     * Determine whether the key represents the start of
     * an Application Protocol object.
     *
     * @return boolean true if the key represents an object, else false.
     */
    private boolean isStartObjectKey(String key) {
        thisMethod = "isStartObjectKey";
      
	boolean found = false;
	int listIndex = 0;
	// Linear search that stops at the first match. A null key throws NullPointerException from
	// equals.
	while ( listIndex < validStartObjectKeys.length
		&& ! found  ) {
	  if ( key.equals( validStartObjectKeys[listIndex] ) ) {
            found = true;
	  }
	  listIndex++;
	}

	return found;
    } // end of isStartObjectKey(String)

    /**
     * Determine whether the key represents the end of
     * an Application Protocol object.
     *
     * @return boolean true if the key represents an object, else false.
     */
    private boolean isEndObjectKey(String key) {
        thisMethod = "isEndObjectKey";
      
	boolean found = false;
	int listIndex = 0;
	while ( listIndex < validEndObjectKeys.length
		&& ! found ) {
	  
	  // Same search as isStartObjectKey, over the end-key list.
	  if ( key.equals( validEndObjectKeys[listIndex] ) ) {
	      found = true;
	  }

	  listIndex++;
	}

	return found;
    } // end of isEndObjectKey(String)

    /**
     * Determine whether the key represents the highest level
     * Application Protocol object.
     *
     * @return boolean true if the key represents an object, else false.
     */
    private boolean isBaseObjectKey(String key) {
        thisMethod = "isBaseObjectKey";
      
	boolean found = false;
	int listIndex = 0;
	while ( listIndex < validBaseObjectKeys.length
		&& ! found  ) {
	  // Same search as isStartObjectKey, over the base-key list.
	  if ( key.equals( validBaseObjectKeys[listIndex] ) ) {
            found = true;
	  }
	  listIndex++;
	}

	return found;
    } // end of isBaseObjectKey(String)

    /**
     * Determine from the String passed in whether or
     * not it is a return code.
     *
     * @param key The String key to validate.
     * @return boolean true if a return code key, else false.
     */
    private boolean isReturnCodeKey( String key ) {
        thisMethod = "isReturnCodeKey";

	boolean found = false;
	if ( key.equals( validReturnCodeKey ) ) {
	    found = true;
	}

	return found;
    } // end of isReturnCodeKey (key)

}
