package com.ibm.eNetwork.onDemand.common.remoteFile.mgr;

/**
 * Stand-in for the console framework's callback of a remote browse session: the chosen
 * file, or the cancel.
 */
public interface usesRemoteFileMgr
{
  public void RemoteSessionFinished(String fileName, int sessionId);

  public void RemoteSessionCanceled(int sessionId);
}
