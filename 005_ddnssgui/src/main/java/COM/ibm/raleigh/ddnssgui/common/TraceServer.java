package COM.ibm.raleigh.ddnssgui.common;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * <code>TraceServer</code> serves as a repository for trace information 
 * from any number of <code>TraceClient</code>s in the network.
 *
 * <p>Major responsibilities of this class include creating a worker thread
 * (a <code>{@link COM.ibm.raleigh.ddnssgui.common.TraceServerWorker TraceServerWorker}</code>) for each TraceClient that connects 
 * up, and ensuring that all TraceServerWorker instances have acccess to
 * a shared <code>{@link COM.ibm.raleigh.ddnssgui.common.TraceServerFile TraceServerFile}</code>, which
 * stores the actual trace information.
 */ 

public class TraceServer extends Thread
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Values reported by getErrorCode. The field holds the latest error and is never reset to
	 * NO_ERROR.
	 */
	public static final int NO_ERROR = 0;
	public static final int SOCKET_CREATE_ERROR = 1;
	public static final int WORKER_CREATE_ERROR = 2;
	public static final int SOCKET_CLOSE_ERROR  = 3;


	private static final String CLASS_NAME = "TraceServer";


	// private member variables
	private ServerSocket servSock;
	private int errorCode = NO_ERROR;

	public TraceServerFile traceFile; // file that has the 'consolidated' trace information


/**
 * Constructor which creates a listenable server socket for receiving connections from TraceClients.
 * @param port the port this server is to listen to
 * @param traceFileLocation the path of the trace file, without its extension
 * @param maxTraceFileSize the maximum size allowed for a single trace file, beyond
 * which a new trace file and backup file are created.
 *
 */
public TraceServer ( int port, String traceFileLocation, int maxTraceFileSize )
{
	// create the listening socket
	try
	{
		// Port 0 lets the system pick a free port.
		servSock = new ServerSocket ( port );
	}
	catch (IOException socketError)
	{
		errorCode = SOCKET_CREATE_ERROR;
	}

	if ( servSock == null )
		errorCode = SOCKET_CREATE_ERROR;

	// The trace file is opened even when the socket could not be created, so an existing non-empty
	// trace file is moved to the backup either way.
	traceFile = new TraceServerFile ( traceFileLocation, maxTraceFileSize );

}	// constructor




/******************************************************************************
 *
 * NAME:  getErrorCode
 *
 * FUNCTION:  Returns the current error code for this class instance.
 *
 * NOTES:  Error strings for this class method:
 *         ----------------------------------------------------------------------------
 *         Error String                     Reason/Resolution
 *         ----------------------------------------------------------------------------
 *         NO_ERROR                         Class constructor was successful,
 *                                            and no errors have been detected yet.
 *
 *         SOCKET_CREATE_ERROR              Creating the TraceServer object's
 *                                            server socket resulted in an IOException.
 *
 *         WORKER_CREATE_ERROR              Accepting a client connection for a worker
 *                                            thread resulted in an IOException.
 *                                             
 *         SOCKET_CLOSE_ERROR               Closing the server socket resulted in an IOException.
 *                                             
 *
 * INPUT:  none
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  integer, greater than or equal to zero (0)
 *
 ******************************************************************************/
public int getErrorCode ( )
{
	return errorCode;

}	// getErrorCode




/******************************************************************************
 *
 * NAME:  run
 *
 * FUNCTION:  Constantly listens for any TraceClients that may attempt to connect to
 * this TraceServer.
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  <none>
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
public void run ()
{
	// Without a listening socket the thread ends at once, and getErrorCode reports
	// SOCKET_CREATE_ERROR.
	if (servSock == null)
		return;

	Socket client = null;
	Thread workerThread = null;

	// Numbers each accepted connection from 0 upward. It appears as the TSW(n) prefix of that
	// client's lines and advances only after the worker was created.
	int instance = 0;

	while (true)
	{
		// note: servSock's accept method blocks until a client
		// connection is received.  Never null from this.
		try
		{
				// receive a client connection
				client = servSock.accept();

				// create a worker thread for this client connection
				workerThread = new TraceServerWorker(client, instance, traceFile);

				// update worker thread creation count
				instance++;

				// start this worker thread
				workerThread.start();

		}  // try

		catch  (IOException socketError  )
		{
			// A failed accept is recorded and the loop keeps listening; this loop never exits on
			// its own.
			errorCode = WORKER_CREATE_ERROR;

		}  // catch
	}

}  // run




/******************************************************************************
 *
 * NAME:  finalize
 *
 * FUNCTION:  Cleans up all of the instance variables.
 *
 * NOTES:  <none>
 *
 * INPUT:  <none>
 *
 * OUTPUT:  <none>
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
protected void finalize ()
{
	// Closing the socket, flushing and closing the trace file share one try, so an IOException
	// from closing the socket skips the flush and close of the trace file.
	if (traceFile != null)
	{
		try
		{
			// close this server socket
			if (servSock != null)
				servSock.close();

			// ensure trace file is synchronized with in-memory information
			traceFile.flush();
			traceFile.close();
		}
		catch (IOException ioException)
		{
			errorCode = SOCKET_CLOSE_ERROR ;
		}

		// nullify some instance variables
		servSock = null;
	}
}
}
