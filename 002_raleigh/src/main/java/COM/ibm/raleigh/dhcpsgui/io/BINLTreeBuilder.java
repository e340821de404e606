package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
The BINLTreeBuilder class is used to create either
a local or remote BINL configuration tree.
It also catches syntactical problems in the reading of the tree.

@see         BINLServerParameters
@see         DHCPFile
@see         IOUser
*/

public class BINLTreeBuilder implements ErrorReporter{
	public static final String s = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/** Error and recovery strings. */
	private static final String ERROR_CFG_FILE_ERRORS = DHCPServerGUI.getResourceString("ERROR_CFG_FILE_ERRORS");
	private static final String ERROR_BOILERPLATE = DHCPServerGUI.getResourceString("ERROR_BOILERPLATE");
	private static final String ERROR_RECOVERY_QUIT = DHCPServerGUI.getResourceString("ERROR_RECOVERY_QUIT");
	private static final String ERROR_RECOVERY_DELETE_LINE = DHCPServerGUI.getResourceString("ERROR_RECOVERY_DELETE_LINE");

	/** Error definitions. */
	private static final String ERROR_NOT_SCOPE = DHCPServerGUI.getResourceString("ERROR_NOT_SCOPE");
 
	private static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

	/**
	Singleton instance and class-static variables
	*/
	private static BINLTreeBuilder currentTreeBuilder = null;
	private static DHCPFile remoteFile=null; 
	private Vector recoveryActions = new Vector();
    private IOUser user;
	private boolean resume = false;
	private boolean wildCard = false;
	private int lineNumber;
	private int linesDeleted;
	private String line, lastLine;
	Vector allTheErrors;
	Vector allTheWarnings;
	private Stack parentChain = new Stack();
	private ConfigItem lastObject;
	private BINLServerParameters serverParent;
	private ConfigItem globalParent;
	private ConfigItem commentParent;
	private ConfigItem commentHome = globalParent;	//first Comment's home
	private boolean keywordComment = false;
    private Comment tempComment;
	private ErrorReporter caller;


	//========================  c o n s t r u c t o r  =========================
	public BINLTreeBuilder(DHCPFile referFile) {
		remoteFile = referFile;
		user = DHCPConfigFileManager.getManagerInstance();
	}


	//==========================  s i n g l e t o n  ===========================
	public static BINLTreeBuilder getTreeBuilder(DHCPFile referFile) {
		if((referFile==null) || (referFile!=remoteFile))
			currentTreeBuilder = new BINLTreeBuilder(referFile);
		currentTreeBuilder.resume = false;
		return currentTreeBuilder;
	}


	//=======================  r e s u m e   B u i l d =========================
	/** Resumes a tree build where the previous pass left off.
	*/
	public boolean resumeConfigTreeBuild () {
		resume = true;
		return doTreeBuild (serverParent, globalParent);
	}

	public boolean wereErrorsInFile() {
		if (linesDeleted > 0) {
			return true;
		}
		else {
			return false;
		}
	}


	//==============================  b u i l d  ===============================
	public boolean buildConfigTree(BINLServerParameters serverParent, ConfigItem globalParent) {
		boolean done = false;
        allTheErrors = new Vector();
		allTheWarnings = new Vector();
		done = doTreeBuild(serverParent, globalParent);
 		while (!done) {		
			done = resumeConfigTreeBuild();
		}
    	return true;
	}


	//============================  p a r s e   e s e n t i a l s   =========================
  	/** 
  	DO THE ACTUAL SPECIFIED TREE BUILD.
	*/
 	private boolean doTreeBuild(BINLServerParameters serverParent, ConfigItem globalParent) {	
		Object anObject = null;
		int theIndex = -1;
		this.globalParent = globalParent;
		this.serverParent = serverParent;
		if (resume == false) {
			lineNumber=0;
			linesDeleted=0;
			tempComment = null;
			parentChain = new Stack();
			parentChain.push(globalParent);
		}
		while ( (line = getNextLine(remoteFile)) != null) {
			line = line.trim();
			int i;
			String nextLine;
			while (line.length() > 0 && (i = line.lastIndexOf('\\')) == line.length()-1 &&
					(nextLine = getNextLine(remoteFile)) != null)
		 {
				line =  line.substring(0, i) + nextLine;
			}
			StringTokenizer parser = new StringTokenizer(line, "\n \r\t");
			if (line.length() == 0) {	//blank line but keep any comments
	            if(tempComment!=null){
                   	if (commentParent!=null) {
						if(commentParent.getParent()!=null)
							((ConfigItem) tempComment).commit(commentParent.getParent());
					}
					else
						((ConfigItem) parentChain.peek()).setComment(tempComment);
					tempComment=null;
	            }
				continue;
			}
				if ((line.indexOf("##")!=0) && ((line.indexOf("#") < 0) || !comment() )) {	//true if not a comment
				   	String token = parser.nextToken();
				 	String args = line.substring(token.length());	//used when only want rest of line...after token
					if (resume == true) {
						resume = false;
						if (token.equals("{") ) {	//whole loop
               				if (!eatScopedLines(token)) {	
								break;
							}
							continue; //while line read
						}
					}
					if (token.equalsIgnoreCase("lsa1nic")) {
						if(!processObjectCreation(LSA1Group.parse( (ConfigItem) parentChain.peek() , args), line))
							return false;
					}
					else if ((token.equalsIgnoreCase("sa")) || (token.equalsIgnoreCase("nit"))) {
						if(!processObjectCreation(LSA2Group.parse( (ConfigItem) parentChain.peek() ,
								(token+args)), line))
							return false;
					}
					else if (token.equals("{")) {	//process left brace
						if ( (lastObject != null) && ( (lastObject instanceof LSA1Group) ||
								(lastObject instanceof LSA2Group) ||
								(lastObject instanceof Client) ) ) {
							parentChain.push(lastObject);
							if (tempComment!=null) {
								lastObject.setComment(tempComment);
								tempComment=null;
							}
							lastObject = null;
						}
						else {
							postError ( new Message(  ERROR_NOT_SCOPE  +  lastLine ), line );
							if (!eatScopedLines(  token  ) )  {  // need to be able to recover from this...
								break;
							}
							else {
								return false;
							}
						}
					}
					else if (token.equals("}")) {		//process right brace
						if (parentChain.empty() == false) {
							if ( tempComment!=null ) {
								((ConfigItem) parentChain.peek() ).setComment(tempComment);
								tempComment = null;
							}
							commentParent = (ConfigItem) parentChain.pop();
							if (parentChain.empty()) {
								postError (
									new Message("A closing brace (\"}\") without an earlier open brace (\"{\") caused the remainder of the file to be ignored")
									, line);
								break;
							}
						}
						lastObject = null;
					}
					else if (token.equalsIgnoreCase("client")) {
						if(!processObjectCreation(CommonClient.parse( (ConfigItem) parentChain.peek() , args), line))
							return false;
					}
					else if ( token.equalsIgnoreCase( "pxevendor" ) ) { // vendor block of pxeoption lines up to the closing brace
					    if ( tempComment != null ) {
							( (ConfigItem) parentChain.peek() ).setComment( tempComment );
							tempComment = null;
						} // comment
						line = getNextLine( remoteFile );
						if ( line != null ) line = line.trim();
						while ( line != null && !line.equals( "}" ) ) {
						    if ( ( line.length() == 0 ) || ( line.equals( "{" ) ) || ( line.startsWith( "#" ) && comment() ) ) {
						        line = getNextLine( remoteFile );
						        if ( line != null ) line = line.trim();
						        continue;
						    } // if blank line, comment line, or line with "{" on it
							processObjectCreation( option( line.length() >= "pxeoption".length() ? line.substring( "pxeoption".length() ) : line ), line );
							line = getNextLine( remoteFile );
							if ( line != null ) line = line.trim();
						} // while
						if ( line == null ) {
							postError (
								new Message("End of file reached without closing brace (\"}\") being found")
								, "");
							break;
						}
					} // if
					else if (token.equalsIgnoreCase("tftp")) {
						if (!processObjectCreation(((ConfigItem) parentChain.peek()).setTFTPServer(args), line))
							return false;
					}
					else if (token.equalsIgnoreCase("bpname")) {
						if (!processObjectCreation(((ConfigItem) parentChain.peek()).setBootImage(args), line))
							return false;
					}
					else if (token.equalsIgnoreCase("servername")) {
						if (!processObjectCreation(((ConfigItem) parentChain.peek()).setComputerName(args), line))
							return false;
					}
					else if (token.equalsIgnoreCase("serverdomainname")) {
						if (!processObjectCreation(((ConfigItem) parentChain.peek()).setComputerDomain(args), line))
							return false;
					}
					else {  //assume others to be server-specific params
						processServerParameters(token);
					}
 					if (tempComment!=null) {
						if (parentChain.peek() != null)
							((ConfigItem) parentChain.peek()).setComment(tempComment);
						tempComment = null;
					}
				}
		}
		if (parentChain.empty()  || (parentChain.peek() == globalParent)) {
			//done building tree
		}
		else {
			postError (
				new Message("End of file reached without closing brace (\"}\") being found")
				, "");
		}
		//finished building the tree, there may have been problems...
		if ( tempComment!=null ) {
			((ConfigItem) parentChain.peek() ).setComment(tempComment);
			tempComment = null;
		}
		if ( (!allTheErrors.isEmpty()) || (!allTheWarnings.isEmpty()) ) { // not everything went OK...
			ShowAllErrors allErrors;
		 	allErrors  = new ShowAllErrors( new Frame(), allTheErrors, allTheWarnings );
		 	String s = allErrors.askUserWhatToDo();
			allErrors.dispose();
			takeErrorAction(s);
 			allTheErrors = new Vector();
			allTheWarnings = new Vector();
		}
		else {
			if ( user != null )
				user.updateIOStatus( null, IOUser.TEXT_MESSAGE_READY, IOUser.READ_COMPLETE );
		}
		return true;
	}

	private boolean processServerParameters(String token) {

 		boolean okSoFar = false;
 		Message foundKeyword;
		if ((foundKeyword = serverParent.isKeyword(token)) != null) {
			postError(foundKeyword, line);
			okSoFar = false;
		}
		else {
			if (parentChain.peek() instanceof BINLGlobal) {
				// do the object creation
				if (processObjectCreation(serverParent.setParameter(line), line)==false) {
					okSoFar = false;
				}
			}//if peek = global
			else {
				postError (new Message(ConfigItem.ERROR_WRONG_SCOPE), line);
				okSoFar = false;
			}
		}//else
		return okSoFar;
	}


	/**
	 EAT THE SCOPED LINES IF AN ERROR IS FOUND
	*/
	private boolean eatScopedLines(String token) {
		Stack eatStack = new Stack();
		eatStack.push(token);		//don't really care what we push, just size of the stack
		while ( (line = getNextLine(remoteFile)) != null) {
			StringTokenizer parse = new StringTokenizer(line, "\n \r\t");
			if (parse.hasMoreTokens()) {
				String lbrace = parse.nextToken();
				if (lbrace.equals("{")) {
					eatStack.push(lbrace);
				}
				else if (lbrace.equals("}")) {
					eatStack.pop();
					if (eatStack.empty()) {
						// return to resume tree build
						return true;
					}
				}
			}
		}
		return false;
	}

	
	private boolean comment() {
		int commentPos = line.trim().indexOf('#');
		if (commentPos == 0) {
			if (line.equals("#@@@WILD@@@")) {
				wildCard = true;
				return true;
			}
			if(tempComment!=null)
				tempComment.addLine(line);
			else
				tempComment = new Comment(line);
			return true;
		}
		else if (commentPos > 0){
			if ( tempComment!=null ) {
				tempComment.addLine(line);
		    }
			else
				tempComment = new Comment(line);
			line = line.substring(0, commentPos);	//header comment with content
			return false;
		}
		return false;
	}


	private Object option (String line) {
		if (parentChain.empty()) {
			throw new ShouldNotOccurException("TreeBuilder parsing error -- no scope for adding an option.  Stack empty");
		}
		return Option.parse( (ConfigItem) parentChain.peek() , line);
	}


	//Applies the recovery action the user chose: quit reading, or delete the line and complete the read.
	public void takeErrorAction(String action) {
		if (action.equals( ERROR_RECOVERY_QUIT )) {
			this.user.updateIOStatus(null, IOUser.TEXT_MESSAGE_QUIT,
				IOUser.READ_QUIT);
			remoteFile.close();
		}
		else {
		// delete line
			linesDeleted++;
			Object args[] =  { new Integer (linesDeleted) } ;
			this.user.updateIOStatus(null,
				MessageFormat.format(IOUser.TEXT_MESSAGE_DELETE_LINE, args),
				IOUser.READ_DELETE);
			this.user.updateIOStatus(null, IOUser.TEXT_MESSAGE_READY, IOUser.READ_COMPLETE);
		} //must be delete line
	}


	//============================  P R O C E S S   O B J E C T   C R E A T I O N   =========================
  	/** 
  	* All object creation is done through this method.
	* @param item  is what could be the object created.
	* @return false if the item was an error message or of an unknown type.
	*/
 	private boolean processObjectCreation (Object item, String line) {
		lastObject = null;
		if (item == null) {	//NOT AN ERROR
			if ( tempComment!=null ) {
				( (ConfigItem)parentChain.peek()).setComment(tempComment);
				tempComment = null;
			}
			return true;
		}
		else if (item instanceof ConfigItem) {	//
			lastObject = (ConfigItem) item;
			commentParent = null;  //indicate where we just added an object
			if (lastObject.hasMessages()) {	//object reported messages
				Enumeration errorList = lastObject.getMessages();
				while (errorList.hasMoreElements()) {
					postWarning((Message)errorList.nextElement(), line);		//need to process these
				}
				lastObject.clearMessages();
			}
			if ( tempComment!=null ) {
				lastObject.setComment(tempComment);
				tempComment = null;
			}
			return true;
		}
		else if (item instanceof Message) {	//error
			if (((Message)item).checkErrors()) {
				postError((Message) item, line);
			}
			if (((Message)item).checkWarnings()) {
				Enumeration errorList = ( (Message) item).extractWarnings();
				while (errorList.hasMoreElements()) {
					postWarning((String)errorList.nextElement(), line);		//need to process these
				}
				( (Message)item ).clearWarnings();
			}
            if ( tempComment!=null ) {
                tempComment = null;
            }
			return false;
		}
		return false;
	}


	private void postError(Message msg, String line) {
		Object[] parameters = {
			new Integer(lineNumber),
			line,
			msg.getText()
		};
		allTheErrors.addElement(MessageFormat.format( DHCPServerGUI.getResourceString("TEXT_LineNumber_DISPLAY_ERROR"), parameters ) );
	}


	private void postWarning(Message msg, String line) {
		Object[] parameters = {
			new Integer(lineNumber),
			line,
			msg.getText()
		};
		allTheWarnings.addElement(MessageFormat.format( DHCPServerGUI.getResourceString("TEXT_LineNumber_DISPLAY_WARNING"), parameters ) );
	}


	private void postWarning(String warningMsg, String line) {
		Object[] parameters = {
			new Integer(lineNumber),
			line,
			warningMsg
		};
		allTheWarnings.addElement(MessageFormat.format( DHCPServerGUI.getResourceString("TEXT_LineNumber_DISPLAY_WARNING"), parameters ) );
	}


	private String getNextLine(DHCPFile readFile) {
		Object readResult;
		lastLine = line;
		readResult = readFile.readLine();
		if (readResult instanceof Boolean) {
			//no more lines to read
			return null;
		}
		else {
			lineNumber++;
			return (String) readResult;
		}
	}
}
