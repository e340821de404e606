/*
 * Keeps one shared, static table of PXE option skeletons, keyed by their tag string. initialize
 * builds the built-in entries from the PXEOptionResources bundle. It then adds user-defined
 * entries read from binlext.cfg when the server type is the BINL server, or from pxeext.cfg
 * otherwise, and terminate writes the user-defined entries back to that file. Every add, delete or
 * restore rebuilds the used/unused split through sortUsed and drops the cached alphabetical
 * sorter, so the views handed out follow the table. initialize must run before anything that reads
 * the table or the file, because both are created only there. backupSkeletons and restoreSkeletons
 * let changes to the user-defined entries be undone.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.NetworkHandler;
import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.EnumerationSorter;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;
import java.util.Vector;

public class PXEOptionSkeletonManager {

    private static String etcDir;
    /**
     * Maps each tag string to its OptionSkeleton; createTable replaces it with a new table, so
     * every initialize starts from scratch.
     */
    private static SortedHashtable tableOfOptionSkeletons;
    private static UserDefinedOptionsSkeletonFile userDefinedOptionSkeletonsFile;
    /**
     * Attached to skeletons added through the public createSkeleton and through addObserver; null
     * until setObserver is called.
     */
    private static Observer observer = null;
    private static TcpipLocale thisLocale = DHCPServerGUI.getDHCPLocale();
    /**
     * Loaded lazily by getResourceString on its first lookup and reused afterwards.
     */
    private static ResourceBundle thisBundle;
    private final static String bundleName =
            "COM.ibm.raleigh.dhcpsgui.resource.PXEOptionResources";

    private final static String ERROR_DUPLICATE =
            DHCPServerGUI.getResourceString("ERROR_DUPLICATE");

    private final static String TEXT_BINL_SERVER=
       DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");


    /**
     * Ten slots; the static block fills slots 1 to 9, so slot 0 keeps the int default 0.
     */
    private static int[] reservedTags = new int[10];

    static {

        reservedTags[1] = 52;
        reservedTags[2] = 53;
        reservedTags[3] = 54;
        reservedTags[4] = 55;
        reservedTags[5] = 56;
        reservedTags[6] = 57;
        reservedTags[7] = 60;
        reservedTags[8] = 81;
        reservedTags[9] = 255;
    }

    /**
     * Together with usedOptions, partitions the table's skeletons; after sortUsed each tag sits in
     * exactly one of the two maps.
     */
    private static SortedHashtable unusedOptions;

    private static SortedHashtable usedOptions;

    /**
     * Cached alphabetical view of the table; set to null whenever the table changes so
     * getOptionSkeletonsByAlphabet rebuilds it on next use.
     */
    private static EnumerationSorter alphaSet ;

    /**
     * Read once when the class loads. The three-argument initialize and sortUsed ask the current
     * configuration each time.
     */
    private static String serverType =
                 Configuration.currentConfiguration.getItemType();


// Copies of the user defined skeletons, so they can be put back by
// restoreSkeletons().

    private static Vector backupTable = new Vector(20);
    /**
     * Scratch list for restoreSkeletons, filled first so the table is not changed while its own
     * enumeration is being walked.
     */
    private static Vector deleteList = new Vector(20);

    /**
     * Rebuilds the table from the resource bundle, then binds the user-defined file in path and
     * loads it. The serverType parameter, not the static field, picks the file: a value equal to
     * TEXT_BINL_SERVER, ignoring case, gives binlext.cfg, and any other value gives pxeext.cfg.
     * The overwrite flag is handed to the file object unchanged.
     */
    public static void initialize(NetworkHandler networkHandler, String path,
                                  boolean overwrite, String serverType) {

        String dir = path;

        // Built-ins go in first, so a user-defined entry whose tag matches one of them is refused
        // as a duplicate while loading.
        createTable ();

        if (serverType.equalsIgnoreCase(TEXT_BINL_SERVER)) {

        userDefinedOptionSkeletonsFile = new UserDefinedOptionsSkeletonFile(
             dir + BINLServerGUI.theFileSeparator + "binlext.cfg", overwrite,
                  networkHandler);

        }
            else
        {
        userDefinedOptionSkeletonsFile = new UserDefinedOptionsSkeletonFile(
             dir + DHCPServerGUI.theFileSeparator + "pxeext.cfg", overwrite,
                  networkHandler);
        }


        loadUserDefinedOptions();
    }

    /**
     * Same steps as the other initialize, except that the server type comes from the current
     * configuration and the file is built around the given DHCPFile instead of an overwrite flag.
     */
    public static void initialize(NetworkHandler networkHandler, String path,
                                  DHCPFile fileSharer) {

        String dir = path;
        createTable ();

        if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER)) {

        userDefinedOptionSkeletonsFile =
           new UserDefinedOptionsSkeletonFile(dir + BINLServerGUI.theFileSeparator +
                                   "binlext.cfg", fileSharer, networkHandler);

        }
            else
        {
        userDefinedOptionSkeletonsFile =
           new UserDefinedOptionsSkeletonFile(dir + DHCPServerGUI.theFileSeparator +
                                   "pxeext.cfg", fileSharer, networkHandler);
        }


        loadUserDefinedOptions();
    }


    /**
     * Requires a prior initialize, since the file object it writes through is created there.
     */
    public static void terminate() {

        saveUserDefinedSkeletons();
    }

    /**
     * Reads built-in skeletons from the bundle by option number, using keys OPTnT for the tag,
     * OPTnF for the datatype, OPTnL and its variants for labels, OPTnU for upper values, OPTnS for
     * the brief text and OPTnD for the long description. Trace with non-empty tags: numbers 1 to
     * 10 are read in turn, the step to 11 is redirected to 71, and after 71 the counter becomes
     * 72, which fails the loop test and ends the loop. An empty tag instead sets the counter to
     * the integer stored under OPTnN.
     */
    private static void createTable(){

      int initialCapacity = 300;

      tableOfOptionSkeletons =
          new SortedHashtable(initialCapacity);

        // Build the table by obtaining the option strings from the resource bundle.

        int optionCount = 12;

        int optionNumber = 1;
        String dataLabel;
        String temp;
        String tag;
        String brief;
        String long_brief;
        String datatype;
        String upper;

        while (optionNumber < optionCount) {

            if (optionNumber == 11) {            // skip ahead to option 71

               optionNumber = 71;
            }

        tag = getResourceString("OPT" + optionNumber + "T");

        // A blank tag marks a gap: no skeleton is made for this number and the counter is not
        // incremented on this path.
        if(tag.trim().length() > 0) {

        datatype = getResourceString("OPT" + optionNumber + "F");

        if (datatype.equals("Boolean")) {    // booleans need their settings
          datatype = "Boolean $ 1 $ 0";      // spelled out

        }
            //
            // pull out the data labels

        String L1;
        String L2;
        String L3;
        String L4;
        String L5;
        String L6;
        String L7;
        String L8;
        String L9;
        String L10;
        String L65535;
           //
           // options with several labels get them joined by dollar signs
           //
           if (optionNumber == 6) {
           L1 = getResourceString("OPT" + optionNumber + "L1");
           L2 = getResourceString("OPT" + optionNumber + "L2");
           L3 = getResourceString("OPT" + optionNumber + "L3");
           L4 = getResourceString("OPT" + optionNumber + "L4");
           dataLabel = L1  + "$" + L2  + "$" + L3 + "$" + L4;
           upper =  getResourceString("OPT" + optionNumber + "U");
           }
           else
           if (optionNumber == 8) {
           L1 = getResourceString("OPT" + optionNumber + "L");
           L2 = getResourceString("OPT" + optionNumber + "L1");
           L3 = getResourceString("OPT" + optionNumber + "L2");
           L4 = getResourceString("OPT" + optionNumber + "L3");
           L5 = getResourceString("OPT" + optionNumber + "L4");
           L6 = getResourceString("OPT" + optionNumber + "L5");
           L7 = getResourceString("OPT" + optionNumber + "L6");
           L8 = getResourceString("OPT" + optionNumber + "L7");
           L9 = getResourceString("OPT" + optionNumber + "L8");
           L10 = getResourceString("OPT" + optionNumber + "L9");
           L65535 = getResourceString("OPT" + optionNumber + "L65535");
           dataLabel = L1  + "$" + L2  + "$" + L3 + "$" + L4 + "$" + L5 + "$"
                + L6 + "$" + L7 + "$" + L8 + "$" + L9 + "$" + L10 + "$" + L65535;
           upper =  getResourceString("OPT" + optionNumber + "U");
           }
           else
            if (optionNumber == 9)  {
           L1 = getResourceString("OPT" + optionNumber + "L1");
           L2 = getResourceString("OPT" + optionNumber + "L2");
           dataLabel = L1  + "$" + L2;
           upper =  getResourceString("OPT" + optionNumber + "U");
            }
            else
            if (optionNumber == 10) { // two labels and two upper values

           L1 = getResourceString("OPT" + optionNumber + "L");
           L2 = getResourceString("OPT" + optionNumber + "L1");
           dataLabel = L1  + "$" + L2;

           // L1 and L2 are reused for the upper values; dataLabel already holds the joined labels,
           // so it is unaffected.
           L1 = getResourceString("OPT" + optionNumber + "U");
           L2 = getResourceString("OPT" + optionNumber + "U1");
           upper = L1 + "$" + L2;
            }
            else  // typical approach - 1 text or 1 number
           {
           dataLabel = getResourceString("OPT" + optionNumber + "L");
           upper =  getResourceString("OPT" + optionNumber + "U");
           }

           brief = getResourceString("OPT" + optionNumber + "S");

        long_brief =
           getResourceString("OPT" + optionNumber + "D");

           // Goes through the private overload, so built-ins get no observer attached and a
           // duplicate tag's error message is discarded. A non-numeric tag throws
           // NumberFormatException out of createTable through isDefined.
           createSkeleton(tag, brief, long_brief, datatype, dataLabel, upper);

            optionNumber++;
        }
            else
        {
           // an empty tag names the next option number to read
           temp = getResourceString("OPT" + optionNumber + "N");
           // A non-integer OPTnN stops table construction with ShouldNotOccurException.
           try {
             optionNumber = Integer.parseInt(temp);
           }
           catch (NumberFormatException problem) {
             throw new ShouldNotOccurException("The value of OPT" +
                   optionNumber + "N" + " is invalid.  It must be an integer");

           }
        }
        }
           }

    /**
     * Each record is five attributes in the order saveUserDefinedSkeletons writes them: tag, brief
     * text, long description, datatype with values, data label. Nothing is read if openForRead
     * returns false.
     */
    private static void loadUserDefinedOptions() {

        String attributeValue;

        if (userDefinedOptionSkeletonsFile.openForRead()) {

            try {
            while ((attributeValue = userDefinedOptionSkeletonsFile.readAttribute()) != null) {

                // Java evaluates arguments left to right, so the four reads fill brief text, long
                // description, datatype and all-values in that order. The duplicate-tag message
                // returned here is ignored, so such a record is dropped.
                createSkeleton(attributeValue, userDefinedOptionSkeletonsFile.readAttribute(),
                               userDefinedOptionSkeletonsFile.readAttribute(),
                               userDefinedOptionSkeletonsFile.readAttribute(),
                               userDefinedOptionSkeletonsFile.readAttribute());

            }
            } finally {
            // The finally block closes the file even when a read throws or a non-numeric tag
            // throws.
            userDefinedOptionSkeletonsFile.close();
            }
        }
    }

  /**
   * Used for bundle entries, which carry a separate upper value; returns null on success or the
   * duplicate message.
   */
  private static Message createSkeleton(String tag, String briefDescription,
                                        String longDescription, String datatype,
                                        String value, String upper){

        OptionSkeleton newSkel
            = new OptionSkeleton(tag, briefDescription, longDescription,
                                 datatype, value, upper);
       return addOptionSkeleton(newSkel);
  }

   /**
    * Used for user-defined entries. Returns null when the skeleton is added, otherwise the
    * ERROR_DUPLICATE message, in which case the skeleton is not attached to the observer.
    */
   public static Message createSkeleton(String tag, String briefDescription,
                                        String longDescription, String datatype,
                                        String allValues)  {

       OptionSkeleton newSkel
           = new OptionSkeleton(tag, briefDescription, longDescription,
                                 datatype, allValues);

       Message message;

       message = addOptionSkeleton(newSkel);

       // only attach and notify the observer if the skeleton was added
       // and an observer has been set

       if (message == null) {
           if (observer != null) {
           newSkel.addObserver(observer);
           newSkel.notifyObservers();
           }
       }

       return message;
  }

  /**
   * True when the current configuration's global item has a vendor named PXEClient that holds an
   * option whose tag equals the skeleton's tag, ignoring case; false when no such vendor exists.
   */
  public static boolean isUsedUserDefinedOption(OptionSkeleton skeleton) {

  // look for an option with this skeleton's tag in the PXEClient vendor

  Option runtime;
  String tag;
  // A Vendor carrying only the name, used as the probe for getADuplicateVendor.
  Vendor vendor = new Vendor();
  Global global = Configuration.currentConfiguration.getGlobal();
  vendor.setName("PXEClient");

        ConfigItem vendor1 = vendor.getADuplicateVendor(global);

      if (vendor1 != null) {
      Enumeration allOptions =
          vendor1.getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Option", true);

          while (allOptions.hasMoreElements()) {
              runtime = (Option)allOptions.nextElement();
              tag = runtime.getTag();

              if (tag.equalsIgnoreCase(skeleton.getTag())) {
                  return true;
              }
          }

      }
  return false;
  }

    /**
     * Relies on setObserver having run; until then the observer passed here is null.
     */
    public static void addObserver(OptionSkeleton skel) {
        skel.addObserver(observer);
    }

    /**
     * Writes only skeletons that are not RFC-architected, each as five attributes keyed by the tag
     * plus T, S, D, F or L; for example, tag 150 gives the keys 150T, 150S, 150D, 150F and 150L.
     * If openForWrite returns false, nothing is written.
     */
    private static void saveUserDefinedSkeletons() {

        if (userDefinedOptionSkeletonsFile.openForWrite()) {

            Enumeration skeletons = getSkeletons();
            while (skeletons.hasMoreElements()) {

                OptionSkeleton skeleton = (OptionSkeleton)skeletons.nextElement();
                if (!skeleton.isRFC_architected()) {

                    String tag = skeleton.getTag();
                    userDefinedOptionSkeletonsFile.writeAttribute(tag + "T", skeleton.getTag());
                    userDefinedOptionSkeletonsFile.writeAttribute(tag + "S", skeleton
                                                                  .getBriefDescription());
                    userDefinedOptionSkeletonsFile.writeAttribute(tag + "D", skeleton
                                                                  .getLongDescription());
                    userDefinedOptionSkeletonsFile.writeAttribute(tag + "F", skeleton
                                                               .getDatatypeWithValues());
                    userDefinedOptionSkeletonsFile.writeAttribute(tag + "L", skeleton.getDataLabel());
                }
            }

            userDefinedOptionSkeletonsFile.close();
        }
    }

    /**
     * Loads the bundle on first use with the locale from TcpipLocale. A key missing from the
     * bundle is logged to standard error and turned into ShouldNotOccurException, so every key
     * createTable asks for must exist.
     */
    private static String getResourceString(String key) {

        if (thisBundle == null) {
            thisBundle = ResourceBundle.getBundle(bundleName, TcpipLocale.getLocale());
            if (thisBundle == null) {
                throw new ShouldNotOccurException("The resource bundle for this locale cannot " +
                                                  "be found");
            }
        }

        try {
            return (thisBundle.getString(key));
        } catch (Exception e) {
            System.err.println("OpSkel - getResourceString() for string " +
                               key + " -- exception is <" + e + ">");
            throw new ShouldNotOccurException();
        }
    }

    /**
     * Returns null when the skeleton is added and an ERROR_DUPLICATE message when the tag is
     * already present. isDefined parses the tag first, so a non-numeric tag throws
     * NumberFormatException out of this method before anything is stored.
     */
    private static Message addOptionSkeleton(OptionSkeleton newSkel) {

            String newTag = newSkel.getTag();
        if (isDefined(newTag)) {

            return new Message(ERROR_DUPLICATE);
        }

        tableOfOptionSkeletons.put(newTag, newSkel);
        // sortUsed rebuilds both used/unused maps, and clearing alphaSet forces the alphabetical
        // view to be rebuilt, so every view includes the new skeleton.
        sortUsed(); // we put it in here, so sort it too.
        alphaSet = null;

        return null;
    }

    /**
     * The skeleton's tag must be in the table, because remove returns null for an absent tag and
     * the notify call would then dereference null. Observers are notified after the removal, so
     * they see the table without the skeleton.
     */
    public static void deleteOptionSkeleton(OptionSkeleton skeleton) {

        String tagToRemove = skeleton.getTag();
        OptionSkeleton oldSkel = (OptionSkeleton)tableOfOptionSkeletons.remove(tagToRemove);
        oldSkel.notifyObservers();
        sortUsed();

        alphaSet = null;

    }

    public static Enumeration getOptionSkeletonsByTag() {

        return tableOfOptionSkeletons.elements();
    }

    /**
     * Sorts once and reuses the result until a change to the table clears alphaSet.
     */
    public static Enumeration getOptionSkeletonsByAlphabet() {

        if (alphaSet == null){

            alphaSet = new EnumerationSorter(tableOfOptionSkeletons.elements());
        }

        return alphaSet.elements();
    }

    /**
     * Rebuilds the split first, so the result reflects the configuration at the time of the call.
     */
    public static Enumeration getUsedOptionSkeletons() {

       sortUsed();
       return usedOptions.elements();
    }

    public static Enumeration getUnusedOptionSkeletons() {

       sortUsed();
       return unusedOptions.elements();
    }

    /**
     * Moves one tag from the unused map to the used map without rebuilding; the next sortUsed
     * recomputes both maps from the configuration and can undo this move. The tag must name a
     * skeleton in the table, since the notify call dereferences it.
     */
    public static void setOptionSkeletonUsed(String tag) {

        Observable obs = getOptionSkeleton(tag);
        unusedOptions.remove(tag);
        usedOptions.put(tag, obs);
        obs.notifyObservers();

    }

    /**
     * Mirror of setOptionSkeletonUsed, moving the tag back to the unused map.
     */
    public static void setOptionSkeletonUnUsed(String tag) {
        Observable obs =
            getOptionSkeleton(tag);

        usedOptions.remove(tag);
        unusedOptions.put(tag, obs);
        obs.notifyObservers();

    }

    // Splits the skeletons into used and unused ones: for BINL by the
    // configuration's used options, otherwise by the PXEClient vendor's options.
    public static void sortUsed(){

        OptionSkeleton skeleton;
        String tag;

        // New maps on each call: callers holding the old maps or their enumerations keep the
        // earlier split.
        usedOptions = new SortedHashtable();
        unusedOptions = new SortedHashtable();

        Enumeration sortedEnum = tableOfOptionSkeletons.keys();

        while (sortedEnum.hasMoreElements()) {

            tag = (String)sortedEnum.nextElement();
            skeleton = (OptionSkeleton)tableOfOptionSkeletons.get(tag);

        // The server type is reread from the current configuration for every tag, not taken from
        // the static serverType field. For BINL, a tag counts as used when it is a key of the
        // configuration's used options.
        if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER)) {

             if (Configuration.currentConfiguration.getUsedOptions().containsKey(tag)) {
                   usedOptions.put(tag, skeleton);
                   continue;
               }
               else
               {
               unusedOptions.put(tag, skeleton);
               continue;
               }
        }
            else
        {
            // Otherwise each skeleton costs a scan of the PXEClient vendor's options through
            // isUsedUserDefinedOption.
            if (isUsedUserDefinedOption(skeleton)) {
                usedOptions.put(tag, skeleton);
            }
            else
                {
                unusedOptions.put(tag, skeleton);
                }
        }
        }
    }

    /**
     * Affects only skeletons attached later through the public createSkeleton or addObserver;
     * skeletons already in the table keep whatever observers they had.
     */
    public static void setObserver(Observer observer) {

        PXEOptionSkeletonManager.observer = observer;

    }

    /**
     * Returns null for an unknown tag; the getters below pass that null on instead of throwing.
     */
    public static OptionSkeleton getOptionSkeleton (String tag) {

        return (OptionSkeleton)tableOfOptionSkeletons.get(tag);
    }

    /**
     * Integer.parseInt is called only for its NumberFormatException on a non-numeric tag; the
     * parsed value is discarded and the lookup uses the string itself.
     */
    private static boolean isDefined(String tag) {

        // the tag must be numeric
        Integer.parseInt(tag);

        return tableOfOptionSkeletons.containsKey(tag);
    }

    public static String getBriefDescription(String tag) {

        OptionSkeleton skel = getOptionSkeleton(tag);
        if (skel == null) {
            return null;
        }
        return skel.getBriefDescription();
    }

    public static String getLongDescription(String tag) {

        OptionSkeleton skel = getOptionSkeleton(tag);
        if (skel == null) {
            return null;
        }
        return skel.getLongDescription();
    }

   public static Vector getChoiceValues(String tag) {

       OptionSkeleton skel = getOptionSkeleton(tag);
       if (skel == null) {
           return null;
       }
       return skel.getChoiceValues();
     }

    public static String getDisplayableDatatype(String tag) {

        OptionSkeleton skel = getOptionSkeleton(tag);
        if (skel == null) {
            return null;
        }
        return skel.getDisplayableDatatype();
    }

    public static Integer getDataMinimum(String tag){

        OptionSkeleton skel = getOptionSkeleton(tag);
        if (skel == null) {
            return null;
        }
        return skel.getDataMinimum();
    }

    public static Integer getDataMaximum(String tag){

       OptionSkeleton skel = getOptionSkeleton(tag);
       if (skel == null) {
           return null;
       }
       return skel.getDataMaximum();
    }

    /**
     * Same enumeration as getOptionSkeletonsByTag; used by save, backup and restore.
     */
    public static Enumeration getSkeletons(){

      return tableOfOptionSkeletons.elements();

    }

    /**
     * Stores clones of the non-RFC skeletons only, replacing any earlier backup; RFC-architected
     * skeletons are never backed up or restored.
     */
    public static void backupSkeletons(){

        backupTable.removeAllElements();
        Enumeration options =  getSkeletons();

        while (options.hasMoreElements()) {

            OptionSkeleton skel = (OptionSkeleton)options.nextElement();

            if (!skel.isRFC_architected()) {
               backupTable.addElement(skel.clone());

            }
        }

    }

    /**
     * Removes every non-RFC skeleton, then puts back the backup copies, so user-defined entries
     * added since backupSkeletons disappear and edited ones return to their saved state. The
     * backup objects themselves go into the table, so a second restore without a fresh backup
     * reinserts those same objects, including any changes made to them meanwhile.
     */
    public static void restoreSkeletons(){

        deleteList.removeAllElements();
        Enumeration options =  getSkeletons();

        while (options.hasMoreElements()) {

            OptionSkeleton skel = (OptionSkeleton)options.nextElement();
            if (!skel.isRFC_architected()) {

                deleteList.addElement(skel);

            }
        }

        // Removal works from the collected list after the scan, not while walking the table's own
        // enumeration.
        Enumeration toBeDeleted = deleteList.elements();
        while (toBeDeleted.hasMoreElements()) {

            OptionSkeleton delSkel = (OptionSkeleton)toBeDeleted.nextElement();
            tableOfOptionSkeletons.remove(delSkel.getTag());
        }

        Enumeration toBeRestored = backupTable.elements();
        while (toBeRestored.hasMoreElements()) {

            OptionSkeleton toBeRestoredSkel = (OptionSkeleton)toBeRestored.nextElement();
            tableOfOptionSkeletons.put(toBeRestoredSkel.getTag(), toBeRestoredSkel);

        }

        // The table changed wholesale, so the used/unused split is rebuilt and the alphabetical
        // view is invalidated.
        sortUsed();
        alphaSet = null;

  }
}
