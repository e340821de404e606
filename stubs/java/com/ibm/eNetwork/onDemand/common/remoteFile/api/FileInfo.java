package com.ibm.eNetwork.onDemand.common.remoteFile.api;

/**
 * Stand-in for the console framework's remote file entry: a name, its length and the
 * formatted date of its last change.
 */
public class FileInfo
{
  private FTPFilename filename;
  private Long length;
  private String date;

  public FileInfo(FTPFilename filename, Long length, String date)
  {
    this.filename = filename;
    this.length = length;
    this.date = date;
  }

  public FTPFilename getFilename()
  {
    return filename;
  }

  public Long getLength()
  {
    return length;
  }

  public String getDate()
  {
    return date;
  }
}
