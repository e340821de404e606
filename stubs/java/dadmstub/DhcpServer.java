/*
 * Stand-in for the DHCP server that the DHCP admin monitor (COM.ibm.raleigh.dadmgui, DHCPadmin)
 * administers over TCP port 942. The real server is a host program that is not rebuilt here: this
 * one listens on 127.0.0.1:942 and answers every admin request type from its own state, which it
 * loads from a small text file named on its command line:
 *
 *   java -cp target/classes dadmstub.DhcpServer <state file>
 *
 * State file, one entry a line, '#' starts a comment, fields separated by blanks:
 *   pool  <subnet> <mask> <first address> <last address>
 *   lease <address> <state> <client id> [<lease time s> [<start> [<last leased> [<hostname> [<domain> [<proxy 0|1>]]]]]]
 * state is one of n/a free reserved leased released expired used; start and last leased are
 * seconds since 1970 (0: none). An address of a pool with no lease line is free.
 *
 * Requests: 140-byte header (type at 16, data length at 136) plus data. Replies: a 652-byte
 * header (type at 16, rc at 32), then for the types that carry data the records, each ending in
 * an error code and a more flag; a failing reply of those types still carries one record with
 * the error code set. Statistics are counted from the requests served and the leases held; one
 * interval record is kept from the start and from each re-initialize.
 */
package dadmstub;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class DhcpServer extends Thread {

    public static final int PORT = 942;

    static final int HEADER = 140;
    static final int BLOCK = 652;

    static final String[] STATES =
        { "", "n/a", "free", "reserved", "leased", "released", "expired", "used" };

    /** One address the server knows: a pool address or a lease. */
    static class Lease {
        int ip;
        int status;
        String clientId = "";
        int leaseTime;
        int start;
        int lastLeased;
        String hostname = "";
        String domain = "";
        int proxy;
        boolean inPool;
    }

    /** A pool: the addresses first..last of a subnet. */
    static class Pool {
        int subnet;
        int mask;
        int first;
        int last;
    }

    private String stateFile;
    private ServerSocket listener;
    private Vector pools = new Vector();
    private Vector leases = new Vector();   // sorted by address
    private volatile boolean trace;

    // statistics: the closed intervals (int[17] each, newest last) and the current one
    private Vector intervals = new Vector();
    private int[] current;

    public DhcpServer(String stateFile) throws IOException {
        this.stateFile = stateFile;
        load();
        current = newInterval();
        listener = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.out.println("usage: dadmstub.DhcpServer <state file>");
            System.exit(1);
        }
        DhcpServer server = new DhcpServer(args[0]);
        System.out.println("DHCP server stand-in listening on 127.0.0.1:" + PORT);
        server.run();
    }

    /** Stops listening. */
    public void close() {
        try {
            listener.close();
        } catch (IOException e) {
        }
    }

    public boolean isTraceOn() {
        return trace;
    }

    public void run() {
        while (!listener.isClosed()) {
            Socket s;
            try {
                s = listener.accept();
            } catch (IOException e) {
                break;
            }
            try {
                serve(s);
            } catch (IOException e) {
                System.out.println("DHCP server stand-in: " + e);
            } finally {
                try {
                    s.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /* ---------- the state file ---------- */

    private void load() throws IOException {
        Vector newPools = new Vector();
        Vector newLeases = new Vector();
        BufferedReader in = new BufferedReader(new FileReader(stateFile));
        try {
            String line;
            int lineNo = 0;
            while ((line = in.readLine()) != null) {
                lineNo++;
                int hash = line.indexOf('#');
                if (hash >= 0) line = line.substring(0, hash);
                StringTokenizer t = new StringTokenizer(line);
                if (!t.hasMoreTokens()) continue;
                String kind = t.nextToken();
                try {
                    if (kind.equals("pool")) {
                        Pool p = new Pool();
                        p.subnet = ip(t.nextToken());
                        p.mask = ip(t.nextToken());
                        p.first = ip(t.nextToken());
                        p.last = ip(t.nextToken());
                        newPools.addElement(p);
                    } else if (kind.equals("lease")) {
                        Lease l = new Lease();
                        l.ip = ip(t.nextToken());
                        l.status = state(t.nextToken());
                        l.clientId = t.nextToken();
                        if (t.hasMoreTokens()) l.leaseTime = Integer.parseInt(t.nextToken());
                        if (t.hasMoreTokens()) l.start = (int) Long.parseLong(t.nextToken());
                        if (t.hasMoreTokens()) l.lastLeased = (int) Long.parseLong(t.nextToken());
                        if (t.hasMoreTokens()) l.hostname = t.nextToken();
                        if (t.hasMoreTokens()) l.domain = t.nextToken();
                        if (t.hasMoreTokens()) l.proxy = Integer.parseInt(t.nextToken());
                        newLeases.addElement(l);
                    } else {
                        throw new IOException("unknown entry " + kind);
                    }
                } catch (RuntimeException e) {
                    throw new IOException(stateFile + " line " + lineNo + ": " + e);
                }
            }
        } finally {
            in.close();
        }
        // every pool address without a lease line is free
        Vector all = new Vector();
        for (Enumeration e = newPools.elements(); e.hasMoreElements();) {
            Pool p = (Pool) e.nextElement();
            for (long a = p.first & 0xFFFFFFFFL; a <= (p.last & 0xFFFFFFFFL); a++) {
                Lease l = find(newLeases, (int) a);
                if (l == null) {
                    l = new Lease();
                    l.ip = (int) a;
                    l.status = 2;
                }
                l.inPool = true;
                insert(all, l);
            }
        }
        for (Enumeration e = newLeases.elements(); e.hasMoreElements();) {
            Lease l = (Lease) e.nextElement();
            if (find(all, l.ip) == null) insert(all, l);
        }
        pools = newPools;
        leases = all;
    }

    static int ip(String s) {
        StringTokenizer t = new StringTokenizer(s, ".");
        if (t.countTokens() != 4) throw new IllegalArgumentException("bad address " + s);
        int v = 0;
        while (t.hasMoreTokens()) {
            int o = Integer.parseInt(t.nextToken());
            if (o < 0 || o > 255) throw new IllegalArgumentException("bad address " + s);
            v = (v << 8) | o;
        }
        return v;
    }

    static int state(String s) {
        for (int i = 1; i < STATES.length; i++) {
            if (STATES[i].equalsIgnoreCase(s)) return i;
        }
        throw new IllegalArgumentException("bad state " + s);
    }

    private static Lease find(Vector v, int ip) {
        for (Enumeration e = v.elements(); e.hasMoreElements();) {
            Lease l = (Lease) e.nextElement();
            if (l.ip == ip) return l;
        }
        return null;
    }

    private static void insert(Vector v, Lease l) {
        int i = 0;
        while (i < v.size() && Integer.compareUnsigned(((Lease) v.elementAt(i)).ip, l.ip) < 0) i++;
        v.insertElementAt(l, i);
    }

    /* ---------- one request ---------- */

    private synchronized void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte[] h = new byte[HEADER];
        in.readFully(h);
        int type = getInt(h, 16);
        int len = getInt(h, 136);
        if (len < 0 || len > BLOCK - HEADER) len = 0;
        byte[] data = new byte[len];
        in.readFully(data);
        if (trace) {
            System.out.println("trace: request type " + type + " from "
                + s.getInetAddress().getHostAddress() + ", " + len + " data bytes");
        }

        OutputStream out = s.getOutputStream();
        switch (type) {
        case 10:    // statistics
            current[5]++;
            stats(out, len >= 4 ? getInt(data, 0) : 1);
            break;
        case 20: {  // client record
            current[5]++;
            String id = new String(data);
            Vector v = new Vector();
            for (Enumeration e = leases.elements(); e.hasMoreElements();) {
                Lease l = (Lease) e.nextElement();
                if (l.clientId.length() > 0 && l.clientId.equals(id)) v.addElement(l);
            }
            if (v.isEmpty()) {
                header(out, 21, 7);
                out.write(clientRecord(null, 7, false));
            } else {
                header(out, 21, 0);
                for (int i = 0; i < v.size(); i++) {
                    out.write(clientRecord((Lease) v.elementAt(i), 0, i < v.size() - 1));
                }
            }
            break;
        }
        case 30: {  // one address
            current[5]++;
            Lease l = find(leases, getInt(data, 0));
            Vector v = new Vector();
            if (l != null) v.addElement(l);
            addresses(out, 31, v, 4);
            break;
        }
        case 32: {  // the addresses of a pool
            current[5]++;
            int subnet = getInt(data, 0);
            Vector v = new Vector();
            for (Enumeration e = pools.elements(); e.hasMoreElements();) {
                Pool p = (Pool) e.nextElement();
                if (p.subnet != subnet) continue;
                for (Enumeration f = leases.elements(); f.hasMoreElements();) {
                    Lease l = (Lease) f.nextElement();
                    if (inRange(l.ip, p.first, p.last) && !v.contains(l)) v.addElement(l);
                }
            }
            addresses(out, 33, v, 4);
            break;
        }
        case 40:    // trace on
        case 41:    // trace off
            current[5]++;
            trace = (type == 40);
            header(out, type == 40 ? 42 : 43, 0);
            System.out.println("DHCP server stand-in: trace " + (trace ? "on" : "off"));
            break;
        case 48: {  // the lease to delete
            current[5]++;
            Lease l = find(leases, getInt(data, 0));
            Vector v = new Vector();
            if (l != null && l.clientId.length() > 0) v.addElement(l);
            addresses(out, 49, v, 6);
            break;
        }
        case 50: {  // delete the lease
            current[5]++;
            Lease l = find(leases, getInt(data, 0));
            if (l == null || l.clientId.length() == 0) {
                header(out, 51, 6);
            } else {
                if (l.inPool) {
                    int ip = l.ip;
                    leases.removeElement(l);
                    Lease free = new Lease();
                    free.ip = ip;
                    free.status = 2;
                    free.inPool = true;
                    insert(leases, free);
                } else {
                    leases.removeElement(l);
                }
                header(out, 51, 0);
            }
            break;
        }
        case 52:    // re-initialize: re-read the state file
            current[5]++;
            try {
                countLeases();
                load();
                intervals.addElement(current);
                current = newInterval();
                header(out, 53, 0);
            } catch (IOException e) {
                System.out.println("DHCP server stand-in: " + e);
                header(out, 53, 2);
            }
            break;
        case 54:    // status: every address
            current[5]++;
            addresses(out, 55, leases, 4);
            break;
        default:
            current[12]++;
            header(out, 99, 1);
            break;
        }
        out.flush();
    }

    private static boolean inRange(int ip, int first, int last) {
        return Integer.compareUnsigned(ip, first) >= 0 && Integer.compareUnsigned(ip, last) <= 0;
    }

    /* ---------- replies ---------- */

    private static void header(OutputStream out, int type, int rc) throws IOException {
        byte[] b = new byte[BLOCK];
        byte[] tag = "ver 3.30".getBytes();
        System.arraycopy(tag, 0, b, 0, tag.length);
        putInt(b, 12, 330);
        putInt(b, 16, type);
        putInt(b, 32, rc);
        out.write(b);
    }

    private static int[] newInterval() {
        int[] r = new int[17];
        r[0] = (int) (System.currentTimeMillis() / 1000L);
        return r;
    }

    /** The newest count intervals, the current one first. */
    private void stats(OutputStream out, int count) throws IOException {
        countLeases();
        Vector v = new Vector();
        v.addElement(current);
        for (int i = intervals.size() - 1; i >= 0 && v.size() < count; i--) {
            v.addElement(intervals.elementAt(i));
        }
        header(out, 11, 0);
        for (int i = 0; i < v.size(); i++) {
            int[] r = (int[]) v.elementAt(i);
            byte[] b = new byte[68];
            for (int j = 0; j < 15; j++) putInt(b, 4 * j, r[j]);
            putInt(b, 64, i < v.size() - 1 ? 1 : 0);
            out.write(b);
        }
    }

    /**
     * Sets the current interval's lease counts from the leases held (offered = reserved, acked =
     * leased, released, expired, proxy) and its total from the requests received.
     */
    private void countLeases() {
        current[2] = current[3] = current[6] = current[11] = current[14] = 0;
        for (Enumeration e = leases.elements(); e.hasMoreElements();) {
            Lease l = (Lease) e.nextElement();
            if (l.status == 3) current[2]++;
            if (l.status == 4) current[3]++;
            if (l.status == 5) current[6]++;
            if (l.status == 6) current[14]++;
            if (l.proxy != 0 && l.clientId.length() > 0) current[11]++;
        }
        current[13] = current[5] + current[12];
    }

    private static void addresses(OutputStream out, int type, Vector v, int rcIfNone)
            throws IOException {
        if (v.isEmpty()) {
            header(out, type, rcIfNone);
            out.write(addressRecord(null, rcIfNone, false));
            return;
        }
        header(out, type, 0);
        for (int i = 0; i < v.size(); i++) {
            out.write(addressRecord((Lease) v.elementAt(i), 0, i < v.size() - 1));
        }
    }

    private static byte[] addressRecord(Lease l, int error, boolean more) {
        byte[] b = new byte[800];
        if (l != null) {
            putInt(b, 0, l.ip);
            putInt(b, 4, l.status);
            putInt(b, 8, l.leaseTime);
            putInt(b, 12, l.start);
            putInt(b, 16, l.lastLeased);
            putString(b, 20, l.clientId);
            putString(b, 276, l.hostname);
            putString(b, 532, l.domain);
            putInt(b, 788, l.proxy);
        }
        putInt(b, 792, error);
        putInt(b, 796, more ? 1 : 0);
        return b;
    }

    private static byte[] clientRecord(Lease l, int error, boolean more) {
        byte[] b = new byte[792];
        if (l != null) {
            putString(b, 0, l.clientId);
            putInt(b, 256, l.status);
            putInt(b, 260, l.ip);
            putInt(b, 264, l.lastLeased);
            putString(b, 268, l.hostname);
            putString(b, 524, l.domain);
            putInt(b, 780, l.proxy);
        }
        putInt(b, 784, error);
        putInt(b, 788, more ? 1 : 0);
        return b;
    }

    private static void putString(byte[] b, int pos, String s) {
        byte[] sb = s.getBytes();
        System.arraycopy(sb, 0, b, pos, Math.min(sb.length, 255));
    }

    static void putInt(byte[] b, int pos, int v) {
        b[pos] = (byte) (v >>> 24);
        b[pos + 1] = (byte) (v >>> 16);
        b[pos + 2] = (byte) (v >>> 8);
        b[pos + 3] = (byte) v;
    }

    static int getInt(byte[] b, int pos) {
        return ((b[pos] & 0xFF) << 24) | ((b[pos + 1] & 0xFF) << 16)
            | ((b[pos + 2] & 0xFF) << 8) | (b[pos + 3] & 0xFF);
    }
}
