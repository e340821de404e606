package com.ibm.eNetwork.onDemand.common.remoteFile.api;

/**
 * Stand-in for the console framework's remote file name: a name inside a folder of the
 * remote host, marked as file or folder. The separator is the one the folder path uses.
 */
public class FTPFilename
{
  private String path;
  private String name;
  private boolean directory = false;

  public FTPFilename(String path, String name)
  {
    this.path = path;
    this.name = name;
  }

  public void setDirectory(boolean directory)
  {
    this.directory = directory;
  }

  public boolean isDirectory()
  {
    return directory;
  }

  public String getName()
  {
    return name;
  }

  public String getPath()
  {
    return path;
  }

  public String getFullName()
  {
    if (path == null || path.length() == 0)
      return name;
    String sep = separatorOf(path);
    if (path.endsWith(sep))
      return path + name;
    return path + sep + name;
  }

  public static String separatorOf(String path)
  {
    if (path != null && path.indexOf('\\') != -1 && path.indexOf('/') == -1)
      return "\\";
    return "/";
  }
}
