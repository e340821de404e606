package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.NetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

import java.util.Vector;

/**
 * This class extends the NetworkStringParser class and it is responsible for parsing the
 * information which is communicated between the GUI client and the DHCP Server.
 */

public class DHCPNetworkStringParser extends NetworkStringParser
{
  private static final String COPYRIGHT = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  // Distinquishing characteristics for each different type of object to parse
  private static final int NO_OBJECT = -1;
  private static final String validReturnCodeKey = "RC";   // Return Code key type

  // Keys which start, end and form the base of question and server command objects
  private static final String[] validStartObjectKeys = { "QUEST", "CMDSRVR" };
  private static final String[] validEndObjectKeys = { "EQUEST", "ECMDSRVR" };
  private static final String[] validBaseObjectKeys = { "QUEST", "CMDSRVR" };

  // Temporary storage location - will hold parsed class specific info
  private ParsedVector dhcpVector;

  // Return code obect
  private ParsedObject dhcpReturnCode;

  /**
   * Constructor for the parser which calls the parsing function
   * in the base class and passes in the information which will be
   * parsed and converted into class specific objects.
   *
   * @param received the string being sent between the GUi client and the DHCP Server.
   */
  public DHCPNetworkStringParser( String received )
  {
    super( received );
    createParsedVector(super.getParsed() );
  }

  /**
   * The method which is used to return the combined result of the parsing
   * process in the current class specific format.
   *
   * @return a vector created from the information parsed from the input string.
   */
  public ParsedVector getParsed()
  {
    return dhcpVector;
  }

  /**
   * The method which is used to return an object containing the return code
   * returned from the processing.  Null if no specified in the string received.
   *
   * @return an object containing the return code for the current action.
   */
  public ParsedObject getReturnCode()
  {
    return dhcpReturnCode;
  }

  /**
   * This method calls the function and method which actually perform the work.
   * It will first create a vector of key/value pairings then use this vector
   * to separate the information based on key value.
   *
   * @param receivedParsed a generic vector created in the parsing process, this vector is used to create the final vector.
   */
  private void createParsedVector( ParsedVector receivedParsed )
  {
    // Separate the generic vector into a vector of objects based on keys
    if ( !((Vector) receivedParsed).isEmpty() )
    {
      // Get the keys for the vector and begin processing based on key types
      String keys[] = receivedParsed.getKeys();

      // Check the number of start objects so that the temp vector array is
      // cunstructed with a proper number of elements
      int numObjects = countObjectKeys( keys );

      if ( numObjects > 0 )
      {
        dhcpVector = new ParsedVector();
        separateObjects( receivedParsed, keys, numObjects );
      }
      else
      {
        // The vector contained no valid information - correct if necessary
        dhcpVector = null;
      }
    }
    else
    {
      // The vector contained no valid information - correct if necessary
      dhcpVector = null;
    }
  }

  /**
   * Take a raw parsed vector and seperate it into objects defined by
   * specific keys indicating server command and questions
   * 
   * @param receivedParsed a generic vector created in the parsing process, this vector is used to create the final vector.
   * @param keys a string array containing the set of key values for the generic vector.
   * @param numObjects the number of start objects which are contained in the generic vector.
   */
  private void separateObjects( ParsedVector receivedParsed, String[] keys, int numObjects )
  {
    // The local variables used and needed by the  method...
    int objCount = -1, objIndex = -1, startObject = -1, levelCnt = -1;
    int keyCount = keys.length;
    ParsedVector objectList[] = null;
    String lastPDAKeyProcessed = null;

    // Constuct the ObjectList array
    if ( numObjects > 0 )
    {
      // Construct the array of lists
      objectList = new ParsedVector[numObjects];

      for ( int i = 0; i < numObjects; i++ )
      {
        objectList[i] = null;
      }
    }

    // Initialize return code object for this command
    dhcpReturnCode = null;


    // Use the keys to separate the objects in the parsed vector
    for ( int i = 0 ; i < keyCount; i++ )
    {
      String keyStr = keys[i];

      if ( isReturnCodeKey( keyStr ) )
      {
        dhcpReturnCode = receivedParsed.get( i );
      }
      else if ( isStartObjectKey( keyStr ) )
      {
         objCount++;           // Make the counter count
         objIndex = objCount;  // start with an index of 0
         if ( isBaseObjectKey( keyStr ) )
         {
           startObject = objIndex;  // This is a start object
           levelCnt = startObject;
           objectList[startObject] = new ParsedVector();
           objectList[startObject].append( receivedParsed.get( i ) );
         }
         else
         {
             objectList[objIndex] = new ParsedVector();
             objectList[objIndex].append( receivedParsed.get( i ) );

             String baseObjKey = null;

             if ( lastPDAKeyProcessed != null )
             {
               // Remove the key/value pair from the ParsedVector
               ((Vector) objectList[levelCnt]).removeElementAt( ((Vector) objectList[levelCnt]).lastIndexOf(
                                                          ((Vector) objectList[levelCnt]).lastElement()) );

               baseObjKey = new String(lastPDAKeyProcessed);
               lastPDAKeyProcessed = null;
             }
             else
             {
                 baseObjKey = new String( keyStr );
             }

             ParsedObject pdaObj = new ParsedObject( baseObjKey,
                                                     objectList[objIndex] );

             objectList[levelCnt].append( pdaObj );

             // Increment to the next level of object by one
             levelCnt++;
         }
      }
      else if ( isEndObjectKey( keyStr ) )
      {
        objectList[objIndex].append( receivedParsed.get( i ) );

        // Increment to the previous level of object by one
        levelCnt--;
        objIndex = levelCnt;
      }
      else if ( objIndex != NO_OBJECT )
      {
        objectList[objIndex].append( receivedParsed.get( i ) );
        // This is the name of an object we will want to search for later
        lastPDAKeyProcessed = new String( keyStr );
      }
   }

   // The last base object holds the result
   dhcpVector = objectList[startObject];

   if ( dhcpReturnCode != null )
   {
     String dreturn = new String( dhcpReturnCode.toString() );
   }
  }


  /**
   * This method checks the keys found in the generic vector in order to
   * determine the object types.
   *
   * @param keys a string array containing the set of key values for the generic vector.
   *
   * @return An integer indicating the number of start question and server command keys within the key array.
   */
  private int countObjectKeys( String keys[] )
  {
    // First, we must count this in order to construct the array correctly
    int numObjectKeys = 0;
    int keyCount;

    if ( keys != null )
    {
      // Count the keys which start an object
      for ( keyCount = 0; keyCount < keys.length; keyCount++ )
      {
        String keyStr = keys[keyCount];

        if ( isStartObjectKey( keyStr ) )
        {
          numObjectKeys++;
        }
      }
      return numObjectKeys;
    }
    return numObjectKeys;
  }

  /**
   * This method compares each of the keys in the input string to a list of known
   * keys for start objects in order to determine if the two match.
   *
   * @param keyStr a string extracted from the input string as a key value.
   *
   * @return A boolean indicating the results of the search
   */
  private boolean isStartObjectKey ( String keyStr )
  {
    boolean foundKey = false;

    for ( int i = 0; i < validStartObjectKeys.length && !foundKey; i++ )
    {
      if ( keyStr.equals( validStartObjectKeys[i] ) )
      {
        foundKey = true;
      }
    }
    return foundKey;
  }

  /**
   * This method compares each of the keys in the input string to a list of known
   * keys for end objects in order to determine if the two match.
   *
   * @param keyStr a string extracted from the input string as a key value.
   *
   * @return A boolean indicating the results of the search
   */
  private boolean isEndObjectKey ( String keyStr )
  {
    // Compares the key passed in to the ending object keys that are to be identified.
    boolean foundKey = false;

    for ( int i = 0; i < validEndObjectKeys.length && !foundKey; i++ )
    {
      if ( keyStr.equals( validEndObjectKeys[i] ) )
      {
        foundKey = true;
      }
    }
    return foundKey;
  }

  /**
   * This method compares each of the keys in the input string to a list of known
   * base object keys in order to determine if the two match.
   *
   * @param keyStr a string extracted from the input string as a key value.
   *
   * @return A boolean indicating the results of the search
   */
  private boolean isBaseObjectKey ( String keyStr )
  {
    // Compares the key passed in to the base object keys that are to be identified.
    boolean foundKey = false;

    for ( int i = 0; i < validBaseObjectKeys.length && !foundKey; i++ )
    {
      if ( keyStr.equals( validBaseObjectKeys[i] ) )
      {
        foundKey = true;
      }
    }
    return foundKey;
  }

  /**
   * This method compares each of the keys in the input string to the known return
   * code key in order to determine if the two match.
   *
   * @param keyStr a string extracted from the input string as a key value.
   *
   * @return A boolean indicating the results of the search
   */
  private boolean isReturnCodeKey ( String keyStr )
  {
    // Compares the key passed in to the return code key type that is to be identified.
    boolean foundKey = false;

    if ( keyStr.equals( validReturnCodeKey ) )
    {
      foundKey = true;
    }
    return foundKey;
  }
}
