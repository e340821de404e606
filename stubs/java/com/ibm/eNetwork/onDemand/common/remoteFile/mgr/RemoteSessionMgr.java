package com.ibm.eNetwork.onDemand.common.remoteFile.mgr;

import com.ibm.eNetwork.onDemand.common.remoteFile.api.FTPFilename;
import com.ibm.eNetwork.onDemand.common.remoteFile.api.FileInfo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

/**
 * Stand-in for the console framework's remote browse session: a window listing the server's
 * folder through the RemoteFileCS it is handed. Double-click a folder (or "..") to enter it;
 * OK hands the chosen file's full name to the caller, Cancel reports the cancel.
 * RF_FILEONLY refuses folders as the choice; RF_MUSTEXIST refuses names not in the folder.
 */
public class RemoteSessionMgr implements ActionListener
{
  public static final int RF_FILEONLY = 1;
  public static final int RF_MUSTEXIST = 2;

  private static final String PARENT = "..";
  private static final String DIR_MARK = " <DIR>";

  private RemoteFileCS remote;
  private usesRemoteFileMgr user;
  private int sessionId;
  private int flags;
  private Frame frame;
  private Label pathLabel = new Label();
  private List entries = new List(15);
  private TextField nameField = new TextField(40);
  private Button ok = new Button("OK");
  private Button cancel = new Button("Cancel");
  private FileInfo[] current = new FileInfo[0];

  public RemoteSessionMgr(RemoteFileCS remote, usesRemoteFileMgr user, int sessionId,
                          Locale locale, int flags)
  {
    this.remote = remote;
    this.user = user;
    this.sessionId = sessionId;
    this.flags = flags;
  }

  public void start()
  {
    frame = new Frame(remote.getPath());
    frame.setLayout(new BorderLayout());
    frame.add("North", pathLabel);
    frame.add("Center", entries);
    Panel south = new Panel();
    south.add(nameField);
    south.add(ok);
    south.add(cancel);
    frame.add("South", south);
    entries.addActionListener(this);
    entries.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent e)
      {
        String s = entries.getSelectedItem();
        if (s != null && !s.endsWith(DIR_MARK) && !s.equals(PARENT))
          nameField.setText(s);
      }
    });
    ok.addActionListener(this);
    cancel.addActionListener(this);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e)
      {
        user.RemoteSessionCanceled(sessionId);
      }
    });
    showFolder(remote.getPath());
    frame.pack();
    frame.setVisible(true);
  }

  public void stop()
  {
    if (frame != null)
    {
      frame.dispose();
      frame = null;
    }
  }

  /** The names shown, folders marked, as the window lists them. */
  public String[] getShownEntries()
  {
    return entries.getItems();
  }

  /** Enters a folder shown in the list, as a double-click does. */
  public void enter(String entry)
  {
    String path = remote.getPath();
    if (entry.equals(PARENT))
    {
      String sep = FTPFilename.separatorOf(path);
      int i = path.lastIndexOf(sep, path.length() - 2);
      if (i > 0)
        showFolder(path.substring(0, i));
      else if (i == 0)
        showFolder(sep);
    }
    else if (entry.endsWith(DIR_MARK))
      showFolder(new FTPFilename(path, entry.substring(0, entry.length() - DIR_MARK.length())).getFullName());
  }

  /** Picks a name, as OK does: false when the flags refuse it. */
  public boolean choose(String name)
  {
    if (name == null || name.trim().length() == 0)
      return false;
    FileInfo found = null;
    for (int i = 0; i < current.length; i++)
      if (current[i].getFilename().getName().equals(name.trim()))
        found = current[i];
    if ((flags & RF_MUSTEXIST) != 0 && found == null)
      return false;
    if ((flags & RF_FILEONLY) != 0 && found != null && found.getFilename().isDirectory())
      return false;
    user.RemoteSessionFinished(new FTPFilename(remote.getPath(), name.trim()).getFullName(), sessionId);
    return true;
  }

  private void showFolder(String path)
  {
    remote.setPath(path);
    FileInfo[] items = remote.getFileInfoItems();
    if (items == null)
      items = new FileInfo[0];
    current = items;
    pathLabel.setText(remote.getPath());
    entries.removeAll();
    entries.add(PARENT);
    for (int i = 0; i < items.length; i++)
      if (items[i].getFilename().isDirectory())
        entries.add(items[i].getFilename().getName() + DIR_MARK);
    for (int i = 0; i < items.length; i++)
      if (!items[i].getFilename().isDirectory())
        entries.add(items[i].getFilename().getName());
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == entries)
      enter(entries.getSelectedItem());
    else if (source == ok)
      choose(nameField.getText());
    else if (source == cancel)
      user.RemoteSessionCanceled(sessionId);
  }
}
