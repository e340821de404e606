/*
 * Reads and rewrites the dnsext.cfg settings file kept in the namedb directory below a given base
 * directory. readFile parses each line into a ConfigFileEntry and stores it with addToFile.
 * Between a DOM_ENTRY and the next DOM_END it applies keyword values to the named domain; GUI
 * values are applied to a GuiUserSettings that is handed to the manager at the next DOM_END.
 * Values that fail their checks are turned into IGN_ENTRY records by makeIgnored. writeFile then
 * walks the stored entries, regenerates each still-known domain block from its live object,
 * appends blocks for domains missing from the file, and ends with the user settings block.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;

public class TheConfigFile extends DDNSfile
{
  private static final String cStmt1
     = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
  /**
   * Joined under "namedb" to the base directory passed to setETCvariable or readFile to give the
   * path read and written.
   */
  public static final String  configFileName = "dnsext.cfg";
  String theCurrentName; // of current domain or include file
  Object theCurrentObject; // current domain or include file
  String theDomain; // domain in which the current include file appears
  boolean isIncludeFile; // current object is an include file
  TheDomainFile parent;
  ConfigurationManager theMgr;
  /**
   * Full path used by writeFile, so setETCvariable or readFile must run before any write.
   */
  String myFileName;
  // saved here for convenience
  TraceClient theTraceClient;

  /**
   * The trace client is also kept in its own field so readFile can log through it directly.
   */
  public TheConfigFile(ConfigurationManager mgr, TraceClient tc, ResourceBundle r)
  {
    super(r);
    theMgr = mgr;
    setTrace(tc, "TheConfigFile");
    theTraceClient = tc;
  }

  /**
   * Builds the same path as readFile without reading, e.g. "/etc" on a Unix-style separator gives
   * "/etc/namedb/dnsext.cfg".
   */
  public void setETCvariable(String etc)
  {
      myFileName = new String (etc + File.separator
                 + "namedb" + File.separator
               + configFileName);
  }

  /**
   * Returns null until setETCvariable or readFile has set the path.
   */
  public String getFileName() {
      return myFileName;
  }

  /**
   * Returns false if the file cannot be opened or has no lines, and true once at least one line
   * has been read.
   */
  public boolean readFile(String etc)
  {
    boolean okToContinue = false;
    myFileName = new String (etc + File.separator
                 + "namedb" + File.separator
               + configFileName);
    BufferedReader theReader;
    String theNextLine;
    // Domain whose block is open; null outside a block or when the named domain is unknown, which
    // makes every option line in that block ignored.
    DomainObject theDomain = null;
    // Non-null only between a GUI_ENTRY line and the DOM_END that closes its block.
    GuiUserSettings gset = null;

    // use the common routine to set up
    theReader = setInputFile(myFileName);

    // setInputFile yields null when the file cannot be opened, so nothing is parsed and false is
    // returned.
    if ( theReader != null )  // if the file is found - continue

    {
      // get the next entry in the file.
      theNextLine = getNextLine(theReader);

      // The next line is read at the end of the body, so the loop stops when getNextLine returns
      // null.
      while ( theNextLine != null )  // any more records ?

      {
        // skip the comment block lines and the file header
        if ( !theNextLine.startsWith(COMMENT_DELIMITER+
              theStrings.getString("COMMENT_BLOCK_LINE")) &&
          !theNextLine.regionMatches(0, COMMENT_DELIMITER+
              theStrings.getString("FILE_HEADER"), 0, 20))

        // process current record

        {
          // Only a StringIndexOutOfBoundsException from parsing or handling a line is caught; it
          // ends the whole read, not just that line.
          try {
            // The entry is stored before its keyword is checked, and makeIgnored below changes its
            // type on this same entry object.
            ConfigFileEntry theCurrentEntry = new ConfigFileEntry(
                                    theNextLine, theStrings);
            // add new record to the file
            addToFile(theCurrentEntry.getRecType(), theCurrentEntry);
            // Comment and error entries are kept as stored but never applied to any domain or
            // setting.
            if ( !theCurrentEntry.getRecType().equals("CMT")&&
                 !theCurrentEntry.getRecType().equals("ERR_ENTRY")) {
              if (theCurrentEntry.getRecType().equals("DOM_ENTRY")) {
                // Lookup is by the name carried in the entry's data; the domain must already be
                // known to the manager.
                theDomain =
                  (theMgr.getADomain(theCurrentEntry.getRecordData())) ;
                // An unknown domain is ignored and theDomain stays null, so all its option lines
                // fall into the ignored branches.
                if (theDomain == null) {
                  makeIgnored(theCurrentEntry);
                }
                else {
                  // add each name server address of the domain
                  // that is not "-" to the notify list
                  NameAndIpAddressList ndlist =
                    theDomain.getNameServerSetforDomain();
                  // Name server addresses are added when the block opens, before any notify.add or
                  // notify.remove line in it, so later lines can still remove them.
                  if (ndlist != null) {
                    Enumeration els = ndlist.elements();
                    while (els.hasMoreElements()) {
                      NameAndIpAddress nextone =
                        (NameAndIpAddress) els.nextElement();
                      // "-" marks a name server with no address, so it is kept off the notify
                      // list.
                      if (!(nextone.getIpAddress()).equals("-")) {
                          theDomain.addToNotifyList((nextone.getIpAddress()));
                      }
                    }
                  }

                }
              }
              else if (theCurrentEntry.getRecType().equals("GUI_ENTRY")) {
                // A fresh settings object is made for each GUI block; values set before the
                // closing DOM_END belong to it.
                gset = new GuiUserSettings();
              }
              else if (theCurrentEntry.getRecType().equals("DOM_END")) {
                // Closing a block clears the domain, so keywords after DOM_END and before the next
                // DOM_ENTRY are ignored.
                theDomain = null;
                // The GUI settings are passed to the manager only at the closing DOM_END, and only
                // if a GUI block opened them.
                if (gset != null) {
                  theMgr.setUserSettings(gset);
                  gset = null;
                }
              }
              else
              {if (theCurrentEntry.getRecType().equals("timeSync"))
                if (theDomain != null)
                {
                  // This keyword and the other PrimaryDomain options apply only to primary
                  // domains; for any other domain type the line is ignored.
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setTimeSync(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("ReInitHostKey"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setHostKey(theCurrentEntry.getRecordData());
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("timeSync.toSecondaries"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setForwardTime(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("notify"))
                if (theDomain != null)
                  theDomain.setNotify(getBooleanValue(
                                            theCurrentEntry));
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("notify.add"))
                if (theDomain != null) {
                  // A notify.add with no value cannot name an address, so it is ignored rather
                  // than added.
                  if ( theCurrentEntry.getRecordData() != null )
                      theDomain.addToNotifyList(theCurrentEntry.getRecordData());
                  else makeIgnored( theCurrentEntry );
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("notify.remove"))
                if (theDomain != null) {
                  if ( theCurrentEntry.getRecordData() != null )
                    theDomain.removeFromNotifyList(theCurrentEntry.getRecordData());
                  else makeIgnored( theCurrentEntry );
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("notify.delayTime"))
                if (theDomain != null) {
                    // getIntValue returns -1 for a missing or non-numeric value, so this negative
                    // check also rejects those lines.
                    int delay = getIntValue(theCurrentEntry);
                    if (delay < 0) {
                        makeIgnored(theCurrentEntry);
                    }
                    else{
                        theDomain.setNotifyDelayTime(delay);
                    }
                }
                else
                  makeIgnored(theCurrentEntry);

              else if (theCurrentEntry.getRecType().equals("notify.retryTime"))
                if (theDomain != null) {
                    int retrytime = getIntValue(theCurrentEntry);
                    if (retrytime < 0) {
                        makeIgnored(theCurrentEntry);
                    }
                    else{
                        theDomain.setNotifyRetryTime(retrytime);
                    }
                }
                else
                  makeIgnored(theCurrentEntry);

              else if (theCurrentEntry.getRecType().equals("notify.retryNumber"))
                if (theDomain != null) {
                    int retrynumber = getIntValue(theCurrentEntry);
                    if (retrynumber < 0) {
                        makeIgnored(theCurrentEntry);
                    }
                    else{
                        theDomain.setNotifyRetryNum(retrynumber);
                    }
                }
                else
                  makeIgnored(theCurrentEntry);

              else if (theCurrentEntry.getRecType().equals("safeWrite"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setBackupData(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("sigDel"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setDeleteSigs(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("sigDel.time"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                  { int hr = getIntValue(theCurrentEntry);
                    // The value is an hour of the day, so only 0 through 23 is accepted; e.g. "24"
                    // or "-1" is ignored.
                    if (hr < 0 || hr > 23)
                      makeIgnored(theCurrentEntry);
                    else
                      ((PrimaryDomain)theDomain).setSigDeletionTime(hr);
                  }
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("ttlSet"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setOverwriteTTL(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("ttlSet.value"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                  { int nbr = getIntValue(theCurrentEntry);
                    // Only negative values, including the -1 that getIntValue gives for bad text,
                    // lead to the line being ignored.
                    if (nbr < 0 || nbr > Integer.MAX_VALUE)
                      makeIgnored(theCurrentEntry);
                    else
                      ((PrimaryDomain)theDomain).setTTLOverwriteValue(nbr);
                  }
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("deferUpdCnt"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                  { int nbr = getIntValue(theCurrentEntry);
                    if (nbr < 0 || nbr > Integer.MAX_VALUE)
                      makeIgnored(theCurrentEntry);
                    else
                      ((PrimaryDomain)theDomain).setNoOfUpds(nbr);
                  }
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("incrTime"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                  { int nbr = getIntValue(theCurrentEntry);
                    if (nbr < 0 || nbr > Integer.MAX_VALUE)
                      makeIgnored(theCurrentEntry);
                    else
                      ((PrimaryDomain)theDomain).setUpdateTime(nbr);
                  }
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("keyToSec"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setSendKeyToSec(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("sepDynStatic"))
                if (theDomain != null)
                {
                  // A value other than yes or no is marked ignored by getBooleanValue and comes
                  // back as false, so separation is turned off.
                  if (theDomain instanceof PrimaryDomain)
                  { boolean useDNS = getBooleanValue(theCurrentEntry);
                    // Separation is only enabled when the stored file already names a static
                    // include file; otherwise it is forced off even for "yes".
                    if ( useDNS )
                    {
                      // The static file name is taken from the domain's stored file, not from this
                      // config line.
                      String xx = ((PrimaryDomain)theDomain).getStoredFile()
                                    .getStaticIncludeFileName();
                      if (xx == null || xx.equals(""))
                        ((PrimaryDomain)theDomain).setSeparateDynStatData(false);
                      else
                      {
                        ((PrimaryDomain)theDomain).setStaticFileName(xx);
                        ((PrimaryDomain)theDomain).setSeparateDynStatData(true);
                      }
                    }
                    else
                      ((PrimaryDomain)theDomain).setSeparateDynStatData(false);
                  }
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              else if (theCurrentEntry.getRecType().equals("reverseMapping"))
                if (theDomain != null)
                {
                  if (theDomain instanceof PrimaryDomain)
                    ((PrimaryDomain)theDomain).setReverseMappingState(getBooleanValue(
                                            theCurrentEntry));
                  else makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
                // ok, now handle user preference values.
                else if (theCurrentEntry.getRecType().equals("gui.warn"))
                if (gset != null)
                {
                    // getBooleanValue marks an unrecognised value ignored and the setter still
                    // receives false.
                    gset.setWarnBeforeOverwrite(getBooleanValue(theCurrentEntry));
                }
                else
                  makeIgnored(theCurrentEntry);
                else if (theCurrentEntry.getRecType().equals("gui.write"))
                if (gset != null)
                {
                    gset.setWriteErrorsToFile(getBooleanValue(theCurrentEntry));
                }
                else
                  makeIgnored(theCurrentEntry);
                else if (theCurrentEntry.getRecType().equals("gui.reinit"))
                if (gset != null)
                {
                    // Only 1, 2 or 3 is accepted for gui.reinit; e.g. 0 or 4 makes the line
                    // ignored.
                    int i = getIntValue(theCurrentEntry);
                    if (i < 1 || i > 3) {
                        makeIgnored(theCurrentEntry);
                    }
                    else {
                        gset.setReinitServer(i);
                    }
                }
                else
                  makeIgnored(theCurrentEntry);
                else if (theCurrentEntry.getRecType().equals("gui.sepdata"))
                if (gset != null)
                {
                    // Same 1 to 3 range as gui.reinit; any other number, or bad text giving -1, is
                    // ignored.
                    int i = getIntValue(theCurrentEntry);
                    if (i < 1 || i > 3) {
                        makeIgnored(theCurrentEntry);
                    }
                    else {
                        gset.setSepData(i);
                    }
                }
                else
                  makeIgnored(theCurrentEntry);
                else if (theCurrentEntry.getRecType().equals("gui.num"))
                if (gset != null)
                {
                    int i = getIntValue(theCurrentEntry);
                    // Only negative values, including -1 from unparseable text, are rejected here.
                    if (i < 0 || i > Integer.MAX_VALUE) {
                        makeIgnored(theCurrentEntry);
                    }
                    else {
                        gset.setNumberToShow(i);
                    }
                }
                else
                  makeIgnored(theCurrentEntry);
                else if (theCurrentEntry.getRecType().equals("gui.lease")) {
                    if (gset != null)
                    {
                        int i = getIntValue(theCurrentEntry);
                        if (i < 0 || i > Integer.MAX_VALUE) {
                            makeIgnored(theCurrentEntry);
                        }
                        else {
                            gset.setSigLease(i);
                        }
                    }
                    else
                        makeIgnored(theCurrentEntry);
                }
                else if (theCurrentEntry.getRecType().equals("gui.pad")) {
                    if (gset != null)
                    {
                        int i = getIntValue(theCurrentEntry);
                        if (i < 0 || i > Integer.MAX_VALUE) {
                            makeIgnored(theCurrentEntry);
                        }
                        else {
                            gset.setSigPad(i);
                        }
                    }
                    else
                        makeIgnored(theCurrentEntry);
                }
                else
                  makeIgnored(theCurrentEntry);
              }
            }
          } // end of try

          catch ( StringIndexOutOfBoundsException theException )
          {
            // A string index error aborts the read; it returns false if this was the first line
            // and true if earlier lines were processed.
            theTraceClient.traceTime (" config file array error");
            // The input is closed before the early return so the reader is not left open.
            closeInput();  // clean up before exit
            return okToContinue;
          }
        }

        // get the next entry in the file.
        theNextLine = getNextLine(theReader);
        // Set after each processed line, so an empty file leaves the result false.
        okToContinue = true;
      }
      closeInput();  // clean up before exit
    }
    // False if the file could not be opened or had no lines.
    return okToContinue;
  }

  // write the config file
  public boolean writeFile()
  {
    // list of domains known to configuration mgr
    String[] domList = theMgr.getListOfDomains();
    // Null when setOutputFile cannot open myFileName, in which case nothing is written and false
    // is returned.
    BufferedWriter theWriter;
    // Shared with writeDomainOutput, which advances it past each domain block it rewrites.
    Enumeration FileLines = theFileData.elements(); // current data

    // current line of data
    boolean omitNext = false; // set to ignore domain lines

    // Current time, passed to MessageFormat as argument {0} of the header text.
    Date dt = new Date();
    DomainObject savedDomain;

    // Becomes true only after every part has been written and the output closed.
    boolean okToContinue = false;

    // use the common routine to set up - open the file for write
    theWriter = setOutputFile(myFileName);

    // The header lines written here are the ones readFile skips, so they are not stored as entries
    // and copied again on the next write.
    if ( theWriter != null)  // if the file is found - continue
    {

      // write the standard header
      writeOutput(theWriter,
                  COMMENT_DELIMITER+theStrings.getString("COMMENT_BLOCK_LINE"));
      // readFile matches the header by its first 20 characters before formatting, so those
      // characters must not depend on the date argument.
      Object[] msgArgs = {dt};
      writeOutput(theWriter, COMMENT_DELIMITER+
                  MessageFormat.format(theStrings.getString("FILE_HEADER"), msgArgs));
      writeOutput(theWriter, COMMENT_DELIMITER
                  +theStrings.getString("COMMENT_BLOCK_LINE"));

      // now compare each entry in the data with the domain list
      while (FileLines.hasMoreElements())
      {
        // Each stored element wraps a ConfigFileEntry inside a ParsedObject.
        ConfigFileEntry currentRecord =
          (ConfigFileEntry) ((ParsedObject)FileLines.nextElement()).getValue();

        // Comments are copied only while outside a removed domain's block; any type not handled
        // below, such as GUI and option lines, is dropped and regenerated instead.
        if ( currentRecord.getRecType().equals("CMT") && !omitNext )
          writeOutput(theWriter, currentRecord.getRecordData());
        else if ((currentRecord.getRecType().equals("IGN_ENTRY")) && !omitNext )
          ;
        else if ( (currentRecord.getRecType().equals("DOM_END")))
        {
          // The DOM_END of a removed domain ends its skipping; DOM_END of a rewritten domain is
          // consumed by writeDomainOutput and never reaches here.
          if ( omitNext == true )
            omitNext = false;
        }
        else if (currentRecord.getRecType().equals("DOM_ENTRY"))
        {
          // see if domain object still exists
          //  if does, write the record; if doesn't, skip the following
          //  lines until we find the end of the list of lines

          savedDomain = theMgr.getADomain(currentRecord.getRecordData());
          // A domain no longer known to the manager is dropped along with all lines up to its
          // DOM_END, including comments.
          if ( savedDomain == null )
             omitNext = true;

          else {
            // Writes the block from the live domain object and reads on through FileLines to the
            // block's DOM_END.
            writeDomainOutput(theWriter, currentRecord, FileLines, savedDomain);
            // remove this domain from our list - it's done.
            removeDomain(currentRecord.getRecordData(), domList);
          }

        }
    }

    // now handle any domains in our list - they're not in the file.

    handleRemainingDomains(domList, theWriter);

    // and finally, dump out user prefs, if any

    handleUserSettings(theMgr, theWriter);
    // Closing after the user settings block makes sure all buffered lines are written before true
    // is returned.
    closeOutput (); // close the writer, etc.
    okToContinue = true;
  }

    // False only when the output file could not be opened.
    return okToContinue;
}

    /**
     * Writes one "name (" ... ")" block from the domain's current values; with a null FileLines,
     * as for domains not in the file, no stored lines are copied.
     */
    private void writeDomainOutput
       (BufferedWriter theWriter, ConfigFileEntry currentRecord, Enumeration
        FileLines, DomainObject savedDomain) {
        // The opening line is the domain name followed by " (", matching the ")" written at the
        // end.
        writeOutput(theWriter, (savedDomain.getDomName() + " ("));
        String[] notifyAddList;

        // and write out all those parameters, instead of the file data
        if (savedDomain.getNotify()) {
            // notify.add, notify.remove and the timing values are written only when notify is on,
            // so they are lost for a domain with notify off.
            writeOutput(theWriter, "notify=yes");
            // add notify addrs to the list, if any
            notifyAddList = savedDomain.getNonSecondaryAddrsAddedToNotifyList();
            // Only addresses outside the secondary set are written as notify.add, since readFile
            // adds name server addresses on its own when the block opens.
            if (notifyAddList != null) {
                for (int zz = 0; zz < notifyAddList.length; zz++) {
                    writeOutput(theWriter, "notify.add="+notifyAddList[zz]);
                }
            }
            // and notify rems to list too
            notifyAddList = savedDomain.getSecondaryAddrsRemovedFromNotifyList();
            // Secondary addresses taken off the list are written as notify.remove so readFile can
            // undo its automatic add.
            if (notifyAddList != null) {
                for (int zz = 0; zz < notifyAddList.length; zz++) {
                    // "-" is the placeholder for a name server without an address and is never
                    // written.
                    if (!notifyAddList[zz].equals("-")) {
                        // don't want the error value
                     writeOutput(theWriter, "notify.remove="+notifyAddList[zz]);
                   }
                }
            }
            // finally, the details
            writeOutput(theWriter, "notify.delayTime="+savedDomain.getNotifyDelayTime());
            writeOutput(theWriter, "notify.retryTime="+savedDomain.getNotifyRetryTime());
            writeOutput(theWriter, "notify.retryNumber="+savedDomain.getNotifyRetryNum());
        }
        else writeOutput(theWriter, "notify=no");
        // Time sync, backup, signature, TTL, update, key, separation, reverse mapping and host
        // keys exist only on primary domains.
        if (savedDomain instanceof PrimaryDomain)
        { if (((PrimaryDomain)savedDomain).getTimeSync())
          { writeOutput(theWriter, "timeSync=yes");
            // timeSync.toSecondaries is written only when timeSync is on.
            if (((PrimaryDomain)savedDomain).getForwardTime())
              writeOutput(theWriter, "timeSync.toSecondaries=yes");
            else
              writeOutput(theWriter, "timeSync.toSecondaries=no");
          }
          else
            writeOutput(theWriter, "timeSync=no");
          if (((PrimaryDomain)savedDomain).getBackupData())
            writeOutput(theWriter, "safeWrite=yes");
          else
            writeOutput(theWriter, "safeWrite=no");
          // sigDel.time is written only with sigDel=yes, so the hour is not saved when deletion is
          // off.
          if (((PrimaryDomain)savedDomain).getDeleteSigs())
          { writeOutput(theWriter, "sigDel=yes");
            writeOutput(theWriter, ("sigDel.time=" +
                        ((PrimaryDomain)savedDomain).getSigDeletionTime()));
          }
          else
            writeOutput(theWriter, "sigDel=no");
          // ttlSet.value is written only with ttlSet=yes.
          if (((PrimaryDomain)savedDomain).getOverwriteTTL())
          { writeOutput(theWriter, "ttlSet=yes");
            writeOutput(theWriter, ("ttlSet.value=" + ((PrimaryDomain)savedDomain).getTTLOverwriteValue()));
          }
          else
            writeOutput(theWriter, "ttlSet=no");
          // deferUpdCnt and incrTime are always written for a primary domain, whatever their
          // value.
          writeOutput(theWriter, ("deferUpdCnt=" + ((PrimaryDomain)savedDomain).getNoOfUpds()));
          writeOutput(theWriter, ("incrTime=" + ((PrimaryDomain)savedDomain).getUpdateTime()));
          if (((PrimaryDomain)savedDomain).getSendKeyToSec())
            writeOutput(theWriter, "keyToSec=yes");
          else
            writeOutput(theWriter, "keyToSec=no");
          if( ((PrimaryDomain)savedDomain).getSeparateDynStatData())
            writeOutput(theWriter, "sepDynStatic=yes");
          else
            writeOutput(theWriter, "sepDynStatic=no");
          if (((PrimaryDomain)savedDomain).getReverseMappingState())
            writeOutput(theWriter, "reverseMapping=yes");
          else
            writeOutput(theWriter, "reverseMapping=no");

          String[] sigKeys;
          // Each host key gets its own ReInitHostKey line; none are written when getHostKeys
          // returns null.
          if ( (sigKeys = ((PrimaryDomain)savedDomain).getHostKeys()) != null )
          {
            for (int xx = 0; xx < sigKeys.length; xx++)
            {
              writeOutput(theWriter, ("ReInitHostKey=" + sigKeys[xx]));
            }
          }
        }

        // The loop stops once it has read DOM_END, leaving the shared enumeration positioned after
        // this block for writeFile.
        if ( FileLines != null )  // read it so next write will be at the end
          while ( FileLines.hasMoreElements()&&!currentRecord.getRecType().equals("DOM_END"))
          {
             // Option lines in the stored block are skipped because their values were just
             // regenerated from the domain object.
             currentRecord = (ConfigFileEntry)
               ((ParsedObject)FileLines.nextElement()).getValue();
             // Comments and ignored entries inside the block are kept, written with whatever
             // record data they now hold.
             if ( currentRecord.getRecType().equals("IGN_ENTRY") ||
                  currentRecord.getRecType().equals("CMT") )
               writeOutput(theWriter, currentRecord.getRecordData());
          } // end of while
        // Closes the block itself instead of copying the stored DOM_END line.
        writeOutput(theWriter, ")");
    }

    // remove the specified domain from the list
    private void removeDomain(String nameToRemove, String[] domList) {
        // Blanks the first case-insensitive match in place, so a domain written from the file is
        // skipped by handleRemainingDomains.
        if (domList != null) {
            for (int zz = 0; zz < domList.length; zz++) {
                if (domList[zz] != null) {
                    if (!domList[zz].equals("")) {
                        // Case is ignored, so "Example.COM" in the file matches "example.com" in
                        // the list.
                        if (domList[zz].equalsIgnoreCase(nameToRemove)) {
                            // An empty string is the "already written" marker that
                            // handleRemainingDomains and this loop both skip.
                            domList[zz] = new String ("");
                            return;
                        }
                    }
                }
            }
        }
    }

    // handle the remaining domains - write them all out.
    private void handleRemainingDomains(String[] domList, BufferedWriter theWriter) {
        // Any list entry that is neither null nor blank was not in the file and gets a block
        // appended after the stored lines.
        DomainObject savedDomain;
        if (domList != null) {
            for (int zz = 0; zz < domList.length; zz++) {
                if (domList[zz] != null) {
                    if (!domList[zz].equals("")) {
                        // A name the manager no longer resolves is skipped without output.
                        savedDomain = theMgr.getADomain(domList[zz]);
                        if (savedDomain != null) {
                            // Null record and enumeration tell writeDomainOutput there are no
                            // stored lines to copy.
                            writeDomainOutput(theWriter, null, null, savedDomain);
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter hides the theMgr field; the caller passes that same field.
     */
    private void handleUserSettings(ConfigurationManager theMgr, BufferedWriter
    theWriter) {

         // With no settings from the manager, no DDNSAdministratorClient block is written.
         GuiUserSettings custset = theMgr.getUserSettings();
         if (custset != null) {
             // readFile sees this line as the GUI_ENTRY that starts collecting gui.* values.
             writeOutput(theWriter, "DDNSAdministratorClient (");
             if (custset.getWarnBeforeOverwrite()) {
                 writeOutput(theWriter, "gui.warn=yes");
             }
             else {
                 writeOutput(theWriter, "gui.warn=no");
             }
             if (custset.getWriteErrorsToFile()) {
                 writeOutput(theWriter, "gui.write=yes");
             }
             else {
                 writeOutput(theWriter, "gui.write=no");
             }
             // gui.num, gui.lease, gui.pad, gui.reinit and gui.sepdata are written as stored, even
             // if they lie outside the ranges readFile accepts.
             writeOutput(theWriter, "gui.num="+custset.getNumberToShow());
             writeOutput(theWriter, "gui.lease=" + custset.getSigLease());
             writeOutput(theWriter, "gui.pad=" + custset.getSigPad());
             writeOutput(theWriter, "gui.reinit="+custset.getReinitServer());
             writeOutput(theWriter, "gui.sepdata="+custset.getSepData());
             // The closing line ends the block that readFile treats as DOM_END, where the settings
             // are handed to the manager.
             writeOutput(theWriter, " )");
         }

    }


    // common code to handle the zillions of ">>>ignored" keywords.
  private void makeIgnored(ConfigFileEntry theCurrentEntry)
  {
    // The entry's data is reset first, then its type changes so writeFile treats it as ignored
    // rather than as a keyword.
    theCurrentEntry.reSetRecordData();
// Same entry object is changed, so callers that call this twice for one line, such as after
// getIntValue failed, simply mark it again.
theCurrentEntry.setRecType("IGN_ENTRY");
  }
  // common code to "convert" a String value to a boolean value
  private boolean getBooleanValue(ConfigFileEntry theCurrentEntry)
  { if ("yes".equalsIgnoreCase(theCurrentEntry.getRecordData()))
      return true;
    else if ("no".equalsIgnoreCase(theCurrentEntry.getRecordData()))
      return false;
    else
    {
      // Anything but yes or no in any case, including null data, marks the entry ignored and
      // yields false.
      makeIgnored(theCurrentEntry);
      return false;
    }
  }
  // common code to get the integer equivalent of the string value
  //  returns -1 for any value area that is null or not a number.
  private int getIntValue(ConfigFileEntry theCurrentEntry)
  { if (theCurrentEntry.getRecordData() != null)
    {
      // Integer.valueOf accepts an optional sign, so "-5" parses and returns -5 without marking
      // the entry; callers reject negatives themselves.
      try {
        // Text such as "12a", a value beyond the int range or an empty string throws
        // NumberFormatException and is handled below.
        return Integer.valueOf(theCurrentEntry.getRecordData()).intValue();
      }
      catch ( NumberFormatException theException )
      {
        // The entry is marked ignored and -1 signals the bad value to the caller's negative check.
        makeIgnored(theCurrentEntry);
        return -1;
      }
    }
    else
    {
      // A keyword with no value is treated the same as unparseable text: ignored, with -1
      // returned.
      makeIgnored(theCurrentEntry);
      return -1;
    }
  }
}
