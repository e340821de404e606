package COM.ibm.raleigh.dhcpsgui.io;

/**
 * Callbacks for file dialogs: one for the chosen name and one for cancel, for both open and save.
 */
public interface FileDialogResults {
  public static final String s =
      "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

  /**
  * Method to handle when a filename is specified from the open dialog.
  *
  */
  public void fileOpenDialogOutputFileName(String fName);

  /**
  * Method to handle when a filename is specified from the save dialog.
  *
  */
  public void fileSaveDialogOutputFileName(String fName);

  public void fileOpenDialogCanceled();

  public void fileSaveDialogCanceled();

}
