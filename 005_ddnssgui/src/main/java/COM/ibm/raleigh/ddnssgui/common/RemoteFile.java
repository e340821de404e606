/*
 * Holds the string tags for remote file messages: the message start and end markers, the names of
 * the operations a client can ask for, and the field names used in those messages.
 */
package COM.ibm.raleigh.ddnssgui.common;

/**
 * Remote file component of the RemoteFileSystem interface.
 */

public class RemoteFile
{
	/**
	 * Each get tag has a matching put tag, e.g. GetLength_tag "gLength" and PutLength_tag
	 * "pLength".
	 */
	public static final String
	RFS_tag				= "RFS",
	ERFS_tag			= "ERFS",

 // Functions the client can request.
	GetDefaultDir_tag	= "gDefaultDir",
	GetLength_tag		= "gLength",
	GetIsDirectory_tag	= "gIsDirectory",
	GetIsAbsolute_tag	= "gIsAbsolute",
	GetIsFile_tag		= "gIsFile",
	GetList_tag			= "gList",
	GetPath_tag			= "gPath",
	GetLastModified_tag	= "gLastMod",
	GetFListInfo_tag	= "gFListInfo",
	PutFullPath_tag		= "pFullPath",
	PutLength_tag		= "pLength",
	PutIsDirectory_tag	= "pIsDirectory",
	PutIsAbsolute_tag	= "pIsAbsolute",
	PutIsFile_tag		= "pIsFile",
	PutList_tag			= "pList",
	PutPath_tag			= "pPath",
	PutLastModified_tag	= "pLastMod",
	PutFListInfo_tag	= "pFListInfo",

 // Tags to use.
	FileList_tag		= "FileList",
	EFileList_tag		= "EFileList",
	FileItem_tag		= "FileItem",
	FListError_tag		= "FListError",
	FileListLen_tag		= "FileListLen",
	FullPath_tag		= "FullPath",
	FilePath_tag		= "FilePath",
	FileName_tab		= "FileName",
	FileAbsolute_tag	= "FileAbs",
	PathSeparator_tag	= "FileSep",
	Length_tag			= "Length",
	LastModified_tag	= "LastMod",
	FileExists_tag		= "FileExists",
	IsDirectory_tag		= "IsDirectory",
	IsAbsolute_tag		= "IsAbsolute",
	IsFile_tag			= "IsFile";
}
