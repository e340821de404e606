/*
 * Loads an NFS exports file line by line into an NFSData model and writes the model back in the
 * same line syntax. loadNFS hands each line to parseTokens, which splits it on whitespace into a
 * directory, an optional -alias, up to two host-list flag groups, and a trailing comment or the
 * word public, then adds or replaces an NFSDirEntry through updateDirEntry. saveNFS rewrites the
 * whole file from the model, and createLine may emit several lines for one entry. On reload, lines
 * naming the same directory are found through isDirCreated and folded back into one entry.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Reads the NFS exports file into an NFSData model and writes the model back.
 */
public class ExportsDataLoader {
    private static final String cStmt1 = "(c) Copyright Sample Works 1997. All rights reserved.\n";
    ErrorListController myErrorListController;
    private NFSData myNFSData;
    private String myExportsFile;
    private ResourceBundle myBundle;
    /**
     * Taken from Utility.isTraceOn at construction; every diagnostic print in this class is gated
     * on it.
     */
    private boolean myTrace = false;
    /**
     * Per-line state shared by parseTokens: reset to -1 for each line, then set to the index of a
     * matching entry, or left negative so updateDirEntry appends a new one.
     */
    private int existingDirIdx = -1;

    public ExportsDataLoader(String theExportsFile, NFSData theNFSData, ErrorListController theErrorListController) {
        myTrace = Utility.isTraceOn();
        if (myTrace) System.out.println("in ExportsDataLoader() constructor2");

        myNFSData = theNFSData;

        myExportsFile = theExportsFile;

        // loadInit clears myErrorListController, so it must run before the controller argument is
        // assigned below; reversing the order would leave the field null.
        loadInit();

        myBundle = ServerMsg.getBundle();

        myErrorListController = theErrorListController;
    }

    /**
     * Called after "-alias" has been consumed. It takes the next token unconditionally, then keeps
     * appending tokens that are neither flags nor comments. It returns the first token that stops
     * the alias, or null at end of line. For example, -alias "my share" -ro joins to "my share"
     * with quotes, strips them, and returns -ro.
     */
    private String appendAliasList(NFSDirEntry dirEntry, StringTokenizer stok) {
        // Throws NoSuchElementException if "-alias" is the last token; parseTokens does not catch
        // it.
        StringBuffer comments = new StringBuffer(stok.nextToken());
        boolean done = false;
        String token = null;

        while (!done) {
            try {
                token = stok.nextToken();
                if (isAliasToken(token)) {
                    comments.append(new StringBuffer(" ").append(token).toString());
                }
                else {
                    done = true;
                    break;
                }
            } catch (NoSuchElementException e) {
                done = true;
                token = null;
                break;
            }
        }

        String alias = comments.toString();
        // Quotes are stripped only from a multi-word alias, matching bufAlias, which adds them
        // only when the alias has more than one token; a single quoted word keeps its quotes.
        if (alias.indexOf(' ') > 0 && alias.startsWith("\"") && alias.endsWith("\"")) {
            alias = alias.substring(1, alias.length() - 1);
        }
        dirEntry.setAlias(alias);

        return token;
    }

    /**
     * Collects every remaining token after the one starting with "#", each followed by a space.
     * For example, "/d # a b" yields "# a b " with a trailing space.
     */
    private String appendComment(NFSDirEntry dirEntry, StringTokenizer stok) {
        StringBuffer comments = new StringBuffer("# ");
        boolean done = false;
        String token = null;

        while (!done) {
            try {
                token = stok.nextToken();
                comments.append(new StringBuffer(token).append(" ").toString());
            } catch (NoSuchElementException e) {
                done = true;
                break;
            }
        }

        return comments.toString();
    }

    /**
     * A token equal to -ro, ignoring case, selects the read-only list; any other flag, such as
     * -rw, selects the read-write list. The bare flag marks the entry read-only or read-write for
     * all hosts. The first host seen clears that flag and sets specifyHosts. Duplicates are
     * skipped through isHostInList. For example, -ro hA hB -rw leaves readOnly false with hosts hA
     * and hB, and returns -rw.
     */
    private String appendHostList(NFSDirEntry dirEntry, StringTokenizer stok, String token) {
        boolean done = false;
        if (token.equalsIgnoreCase("-ro")) {
            dirEntry.setReadOnly(true);

            while (!done) {
                try {
                    String next = stok.nextToken();
                    if (isHostToken(next)) {
                        dirEntry.setReadOnly(false);
                        dirEntry.setSpecifyHosts(true);
                        if (!dirEntry.isHostInList(next, true)) {
                            dirEntry.addReadHost(next);
                        }
                    }
                    else {
                        done = true;
                        token = next;
                        break;
                    }
                } catch (NoSuchElementException e) {
                    done = true;
                    token = null;
                    break;
                }
            }
        }
        else {
            dirEntry.setReadWrite(true);

            while (!done) {
                try {
                    String next = stok.nextToken();
                    if (isHostToken(next)) {
                        dirEntry.setReadWrite(false);
                        dirEntry.setSpecifyHosts(true);
                        if (!dirEntry.isHostInList(next, false)) {
                            dirEntry.addReadWriteHost(next);
                        }
                    }
                    else {
                        done = true;
                        token = next;
                        break;
                    }
                } catch (NoSuchElementException e) {
                    done = true;
                    token = null;
                    break;
                }
            }
        }

        return token;
    }

    /**
     * An entry with no directory is a comment line written alone. Otherwise each access mode gets
     * its own line, so one entry can produce up to four lines: read-only, read-write, a bare
     * directory line when specifyHosts is set with no hosts, and "dir public". An entry with a
     * directory but none of these flags set writes nothing.
     */
    private void createLine(NFSDirEntry dirEntry, BufferedWriter writer) {
        //check for comments
        if (!Utility.hasValue(dirEntry.getDirectory())) {
            StringBuffer buf = new StringBuffer();

            bufComments(dirEntry, buf);

            writeIt(writer, buf.toString());
        }
        else {
            //check for read-only hosts
            if (dirEntry.getReadHostListSize() > 0 && dirEntry.isSpecifyHosts()) {
                StringBuffer buf = new StringBuffer();

                bufDir(dirEntry, buf);

                bufAlias(dirEntry, buf);

                bufHosts(dirEntry, buf, true);

                bufComments(dirEntry, buf);

                writeIt(writer, buf.toString());
            }
            else if (dirEntry.isReadOnly()) {
                StringBuffer buf = new StringBuffer();

                bufDir(dirEntry, buf);

                bufAlias(dirEntry, buf);

                bufHosts(dirEntry, buf, true);

                bufComments(dirEntry, buf);

                writeIt(writer, buf.toString());
            }

            //check for read-write hosts
            if (dirEntry.getReadWriteHostListSize() > 0 && dirEntry.isSpecifyHosts()) {
                StringBuffer buf = new StringBuffer();

                bufDir(dirEntry, buf);

                bufAlias(dirEntry, buf);

                bufHosts(dirEntry, buf, false);

                bufComments(dirEntry, buf);

                writeIt(writer, buf.toString());
            }
            else if (dirEntry.isReadWrite()) {
                StringBuffer buf = new StringBuffer();

                bufDir(dirEntry, buf);

                bufAlias(dirEntry, buf);

                bufHosts(dirEntry, buf, false);

                bufComments(dirEntry, buf);

                writeIt(writer, buf.toString());
            }

            //check for no hosts at all
            if (dirEntry.isSpecifyHosts() &&
                (dirEntry.getReadHostListSize() == 0 && dirEntry.getReadWriteHostListSize() == 0)) {
                StringBuffer buf = new StringBuffer();

                bufDir(dirEntry, buf);

                bufAlias(dirEntry, buf);

                bufComments(dirEntry, buf);

                writeIt(writer, buf.toString());
            }

            //check for public
            if (dirEntry.isPublic()) {
                StringBuffer buf = new StringBuffer();

                bufDir(dirEntry, buf);

                bufPublic(dirEntry, buf);

                writeIt(writer, buf.toString());
            }
        }
    }

    /**
     * Write errors are printed and swallowed, so saveNFS carries on with the next line rather than
     * stopping.
     */
    private void writeIt(BufferedWriter writer, String hostName) {
        try {
            writer.write(hostName, 0, hostName.length());
            writer.flush();
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void bufDir(NFSDirEntry dirEntry,
                        StringBuffer buf) {
        // The directory is wrapped in double quotes when Utility.hasPound reports true for it.
        if (Utility.hasPound(dirEntry.getDirectory()))
            buf.append(new StringBuffer("\"").append(dirEntry.getDirectory()).append("\"").toString());
        else
            buf.append(dirEntry.getDirectory());
    }

    private void bufAlias(NFSDirEntry dirEntry,
                          StringBuffer buf) {
        if (Utility.hasValue(dirEntry.getAlias())) {
            buf.append(" -alias ");

            if (new StringTokenizer(dirEntry.getAlias()).countTokens() > 1) {
                buf.append(new StringBuffer("\"").append(dirEntry.getAlias()).append("\"").toString());
            }
            else {
                buf.append(dirEntry.getAlias());
            }
        }
    }

    private void bufComments(NFSDirEntry dirEntry,
                             StringBuffer buf) {
        if (Utility.hasValue(dirEntry.getComments()))
            buf.append(new StringBuffer(" ").append(dirEntry.getComments()).toString());
    }

    private void bufPublic(NFSDirEntry dirEntry,
                           StringBuffer buf) {
        buf.append(" public");
    }

    /**
     * With an empty list this writes only the flag, for example " -ro", which appendHostList reads
     * back as access for all hosts.
     */
    private void bufHosts(NFSDirEntry dirEntry,
                          StringBuffer buf,
                          boolean readOnly) {
        int size = 0;
        if (readOnly) {
            size = dirEntry.getReadHostListSize();
            buf.append(" -ro");

            for (int idx = 0; idx < size; idx++) {
                buf.append(new StringBuffer(" ").append(dirEntry.getReadHost(idx)).toString());
            }
        }
        else {
            size = dirEntry.getReadWriteHostListSize();
            buf.append(" -rw");

            for (int idx = 0; idx < size; idx++) {
                buf.append(new StringBuffer(" ").append(dirEntry.getReadWriteHost(idx)).toString());
            }
        }
    }

    /**
     * Any token that is not null and does not start with "-" or "#" counts as a host, so the word
     * public after a flag would be taken as a host name.
     */
    private boolean isHostToken(String token) {
        if (token == null) {
            return false;
        }
        if (token.startsWith("-") || token.startsWith("#")) {
            return false;
        }
        else return true;
    }

    private boolean isAliasToken(String token) {
        if (token == null) {
            return false;
        }
        if (token.startsWith("-") || token.startsWith("#")) {
            return false;
        }
        else return true;
    }


    /**
     * countTokens is taken before the loop, so the loop consumes exactly that many tokens and
     * never runs past the end.
     */
    private void dumpTokens(String text) {
        StringTokenizer stok = new StringTokenizer(text);
        int numOfTokens = stok.countTokens();

        if (myTrace) {
            for (int idx = 0; idx < numOfTokens; idx++) {
                System.out.println(new StringBuffer("dump = ").append(stok.nextToken()).toString());
            }
        }
    }

    private void loadInit() {
        if (myTrace) System.out.println("in loadInit() of ExportsDataLoader");

        myErrorListController = null;

        return;
    }

    /**
     * An empty or all-whitespace line returns at once and adds nothing to the model.
     */
    private void parseTokens(String text) {
        StringTokenizer stok = new StringTokenizer(text);
        String token;
        try {
            token = stok.nextToken();
        } catch (NoSuchElementException e) {
            return;
        }
        NFSDirEntry dirEntry = null;

        existingDirIdx = -1;
        // Comment lines skip the lookup, so each one always becomes a new entry.
        if (token.startsWith("#") == false) {
            //checking for existing Directory in NFSData
            existingDirIdx = myNFSData.isDirCreated(token);
        }

        if (existingDirIdx >= 0) {
            dirEntry = myNFSData.getNFSDirEntry(existingDirIdx);
        }
        else {
            dirEntry = new NFSDirEntry();
        }

        //a line starting with "#" is kept whole as a comment
        if (token.startsWith("#")) {
            // The whole raw line, including any leading spaces, is stored as the comment.
            dirEntry.setComments(text);
            updateDirEntry(dirEntry, existingDirIdx);
            return;
        }
        else {
            dirEntry.setDirectory(token);
        }

        try {
            token = stok.nextToken();
        } catch (NoSuchElementException e) {
            // A directory with no options is stored with no access flags set.
            updateDirEntry(dirEntry, existingDirIdx);
            return;
        }

        if (token.startsWith("#")) {
            dirEntry.setComments(appendComment(dirEntry, stok));
            updateDirEntry(dirEntry, existingDirIdx);
            return;
        }

        //check alias flag
        if (token.startsWith("-") && token.equalsIgnoreCase("-alias")) {
            token = appendAliasList(dirEntry, stok);

            if (token == null) {
                updateDirEntry(dirEntry, existingDirIdx);
                return;
            }
        }

        //check for host list flag
        if (token.startsWith("-")) {
            token = appendHostList(dirEntry, stok, token);
        }

        if (token == null) {
            updateDirEntry(dirEntry, existingDirIdx);
            return;
        }

        //check for another host list flag (this can happen when -ro specified but no hosts then followed by -rw
        if (token.startsWith("-")) {
            token = appendHostList(dirEntry, stok, token);
        }

        //check if end is a comment
        if (token != null && token.startsWith("#")) {
            dirEntry.setComments(appendComment(dirEntry, stok));
            updateDirEntry(dirEntry, existingDirIdx);
            return;
        }

        //check for the public line written by createLine
        if (token != null && token.equalsIgnoreCase("public")) {
            dirEntry.setPublic(true);
            token = null;
        }

        //if token not null, then we have a problem !
        if (token != null) {
            if (myTrace)
                System.out.println(new StringBuffer("WHAT IS THIS??? ExportsDataLoader.parseTokens() token = ").append(token).append(" text = ").append(text).toString());
        }
        else {
            if (myTrace)
                System.out.println(new StringBuffer("adding NFSDirEntry = ").append(dirEntry.toString()).toString());
            updateDirEntry(dirEntry, existingDirIdx);
        }

        return;
    }

    /**
     * A negative index appends a new entry; otherwise the entry at that index is replaced with
     * this one.
     */
    private void updateDirEntry(NFSDirEntry dirEntry, int existingDirIdx) {
        if (existingDirIdx < 0) {
            myNFSData.addNFSDirEntry(dirEntry);
        }
        else {
            myNFSData.replaceNFSDirEntry(dirEntry, existingDirIdx);
        }
    }

    /**
     * A missing file is ignored and leaves the model unchanged. An IOException stops reading at
     * that point, leaving lines already parsed in the model.
     */
    public void loadNFS() {
        if (myTrace) System.out.println("in loadNFS() of NFSDataLoader");

        try {
            BufferedReader br = new BufferedReader(new FileReader(myExportsFile));
            String result = null;
            boolean fileNotEnd = true;

            while (fileNotEnd) {
                try {
                    result = br.readLine();
                    if (result != null) {
                        parseTokens(result);
                    }
                    else {
                        fileNotEnd = false;
                        br.close();
                    }
                } catch (IOException e) {
                    fileNotEnd = false;
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            if (myTrace) System.out.println("File not found");
        }
    }

    /**
     * FileWriter truncates the file first, so the file ends up holding only the lines for the
     * model's current entries; with zero entries it is left empty.
     */
    public void saveNFS() {
        if (myTrace) System.out.println("in saveNFS() of NFSDataLoader");
        int dirEntryListSize = myNFSData.getNFSDirEntryListSize();

        try {
            BufferedWriter fileWriter = null;
            fileWriter = new BufferedWriter(new FileWriter(myExportsFile));

            if (dirEntryListSize > 0) {
                for (int idx = 0; idx < dirEntryListSize; idx++) {
                    createLine(myNFSData.getNFSDirEntry(idx), fileWriter);
                }
            }

            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
