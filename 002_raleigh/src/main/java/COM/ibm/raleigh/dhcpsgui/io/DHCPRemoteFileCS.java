package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.RemoteFileList;

import com.ibm.eNetwork.onDemand.common.remoteFile.api.FileInfo;
import com.ibm.eNetwork.onDemand.common.remoteFile.mgr.RemoteFileCS;

import java.io.File;
import java.io.FilenameFilter;

/**
 * This class implements the RemoteFileCS interface
 * for the KEA server. It is the client half of 
 * the client/server remote i/o interface between
 * KEA and the KEA server.
 * Some methods make it appear that a local File is
 * being accessed, but it is a KEA File.
 */

class DHCPRemoteFileCS
    extends DHCPRemoteFile
		implements RemoteFileCS
{
// Here we will define all the tags
	public static final String RFS_tag="RFS";
	public static final String ERFS_tag="ERFS";

	public static final String GetDefaultDir_tag="gDefaultDir";
	public static final String GetLength_tag="gLength";
	public static final String GetIsDirectory_tag="gIsDirectory";
	public static final String GetIsAbsolute_tag="gIsAbsolute";
	public static final String GetIsFile_tag="gIsFile";
	public static final String GetList_tag="gList";
	public static final String GetPath_tag="gPath";
	public static final String GetLastModified_tag="gLastMod";
	public static final String GetFListInfo_tag="gFListInfo";

// The following tags are used for the responses
	public static final String PutFullPath_tag="pFullPath";
	public static final String PutLength_tag="pLength";
	public static final String PutIsDirectory_tag="pIsDirectory";
	public static final String PutIsAbsolute_tag="pIsAbsolute";
	public static final String PutIsFile_tag="pIsFile";
	public static final String PutList_tag="pList";
	public static final String PutPath_tag="pPath";
	public static final String PutLastModified_tag="pLastMod";
	public static final String PutFListInfo_tag="pFListInfo";


	public static final String FileList_tag="FileList";
	public static final String EFileList_tag="EFileList";
	public static final String FileItem_tag="FileItem";
	public static final String FListError_tag="FListError";
	public static final String FileListLen_tag="FileListLen";


	public static final String FullPath_tag="FullPath";
	public static final String FilePath_tag="FilePath";
	public static final String FileName_tab="FileName";
	public static final String FileAbsolute_tag="FileAbs";

	public static final String PathSeparator_tag="FileSep";


	public static final String Length_tag="Length";
	public static final String LastModified_tag="LastMod";
	public static final String FileExists_tag="FileExists";

	public static final String IsDirectory_tag="IsDirectory";
	public static final String IsAbsolute_tag="IsAbsolute";
	public static final String IsFile_tag="IsFile";
	

	public static String pathSeparator = File.pathSeparator;
	public static String separator = File.separator;

	private boolean FileIsDirectory;
	private boolean FileIsFile;
	private boolean  FileIsAbsolute;
	private boolean FileExists;
	private long FileLength = -1;
	private long FileLastModified = -1;
	private String FilePath = "";
	private String[] FileList;
	private RemoteFileList theRemoteList;
	private String myFullPath = ""; 

	private NetworkHandler dataOut;
	
	public DHCPRemoteFileCS(NetworkHandler dataOut)
	{
		super(dataOut);
		this.dataOut=dataOut;
		getDefaultFilePath();
		
	}//	RemoteFileCS

	public DHCPRemoteFileCS(String path,NetworkHandler dataOut)
	{
		super(dataOut);
		this.dataOut=dataOut;
			// Set the full path.
		myFullPath=new String(path);
			// Check for , in the string so we don't screw up our parsing.
		CheckForCommas();
	
	}// RemoteFileCS

	
	/**
	*	Sets the path to process.
        @param path The path that you want to process. May be null for default.
	*/

	public void setPath(String path)
	{
			// Check for null
		if (path!=null)
		{
			myFullPath=new String(path);
			CheckForCommas();
		}
		else
			getDefaultFilePath();
	}// setPath

	/**
	*	Kea Extension:Converts the constructor values to a protocol string.
	*  The following is the format type of tags in a string.
	* RFS=[tag_name],FullPath=<value>
	* @param tag The type of request that you want to make.
	* @return string representation of RemoteFileCS class
	*/

	public String toString(String tag)
	{
		StringBuffer s=new StringBuffer(RFS_tag+"="+tag);

	// Check if we gDefaultDir then no complete path needed.
		if (!tag.equals(GetDefaultDir_tag))
			s.append(","+FullPath_tag+"="+myFullPath);

	// The ERFS is used to show the end of the remote file system tag.
		s.append(","+ERFS_tag+",");

		return s.toString();
	}

	/**
		* KEA Extension: ParsedVector  is used to construct a Current RemoteFileCS
		* object.
		* @param pv The ParsedVector to be converted.
	*/

	public void fromString(ParsedVector pv)
        {
		String[] keys = pv.getKeys();
   	Object[] values = pv.getValues();
		
		for(int i = 0; i < keys.length; i++)
		{
     	if (keys[i].equals(PathSeparator_tag))
      {
       	String temp=(String) values[i];
       if (temp!=null)
       {
	     		pathSeparator=temp;
	   	  	separator=temp;
        }
      } // PathSeparator_tag
			else if (keys[i].equals(IsDirectory_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					if (temp.equals("t"))
						FileIsDirectory=true;
					else
						FileIsDirectory=false;
				} // temp
			} //  	IsDirectory_tag
			else if (keys[i].equals(IsAbsolute_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					if (temp.equals("t"))
						FileIsAbsolute=true;
					else
						FileIsAbsolute=false;
				}
			} //  	IsAbsolute_tag
			else if (keys[i].equals(IsFile_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					if (temp.equals("t"))
						FileIsFile=true;
					else
						FileIsFile=false;
				}
			} //  	IsFile_tag
			else if (keys[i].equals(Length_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					try
					{
						FileLength=new Long(temp).longValue();
					}catch(Exception e) {};
				}
			} //  	Length_tag
			else if (keys[i].equals(LastModified_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					try
					{
						FileLastModified=new Long(temp).longValue();
					}catch(Exception e) {};
				}
			} //  	LastModified_tag
			else if (keys[i].equals(FilePath_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					FilePath = temp;
				}
			} //  	FilePath_tag
			else if (keys[i].equals(FullPath_tag))
			{
				String temp=(String) values[i];
				if (temp!=null)
				{
					myFullPath=temp;
				}
			} //  	FullPath_tag
			else if (keys[i].equals(FileList_tag))
			{
				ParsedObject temp = pv.getElement(FileListLen_tag);
				if (temp != null)
				{
					
          String s = (String) temp.getValue();
						if (s != null)
							parseFileList(keys,values,
												(new Integer(s)).intValue());
				}
				else
					FileList = null;
			} //  	FileList_tag
			else if(keys[i].equals("RFileList"))
			{
				ParsedVector temp=(ParsedVector)values[i];
        if (temp!=null)
       		theRemoteList=new RemoteFileList(temp,myFullPath);
        else
					theRemoteList=null;
			} //keys
		} // for
} // fromString

	/**
		* Not implemented yet.
		* Returns the name of the file or directory denoted by this abstract pathname.
		* @return	null
	*/
	public String getName()
	{
		return null;
	}
	
	/**
		*	KEA Extension: Returns the remote path of the file or directory
		* @return	remote path of the file or directory 
	*/
	public String getPath()
	{
		if (myFullPath!="")
			return myFullPath;
		else
			return "";
	}

	/**
		* Returns the absolute pathname string of this abstract pathname.
		* @return String	representation of the absolute pathname
	*/
	public String getAbsolutePath()
	{
			return getPath(); 
	}
	
	/**
		* Not implemented yet.
		* Returns the canonical pathname string of this abstract pathname.
		* @return	null	
	*/
	
	public String getCanonicalPath()
	{
			return null;
	}
	
	/**
		* Not implemented yet.
		* Returns the pathname string of this abstract pathname's parent
		* @return	null
	*/

	public String getParent()
	{
		return null;
	}
	

	/**
		*	Checks if the file or directory denoted by this abstract pathname is a directory.
		*	@return boolean value
	*/
	public boolean isDirectory()
	{
 		sendtoNetwork(GetIsDirectory_tag);
		return FileIsDirectory;
	}

	/**
		*	Checks if the file or directory denoted by this abstract pathname is a file.
		*	@return boolean value
		*/
	public boolean isFile()
	{
    sendtoNetwork(GetIsFile_tag);
		return FileIsFile;
	}

	/**
		*	Checks if the file or directory denoted by this abstract pathname is absolute. 
		* @return boolean value
		*/

	public boolean isAbsolute()
	{
    sendtoNetwork(GetIsAbsolute_tag);
		return FileIsAbsolute;
	}


	/**
		* Not implemented yet.
		* Returns the time that the file denoted by this abstract pathname was last modified.
		*	@returns	0
		
	*/
	public long lastModified()
	{
			return 0;
	}
	
	/**
		* Not implemented yet.
    * Returns the length of the file denoted by this abstract pathname. 
		*	@returns	0
		
	*/
	public long length()
	{
		return 0;
	}
	
	/**
		* Returns an array of strings naming the files and directories 
		*	in the directory denoted by this abstract pathname. 
		*	@return array of strings or null
		
	*/
	public String[] list()
	{
    sendtoNetwork(GetList_tag);
    if (FileList!=null)
	    return FileList;
    else
	    return null;
	}
	

/** 
	* Not implemented yet.
	* returns list of strings naming files and directories in the directory
	* denoted by this abstract pathname matching the given filter.
	* @return null	
*/
	public String[] list(FilenameFilter filter)
	{
			return null;
	}

/** Helper function for getFileInfo. This takes the previously set
myFullPath variable and sends out the commands.
*/

	public FileInfo[] getFileInfoItems()
	{

		sendtoNetwork(GetFListInfo_tag);

		if (theRemoteList!=null)
	    return theRemoteList.getFileInfo();
		else
	    return null;
	}



    private void sendtoNetwork(String tag)
    {
		// Temporary DDNSNetworkStringParser to hold responses from network.
	DDNSNetworkStringParser theNetworkString=null;

	dataOut.sendToServer(toString(tag));
	theNetworkString=new DDNSNetworkStringParser(dataOut.receiveFromServer(true),null);
 	if (theNetworkString!=null)
		fromString(theNetworkString.getParsed());
	else
	    System.out.println("KEA null network string");
    }

/** Gets the default file path for the server running DDNSS Server
Sets the myFullPath variable accordingly.
*/
	private void getDefaultFilePath()
	{
		sendtoNetwork(GetDefaultDir_tag);
	}


/** Helper function for fromString. Puts the list of files into an array of Strings.
*/
	private void parseFileList(String[] keys, Object[] values, int listLen)
	{
		int count = 0;
		FileList = new String[listLen];
		for(int i = 0; i < keys.length; i++)
		{
			if(keys[i].equals(FileItem_tag))
		   {
				String theValue = (String) values[i];

		  	if (theValue != null)
				{
         	FileList[count] = theValue;
          count++;
        }
       } // keys
	} // for
	if (count != listLen)
		System.out.println("FileList is not Complete");
	}


	// Commas are protocol delimiters, so they are replaced in the path

	private void CheckForCommas()
	{
	if (myFullPath.indexOf(",")!=-1) // Found comma
			myFullPath=myFullPath.replace(',','x');
	}



}
