package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.ParsedObject;

/**
 * Remote File
 * This class implements the file access methods over the server connection.
 */

public class DHCPRemoteFile implements DHCPFile
{
	static NetworkHandler theDataSocket;
	String filename;


	public DHCPRemoteFile(NetworkHandler dataOut)
	{
		theDataSocket=dataOut;

	}// DHCPRemoteFile
	public boolean connect()
	{
		return true;
	}//connect


	/**
	 * Checks to see if the file path exists 
	 * @param newpath the full path of the file to check for existence.
	 * @return boolean value, true if newpath exists, false otherwise.
	 */

	public boolean exists(String newpath)
	{
		DHCPQuestion Question=new DHCPQuestion(DHCPQuestion.FILE_EXISTS,newpath);

		if (theDataSocket.sendToServer(Question.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();
			if (netString!=null)
					return Question.fromString(netString.getParsed());
			else
					return false;
		}
		else
			return false;

	}//exists


	/**
	 *  Creates the directory named by this abstract file path.
	 * @param newpath the full path of the directory to be made.
	 */

	public void mkdirs(String newpath)
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.MAKE_DIRS,newpath);

		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			theDataSocket.receiveFromServer();

		}
	}//mkdirs


	/**
		*	Creates a file on the server with the path/filename (newpath)
	  * @param newpath the full path of the file to be made.
		*	@param contents the contents of the file to be made.
		*	@return	boolean value, true is successful, false otherwise.
		*/	

	public boolean create(String newpath,String contents)
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.FILE_CREATE,newpath,contents);

		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();
			if (netString!=null)
					return getReturnCode(netString.getReturnCode());
			else
					return false;
		}
		else
			return false;
	}//create


	/**
	*	Removes this file from the file system. If this path name denotes a directory, 
	*	then that entire directory and its contents will be removed.  
	*	@param path the full path of the file to be deleted
	*	@return boolean value, true is successful, false otherwise.
	*/

	public boolean delete(String path)
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.FILE_DELETE,path);

		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();

			if (netString!=null)
					return getReturnCode(netString.getReturnCode());
			else
					return false;
		}
		else
			return false;
	}//delete


	/**
	*	Opens a file for reading or writing. 
	*	@param newpath the full path of the file to be open.
	*	@param mode Defines the mode of the opened file.
	* @return boolean value, true is successful, false otherwise.
	*/

	public boolean open(String newpath,String mode)
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.FILE_OPEN,newpath,mode);
		this.filename=newpath;
		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();
		
			if (netString!=null)
					return getReturnCode(netString.getReturnCode());
			else
					return false;
		}
		else
			return false;
	}//open


	/**
		*	Close the opened file. 
		*	@return boolean value, true is successful, false otherwise.
		*/

	public boolean close()
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.FILE_CLOSE,filename);

		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();
			
			if (netString!=null)
					return getReturnCode(netString.getReturnCode());
			else
					return false;
		}
		else
			return false;
	}


	/**
		*	Reads a line from the opened file.
		*  @return object containing string read
		*/

	public Object readLine()
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.READ_LINE,filename);
	
		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();
			if (netString!=null)
			{
				if (getReturnCode(netString.getReturnCode())==true) 
				return CmdServer.fromString(netString.getParsed());
			else
				return new Boolean(false);
			}else
				return new Boolean(false);

		}
		else
			return new Boolean(false);
  }

	/**
		*	Writes a line in the opened file.
		* 	@param line the line of text to write.
		* 	@return boolean value, true is successful, false otherwise.
		*/

	public boolean writeLine(String line)
	{
		DHCPCommandServer CmdServer=new DHCPCommandServer(DHCPCommandServer.WRITE_LINE,("\""+line+"\""),filename);

		if (theDataSocket.sendToServer(CmdServer.toString()))
		{
			DHCPNetworkStringParser netString=theDataSocket.receiveFromServer();

			if (netString!=null)
					return getReturnCode(netString.getReturnCode());
			else
					return false;
		}
		else
			return false;
	}


	/**
		Returns either true or false depending on the Parsed Object. This is
		used to figure out if some operation was successfull or not.
		@param theObject The ParsedObject which we want to evaluate
		@return Returns a boolean value either TRUE or FALSE.
	*/
	private boolean getReturnCode(ParsedObject theObject) 
	{
		if (((String)theObject.getValue()).equals("NACK"))
				return false;
		else
        return true;
	}

}// End class
