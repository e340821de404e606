/*
 * Keeps TcpError objects in four lists by type (severe, warning, information, fatal) and turns the
 * whole set to and from a comma-separated key=value string. addError files each error by its
 * getType code and refreshes that list's count field, while getErrorListSize and getError read the
 * lists back. isMoreMessages uses the last-shown index and type fields to walk the lists for
 * display in fatal, severe, warning, information order; the caller fetches each message with
 * getError and advances the index itself. toString writes the index, the type, each list with its
 * embedded errors and the load-messages flag between the Ber and Eer tags, and fromString restores
 * those fields from a ParsedVector.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

//======================================================================
/**
 * Controller for a list of errors
 * 
 * Error types: 0 = severe, 1 = warning, 2 = information, 3 = fatal.
 */
//------------------------------------------------------------------      
public class ErrorListController {

   private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
   /**
    * Opening and closing markers of the string built by toString; Ber is written first and Eer
    * last, with every other item between them.
    */
   public static final String BER_tag = new String("Ber");
   public static final String EER_tag = new String("Eer");
   public static final String DATA_ID = new String("ERRORLIST");
   public static final String GET_ID = new String("GET_ERROR_LIST");
   public static final String PROCESS_ID = new String("PROCESS_ERROR_LIST");

   /**
    * Written in front of each embedded TcpError string by toString; fromString never looks this
    * key up, because it reads each list's errors by position after the list's count key.
    */
   private static final String myEmbeddedError_tag = new String("EMBEDDED_ERROR_BELONGS_TO_BER");
   /**
    * Keys for each list's count in the serialized form; fromString treats the elements right after
    * each of these keys as that list's errors.
    */
   private static final String mySevereErrorsListCnt_tag = new String("numSev");
   private static final String myWarningErrorsListCnt_tag = new String("numWarn");
   private static final String myInformationErrorsListCnt_tag = new String("numInfo");
   private static final String myFatalErrorsListCnt_tag = new String("numFatal");
   private static final String mySevereError_tag = new String("errSev");
   private static final String myWarningError_tag = new String("errWarn");
   private static final String myInformationError_tag = new String("errInfo");
   private static final String myFatalError_tag = new String("errFatal");
   
   /**
    * Keys for the display position, the display type and the load-messages flag, read and written
    * alongside the counts.
    */
   private static final String myLastMessageShownIndex_tag = new String("lastIdx");
   private static final String myLastMessageTypeShown_tag = new String("lastType");
   private static final String myLoadMessagesState_tag = new String("loadMsg_yn");
   
   /**
    * Count fields match the list sizes after each addError, are zeroed by loadInit and take the
    * parsed number in fromString; toString writes the live Vector sizes, not these fields.
    */
   private int    mySevereErrorsListCnt;           // number of error objects in severe error list
   private int    myWarningErrorsListCnt;
   private int    myInformationErrorsListCnt;
   private int    myFatalErrorsListCnt;
   /**
    * Position inside the list whose turn it is; isMoreMessages reads it and resets it to 0 when a
    * list runs out, but never increments it, so the caller has to advance it after showing a
    * message.
    */
   private int	  myLastMessageShownIndex;         // last message displayed index

   /** default for type is fatal */
   private int	  myLastMessageTypeShown = TcpError.FATAL_ERROR;          // last message displayed type

   /** default for load messages is true */
   private boolean	  myLoadMessagesState = true;          // the state of the load messages 

	/**
	 * One Vector per type code, each holding only TcpError objects; getError and toString cast the
	 * elements back to TcpError.
	 */
	private Vector mySevereErrorsList = new Vector();                    // Vector to store list of Tcp Error objects
	private Vector myWarningErrorsList = new Vector();
	private Vector myInformationErrorsList = new Vector();
	private Vector myFatalErrorsList = new Vector();
	
	/**
	 * Set by isMoreMessages once a list is used up or empty, so later calls skip straight to the
	 * next type; all four start false.
	 */
	private boolean	fatalErrorsAreShown = false;
	private boolean	severeErrorsAreShown = false;
	private boolean	warningErrorsAreShown = false;
	private boolean informationErrorsAreShown = false;

   // create and initialize trace switch
   private boolean myTrace = false;

   /**
    * Of the constructors only this one calls loadInit. The ParsedVector constructor relies on the
    * field initializers instead (empty lists, last type 3, load messages true).
    */
   public ErrorListController() {
   	  // myTrace is only assigned in the constructors, so tracing stays fixed for the life of the
   	  // instance.
   	  myTrace = Utility.isTraceOn();
   	  if(myTrace == true) {
	      System.out.println("in constructor of ErrorListController" );
   	  }
   	  loadInit();
   } //constructor

   public ErrorListController( ParsedVector p ) {
   	  myTrace = Utility.isTraceOn();
   	  if(myTrace == true) {
	      System.out.println("in ErrorListController(ParsedVector v)");
	  }
      // Any field whose key is absent from p keeps its initializer value, so for example a list
      // with no count key stays empty.
      fromString( p );
   }


   //----------------------------------------------------------------
   /**
    * add an error to the list
    *
    * @param aTcpError the TcpError object to be added
    */
   //---------------------------------------------------------------- 
  public void addError(TcpError aTcpError) {	
  	
     // Dispatch on the error's type code; after each add the list's count field is refreshed from
     // the Vector size, so the two agree once addError returns.
     switch ( aTcpError.getType() ) {
      
      case TcpError.SEVERE_ERROR: // severe
      mySevereErrorsList.addElement( aTcpError );
      mySevereErrorsListCnt = getErrorListSize( TcpError.SEVERE_ERROR );
	if(myTrace == true) {
    	System.out.println( "Adding Error in E.L.C. SEVERE_ERROR count = " + mySevereErrorsListCnt );
    }      
         break;
      
      case TcpError.WARNING_ERROR: // warning
      myWarningErrorsList.addElement( aTcpError );
      myWarningErrorsListCnt = getErrorListSize( TcpError.WARNING_ERROR );
	if(myTrace == true) {
    	System.out.println( "Adding Error in E.L.C. WARNING_ERROR count = " + myWarningErrorsListCnt );
    }
         break;
         
      case TcpError.INFORMATION_ERROR: // information
      myInformationErrorsList.addElement( aTcpError );
      myInformationErrorsListCnt = getErrorListSize( TcpError.INFORMATION_ERROR );
	if(myTrace == true) {
    	System.out.println( "Adding Error in E.L.C. INFORMATION_ERROR count = " + myInformationErrorsListCnt );
    }
         break;
         
      case TcpError.FATAL_ERROR: // fatal
      myFatalErrorsList.addElement( aTcpError );
      myFatalErrorsListCnt = getErrorListSize( TcpError.FATAL_ERROR );
	if(myTrace == true) {
    	System.out.println( "Adding Error in E.L.C. FATAL_ERROR count = " + myFatalErrorsListCnt );
    }
         break;
               
      default:
      // An unknown code, for example 7, is changed on the error object itself to the information
      // type before it is stored in the information list.
      aTcpError.setType( TcpError.INFORMATION_ERROR );
      myInformationErrorsList.addElement( aTcpError );
      myInformationErrorsListCnt = getErrorListSize( TcpError.INFORMATION_ERROR );
	if(myTrace == true) {
    	System.out.println( "Adding default in E.L.C. INFORMATION_ERROR count = " + myInformationErrorsListCnt );
    }
         break;
   } // case

  } // addError()

   //----------------------------------------------------------------
   /**
    * returns the size of the list asked for
    *
    * @param type the type of error list that is in question
    * @return the list size
    */
   //---------------------------------------------------------------- 
   public int getErrorListSize( int type ) {
   
   	 // Any code outside 0 to 3 falls back to the information list, matching where addError files
   	 // unknown types.
   	 switch( type ) {
   	 	case TcpError.SEVERE_ERROR : return( mySevereErrorsList.size() );
   	 	case TcpError.WARNING_ERROR : return( myWarningErrorsList.size() );
   	 	case TcpError.INFORMATION_ERROR : return( myInformationErrorsList.size() );
   	 	case TcpError.FATAL_ERROR : 
	if(myTrace == true) {
   	 		System.out.println( "---- FATAL error list size = " + myFatalErrorsList.size() );
   	 	}
   	 	return( myFatalErrorsList.size() );
   	 	default : return( myInformationErrorsList.size() );
   	 } // case
   
   } // getErrorListSize()

   //----------------------------------------------------------------
   /**
    * returns the error at the given index number in the given list
    *
    * @param type the list type that is asked for
    * @param index the position of the error in the list asked for
    */
   //----------------------------------------------------------------     
   public TcpError getError( int type, int index ) {
   	
   	 // Same fallback as getErrorListSize; an index outside 0 to size-1 makes Vector.elementAt
   	 // throw ArrayIndexOutOfBoundsException.
   	 switch( type ) {
   	 	case TcpError.SEVERE_ERROR : return( (TcpError) mySevereErrorsList.elementAt( index ) );
   	 	case TcpError.WARNING_ERROR : return( (TcpError) myWarningErrorsList.elementAt( index ) );
   	 	case TcpError.INFORMATION_ERROR : return( (TcpError) myInformationErrorsList.elementAt( index ) );
   	 	case TcpError.FATAL_ERROR : return( (TcpError) myFatalErrorsList.elementAt( index ) );
   	 	default : return( (TcpError) myInformationErrorsList.elementAt( index ) );
   	 } // case
   
   } // getError();

   public int getLastMessageShownIndex() { return( myLastMessageShownIndex ); }
   /**
    * Type of the list whose turn it is, as last set by isMoreMessages or fromString; it starts at
    * fatal.
    */
   public int getLastMessageTypeShown() { return( myLastMessageTypeShown ); }
   public boolean isLoadMessages() { return( myLoadMessagesState ); }
   
  /**
   * Reports whether a message remains at the current index, checking the lists in fixed order
   * fatal, severe, warning, information, and records which list it found. Example: fatal size 2,
   * severe size 1, index 0 gives true with type 3; the caller sets index 1 and gets true again; at
   * index 2 the check 2 < 2 fails, so the index resets to 0, fatal is marked shown, and severe at
   * index 0 gives true with type 0.
   */
  public boolean isMoreMessages() {
if(myTrace == true) {
    System.out.println( "in isMoreMessages() of ErrorListController" );
}
    int idx = 0, errSize = 0;

  if(fatalErrorsAreShown == false) {
if(myTrace == true) {
      System.out.println( "in isMoreMessages() FATAL lastIdx = " + idx + " errSize = " + errSize );
}
      idx = getLastMessageShownIndex();
      errSize = getErrorListSize( TcpError.FATAL_ERROR );
      // A list stays current while the index lies inside it; returning here leaves the index
      // unchanged for the caller's getError(getLastMessageTypeShown(), index).
      if(errSize > 0 && idx < errSize) {
      	setLastMessageTypeShown( TcpError.FATAL_ERROR );
      	return( true );
      } else {
      	// Reset so the next list in the order is scanned from its first element.
      	setLastMessageShownIndex( 0 );
      	fatalErrorsAreShown = true;
      } // else
      
  } // if

  if(severeErrorsAreShown == false) {
if(myTrace == true) {
      System.out.println( "in isMoreMessages() SEVERE lastIdx = " + idx + " errSize = " + errSize );
}
      idx = getLastMessageShownIndex();
      errSize = getErrorListSize( TcpError.SEVERE_ERROR );
      if(errSize > 0 && idx < errSize) {
      	setLastMessageTypeShown( TcpError.SEVERE_ERROR );
      	return( true );
      } else {
      	setLastMessageShownIndex( 0 );
      	severeErrorsAreShown = true;
      } // else
      
  } // if
  
  if(warningErrorsAreShown == false) {
if(myTrace == true) {
      System.out.println( "in isMoreMessages() WARNING lastIdx = " + idx + " errSize = " + errSize );
}
      idx = getLastMessageShownIndex();
      errSize = getErrorListSize( TcpError.WARNING_ERROR );
      if(errSize > 0 && idx < errSize) {
      	setLastMessageTypeShown( TcpError.WARNING_ERROR );
      	return( true );
      } else {
      	setLastMessageShownIndex( 0 );
      	warningErrorsAreShown = true;
      } // else
  } // if
  
  if(informationErrorsAreShown == false) {
if(myTrace == true) {
      System.out.println( "in isMoreMessages() INFORMATION lastIdx = " + idx + " errSize = " + errSize );
}
      idx = getLastMessageShownIndex();
      errSize = getErrorListSize( TcpError.INFORMATION_ERROR );
      if(errSize > 0 && idx < errSize) {
      	setLastMessageTypeShown( TcpError.INFORMATION_ERROR );
      	return( true );
      } else {
      	// The information list is checked last, and running out of it does not reset the index
      	// before false is returned.
      	informationErrorsAreShown = true;
      } // else
      
  } // if
  
if(myTrace == true) {
  System.out.println("leaving isMoreMessages() of ErrorListController");
}
  // Once every shown flag is true, this returns false on all later calls. Only loadInit clears the
  // flags: the no-argument constructor and the start of a save call it.
  return( false );
   } // isMoreMessages()

   /**
    * Replaces all four lists with new empty Vectors, zeroes the counts and the index, sets the
    * type back to fatal and clears every shown flag, so isMoreMessages starts over from the fatal
    * list. The load-messages flag is left as it was.
    */
   public void loadInit() {
if(myTrace == true) {
      System.out.println( "in loadInit() of ErrorListController" );
}
   	  mySevereErrorsListCnt = 0;
   	  myWarningErrorsListCnt = 0;
   	  myInformationErrorsListCnt = 0;   	  
   	  myFatalErrorsListCnt = 0;
  	  mySevereErrorsList = new Vector();         
   	  myWarningErrorsList = new Vector(); 
   	  myInformationErrorsList = new Vector();
   	  myFatalErrorsList = new Vector();
   	  myLastMessageShownIndex = 0;
   	  myLastMessageTypeShown = TcpError.FATAL_ERROR;	
   	  fatalErrorsAreShown = false;
   	  severeErrorsAreShown = false;
	  warningErrorsAreShown = false;
	  informationErrorsAreShown = false;
   }
   
   /**
    * The caller advances this after showing the message at the current position; isMoreMessages
    * only ever resets it to 0.
    */
   public void setLastMessageShownIndex(int i ) { myLastMessageShownIndex = i; }
   public void setLoadMessages(boolean i ) { myLoadMessagesState = i; }
   public void setLastMessageTypeShown(int i ) { myLastMessageTypeShown = i; }

   //----------------------------------------------------------------
   /**
    * loads the error controller from the ParsedVector
    *
    * @param p the ParsedVector to instantiate from
    */
   //----------------------------------------------------------------      
   public void fromString( ParsedVector p ) {
     
	  // Keys are walked in order, and a key's index i also serves as its element position in
	  // p.get, so each list's errors are read from the elements right after its count key.
	  String[] keys = p.getKeys();
	  
if(myTrace == true) {     
      System.out.println( "the num of keys is " + String.valueOf( keys.length ) );
}
      for( int i = 0; i < keys.length; i++ ) {
      	
	   // Values arrive as strings; Integer.valueOf throws NumberFormatException on non-numeric
	   // text, and a null value leaves the field unchanged.
	   if( keys[ i ].equals( myLastMessageShownIndex_tag ) ) {
          String idxVal = (String) ((p.getElement( myLastMessageShownIndex_tag)).getValue() );
          if(idxVal != null) {
   	          myLastMessageShownIndex = ((Integer.valueOf(idxVal)).intValue());
          } // if
   	   }     	
        
	   else if( keys[ i ].equals( myLastMessageTypeShown_tag ) ) {
          String typeVal = (String) ((p.getElement( myLastMessageTypeShown_tag)).getValue() );
          if(typeVal != null) {
   	          myLastMessageTypeShown = ((Integer.valueOf(typeVal)).intValue());
          } // if
       } // else if

	   else if( keys[ i ].equals( mySevereErrorsListCnt_tag ) ) {
          String scVal = (String) ((p.getElement( mySevereErrorsListCnt_tag)).getValue() );
          if(scVal != null) {
   	          mySevereErrorsListCnt = ((Integer.valueOf(scVal)).intValue());
   	          if( mySevereErrorsListCnt > 0 ) {
if(myTrace == true) {
           	   System.out.println("in E.L.C..fromString() Num of Sev is " + mySevereErrorsListCnt);
}
   	          	 // Sized to the count. Example: numSev=2 found at position 3 reads positions 4 and
   	          	 // 5; any of them with a null value is skipped, so the list can end up shorter
   	          	 // while the count field keeps 2.
   	          	 mySevereErrorsList = new Vector( mySevereErrorsListCnt );
			 	 // the embedded errors follow the count element
			 	 for( int j=1; j <= mySevereErrorsListCnt; j++) {
   	             	// Each non-null value is cast to a ParsedVector holding one TcpError; a value
   	             	// of any other type throws ClassCastException.
   	             	Object berValue = (p.get( i + j )).getValue();
      		   		if (berValue != null) {
			    	    mySevereErrorsList.addElement( new TcpError( (ParsedVector)berValue ) );
					} // if
			     } // for
	          } else {
	          	 // A count of zero or less gives an empty list and reads no following elements.
	          	 mySevereErrorsList = new Vector(); 
	          }
          } else {
          	 // A null count value also empties the list, whereas a null index or type value keeps
          	 // the field's previous value.
          	 mySevereErrorsList = new Vector();
          } // else
   	   }     
       
       else if( keys[ i ].equals( myWarningErrorsListCnt_tag ) ) {
          // The warning, information and fatal lists are rebuilt the same way as the severe list,
          // each from the elements after its own count key.
          String wcVal = (String) ((p.getElement( myWarningErrorsListCnt_tag)).getValue() );
          if(wcVal != null) {
   	          myWarningErrorsListCnt = ((Integer.valueOf(wcVal)).intValue());
   	          if( myWarningErrorsListCnt > 0 ) {
if(myTrace == true) {
	           System.out.println("in E.L.C..fromString() Num of Warn is " + myWarningErrorsListCnt);
}
   	          	 myWarningErrorsList = new Vector( myWarningErrorsListCnt );
			 	 for( int j=1; j <= myWarningErrorsListCnt; j++) {
   	             	Object berValue = (p.get( i + j )).getValue();
      		   		if (berValue != null) {
			    	    myWarningErrorsList.addElement( new TcpError( (ParsedVector)berValue ) );
					} // if
			     } // for
	          } else {
	          	 myWarningErrorsList = new Vector(); 
	          }
          } else {
          	 myWarningErrorsList = new Vector();
          } // else
   	   }     
       
       else if( keys[ i ].equals( myInformationErrorsListCnt_tag ) ) {
          String icVal = (String) ((p.getElement( myInformationErrorsListCnt_tag)).getValue() );
          if(icVal != null) {
   	          myInformationErrorsListCnt = ((Integer.valueOf(icVal)).intValue());
   	          if( myInformationErrorsListCnt > 0 ) {
if(myTrace == true) {
	           System.out.println("in E.L.C..fromString() Num of Info is " + myInformationErrorsListCnt);
}
   	          	 myInformationErrorsList = new Vector( myInformationErrorsListCnt );
			 	 for( int j=1; j <= myInformationErrorsListCnt; j++) {
   	             	Object berValue = (p.get( i + j )).getValue();
      		   		if (berValue != null) {
			    	    myInformationErrorsList.addElement( new TcpError( (ParsedVector)berValue ) );
					} // if
			     } // for
	          } else {
	          	 myInformationErrorsList = new Vector(); 
	          }
          } else {
          	 myInformationErrorsList = new Vector();
          } // else
   	   }     

       else if( keys[ i ].equals( myFatalErrorsListCnt_tag ) ) {
          String fcVal = (String) ((p.getElement( myFatalErrorsListCnt_tag)).getValue() );
          if(fcVal != null) {
   	          myFatalErrorsListCnt = ((Integer.valueOf(fcVal)).intValue());
   	          if( myFatalErrorsListCnt > 0 ) {
if(myTrace == true) {
	           System.out.println("in E.L.C..fromString() Num of FATAL is " + myFatalErrorsListCnt);
}
   	          	 myFatalErrorsList = new Vector( myFatalErrorsListCnt );
			 	 for( int j=1; j <= myFatalErrorsListCnt; j++) {
   	             	Object berValue = (p.get( i + j )).getValue();
      		   		if (berValue != null) {
			    	    myFatalErrorsList.addElement( new TcpError( (ParsedVector)berValue ) );
					} // if
			     } // for
	          } else {
	          	 myFatalErrorsList = new Vector(); 
	          }
          } else {
          	 myFatalErrorsList = new Vector();
          } // else
   	   }     

	   else if( keys[ i ].equals( myLoadMessagesState_tag ) ) {
          String lmsVal = (String) ((p.getElement( myLoadMessagesState_tag)).getValue() );
          if(lmsVal != null) {
          		// 0 turns message loading off; any other integer, such as the 1 that toString
          		// writes, turns it on.
          		int nums = ((Integer.valueOf(lmsVal)).intValue());
          		if( nums == 0 ) {
	          		myLoadMessagesState = false;
          		} else {
	          		myLoadMessagesState = true;
   	        	}
     		} // if
       } // else if


      } // for

   } // fromString( ParsedVector p )
   
   //----------------------------------------------------------------
   /**
    * converts the current object state to a string object
    *
    * @return the string representing instance of this class
    */
   //----------------------------------------------------------------      
   public String toString() {
      
      // Example result with one severe error and the other lists empty:
      // Ber,lastIdx=0,lastType=3,numSev=1,EMBEDDED_ERROR_BELONGS_TO_BER,<error
      // string>,numWarn=0,numInfo=0,numFatal=0,loadMsg_yn=1,Eer.
      StringBuffer sb = new StringBuffer( ErrorListController.BER_tag );
      
if(myTrace == true) {
	   System.out.println("in ErrorListController.toString() " );
}
	  //
	  // Put out the miscellaneous hidden fields
	  //
	  sb.append( "," + myLastMessageShownIndex_tag + "=" + myLastMessageShownIndex );
	  sb.append( "," + myLastMessageTypeShown_tag + "=" + myLastMessageTypeShown );
   	   
	  //
	  // Puts out error log objects - Severe return-code
	  //
	  sb.append( "," + mySevereErrorsListCnt_tag + "=" + String.valueOf( mySevereErrorsList.size() ) );

	  // The loop ends only when nextElement throws NoSuchElementException past the last element;
	  // an element that is not a TcpError throws ClassCastException, which is not caught here.
	  Enumeration e1 = mySevereErrorsList.elements();
	  while( true ) {

         try {
            TcpError aError = (TcpError) e1.nextElement();
      	   // The marker precedes each error, so every error string follows its list's count in
      	   // list order.
      	   sb.append( "," + myEmbeddedError_tag );
      	   sb.append( "," + aError.toString()  );
        } // try
        catch ( NoSuchElementException x ) {
           break;
        } //catch
        
	   } // while
	   
	  //
	  // Puts out error log objects - Warning return-code
	  //	   
	   sb.append( "," + myWarningErrorsListCnt_tag + "=" + String.valueOf( myWarningErrorsList.size() ) );
       // The four sections go out in severe, warning, information, fatal order, while fromString
       // finds each section by its count key.
       Enumeration e2 = myWarningErrorsList.elements();
       while( true ) {

          try {
             TcpError aError = (TcpError) e2.nextElement();
      	    sb.append( "," + myEmbeddedError_tag );
      	    sb.append( "," + aError.toString());
         } // try
         catch ( NoSuchElementException x ) {
             break;
         } //catch
        
	   } // while

	  //
	  // Puts out error log objects - Information return-code
	  //	   
	   sb.append( "," + myInformationErrorsListCnt_tag + "=" + String.valueOf( myInformationErrorsList.size() ) );
       Enumeration e3 = myInformationErrorsList.elements();
       while( true ) {

          try {
             TcpError aError = (TcpError) e3.nextElement();
      	    sb.append( "," + myEmbeddedError_tag );
      	    sb.append( "," + aError.toString()  );
         } // try
         catch ( NoSuchElementException x ) {
             break;
         } //catch
        	   
	   } // while
	   
	  //
	  // Puts out error log objects - Fatal return-code
	  //	   
	   sb.append( "," + myFatalErrorsListCnt_tag + "=" + String.valueOf( myFatalErrorsList.size() ) );
       Enumeration e4 = myFatalErrorsList.elements();
       while( true ) {

          try {
             TcpError aError = (TcpError) e4.nextElement();
      	    sb.append( "," + myEmbeddedError_tag );
      	    sb.append( "," + aError.toString()  );
         } // try
         catch ( NoSuchElementException x ) {
             break;
         } //catch
        	   
	   } // while

       // The boolean is written as the number 1 or 0, which fromString reads back with
       // Integer.valueOf.
       if( myLoadMessagesState == true ) {
	   		sb.append( "," + myLoadMessagesState_tag + "=" + 1 );
       } else {
	   		sb.append( "," + myLoadMessagesState_tag + "=" + 0 );
       }

      // The closing tag ends the record after the load-messages flag.
      sb.append( "," + ErrorListController.EER_tag );
      
if(myTrace == true) {
	   System.out.println("end of to string " + sb.toString() );
}
      return( sb.toString() );
      
   }   

} // class ErrorListController
