/*
 * Bridges the server to the native library cfg2natv and keeps the directory paths and settings it
 * reports in static fields for the rest of the server to read. Each static helper creates a
 * throwaway instance and calls one native method on it. Any results are copied from the instance's
 * byte buffers and string fields into the static my* fields through the matching setters. Until
 * getPaths and getLprPortdPorts have run, the getters return the defaults from the field
 * initializers. Every setter and getter prints a trace line once setTrace(true) has been called.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.server;

import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;

public class NativeData implements OOCConstants, Cfg2Defines {
	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
	/**
	 * Buffers the native getDirs fills with a directory name. Trailing zero bytes become NUL
	 * characters in the new String, and trim removes them, since it strips every character at or
	 * below the space character.
	 */
	public byte etc_directory[] = new byte[256];
	public byte mptnbin_directory[] = new byte[256];
	public byte tcpip_directory[] = new byte[256];
	/**
	 * These are read only after getDirs returns and are never assigned in this class's Java code,
	 * so they stay null unless the native side stores values in them.
	 */
	public String boot_drive;
	public String pmx_installed;
	public String nfs_installed;
	/**
	 * Read by getLprPortdPorts after readOS2SysINI returns. It is never assigned in this class's
	 * Java code, so it holds 0 unless native code stores a value.
	 */
	static int maxports;
	static {
		// Runs on first use of the class, so the native methods are linked before any helper calls
		// them. If the library cannot be loaded, class initialisation fails with
		// UnsatisfiedLinkError and none of the helpers can run.
		System.loadLibrary("cfg2natv");
	}
	public native void getDirs(byte etc_directory[], byte mptnbin_directory[],
			byte tcpip_directory[]);
	public native void createDDNScfgObject(String value);
	public native int removeDDNScfgObject();
	public native void readOS2SysINI();
	public native void writeOS2SysINI(String Portd_Ports);
	public native void reboot();
	/**
	 * Must run before the path, boot-drive and installed-flag getters return native values. For
	 * example, an etc buffer holding C:\TCPIP\ETC followed by zero bytes becomes C:\TCPIP\ETC\
	 * where file.separator is a backslash.
	 */
	public static void getPaths() {
		NativeData localLink = new NativeData();
		localLink.getDirs(localLink.etc_directory,
				localLink.mptnbin_directory, localLink.tcpip_directory);
		// new String decodes the bytes with the platform default charset; the setter then trims
		// the result and appends the separator.
		setEtcPath(new String(localLink.etc_directory));
		if (myTraceFlag)
			System.out
					.println("(NativeData.getPaths) etc_directory = "
							+ new String(localLink.etc_directory).trim());
		setMptnBinPath(new String(localLink.mptnbin_directory));
		if (myTraceFlag)
			System.out
					.println("(NativeData.getPaths) mptnbin_directory = "
							+ new String(localLink.mptnbin_directory).trim());
		setTcpipBinPath(new String(localLink.tcpip_directory));
		if (myTraceFlag)
			System.out
					.println("(NativeData.getPaths) tcpip_directory = "
							+ new String(localLink.tcpip_directory).trim());
		setBootDrive(localLink.boot_drive);
		if (myTraceFlag)
			System.out.println("(NativeData.getPaths) boot_drive = "
					+ localLink.boot_drive);
		setPMXInstalled(localLink.pmx_installed);
		if (myTraceFlag)
			System.out.println("(NativeData.getPaths) pmx_installed = "
					+ localLink.pmx_installed);
		setNFSInstalled(localLink.nfs_installed);
		if (myTraceFlag)
			System.out.println("(NativeData.getPaths) nfs_installed = "
					+ localLink.nfs_installed);
	}
	public static void getLprPortdPorts() {
		NativeData localLink = new NativeData();
		// The native read must come first, because the value copied into myMaxports below is
		// whatever the static maxports holds once readOS2SysINI returns.
		localLink.readOS2SysINI();
		setMaxports(maxports);
		if (myTraceFlag)
			System.out.println("(NativeData.getLprPortdPorts) maxports = "
					+ maxports);
	}
	public static void setLprPortdPorts(int ports) {
		NativeData localLink = new NativeData();
		// The port count crosses to native code as its decimal text, so 8 becomes "8". myMaxports
		// is not updated here, so getMaxports keeps its earlier value until getLprPortdPorts runs
		// again.
		String port = Integer.toString(ports);
		localLink.writeOS2SysINI(port);
		if (myTraceFlag)
			System.out.println("(NativeData.setLprPortdPorts) ports = " + port);
	}
	public static void createDDNSObject(String line) {
		NativeData localLink = new NativeData();
		localLink.createDDNScfgObject(line);
	}
	public static int removeDDNSObject() {
		// The -1 start value is always replaced by the native result before it is returned.
		int success = -1;
		NativeData localLink = new NativeData();
		success = localLink.removeDDNScfgObject();
		return success;
	}
	public static int writeTcpos2INI(String keySpace, String keyName,
			String keyValue) {
		int success = -1;
		NativeData localLink = new NativeData();
		success = localLink.writeTcpos2INI(keySpace, keyName, keyValue);
		return success;
	}
	public static void rebootServer() {
		NativeData localLink = new NativeData();
		localLink.reboot();
	}
	
    //  These are set and retrieved through this class for convenience
	public static String myEtcPath = "";
	public static String myMptnBinPath = "";
	public static String myTcpipBinPath = "";
	public static String myBootDrive = "";
	public static String myPMXInstalled = null;
	public static String myNFSInstalled = null;
	/**
	 * getMaxports returns this default of 8 until getLprPortdPorts stores the native value.
	 */
	public static int myMaxports = 8;
	/**
	 * Gates every trace print in this class; Tcpcfg2d sets it from its trace or notrace argument.
	 */
	public static boolean myTraceFlag = false;
	public static void setMaxports(int numPorts) {
		myMaxports = numPorts;
		if (myTraceFlag)
			System.out
					.println("(NativeData.setMaxports) myMaxports = "
							+ myMaxports);
	}
	/**
	 * Trims the raw path and appends file.separator, so callers can add a file name directly. An
	 * empty or all-blank path yields just the separator, and a null path throws
	 * NullPointerException from trim.
	 */
	public static void setEtcPath(String path) {
		String separator = System.getProperty("file.separator");
		String tmp = (path.trim());
		myEtcPath = (tmp + separator);
		if (myTraceFlag)
			System.out.println("(NativeData.setEtcPath) myEtcPath = "
					+ myEtcPath);
	}
	public static void setMptnBinPath(String path) {
		String separator = System.getProperty("file.separator");
		String tmp = (path.trim());
		myMptnBinPath = (tmp + separator);
		if (myTraceFlag)
			System.out.println("(NativeData.setMptnBinPath) myMptnBinPath = "
					+ myMptnBinPath);
	}
	public static void setTcpipBinPath(String path) {
		String separator = System.getProperty("file.separator");
		String tmp = (path.trim());
		myTcpipBinPath = (tmp + separator);
		if (myTraceFlag)
			System.out.println("(NativeData.setTcpipBinPath) myTcpipBinPath = "
					+ myTcpipBinPath);
	}
	public static void setBootDrive(String boot) {
		myBootDrive = boot;
		if (myTraceFlag)
			System.out.println("(NativeData.setBootDrive) myBootDrive = "
					+ myBootDrive);
	}
	public static void setPMXInstalled(String installed) {
		myPMXInstalled = installed;
		if (myTraceFlag)
			System.out.println("(NativeData.setPMXInstalled) myPMXInstalled = "
					+ myPMXInstalled);
	}
	public static void setNFSInstalled(String installed) {
		myNFSInstalled = installed;
		if (myTraceFlag)
			System.out.println("(NativeData.setNFSInstalled) myNFSInstalled = "
					+ myNFSInstalled);
	}
	public static int getMaxports() {
		if (myTraceFlag)
			System.out
					.println("(NativeData.getMaxports) myMaxports = "
							+ myMaxports);
		return myMaxports;
	}
	public static String getEtcPath() {
		if (myTraceFlag)
			System.out
					.println("(NativeData.getEtcPath) myEtcPath = " + myEtcPath);
		return myEtcPath;
	}
	public static String getMptnBinPath() {
		if (myTraceFlag)
			System.out.println("(NativeData.getMptnBinPath) myMptnBinPath = "
					+ myMptnBinPath);
		return myMptnBinPath;
	}
	public static String getTcpipBinPath() {
		if (myTraceFlag)
			System.out.println("(NativeData.getTcpipBinPath) myTcpipBinPath = "
					+ myTcpipBinPath);
		return myTcpipBinPath;
	}
	public static String getBootDrive() {
		if (myTraceFlag)
			System.out.println("(NativeData.getBootDrive) myBootDrive = "
					+ myBootDrive);
		return myBootDrive;
	}
	public static String getPMXInstalled() {
		if (myTraceFlag)
			System.out.println("(NativeData.getPMXInstalled) myPMXInstalled = "
					+ myPMXInstalled);
		return myPMXInstalled;
	}
	public static String getNFSInstalled() {
		if (myTraceFlag)
			System.out.println("(NativeData.getNFSInstalled) myNFSInstalled = "
					+ myNFSInstalled);
		return myNFSInstalled;
	}
	public static void setTrace(boolean value) {
		myTraceFlag = value;
	}
}
