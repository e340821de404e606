package COM.ibm.raleigh.ddnssgui.common;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * <code>TraceServerWorker</code> is a worker thread class, created by a
 * <code>{@link COM.ibm.raleigh.ddnssgui.common.TraceServer TraceServer}</code> instance, for handing incoming trace information from a 
 * <code>{@link COM.ibm.raleigh.ddnssgui.common.TraceClient TraceClient}</code> client connection.
 */ 

public class TraceServerWorker extends Thread
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";


	// private instance data
	private Socket sock;
	/**
	 * Shown as TSW(n) at the start of every line this worker writes, to tell clients apart in the
	 * shared file.
	 */
	private int instance;
	/**
	 * Shared with every other worker. TraceServerFile.println is synchronized, so concurrent
	 * workers write whole lines.
	 */
	private TraceServerFile traceFile;
	private DataInputStream input;

/**
 * Constructor
 * @param client the client connection this worker is 'servicing'
 * @param iNum the instance number of this worker
 * @param traceServerFile the shared trace file
 */
public TraceServerWorker ( Socket client, int iNum, TraceServerFile traceServerFile)
{
	sock = client;
	instance = iNum;
	traceFile = traceServerFile;

	// receive an input stream from the connected client
	try
	{
		input = new DataInputStream(sock.getInputStream());
	}
	catch (IOException ioException)
	{
		ioException.printStackTrace();
	}

}	// constructor




/******************************************************************************
 *
 * NAME:  run
 *
 * FUNCTION: reads trace strings from the connected socket & stores in a trace file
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
 * RETURNS:  <void>
 *
 ******************************************************************************/
public void run ()
{

	// Each record must be framed the way DataOutputStream.writeUTF writes it. The loop ends only
	// through an IOException, such as EOFException when the client closes.
	try
	{
		// read trace traceInfo until IOException received, which will usually be because
		// the connected client's input stream is now closed.
		while (true)
		{
				// we will block until string has been read
				String traceInfo = input.readUTF();

				// put string into a trace file
				traceFile.println( "TSW(" + instance + "): " + traceInfo );

		}  // while true
	}
	catch (IOException ioException)
	{
		// Called directly to close the socket; the shared trace file is left open for the other
		// workers.
		finalize(); // clean up worker thread in this object instance
		return;
	}
}




/******************************************************************************
 *
 * NAME:  finalize
 *
 * FUNCTION: Cleans up all of the instance variables, this object instance.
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
 * RETURNS:  <void>
 *
 ******************************************************************************/
protected void finalize ()
{
	// sock is nulled at the end, so a second call, including one by the garbage collector, does
	// nothing.
	if (sock == null)
		return;

	// close the socket of the current worker thread
	try
	{
		// close associated network channels
		sock.close();

		// release all resources held by this thread
		instance = -1;

		// free all use of DataInputStream (hence, the connected socket) instance
		if (input != null)
			input = null;

		// free all use of trace file
		if (traceFile != null)
			traceFile = null;
	}
	catch (IOException ioException)
	{
		ioException.printStackTrace();
	}

	sock = null;

}	// finalize

}
