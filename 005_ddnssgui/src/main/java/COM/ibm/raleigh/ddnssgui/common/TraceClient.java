package COM.ibm.raleigh.ddnssgui.common;

import java.applet.Applet;
import java.util.Date;

/**
 * The <code>TraceClient</code> class provides tracing services for any Client. Trace
 * information is sent over the network through a <code>NetworkHandler</code> to a
 * compatible <code>TraceServer</code>, which writes the information from all connected
 * clients to a shared trace file suitable for post-mortem error diagnosis.
 */ 

public class TraceClient implements NetworkHandlerUser
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Marks the lines this class generates itself, such as the start banner and the null-string
	 * error, so they stand out among client trace lines in the shared file.
	 */
	public static final String TRACE_EYECATCHER = "*****";
	/**
	 * START and STOP are the values for setTraceState and for the startTraceState constructor
	 * argument.
	 */
	public static final boolean START = true;
	public static final boolean STOP = false;

	private static final String EMPTY_STRING = "";
	private static final String TRACE_STARTED = TRACE_EYECATCHER + " Trace started " + TRACE_EYECATCHER;
	private static final String NULL_STRING_ERROR = TRACE_EYECATCHER + " Error:  null string encountered";
	private static final String CLASS_NAME = "TraceClient";	// used in trace error messages

	
	private Date traceDate;

	// trace flag for this application
	private boolean traceActive = false;
	private NetworkHandler traceHandler;
	private boolean handlerCreated = false;
	private StringBuffer traceString;
	



/******************************************************************************
 *
 * NAME:  TraceClient
 *
 * FUNCTION:  Default constructor.  Adds trace functionality to Applications.
 *
 * NOTES:  <none>
 *
 * INPUT:  startTraceString - the string that indicates trace has started
 *         startTraceState - the initial trace state
 *         tcPort - the trace client port.
 *         tcHost - the trace client host.
 *
 * OUTPUT:  TraceClient initialized
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public TraceClient ( String startTraceString, boolean startTraceState, int tcPort, String tcHost )
{
	// Empty class and method names leave the start banner without a name prefix, and a null Applet
	// selects the NetworkHandler constructor that takes no Applet.
	this ( EMPTY_STRING, EMPTY_STRING, startTraceString, startTraceState, (Applet)null, tcPort, tcHost );

}	// constructor




/******************************************************************************
 *
 * NAME:  TraceClient
 *
 * FUNCTION:  Constructor that allows caller to specify class doing trace.
 *            Adds trace functionality to Applications.
 *
 * NOTES:  <none>
 *
 * INPUT:  className - name of the class that is doing the tracing
 *             [ <NULL> or <empty string> ]
 *         startTraceString - the string that indicates trace has started
 *         startTraceState - the initial trace state
 *         tcPort - the trace client port.
 *         tcHost - the trace client host.
 *
 * OUTPUT:  TraceClient initialized
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public TraceClient ( String className, String startTraceString, boolean startTraceState, int tcPort, String tcHost )
{
	this (className, EMPTY_STRING, startTraceString, startTraceState, (Applet)null, tcPort, tcHost);

}	// constructor




/******************************************************************************
 *
 * NAME:  TraceClient
 *
 * FUNCTION:  Constructor that allows caller to specify class  and method 
 *            doing trace.  Adds trace functionality to Applications.
 *
 * NOTES:  <none>
 *
 * INPUT:  className - name of the class that is doing the tracing
 *             [ <NULL> or <empty string> ]
 *         methodName - name of the method that is doing the tracing
 *             [ <NULL> or <empty string> ]
 *         startTraceString - the string that indicates trace has started
 *         startTraceState - the initial trace state
 *         tcPort - the trace client port.
 *         tcHost - the trace client host.
 *
 * OUTPUT:  TraceClient initialized
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public TraceClient ( String className, String methodName, String startTraceString, boolean startTraceState, int tcPort, String tcHost )
{
	this (className, methodName, startTraceString, startTraceState, (Applet)null, tcPort, tcHost);

}	// constructor




/******************************************************************************
 *
 * NAME:  TraceClient
 *
 * FUNCTION:  Default constructor.  Adds trace functionality to Application. An
 *            Applet is passed in to the TraceClient
 *
 * NOTES:  <none>
 *
 * INPUT:  startTraceString - the string that indicates trace has started
 *         startTraceState - the initial trace state
 *         parentApplet - an Applet for use when opening sockets.
 *             [ <NULL>  if no Applet is available ]
 *         tcPort - the trace client port.
 *         tcHost - the trace client host.
 *
 * OUTPUT:  TraceClient initialized
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public TraceClient ( String startTraceString, boolean startTraceState, Applet parentApplet, int tcPort, String tcHost )
{
	this ( EMPTY_STRING, EMPTY_STRING, startTraceString, startTraceState, parentApplet, tcPort, tcHost );

}	// constructor




/******************************************************************************
 *
 * NAME:  TraceClient
 *
 * FUNCTION:  Constructor that allows caller to specify class doing trace.  
 *            Adds trace functionality to Application. An Applet is passed in 
 *            to the TraceClient.
 *
 * NOTES:  <none>
 *
 * INPUT:  className - name of the class that is doing the tracing
 *             [ <NULL> or <empty string> ]
 *         startTraceString - the string that indicates trace has started
 *         startTraceState - the initial trace state
 *         parentApplet - an Applet for use when opening sockets.
 *             [ <NULL>  if no Applet is available ]
 *         tcPort - the trace client port.
 *         tcHost - the trace client host.
 *
 * OUTPUT:  TraceClient initialized
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public TraceClient ( String className, String startTraceString, boolean startTraceState, Applet parentApplet, int tcPort, String tcHost )
{
	this (className, EMPTY_STRING, startTraceString, startTraceState, parentApplet, tcPort, tcHost);

}	// constructor




/******************************************************************************
 *
 * NAME:  TraceClient
 *
 * FUNCTION:  Constructor that allows caller to specify class doing trace.
 *            Adds trace functionality to Application. An Applet is passed in
 *            to the TraceClient
 *
 * NOTES:  <none>
 *
 * INPUT:  className - name of the class that is doing the tracing
 *             [ <NULL> or <empty string> ]
 *         methodName - name of the method that is doing the tracing
 *             [ <NULL> or <empty string> ]
 *         startTraceString - the string that indicates trace has started
 *         startTraceState - the initial trace state
 *         parentApplet - an Applet for use when opening sockets.
 *             [ <NULL>  if no Applet is available ]
 *         tcPort - the trace client port.
 *         tcHost - the trace client host.
 *
 * OUTPUT:  TraceClient initialized
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public TraceClient ( String className, String methodName, String startTraceString, boolean startTraceState, Applet parentApplet, int tcPort, String tcHost )
{
	// Appears only in the error line written when startTraceString is null.
	String constructorName = "constructor";
	traceString = new StringBuffer();

	 
	// initialize date
	traceDate = new Date();

	// create Network Handler for this client
	if (parentApplet != null)
		traceHandler = new NetworkHandler ( parentApplet, this, tcPort, this, tcHost );
	else
		traceHandler = new NetworkHandler ( this, tcPort, this, tcHost );

	// check if a socket was created
	if (traceHandler != null && traceHandler.socketCreated())
	{
		// This flag must be set before setTraceState, because sendTraceString drops every message
		// while it is false; set later, the banner sent by setTraceState would be lost.
		handlerCreated = true;

		// set new trace state
		setTraceState ( startTraceState );
	}
	else
	{
		// Without a socket, tracing is forced off whatever startTraceState asked for, so every
		// trace and traceTime call does nothing and getTraceState reports false.
		handlerCreated = false;

		// turn off tracing
		setTraceState ( STOP );
	}

	// if tracing is on, place the begin message int the trace file
	if ( traceActive )
	{
		// setTraceState() releases the buffer after sending its own message
		traceString = new StringBuffer();
		// traceDate here is not the value set above: setTraceState went through traceTime, whose
		// buildTraceTimeStamp replaced it with the time of that banner. So when tracing starts on,
		// two start lines reach the server: the timestamped one from setTraceState and this one.
		traceString.append ( traceDate + " " + TRACE_STARTED );

		if (startTraceString != null)
		{
			// add additional properties about this trace point
			boolean noNames = true;
			// Example: className "Foo", methodName "bar" and startTraceString "go" give "<date>
			// ***** Trace started ***** Foo.bar(): go".
			if (className != null && !className.equals(EMPTY_STRING))
			{
				traceString.append (" " + className);
				noNames = false;
			}
			if (methodName != null && !methodName.equals(EMPTY_STRING))
			{
				traceString.append ("." + methodName + "():");
				noNames = false;
			}
			if ( !noNames )
				traceString.append (" ");

			traceString.append ( startTraceString );
		}  // if startTraceString non-null
		else
			traceString.append ( CLASS_NAME + "." + constructorName + "(): " + NULL_STRING_ERROR + "startTraceString" );

		// send this information
		sendTraceString();
	}	// if traceActive

	// release resources for the next trace message
	traceString = null;

}	// constructor




/******************************************************************************
 *
 * NAME:  trace
 *
 * FUNCTION:  Adds a java application trace point to the trace file. There will be
 * 			  no time stamps.
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  String is sent to the trace server to be put in the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void trace ( String traceString )
{
	// Nothing is built or sent while tracing is off. traceString is null between calls, so
	// sendTracePoint starts an empty buffer and the line carries no date.
	if (traceActive)
		sendTracePoint(EMPTY_STRING, EMPTY_STRING, traceString);

}	// trace




/******************************************************************************
 *
 * NAME:  trace
 *
 * FUNCTION:  Adds a java application trace point to the trace file. There will be
 * 			  no time stamps and only the class name added
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  String is sent to the trace server to be put in the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void trace ( String className, String traceString )
{
	if (traceActive)
		sendTracePoint(className, EMPTY_STRING, traceString);

}	// trace




/******************************************************************************
 *
 * NAME:  trace
 *
 * FUNCTION:  Adds a java application trace point to the trace file. There will be
 * 			  no time stamps and className and methodName added
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  String is sent to the trace server to be put in the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void trace ( String className, String methodName, String traceString )
{
	if (traceActive)
		sendTracePoint(className, methodName, traceString);

}	// trace




/******************************************************************************
 *
 * NAME:  traceTime
 *
 * FUNCTION:  Adds java application trace point to the trace file. A timestamp 
 *            is added.
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  String is sent to the trace server to be put in the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void traceTime ( String traceString )
{
	if ( traceActive )
	{
		// Must come before sendTracePoint: it leaves a buffer holding the date and a space, which
		// sendTracePoint appends to instead of starting a new one.
		buildTraceTimeStamp();
		sendTracePoint(EMPTY_STRING, EMPTY_STRING, traceString);
	}

}	// traceTime




/******************************************************************************
 *
 * NAME:  traceTime
 *
 * FUNCTION:  Adds java application trace point to the trace file. A timestamp
 *            and className are added.
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  String is sent to the trace server to be put in the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void traceTime ( String className, String traceString )
{
	if ( traceActive )
	{
		buildTraceTimeStamp();
		sendTracePoint(className, EMPTY_STRING, traceString);
	}

}	// traceTime




/******************************************************************************
 *
 * NAME:  traceTime
 *
 * FUNCTION:  Adds java application trace point to the trace file. A timestamp
 *            and className and methodName are added.
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  String is sent to the trace server to be put in the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void traceTime ( String className, String methodName, String traceString )
{
	if ( traceActive )
	{
		buildTraceTimeStamp();
		sendTracePoint(className, methodName, traceString);
	}

}	// traceTime




/******************************************************************************
 *
 * NAME:  getTraceState
 *
 * FUNCTION:  return the state of the trace.
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  traceActive
 *
 ******************************************************************************/
public final boolean getTraceState()
{
	return traceActive;

}



/******************************************************************************
 *
 * NAME:  setTraceState
 *
 * FUNCTION:  Turn  trace on and off.
 *
 * NOTES:  <none>
 *
 * INPUT:  on - true to enable trace, false to disable trace
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void setTraceState ( boolean on )
{
	// set new state
	traceActive = on;

	// anounce trace being turned on
	if ( traceActive )
		traceTime ( CLASS_NAME, "setTraceState", TRACE_STARTED );

}	// setTraceState



/******************************************************************************
 *
 * NAME:  close
 *
 * FUNCTION:  close a socket and streams.
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  trace client disconnected
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public final void close()
{
	// Also reached from networkExceptionOccurred. The trace state and handlerCreated are left as
	// they were.
	traceHandler.closeStreams();

}	// close




/******************************************************************************
 *
 * NAME:  isHandlerCreated
 *
 * FUNCTION:  Checks to see if the trace handler is created
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  true if the trace handler was created
 *
 ******************************************************************************/
public boolean isHandlerCreated()
{
	// True only if the constructor's NetworkHandler reported a created socket; nothing changes it
	// afterwards.
	return handlerCreated;

}	// isHandlerCreated




/******************************************************************************
 *
 * NAME:  sendTraceString
 *
 * FUNCTION:  helper method to add a string to the trace file.
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  string is sent to trace
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
private void sendTraceString()
{
	// Messages are silently dropped unless the constructor got a socket and a buffer has been
	// built.
	if (traceHandler != null && handlerCreated && traceString != null)
		traceHandler.sendToServer ( traceString.toString() );

}	// sendTraceString




/******************************************************************************
 *
 * NAME:  sendTracePoint
 *
 * FUNCTION:  helper method to add a trace point to the trace file.
 *
 * NOTES:  <none>
 *
 * INPUT:  * = string to trace
 *
 * OUTPUT:  string is sent to trace
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
private void sendTracePoint(String className, String methodName, String traceString)
{
	// Appears only in the error line for a null argument.
	String traceName = "trace";

	// A non-null buffer here is the timestamp left by buildTraceTimeStamp; the names and text are
	// appended after it.
	if (this.traceString == null)
		this.traceString = new StringBuffer();

	// class and method names may be empty, but none of the strings may be null
	boolean noNames = true;
	// If any argument is null, none of the caller's text is sent, only the error line, still
	// preceded by the timestamp when one was built.
	if (className != null && methodName != null && traceString != null)
	{
		// Examples with text "x": "Foo" and "bar" give "Foo.bar(): x"; "Foo" and "" give "Foo x";
		// both empty give just "x".
		if (!className.equals(EMPTY_STRING))
		{
			this.traceString.append(className);
			noNames = false;
		}
		if (!methodName.equals(EMPTY_STRING))
		{
			this.traceString.append ("." + methodName + "():");
			noNames = false;
		}
		if ( !noNames )
			this.traceString.append (" ");

		this.traceString.append ( traceString );
	}
	else
	{
		this.traceString.append(CLASS_NAME + "." + traceName + "(): " + NULL_STRING_ERROR);
	}

	// send the trace point
	sendTraceString();

	// Clearing the buffer keeps a timestamp from one call out of the next untimed trace.
	this.traceString = null;

}	// sendTracePoint




/******************************************************************************
 *
 * NAME:  buildTraceTimeStamp
 *
 * FUNCTION:  helper method to put a time stamp on the trace file.
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
private void buildTraceTimeStamp()
{
	// Also updates traceDate, which the constructor reads after setTraceState has called this.
	traceDate = new Date();
	traceString = new StringBuffer();
	traceString.append ( traceDate + " " );

}	// buildTraceTimeStamp



// This method is required by the NetworkHandlerUser interface

/******************************************************************************
 *
 * NAME:  networkExceptionOccurred
 *
 * FUNCTION:  an network exception occured
 *
 * NOTES:  <none>
 *
 * INPUT:  the exception that occurred
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <void>
 *
 ******************************************************************************/
public void networkExceptionOccurred(Exception e)
	{
	 //oops.  connection has died.  Unload Streams
	 close();

	 // The streams are closed, but traceActive is left unchanged.
	 return;
	}

}
