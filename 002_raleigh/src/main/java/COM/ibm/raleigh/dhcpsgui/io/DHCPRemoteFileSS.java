package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.RemoteFileList;

import java.io.File;

/**
 * This class implements the Remote File class
 * for the KEA server. It is the server half of 
 * the client/server remote i/o interface between
 * KEA and the KEA server.
 * Some methods make it appear that a local File is
 * being accessed, but it is a KEA File.
 */

/* 
	
This class could handle the event from a remote system (KEA GUI)
requesting information about various files and their properties
like: file length, file list info etc.
The class can stand alone and be driven just through the statics or can be represented as an object.
*/

public class DHCPRemoteFileSS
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
	

	private File myfile;
	private String myPath="";
	private boolean isDirectory=false;
	private boolean isFile=false;
	private boolean  isAbsolute=false;
	private boolean doesExist=false;
	private String separator=File.separator;


	public static String handleActions(ParsedVector pv,ParsedObject CommandObject,String response,String StartDir)
	{
		boolean wentIn=false;
		StringBuffer sb=new StringBuffer(response);

// Handle the default Dir
		if (CommandObject.getValue().equals(GetDefaultDir_tag))
		{
			DHCPRemoteFileSS FSS=new DHCPRemoteFileSS(getStartDir(StartDir));
			sb=new StringBuffer(FSS.toString(PutFullPath_tag));
			wentIn=true;// got in from default dir query
		}

// Handle GetLength Query
		else if (CommandObject.getValue().equals(GetLength_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutLength_tag));
				wentIn=true;// got in from length query
			}
		}

// Handle isDirectory request
		else if (CommandObject.getValue().equals(GetIsDirectory_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutIsDirectory_tag));
				wentIn=true;// got in from isDirectory query
			}
		}
// Handle isAbsolute request
		else if (CommandObject.getValue().equals(GetIsAbsolute_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutIsAbsolute_tag));
				wentIn=true;// got in from isAbsolute query
			}
		}
// Handle isFile request
		else if (CommandObject.getValue().equals(GetIsFile_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutIsFile_tag));
				wentIn=true;// got in from isFile query
			}
		}
// Handle FileList request
		else if (CommandObject.getValue().equals(GetList_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutList_tag));
				wentIn=true;// got in from List query
			}
		}
// Handle GetPath request
		else if (CommandObject.getValue().equals(GetPath_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutPath_tag));
				wentIn=true;// got in from path query
			}
		}
// Handle LastModified request
		else if (CommandObject.getValue().equals(GetLastModified_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutLastModified_tag));
				wentIn=true;// got in from last modified query
			}
		}
		else if (CommandObject.getValue().equals(GetFListInfo_tag))
		{
			ParsedObject PO=pv.getElement(FullPath_tag);
			if (PO!=null)
			{
				DHCPRemoteFileSS FSS=new DHCPRemoteFileSS((String) PO.getValue());
				sb=new StringBuffer(FSS.toString(PutFListInfo_tag));
				wentIn=true;// got in from List Info Query
			}
		}
		if (wentIn)
		{
			try
			{
				sb.insert(0,"RC=ACK,");
			}catch (StringIndexOutOfBoundsException se){};
		}
		else
		{
			try
			{
				sb.insert(0,"RC=NACK,");
			}catch (StringIndexOutOfBoundsException se){};
		}

	return (sb.toString());

	}


	/**
	* KEA Extension: ParsedVector  is used to construct a Current RemoteFileCS
	* object.
	* @param pv The ParsedVector to be converted.
	*/

	public DHCPRemoteFileSS(ParsedVector pv)
        {
		fromString(pv);
		
	}// StringRepresentation

//Constructor which takes a path string.

	public DHCPRemoteFileSS(String path)
        {
		fromString(path);

	}
	
	
	/**
		*	KEA Extension:Converts the constructor values to a protocol string.
		*  The following is the format type of tags in a string.
		* RFS=[tag_name],FullPath=<value>
		* @param tag The type of request that you want to make.
		* @return string representation of RemoteFileCS class
	*/

	public String toString(String tag)
	{
		StringBuffer s=new StringBuffer(RFS_tag+"="+tag);

		if (tag.equals(PutFullPath_tag)) // Ok its a full path
			s.append(","+FullPath_tag+"="+ myPath);
		else if (tag.equals(PutLength_tag))
			s.append(","+Length_tag+"="+getLength());
		else if (tag.equals(PutIsDirectory_tag))
		{
			if (isDirectory)
				s.append(","+IsDirectory_tag+"="+"t");
			else
				s.append(","+IsDirectory_tag+"="+"f");
		}
		else if (tag.equals(PutIsAbsolute_tag))
		{
			if (isAbsolute)
				s.append(","+IsAbsolute_tag+"="+"t");
			else
				s.append(","+IsAbsolute_tag+"="+"f");
		}
		else if (tag.equals(PutIsFile_tag))
		{
			if (isFile)
				s.append(","+IsFile_tag+"="+"t");
			else
				s.append(","+IsFile_tag+"="+"f");
		}
		else if (tag.equals(PutList_tag))
		{
			s.append(","+getFileList());
		}
		else if (tag.equals(PutPath_tag))
		{
			s.append(","+FilePath_tag+"="+getPath());
		}
		else if (tag.equals(PutLastModified_tag))
		{
			s.append(","+LastModified_tag+"="+ getLastModified());
		}
		else if (tag.equals(PutFListInfo_tag))
		{
		RemoteFileList RFList=new RemoteFileList(myfile); // Just return the file.
		s.append(","+RFList.toString());
		}


		s.append(","+PathSeparator_tag+"="+separator);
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
// Try for a full path request
		ParsedObject FOB=pv.getElement(FullPath_tag);
		if (FOB!=null) // A full Path request
		{
			String gotoString=(String)FOB.getValue();
	
			fromString(gotoString);
	     }

			
    }


/**
	* KEA Extension: The following method grabs a string which specifies a path
	* for the server side application and parses it. A file object is obtained
	* for that path. If the path does not exist, the File object and the path
	* are cleared.
	* @param myPath The path to look for. 
	*/
	public void fromString(String myPath )
  {
		myfile=new File(myPath);

		try
		{
			doesExist=myfile.exists();
			isDirectory=myfile.isDirectory();
			isFile=myfile.isFile();
			isAbsolute=myfile.isAbsolute();
			this.myPath=myPath;
			if (!doesExist)
			{
				myfile=null;
				this.myPath="";
			}	
		}catch(Exception e)
	    {
				myfile=null;
				this.myPath="";
				doesExist=false;
				isDirectory=false;
				isFile=false;
				isAbsolute=false;
				System.out.println("A file error has occurred in DHCPRemoteFileSS "+e.getMessage());
			}
    }// fromString(String)

/** 
 * Returns the length of the file denoted by this abstract pathname. 
 * The return value is unspecified if this pathname denotes a directory.
 * @return  The length, in bytes, of the file denoted by this object, or -1 if the file does not exist.
 */
	private long getLength()
	{
		if (myfile!=null && doesExist)
		{
			try
			{
				return myfile.length();
			}catch(Exception e)
			{
				System.out.println("A file error has occurred: "+e.getMessage());
			}
		}

		return -1;
	}

// Return errors if file does not exist and other irregularities
	private String getFileList()
	{
		StringBuffer sb=new StringBuffer(FileList_tag+"=");
		if (doesExist && isDirectory)
		{
			try
			{
				String[] FList=myfile.list();
				if (FList!=null)
				{
					int listLen=FList.length;
					sb.append(","+FileListLen_tag+"="+listLen);
					if (listLen>0)
					{
						for (int i=0;i<listLen;i++) // Iterate over the list of files
							sb.append(","+FileItem_tag+"="+FList[i]);
					} // Listlen
				}
				else // Maybe file not exist or not a directory 
				{
					sb.append(","+FListError_tag); 
				}
			}catch(Exception e)
			{
				sb.append(","+FListError_tag); 
			}
		}
		else //  trying to get the filelist of a file.
			 // put the Error tag here.
			sb.append(","+FListError_tag); 
		sb.append(","+EFileList_tag+"=");
		return sb.toString();
	}

	private String getPath()
	{
		if (myfile !=null)
		{
			try
			{
				String tmpPath = myfile.getPath();
				if (tmpPath !=null)
					return tmpPath;
				else // Could not find the path (or may not exist)
					return "";

			}catch(Exception e)
			{
				return "";
			}
		}
		else
			return ""; // Could not find "" path;
	}

	private long getLastModified()
	{
		if (doesExist)
		{
			try
			{
				return myfile.lastModified();
			}catch(Exception e)
			{
				return -1;
			}
		}
		
		return -1; // File does not exist
	}



private static String getStartDir(String startDir)
	{
				return startDir;
	} // getStartDir

}
