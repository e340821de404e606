package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetValidator;
import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.DHCPNcodServerGUIApplet;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The DHCPConfigFileManager class reads and writes the configuration files of the DHCP and BINL
 * server GUIs, either locally or through a remote file, and keeps a backup copy of each file it reads.
 * <p>
 * The most recently created manager is available through the getManagerInstance() method.
 * </p>
 */

public class DHCPConfigFileManager	implements IOUser, ErrorReporter,
			   FileDialogResults
{
    //Copyright text
    public static final String s =
				     "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    // error strings from the resources.
    private final static String TEXT_ACTION_CANCEL_CFM =
				  DHCPServerGUI.getResourceString( "TEXT_ACTION_CANCEL_CFM" );
			
    private final static String TEXT_ACTION_CORRECT =
			      DHCPServerGUI.getResourceString( "TEXT_ACTION_CORRECT" );
			    
    private final static String TEXT_TITLE_ERROR_FRAME =
				  DHCPServerGUI.getResourceString( "TEXT_TITLE_ERROR_FRAME" );
   
    private final static String ATTN_NOT_ETC_INSTRUCTIONS =
				  DHCPServerGUI.getResourceString( "ATTN_NOT_ETC_INSTRUCTIONS" );
    								   
    private final static String ATTN_NOT_ETC_OTHER_DATA =
				  DHCPServerGUI.getResourceString( "ATTN_NOT_ETC_OTHER_DATA" );
				
     private final static String TEXT_BINL_SERVER =
				  DHCPServerGUI.getResourceString( "TEXT_BINL_SERVER" );
    private final static String TEXT_TITLE_ERROR_FRAME_BINL =
				  DHCPServerGUI.getResourceString( "TEXT_TITLE_ERROR_FRAME_BINL" );
   
    private final static String ATTN_NOT_ETC_INSTRUCTIONS_BINL =
				  DHCPServerGUI.getResourceString( "ATTN_NOT_ETC_INSTRUCTIONS_BINL" );
    								   
    private final static String ATTN_NOT_ETC_OTHER_DATA_BINL =
				  DHCPServerGUI.getResourceString( "ATTN_NOT_ETC_OTHER_DATA_BINL" );
			    
  private static final String NO_ADDRESS_DEFINED_ANYWHERE =
				 DHCPServerGUI.getResourceString( "NO_ADDRESS_DEFINED_ANYWHERE" );
														   
    private final static String DEFAULT_FILE_EXTENSION = ".cfg";
    private final static String TEXT_LABEL_NEW_CONFIGURATION =
				    DHCPServerGUI.getResourceString( "TEXT_LABEL_NEW_CONFIGURATION" );
				    
    private static ErrorFrame validErrorFrame = null;
    
    
    private static DHCPConfigFileManager thisConfigFileManager = null;
    
    public static final String defaultDHCPfname = "dhcpsd.cfg";//default config file name
    public static final String defaultBINLfname = "binlsd.cfg";//default config file name
    //instance variables
    /*Holds a complete file name*/
    String fname;
    /*Holds a reference to actual File object*/
    DHCPFile realFile;
    /*Whether realFile is currently open*/
    boolean fileOpen;
    /*The server type of the current configuration*/
    String serverType;
    /* The owner frame of the GUI*/
    Frame caller;
    /*The class using this manager*/
    IOUser user;
    ConfigItem resumeRoot;
     /*The entire configuration*/
    Configuration root;
    /*The name of the default directory to access configuration files.*/
    String directoryName;
    /*Whether this is local or remote*/
    boolean local;
    /*The input open dialog.*/
    FileOpenDialog fdin;
    /*The output save dialog.*/
    FileOpenDialog fdout;
    /*Platform specific file separator*/
    public static String theFileSeparator;
    
    String theLongETCdirectoryName = null;


    // Methods

    /*constructor */
    public DHCPConfigFileManager( Frame caller, DHCPFile realFile,
				  IOUser user, String directoryName )
    {
	local = true; // set to true by default.
	fileOpen = false;
	this.realFile = realFile;
	// Every new manager replaces the one that getManagerInstance() returns, so only the most
	// recently constructed manager is reachable that way.
	thisConfigFileManager = this;
	// The separator is chosen from the configuration type at construction time, and it is a static
	// field, so it applies to every manager.
	if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
    	theFileSeparator = BINLServerGUI.theFileSeparator;
    	else
    	theFileSeparator = DHCPServerGUI.theFileSeparator;
	
	// A null, empty or blank directory name falls back to the relative default, for example
	// "../etc" when the separator is "/".
	if(directoryName == null || directoryName.trim().length() <= 0)
	{
	    this.directoryName = ".." + theFileSeparator + "etc";
	}
	else
	{
	    this.directoryName = directoryName;
	}

	if( realFile instanceof DHCPRemoteFile)
	{
	    local = false;
	}
	this.user = user;
	this.caller = caller;
	// Later save and backup decisions use this captured type, while some other checks read the
	// current configuration type again at call time.
	serverType = Configuration.currentConfiguration.getItemType();
    }

    /**
		 * Sets up the validation error frame with its choices.
     */

    public void initialize( )
    {
	// This must run before any validation, because validateClientStatements() shows its errors
	// through this static frame.
	validErrorFrame = ErrorFrame.getValidationErrorFrame( caller );
	Vector choices = new Vector( );
	choices.addElement( TEXT_ACTION_CANCEL_CFM );
	choices.addElement( TEXT_ACTION_CORRECT );
	
	if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
    	validErrorFrame.initialize( TEXT_TITLE_ERROR_FRAME_BINL, " ", choices, this );
    	else
	validErrorFrame.initialize( TEXT_TITLE_ERROR_FRAME, " ", choices, this );
    }

    /**
	    * Handles the choice made in the validation error frame.
     */

    public void takeErrorAction( String whatToDo )
    {
	// Any choice other than these two is ignored and leaves the frame open.
	if( whatToDo.equals( TEXT_ACTION_CORRECT ) )
	{
	    // remove error frame and restore focus to caller.
	    validErrorFrame.setVisible(false);
	    validErrorFrame.dispose();
	    caller.requestFocus();
	    user.updateIOStatus( null,IOUser.TEXT_MESSAGE_FIX_PROBLEMS,RETURN_TO_CONFIG );
	}
	else if( whatToDo.equals( TEXT_ACTION_CANCEL_CFM ) )
	{
	    validErrorFrame.setVisible(false);
	    validErrorFrame.dispose();
	    caller.requestFocus();
	    user.updateIOStatus( null,IOUser.TEXT_MESSAGE_CONFIGURATION_LOST,ABORT_CONFIGURATION );
	}
    }

    /** Get singleton instance of Manager
    */
    public static DHCPConfigFileManager getManagerInstance( )
    {
	return thisConfigFileManager;
    }

    /**
	    * Returns the current file name.
     */
    public String getFileName( )
    {
	return fname;
    }

    /**
		 * Reads a configuration, letting the user pick the file in an open dialog.
     */
    public void readConfig( Configuration root, String filename )
    {
	readConfig( root, filename, null );
    }

    /*Reads the given file directly when resource is not null, otherwise shows an open dialog*/

    public void readConfig( Configuration root, String filename,
			    String resource )
    {
	if( root == null )
	{
	    throw new ShouldNotOccurException( "DHCPConfigFileManager readConfig() called with null configuration" );
	}
	this.root = root;
	if( fileOpen )
	{
	    realFile.close();
	}
	// With a resource name the dialog is skipped and the open callback runs at once with that
	// name.
	if( resource == null )
	{
	fdin = new FileOpenDialog( caller, filename, realFile, this );
	fdin.setVisible( true );
	}
	else
	{
	    fileOpenDialogOutputFileName(resource);
	}
	
    }
    /**Loads the built-in sample configuration without a dialog */
    public boolean readSample( Configuration root )
    {
	if( root == null )
	{
	    throw new ShouldNotOccurException( "DHCPConfigFileManager readConfig() called with null configuration" );
	}
	this.root = root;
	if( fileOpen )
	{
	    realFile.close();
	}
	// The sample has a file name so that a later saveConfig() writes straight to "Sample.cfg"
	// without a dialog.
	fname = "Sample.cfg";
	DHCPFile sfFile = null;
	if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
    	sfFile = new BINLSampleFile( );
    	else
	sfFile = new DHCPSampleFile( );
	// The sample is read from its own file object, so realFile stays closed.
	fileOpen = false;
	return ( this.root.initializeItem( sfFile ) );
    }
    /**
	    * Closes the file if it is still open.
    */
    public void cleanup( )
    {
	if( fileOpen )
	{
	    realFile.close();
	}
    }
    /**
		 * Saves the configuration. When no file name is known a save dialog
	     *  is shown with the default file name.
     */

    public void saveConfig( Configuration configToWorkFrom, String fname,
			    String dialogTitle )
    {
	if( fileOpen )
	{ realFile.close();
	}
	this.fname = fname;
	
	if( this.fname == null )
	{
	// With no name, the dialog starts at the default file in the default directory, for example
	// "../etc/dhcpsd.cfg".
	fdout = new FileOpenDialog( caller, dialogTitle, 0, this );
	 if (serverType.equalsIgnoreCase(TEXT_BINL_SERVER))
	 {
	this.fname = defaultBINLfname;
	fdout.setFileName(directoryName + theFileSeparator + defaultBINLfname);
	 }
	 else
	 {
	this.fname = defaultDHCPfname;
	fdout.setFileName(directoryName + theFileSeparator + defaultDHCPfname);
	}
	fdout.setVisible( true );
	}
	else if( this.fname.equalsIgnoreCase(TEXT_LABEL_NEW_CONFIGURATION) )
	{
	fdout = new FileOpenDialog( caller, dialogTitle, 0, this );
	if (serverType.equalsIgnoreCase(TEXT_BINL_SERVER))
	{
	 this.fname = defaultBINLfname;
	 fdout.setFileName(directoryName + theFileSeparator + defaultBINLfname);	
	}
	else
	{
	this.fname = defaultDHCPfname;
	fdout.setFileName(directoryName + theFileSeparator + defaultDHCPfname); 
	}
	fdout.setVisible( true );
	}
	else
	{
	    // A known name is saved directly, through the same callback the dialog would use.
	    fileSaveDialogOutputFileName( this.fname );
	}
	// after dialog is called fileSaveDialogOutputFileName() callback occurs
   }
    
    public void updateIOStatus( String filename, String msgString, int psVal )
    {
	// Status codes 1, 4, 5, 6 and 7 are handled; any other code is ignored and not passed on.
	if( psVal == SAVE_CANCELLED )
	{
	    user.updateIOStatus( null,IOUser.TEXT_MESSAGE_SAVE_CANCELLED,SAVE_CANCELLED );
	}
	else if( psVal == READ_CANCELLED )
	{
	    // Code 4 ends the read and forgets the file name, so the next save asks for one.
	    fileOpen = false;
	    realFile.close();
	    fname = null;
	    user.updateIOStatus( null,msgString,psVal );
	}
	else if( psVal == READ_COMPLETE )
	{
	    realFile.close();
	    fileOpen = false;
	    // Code 5 leaves a backup copy of what was loaded, except for in-memory parameter sets.
	    if(!(realFile instanceof DHCPParameterSet))
	    {
	    this.writeToFile(root,getBackupFileName(fname),user); 	
	    }	
	    user.updateIOStatus( fname,msgString,psVal );
	}
	else if( psVal == READ_QUIT )
	{
	    realFile.close();
	    fileOpen = false;
	    fname = null;
	    user.updateIOStatus( null,msgString,psVal );
	}
	else if( psVal == READ_DELETE )
	{
	    user.updateIOStatus( null,msgString,psVal );
	}
    }

    public String getDefaultDirectory( )
    {
	return directoryName;
    }

    /**
	    * Tells whether errors were found in the file that was read.
	     */
    public boolean thereWereErrorsInFile( )
    {
	return ((root).wereErrorsInFile());
    }

    /**
		 *
	     *	Saves the contents of the given configuration item to the named file.
	     *
	     * @see COM.ibm.raleigh.dhcpsgui.biz.ConfigItem
     */
    private boolean writeToFile( ConfigItem root,
				 String fileName, IOUser user )
    {
	// Null input writes nothing and reports no status.
	if( root == null )
	{
	    return false;
	}
	if( fileName == null )
	{
	    return false;
	}
	
	// backup files are written to this directory
	String serverPacket = null;
	if (serverType.equalsIgnoreCase(TEXT_BINL_SERVER))
	serverPacket = "binlback";
	else
	serverPacket = "dhcpback";
	
	try
	{
	    if( (realFile.connect()) )
	    {
		realFile.create( fileName,"Write" );
		realFile.open( fileName,"Write" );
		fileOpen = true;
		root.saveToConfigFile(realFile);
		// DDNS keys are generated only for DHCP files that are not backups
		if ((!serverType.equalsIgnoreCase(TEXT_BINL_SERVER)) && ((fileName.indexOf(serverPacket) ) == -1))
		{
		if(local)
		{
		 // Key requests use the local server connection or the remote data socket, whichever one
		 // the file itself uses.
		 doKeyGeneration(DHCPServerGUI.getConnectionToServer() );
		}
		else
		{
		 doKeyGeneration(DHCPRemoteFile.theDataSocket );
		}
		}
		realFile.close();
		fileOpen = false;
	    }
	    else
	    {
		realFile.close();
		fileOpen = false;
		return false;
	    }
	    return true;
	}
	catch( Exception exp )
	{
	    if( root == null )
	    {
		throw new ShouldNotOccurException( "DHCPConfigFileMgr writeToFile(): No Configuration to write out" );
	    }
	    else
	    {
		if( user != null )
		{
		    // An exception with no file name is reported as a cancelled read with code 4;
		    // otherwise as a failed save with code 1.
		    if( fileName == null )
		    {
			user.updateIOStatus(null,IOUser.TEXT_MESSAGE_READ_CANCELLED,READ_CANCELLED );
		    }
		    else
		    {
			user.updateIOStatus(null,IOUser.TEXT_MESSAGE_SAVE_FAILED + fileName,SAVE_CANCELLED );
		    }
		}
		return false;
	    }
	}
    }

    /** Do necessary work for Dynamic DNS key support for the dhcpsd.cfg file Config.
    */

    public void doKeyGeneration(NetworkHandler networkHandler)
    {
	
	// Each A-record key line goes to the server as command 8 and each PTR-record line as command
	// 9. A reply is fetched only when the send succeeded, and it is not examined.
	DHCPCommandServer request;
	
	    Enumeration e = this.root.getServerParameters().getDDNSKeySupport().getARecKeyInformation();
	    while(e.hasMoreElements())
	    {
		String line = (String) e.nextElement();
		request = new DHCPCommandServer(DHCPCommandServer.GENERATE_AREC_KEYS, line);
		if(networkHandler.sendToServer(request.toString()) )
	    {
		networkHandler.receiveFromServer();
	    }
	    }
		e = this.root.getServerParameters().getDDNSKeySupport().getPtrRecKeyInformation();
	    while(e.hasMoreElements())
	    {
		String line = (String) e.nextElement();
		request = new DHCPCommandServer(DHCPCommandServer.GENERATE_PTR_REC_KEYS, line);
		if(networkHandler.sendToServer(request.toString()) )
	    {
		networkHandler.receiveFromServer();
	    }
	    }
    }
 /**
	     * Add ".cfg" extension to the file name if extension is not given.
     */
    private String getFileName( String fileName )
    {
	if( fileName != null )
	{
	    // ".cfg" is added only when there is no dot after the last separator, so "dhcpsd" and
	    // "../etc/dhcpsd" both get ".cfg".
	    if( fileName.substring( fileName.lastIndexOf( theFileSeparator ) + 1 ).indexOf( "." ) == -1 )
	    {
		fileName = fileName.concat( DEFAULT_FILE_EXTENSION );
	    }
	}
	return fileName;
    }
    
    private String getBackupFileName( String fileName )
    {
	if( fileName == null )
	{
	    return null;
	}
	// When there is no separator, lastIndexOf gives -1 and +1 keeps the whole name.
	fileName = fileName.substring(fileName.lastIndexOf(theFileSeparator) + 1);
		String serverPacket = null;
	if (serverType.equalsIgnoreCase(TEXT_BINL_SERVER))
	serverPacket = "binlback";
	else
	serverPacket = "dhcpback";
	// Backups always go under the default directory, wherever the original is. For example,
	// "/tmp/a.cfg" with "../etc" gives "../etc/dhcpback/a.cfg".
	return getDefaultDirectory() + theFileSeparator + serverPacket + theFileSeparator + fileName;
    }

    /**
		 * Checks the ID and type of all client and excluded client statements
	     *  in the configuration; shows the first error found.
     */
    private boolean validateClientStatements(Configuration updates2Root)
    {
		    Enumeration empty = ((ConfigItem)updates2Root).getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Client", true);
		    boolean flagOK = true;
		    // Each loop stops at its first error, but both loops run, so one client error and one
		    // excluded client error can each open the error frame.
		    while( empty.hasMoreElements() )
		    {
			Client clChk = (Client)empty.nextElement();
			Message errMsg = ((CommonClient)clChk).validateIDAndType(((ConfigItem)clChk).getParent());
		     
			if(errMsg != null)
			{
			    this.validErrorFrame.show( this, errMsg );
			    flagOK = false;
			    break;
			}

		    }
		    empty = ((ConfigItem)updates2Root).getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient", true);
		    while( empty.hasMoreElements() )
		    {
			ExcludedClient exChk = (ExcludedClient)empty.nextElement();
			Message errMsg2 = ((CommonClient)exChk).validateIDAndType(((ConfigItem)exChk).getParent());
			if(errMsg2 != null)
			{
			    this.validErrorFrame.show( this, errMsg2 );
			    flagOK = false;
			    break;
			}
		    }
		    return flagOK;

    }
    /**
		 * Strips the directory part from a file name.
    */

private String unqualifyFileName( String fileName )
  {
    if( fileName != null )
    {
      int index = fileName.lastIndexOf( theFileSeparator );
      // The name is cut only after an existing separator; without one it is returned as it stands.
      if( index >= 0 && index < fileName.length() )
      {
	fileName = fileName.substring( index + 1 );
      }
    }
    return fileName;
  }

    /**
		 * Callback with the file name chosen for saving. Adds the extension if there is none,
	     *  validates the configuration and writes it out.
     */

    public void fileSaveDialogOutputFileName( String fileName )
    {
	String dn;
	String dnSep;
	this.fname = fileName;
	Object[] arguments = { this.fname };
	user.updateIOStatus( this.fname,MessageFormat.format(
			IOUser.TEXT_MESSAGE_SAVE_REMOTELY,arguments ),
			SAVE_STARTED );
	// Only the part after the last separator is searched for a dot. For example, "../etc/dhcpsd"
	// looks at "/dhcpsd", finds no dot and gets ".cfg".
	int lastFileSeparator = this.fname.lastIndexOf( theFileSeparator );
	if(lastFileSeparator < 0)
	{
	    lastFileSeparator = 0;
	}
	int lastDot = this.fname.substring(lastFileSeparator).indexOf( "." );
	if( lastDot == -1 )
	{
	    this.fname = this.fname.concat( DEFAULT_FILE_EXTENSION );
	}
	// A name with no directory part leaves dn empty, so it never matches the default directory.
	dn = "";
	    if(lastFileSeparator > 0)
	    {
		dn = this.fname.substring(0, lastFileSeparator);
	    }
	    dnSep = dn + theFileSeparator;
	    if(!Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
	    {
	    // A DHCP configuration with no address defined only produces a warning, and the save goes
	    // on.
	    if( !root.getGlobal().checkAnAddressIsDefined() )
	    {
		ErrorFrame.getValidationWarningFrame(caller).show(new Message(NO_ADDRESS_DEFINED_ANYWHERE));
	    }
	    }
	    new SubnetValidator();
	    // NEED TO VALIDATE THAT ALL of the client statements are ok.
	    if( !(validateClientStatements(root)))
	    {
		return;
	    }
		Message aMsg = root.validate();
		if(aMsg != null)
		{
	    ErrorFrame.getValidationWarningFrame(caller).show(aMsg);
	    return;
		}

		// warn if the file is not saved in the default directory
	    if(!(dn.equalsIgnoreCase(directoryName)) && !(dnSep.equalsIgnoreCase(directoryName)))
	    {
	   Message ati = null;
	   if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
	    {
		ati = new Message(ATTN_NOT_ETC_INSTRUCTIONS_BINL);
		
		ati.setOtherData(ATTN_NOT_ETC_OTHER_DATA_BINL);
			}
		else			
		{						
		ati = new Message(ATTN_NOT_ETC_INSTRUCTIONS);
		ati.setOtherData(ATTN_NOT_ETC_OTHER_DATA);
		}
		ErrorFrame.getFileWarningFrame(caller).show(ati);
	    }
	    Object[] arguments2 = { this.fname };
	    user.updateIOStatus( this.fname,MessageFormat.format(
			 IOUser.TEXT_MESSAGE_SAVED_TO,arguments2 ),
			 SAVE_STARTED );
	  if(writeToFile(root,this.fname,user))
	  user.updateIOStatus( this.fname,MessageFormat.format(
			 IOUser.TEXT_MESSAGE_SAVE_COMPLETE,arguments2 ),
			 SAVE_COMPLETE );

    }

    /**
		 * Called when the save dialog was canceled.
     */
    public void fileSaveDialogCanceled( )
    {
	fname = null;
	user.updateIOStatus( fname,
			 IOUser.TEXT_MESSAGE_SAVE_CANCELLED,
			 SAVE_CANCELLED );

    }

    /**
		 * Called when the open dialog was canceled.
     */

    public void fileOpenDialogCanceled( )
    {
	fname = null;
	user.updateIOStatus( null,IOUser.TEXT_MESSAGE_READ_CANCELLED,READ_CANCELLED );
    }

    /**
		 * Callback with the file name chosen for opening. Loads the configuration
	     *  from the file when it exists and writes a backup copy of it.
     */
    public void fileOpenDialogOutputFileName( String fileName )
    {
	fname = getFileName( fileName ); //add extension to file
	BusyWaitFrame bwa = null;
	// show a wait frame while a remote file is fetched
	if(local == false)
	{
	    bwa = new BusyWaitFrame();
	    bwa.setSize(400,100);
	    bwa.setVisible(true);
	}
	if( (realFile.connect()) )
	{
	    if( (realFile.exists( fname ) ) )
	    {
		Object[] arguments = { fname };
		user.updateIOStatus(fname,MessageFormat.format(
			    IOUser.TEXT_MESSAGE_LOADING_NEW,arguments ),NONE );
		if(realFile.open(fname,"Read") == false)
		{
		    (user).updateIOStatus(fname,IOUser.TEXT_MESSAGE_READ_FILE_CANNOT_BE_OPENED,READ_QUIT );
		    if(bwa != null)
		    {
			bwa.dispose();
		    }
		    return;
		}
		fileOpen = true;
		if( root.initializeItem(realFile) )
		{
		    realFile.close();
		    fileOpen = false;
		    if(bwa != null)
		    {
			bwa.dispose();
		    }
		// After a successful load a backup copy is written, except for in-memory parameter sets.
		if(!(realFile instanceof DHCPParameterSet))
		{
		    this.writeToFile(root,getBackupFileName(fname),user);
		}
		}
		else
		{
		    if(bwa != null)
		    {
			bwa.dispose();
		    }
		}
	    }
	 	 else
	 	 {
	 	 Object[] arguments = { fname };
	 	 user.updateIOStatus( fname,MessageFormat.format(
	 		     IOUser.TEXT_MESSAGE_FILE_NOT_THERE,arguments ),FILE_NOT_FOUND );
	 	 // A missing file is treated as a new configuration, so the name becomes the new
	 	 // configuration label.
	 	 fname = TEXT_LABEL_NEW_CONFIGURATION;
	 	 if(bwa != null)
	 	 {
	 	     bwa.dispose();
	 	 }

	 	 }
	}
    	else
	{

	    user.updateIOStatus( null,IOUser.TEXT_MESSAGE_NO_CONNECT_TO_SERVER,NONE );
	    if(bwa != null)
	    {
		bwa.dispose();
	    }
	}
	// In the combined applet mode the GUI is told the final name, which may be the new
	// configuration label.
	if(DHCPNcodServerGUIApplet.APPLETCATIONFLAG)
	{
	    if (serverType.equalsIgnoreCase(TEXT_BINL_SERVER))
	    BINLServerGUI.SERVERGUI.appletcationFileOpen(fname);
	    else
	    DHCPServerGUI.SERVERGUI.appletcationFileOpen(fname);
	}

   }}
