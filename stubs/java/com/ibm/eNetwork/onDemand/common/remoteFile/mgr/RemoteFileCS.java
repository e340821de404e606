package com.ibm.eNetwork.onDemand.common.remoteFile.mgr;

import com.ibm.eNetwork.onDemand.common.remoteFile.api.FileInfo;

/**
 * Stand-in for the console framework's client side of a remote file: a File-like view of a
 * path on the server, which the browse session walks.
 */
public interface RemoteFileCS
{
  public void setPath(String path);

  public String getPath();

  public boolean isDirectory();

  public boolean isFile();

  public String[] list();

  public FileInfo[] getFileInfoItems();
}
