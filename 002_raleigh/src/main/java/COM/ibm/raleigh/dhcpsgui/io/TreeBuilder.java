/*
 * Builds a tree of configuration objects below a global item from the lines of a DHCP server
 * configuration file. Open scopes are kept on a stack, and the top of the stack receives each new
 * statement. Each line is joined with its continuation lines, has its comments moved into a
 * pending Comment, and is sent on its first word to a parse or setter method.
 * processObjectCreation turns each result into the last created object, which a following "{" may
 * open, or into posted errors and warnings. A pass that meets an error returns false, and
 * buildConfigTree resumes it at the next line with the stack and line count kept; at end of file
 * the collected messages are shown in a dialog.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the reading state of one file across the passes of a build, so a pass stopped by an error
 * can continue from where it left off.
 */
public class TreeBuilder implements ErrorReporter {

    public static final String s = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * Message texts are looked up through DHCPServerGUI once, when the class is initialized.
     */
    private static final String ERROR_CFG_FILE_ERRORS =
                    DHCPServerGUI.getResourceString("ERROR_CFG_FILE_ERRORS");
    private static final String ERROR_BOILERPLATE =
                    DHCPServerGUI.getResourceString("ERROR_BOILERPLATE");
    private static final String ERROR_RECOVERY_QUIT =
                    DHCPServerGUI.getResourceString("ERROR_RECOVERY_QUIT");
    private static final String ERROR_RECOVERY_DELETE_LINE =
                    DHCPServerGUI.getResourceString("ERROR_RECOVERY_DELETE_LINE");
    private static final String ERROR_NOT_SCOPE =
                    DHCPServerGUI.getResourceString("ERROR_NOT_SCOPE");

    /**
     * Shared by all callers of getTreeBuilder; remoteFile is the file the current builder reads
     * and is replaced by every constructor call.
     */
    private static TreeBuilder currentTreeBuilder = null;
    private static DHCPFile remoteFile = null;
    private Vector recoveryActions = new Vector();
    private IOUser user;
    /**
     * Set only while a resumed pass handles its first line; it keeps doTreeBuild from resetting
     * the stack and counters.
     */
    private boolean resume = false;
    private boolean wildCard = false;
    /**
     * Counts physical lines returned by getNextLine, with continuation and skipped lines included;
     * every posted message carries its current value.
     */
    private int lineNumber;
    /**
     * Raised by takeErrorAction for each recovery choice other than quit.
     */
    private int linesDeleted;

   	/**
   	 * line is read or rewritten by doTreeBuild, comment, eatScopedLines and
   	 * processServerParameters; lastLine holds its value from before the latest read.
   	 */
   	private String line;
   	private String lastLine;

   	/**
   	 * Formatted messages collected over all passes of a build and shown together at end of file.
   	 */
   	Vector allTheErrors;
   	Vector allTheWarnings;

    /**
     * Open scopes, with the global parent at the bottom.
     */
    private Stack parentChain = new Stack();
    /**
     * Object created by the latest statement, cleared on every statement so that "{" opens only an
     * object created directly before it.
     */
    private ConfigItem lastObject;
    private ServerParameters serverParent;
    private ConfigItem globalParent;
    /**
     * The scope closed by the last "}", or null once a new object is created; while set, a blank
     * line commits a pending comment to that scope's parent.
     */
    private ConfigItem commentParent;
    private ConfigItem commentHome = globalParent;
    private boolean keywordComment = false;
    /**
     * Comment lines collected since the last statement, waiting to be attached to a scope or
     * object.
     */
    private Comment tempComment;

    private ErrorReporter caller;

    // constructors

    // TreeBuilder
    //
	// DHCPFile dFile
    //
    public TreeBuilder(DHCPFile dFile) {
        // Recording the file in the static field lets getTreeBuilder reuse this builder for the
        // same file.
        remoteFile = dFile;
        user = DHCPConfigFileManager.getManagerInstance();
    } // TreeBuilder

    // getTreeBuilder
    //
    // A new builder is created unless the file is the one already being read.
    //
    public static TreeBuilder getTreeBuilder(DHCPFile dFile) {
        // A null file always gets a new builder; the same file reuses the previous builder
        // together with its stack and counters.
        if ( (dFile == null) || (dFile != remoteFile ) ) {
            currentTreeBuilder = new TreeBuilder(dFile);
        }
        // Clearing resume makes the next doTreeBuild start from scratch.
        currentTreeBuilder.resume = false;
        return(currentTreeBuilder);
    } // getTreeBuilder

    // resumeConfigTreeBuild
    //
    // Continues reading after the line on which the previous build stopped.
    //
    public boolean resumeConfigTreeBuild() {
        resume = true;
        // The same server and global parents are passed again, so the resumed pass adds to the
        // same tree.
        return doTreeBuild(serverParent, globalParent);
    } // resumeConfigTreeBuild

    // wereErrorsInFile
    //
    // True if any line was deleted because of an error.
    //
    public boolean wereErrorsInFile() {
        // linesDeleted is reset at the start of each fresh build, so this reflects only the latest
        // build.
        if (linesDeleted > 0) {
            return true;
        }
        else {
            return false;
        }
    } // wereErrorsInFile

    // buildConfigTree
    //
    // ServerParameters parameters, ConfigItem g
    //
    // Builds the tree, resuming after every stop until the whole file is read.
    //
    public boolean buildConfigTree(ServerParameters parameters,  ConfigItem g) {
        // Fresh lists for each full build; resumed passes add to them, so the final dialog lists
        // messages from every pass.
        allTheErrors = new Vector();
        allTheWarnings = new Vector();
        boolean buildComplete = doTreeBuild(parameters, g);
        // Each failed pass has consumed at least the failing line, and end of file makes
        // doTreeBuild return true, so the loop ends.
        while ( !buildComplete ) {
            // resumeConfigTreeBuild reestablishes the resume parameter
            buildComplete = resumeConfigTreeBuild();
        }
        // Errors surface through the dialog, wereErrorsInFile and the status sent to the IO user
        // rather than through this result.
        return true;
    } // buildConfigTree

    // doTreeBuild
    //
	// ServerParameters placeHolders, ConfigItem gan
    //
    // Reads the configuration lines and builds the tree below the global parent.
    // Errors and warnings are collected and shown to the user at the end of the
    // file.  False is returned when the build stopped on an error and has to be
    // resumed.
    //
    private boolean doTreeBuild(ServerParameters placeHolders,  ConfigItem gan) {
        String openBrace = null;
        // The previously processed configuration statement
        String prior = null;
        int braceIndex = -1;
    	// Stored in fields so that resumeConfigTreeBuild can pass the same parents to the next
    	// pass.
    	globalParent= gan;
    	serverParent= placeHolders;
		// DHCP configuration tree must be (re)initialized if resume flag not set
        if ( !resume ) {
            // On a resumed pass these are kept, so line numbers continue and the scope open when
            // the pass stopped is still on the stack.
            lineNumber = 0;
            linesDeleted = 0;
            tempComment = null;
            parentChain = new Stack();
            parentChain.push(gan);
        }
        while ((line = getNextLine(remoteFile)) != null) {
            int backSlash = -1;
            line = line.trim();
            // A trailing '\' joins the next line to this one
            while (line.length() > 0) {
                backSlash = line.lastIndexOf('\\');
                if (backSlash == (line.length() - 1)) {
                    String newLine = getNextLine(remoteFile);
                    if (newLine == null) {	// End of file during \'s is permitted
                        break;
                    }
                    else {
                        line = line.substring(0, backSlash) + newLine;
                    }
                }
				else {
					break;
				}
            }
            if ( line.length() == 0 ) {
                // An empty line closes a pending comment
                if (tempComment != null) {
                    // With no scope closed since the last object, the comment goes to the current
                    // scope; after a "}", it is committed to the parent of the scope that closed.
                    if (commentParent == null) {
                        ((ConfigItem)parentChain.peek()).setComment(tempComment);
                    }
                    else {
                        if (commentParent.getParent() != null) {
                            tempComment.commit(commentParent.getParent());
                        }
                    }
                    tempComment = null;
                }
                continue;
            }
            // Lines starting with "##" are skipped
            String weirdoIndicator = "##";
            // Such lines are dropped entirely and never become part of a comment.
            if (line.indexOf(weirdoIndicator) == 0) {
                continue;
            }
            // Every '#' in the line is replaced, so "#vendor PXEClient" becomes "vendor PXEClient"
            // once trimmed.
            String starSetup = "#vendor" + ' ' + "PXEClient";
            if ( line.indexOf(starSetup) > -1 ) {
						line = line.replace('#', ' ');
						line = line.trim();
            }
			// Commented-out lines of a PXEClient vendor are uncommented: the comment
			// marker is replaced by a blank and trimmed away.
            else if ( line.indexOf("#option") > -1 ) {
				// A commented option or closing brace is uncommented only when the current scope
				// is a vendor named PXEClient, compared without case.
				if ( ( (ConfigItem)parentChain.peek() != null ) &&
                      ( (ConfigItem)parentChain.peek() instanceof Vendor ) &&
                        (((Vendor)parentChain.peek()).getVendorName().equalsIgnoreCase("PXEClient") ) ) {
						line = line.replace('#', ' ');
						line = line.trim();
				}
            }
            else if ( line.indexOf("#}") > -1 ) {
				if ( ( (ConfigItem)parentChain.peek() != null ) &&
                      ( (ConfigItem)parentChain.peek() instanceof Vendor ) &&
                        (((Vendor)parentChain.peek()).getVendorName().equalsIgnoreCase("PXEClient") ) ) {
						line = line.replace('#', ' ');
						line = line.trim();
				}
            }
            else if ( line.indexOf("#{") > -1 ) {
                // A commented opening brace is uncommented only right after a statement reading
                // exactly "vendor PXEClient" without regard to case; prior is local, so it is null
                // on the first line of every pass.
                if ( ( prior != null) &&
                     ( prior.equalsIgnoreCase("vendor" + ' ' + "PXEClient") ) ) {
							line = line.replace('#', ' ');
							line = line.trim();
                }
            }
            // comment() may cut a trailing comment off line and keep the full text as a pending
            // comment; it returns true only for a whole-line comment, which is then skipped.
            if ((line.indexOf("#") >=0) && ( comment() ) ) {
                continue;
            }
	        // line is trimmed and, after comment(), still starts with a non-blank character, so
	        // nextToken finds a word.
	        StringTokenizer wordList = new StringTokenizer(line, "\n \r\t");
            String keyword = wordList.nextToken();
            // value is everything after the keyword, separating whitespace included; "class x"
            // gives " x".
            String value = line.substring(keyword.length());
            boolean created = true;

            // On resuming, a scope opened right after the failing line is skipped
            if (resume) {
                // resume is cleared on the first line, so later "{" lines are handled normally; if
                // no matching brace follows, the pass runs to end of file.
                resume = false;
                if (keyword.equals("{") ) {
					if ( !eatScopedLines(keyword) ) {
        	            break;
            	    }
                    continue;
                }
            }
            // A failed parse ends the pass with false, and buildConfigTree resumes it at the next
            // line.
            if (keyword.equalsIgnoreCase("subnet")) {
                created = processObjectCreation(
                      Subnetwork.parse((ConfigItem)(parentChain.peek()),value), line );
                if ( !created ) {
                    return false;
                }
            }
            else if (keyword.equals("{")) {
				// Only a subnet, class, client or encapsulated-format vendor created by the
				// previous statement can be opened; it becomes the new top of the stack and takes
				// the pending comment.
				if ( (lastObject != null) && ( (lastObject instanceof Subnetwork) ||
                        (lastObject instanceof DHCPClass) ||
                        (lastObject instanceof Client) ||
								( (lastObject instanceof Vendor) && (((Vendor)lastObject).isEncapsulatedFormat()) )) ) {
                    parentChain.push(lastObject);
                    if (tempComment != null) {
                        lastObject.setComment(tempComment);
                        tempComment = null;
                    }
                    lastObject = null;
                }
                else {
   	           		// lastLine is the statement before the brace. The scope is skipped: if its
   	           		// closing brace is found the pass ends for resuming, otherwise the loop stops
   	           		// at end of file.
   	           		postError(new Message(ERROR_NOT_SCOPE + lastLine), line);
					if ( eatScopedLines(keyword) ) {
                        return false;
                    }
            	    break;
                }
	        }
            else if (keyword.equals("}")) {
                if (!parentChain.empty()) {
                    if (tempComment != null) {
                        ((ConfigItem)parentChain.peek()).setComment(tempComment);
                        tempComment = null;
                    }
                    // Popping the global parent itself leaves the stack empty, which marks an
                    // unmatched "}" and stops reading.
                    commentParent = (ConfigItem)parentChain.pop();
                    if (parentChain.empty()) {
                        postError(new Message("A closing brace (\"}\") without an earlier open brace (\"{\") caused the remainder of the file to be ignored"), line);
                        break;
                    }
                }
                lastObject = null;
            }
            else if (keyword.equalsIgnoreCase("class")) {
                // The wildcard flag set by an earlier marker line is handed to this class and then
                // cleared.
                created = processObjectCreation(
                      DHCPClass.parse((ConfigItem)(parentChain.peek()),value,wildCard), line );
                wildCard = false;
                if ( !created ) {
                    return false;
                }
            }
            else if (keyword.equalsIgnoreCase("client")) {
                created = processObjectCreation(
                      CommonClient.parse((ConfigItem)(parentChain.peek()),value), line );
                if ( !created ) {
                    return false;
                }
            }
            else if (keyword.equalsIgnoreCase("option")) {
                // option() picks the parser from the current scope; the text passed equals value.
                created = processObjectCreation(
                      option(line.substring(keyword.length())), line );
                if ( !created ) {
                    return false;
                }
            }
            else if (keyword.equalsIgnoreCase("vendor") && !value.equalsIgnoreCase("PXEClient")) {
                created = processObjectCreation(
                      Vendor.parse((ConfigItem)(parentChain.peek()),value), line );
                if ( !created ) {
                    return false;
                }
            }
            else if (keyword.equalsIgnoreCase("balance:") || keyword.equalsIgnoreCase("inOrder:")) {
              	// Subnet groups are accepted only at global scope; elsewhere a wrong-scope error
              	// ends the pass.
              	if ( (parentChain.peek()) instanceof Global) {
                    if ( !processObjectCreation(
                          ((Global)(parentChain.peek())).addSubnetGroups(keyword,value), line ) ) {
                        return false;
                    }
            	}
                else {
               	    postError(new Message(ConfigItem.ERROR_WRONG_SCOPE), line);
                    return false;
                }
            }
            else if ( keyword.equalsIgnoreCase("proxyARec") ) {
                // These setters act on the current scope, and their results are handled like every
                // parse result, with a Message ending the pass.
                if ( !processObjectCreation(
                      ((ConfigItem)parentChain.peek()).setARecordSupport(value), line ) ) {
                    return false;
                }
            }
            else if ( keyword.equalsIgnoreCase("bootstrapServer") ) {
                if ( !processObjectCreation(
                      ((ConfigItem)parentChain.peek()).setBootstrapServer(value), line ) ) {
                    return false;
                }
            }
            else if ( keyword.equalsIgnoreCase("canonical") ) {
                if ( !processObjectCreation(
                      ((ConfigItem)parentChain.peek()).setBooleanKeyword("canonical", value), line ) ) {
                    return false;
                }
            }
            else if ( keyword.equalsIgnoreCase("appendDomainName") ) {
                if ( !processObjectCreation(
                      ((ConfigItem)parentChain.peek()).setBooleanKeyword("appendDomainName", value), line ) ) {
                    return false;
                }
            }
            // Within a subnet or class the keyword belongs to that scope,
            // elsewhere it is handled as a server parameter.
            else if ((keyword.equalsIgnoreCase("supportUnlistedClients"))) {
                ConfigItem itemToBe = (ConfigItem)( parentChain.peek() );
                if ( itemToBe instanceof Subnetwork ) {
					 ((Subnetwork)itemToBe).parseUnlistedClientSupport(keyword, value);
                     // Passing null only attaches any pending comment to the current scope and
                     // reports success.
                     if ( !processObjectCreation( null, line ) ) {
                         return false;
                     }
                }
                else if ( itemToBe instanceof DHCPClass ) {
					((DHCPClass)(itemToBe)).parseUnlistedClientSupport(keyword, value);
                    if ( !processObjectCreation( null, line ) ) {
                        return false;
                    }
                }
                else if (( keyword.equalsIgnoreCase("vendor") ) & ( value.equalsIgnoreCase("PXEClient") )) {
                   	processServerParameters(keyword);
                }
                else {
            		processServerParameters(keyword);
                }
            }
            else if (( keyword.equalsIgnoreCase("vendor") ) & ( value.equalsIgnoreCase("PXEClient") )) {
				processServerParameters(keyword);
            }
			else {
				// The return value is not checked here, so errors posted for a server parameter do
				// not end the pass.
				processServerParameters(keyword);
            }
            
            // A comment still pending, for example from a server parameter line that was rejected,
            // goes to the current scope.
            if (tempComment != null) {
                if (parentChain.peek() != null) {
                    ((ConfigItem)parentChain.peek()).setComment(tempComment);
                }
                tempComment = null;
            }
            // Remembered for the "#{" check on the next line.
            prior = line;
        } // end of while productive lines remain
        if ( !parentChain.empty() ) {
            // Any scope other than the global parent still on top means a brace was left unclosed.
            if (parentChain.peek() != globalParent) {
                postError(new Message("End of file reached without closing brace (\"}\") being found"), "");
            }
        }
        if (tempComment != null) {
            ((ConfigItem)parentChain.peek()).setComment(tempComment);
            tempComment = null;
        }
        // Messages from all passes are shown once, the user's choice is applied, and the lists are
        // emptied.
        if ( !(allTheErrors.isEmpty() && allTheWarnings.isEmpty() ) ) {
            ShowAllErrors chooser = new ShowAllErrors(new Frame(), allTheErrors, allTheWarnings);
            String result = chooser.askUserWhatToDo();
            chooser.dispose();
            takeErrorAction(result);
            allTheErrors = new Vector();
            allTheWarnings = new Vector();
            return true;
        }
        else if ( user != null ) {
            // Without messages, the IO user, if there is one, is told the read completed.
            user.updateIOStatus(null, IOUser.TEXT_MESSAGE_READY, IOUser.READ_COMPLETE);
        }
        // if true the tree is complete
        return true;
    } // doTreeBuild

    // processServerParameters
    //
    // String key
    //
    // Enters the current line as a server parameter if the key is allowed
    // there and the current scope is global.  Always returns false.
    //
    private boolean processServerParameters(String key) {
        boolean result = false;
        Message serverMessage;
        // A non-null Message from isKeyword is posted as an error and the line is not entered.
        if ( (serverMessage = serverParent.isKeyword(key)) != null ) {
			postError(serverMessage, line);
        	result = false;
        }
        else if ( !((parentChain.peek()) instanceof Global) ){
            postError(new Message(ConfigItem.ERROR_WRONG_SCOPE), line);
            result = false;
        }
        else if ( !processObjectCreation(
                          serverParent.setParameter(line), line ) ) {
              result = false;
        }
        return result;
    } // processServerParameters

    // eatScopedLines
    //
    // String s
    //
    // Skips lines up to the brace matching the given opening brace.
    // False is returned if the end of file is reached first.
    private boolean eatScopedLines(String s) {
        // The stack only counts nesting: with the opening "{" already pushed, lines "{", "}", "}"
        // take it to 2, 1 and 0, returning true on the third. Only the first word of each line is
        // checked, and skipped lines still advance lineNumber.
        Stack markers = new Stack();
        markers.push(s);
        while ((line = getNextLine(remoteFile)) != null) {
            // Lines with no content, called empty lines here, are permitted.
            StringTokenizer wordList = new StringTokenizer(line, "\n \r\t");
            if (wordList.hasMoreTokens()) {
                String keyword = wordList.nextToken();
                if ( keyword.equals("{") ) {
                    markers.push(keyword);
                }
                else if ( keyword.equals("}") ) {
                    markers.pop();
                    if (markers.empty() ) {
                        return true;
                    }
                }
            }
        }
        return false;
    } // eatScopedLines

// Collects the comment of the current line; true if the whole line is a comment
    private boolean comment()
{
        // The caller has already trimmed line, so position also indexes line itself.
        int position = line.trim().indexOf('#');
        if (position == 0) {
            // The wildcard marker is kept as a flag, not as comment text.
            if ( line.equals("#@@@WILD@@@")) {
                wildCard = true;
                return(true);
            }

            // Consecutive comment lines gather into one pending Comment.
            if (tempComment != null) {
                tempComment.addLine(line);
            } else {
                tempComment = new Comment(line);
            }
            return(true);

        } else if ( position > 0 ) {
            // The statement before the comment is left for the caller
            if (tempComment != null) {
                tempComment.addLine(line);
            } else {
                tempComment = new Comment(line);
            }
            line = line.substring(0,position);
            return(false);
        }
        return false;
    }

    // option
    //
    // String badOption
    //
    // Inside a vendor scope other than PXEClient the line is a vendor option.
    private Object option(String badOption) {
        if ( !parentChain.empty() ) {
			if ( (parentChain.peek()) instanceof Vendor ) {
            	if (((Vendor)(ConfigItem)parentChain.peek()).getVendorName().equalsIgnoreCase("PXEClient") ) {
                    // A vendor scope named PXEClient, compared without case, takes plain options
                    // like a non-vendor scope.
                    return(Option.parse((ConfigItem)(parentChain.peek()),badOption));
            	}
            	else {
                	return(VendorOption.parse((ConfigItem)(parentChain.peek()),badOption));
            	}
        	}
        	return(Option.parse((ConfigItem)(parentChain.peek()),badOption));
		}
		else {
            // The global parent stays on the stack during a pass, so an empty stack here is an
            // internal error.
            throw new ShouldNotOccurException("TreeBuilder parsing error -- no scope for adding an option.  Stack empty");
		}
    }

    public void takeErrorAction(String result) {

        // Any choice other than quit counts as one more deleted line, which wereErrorsInFile
        // reports, and completes the read as for a file without errors.
        if ( result.equals(ERROR_RECOVERY_QUIT) ) {
			// Quitting reports READ_QUIT to the IO user and closes the file, leaving linesDeleted
			// unchanged.
			user.updateIOStatus(null, IOUser.TEXT_MESSAGE_QUIT, IOUser.READ_QUIT);
            remoteFile.close();
        }
        else {
            linesDeleted += 1;
            Object[] data = new Object[1];
            // The running count becomes argument 0 of the delete-line message template.
            data[0] = new Integer(linesDeleted);
            user.updateIOStatus(null, MessageFormat.format(IOUser.TEXT_MESSAGE_DELETE_LINE, data), IOUser.READ_DELETE);
            user.updateIOStatus(null, IOUser.TEXT_MESSAGE_READY, IOUser.READ_COMPLETE);
        }
    }

    /**
     * Turns a parse or setter result into tree state: null is success with no new object, a
     * ConfigItem becomes lastObject, and a Message posts its contents and returns false; any other
     * type also returns false and posts nothing.
     */
    private boolean processObjectCreation(Object created, String placeHolder) {
        // Cleared first, so a statement that failed or created nothing cannot be opened by a
        // following "{".
        lastObject = null;
        if ( created == null ) {
            if (tempComment != null) {
                ((ConfigItem)parentChain.peek()).setComment(tempComment);
                tempComment = null;
            }
            return true;
        }
        else if ( created instanceof ConfigItem ) {
            lastObject = (ConfigItem)created;
            // After a new object, a later blank line attaches comments to the current scope
            // instead of a closed scope's parent.
            commentParent = null;
            if ( lastObject.hasMessages() ) {
                Enumeration messages = lastObject.getMessages();
                Message aMessage = null;
                while ( messages.hasMoreElements() ) {
                    aMessage = (Message)messages.nextElement();
                    postWarning(aMessage, placeHolder);
                }
                // Cleared after posting so the same messages are not reported again.
                lastObject.clearMessages();
            }
            if (tempComment != null) {
                lastObject.setComment(tempComment);
                tempComment = null;
            }
            return true;
        }
        else if ( created instanceof Message ) {
            if ( ((Message)created).checkErrors() ) {
                postError((Message)created, placeHolder);
            }
            if ( ((Message)created).checkWarnings() ) {
                // Warnings come out of the Message as plain strings and use the string overload.
                Enumeration messages = ((Message)created).extractWarnings();
                String aWarning = null;
                while ( messages.hasMoreElements() ) {
                    aWarning = (String)messages.nextElement();
                    postWarning(aWarning, placeHolder);
                }
                ((Message)created).clearWarnings();
            }
            if (tempComment != null) {
                tempComment = null;
            }
            // Any Message ends the pass, even one carrying only warnings, and its pending comment
            // is dropped.
            return false;
        }
        return false;
    }

    private void postError(Message message, String ln) {
        // Each entry records lineNumber at posting time, the line text and the message text in a
        // resource template.
        Object[] args = {new Integer(lineNumber), ln, message.getText()};
        allTheErrors.addElement( MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_LineNumber_DISPLAY_ERROR"), args) );
    }

    private void postWarning(Message message, String ln) {
        // Warnings use the same layout with their own template; this overload takes the text from
        // a Message, the next one a plain string.
        Object[] args = {new Integer(lineNumber), ln, message.getText()};
        allTheWarnings.addElement( MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_LineNumber_DISPLAY_WARNING"), args) );
    }

    private void postWarning(String message, String ln) {
        Object[] args = {new Integer(lineNumber), ln, message};
        allTheWarnings.addElement( MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_LineNumber_DISPLAY_WARNING"), args) );
    }

    // getNextLine
    //
    // Returns null at the end of the file.
    //
    private String getNextLine(DHCPFile ifp) {
        // Saved before reading, so lastLine holds the line processed before the current one.
        lastLine = line;
        Object toSend = ifp.readLine();
        // readLine signals end of file with a Boolean instead of a line, and lineNumber is not
        // advanced then.
        if (toSend instanceof Boolean) {
            return null;
        }
        lineNumber += 1;
        return (String)toSend;
    }

} // class TreeBuilder
