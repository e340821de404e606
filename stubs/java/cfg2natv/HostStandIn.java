/*
 * Stand-in for the host system behind the native library cfg2natv (the TCP/IP installation's
 * paths and settings, OS2SYS.INI, the desktop and the reboot). stubs/native/cfg2natv.c hands each
 * native call of server.NativeData to a static method here.
 * The setting: the system property tcpcfg2.root names a folder on this machine that stands for
 * the installation (default stubs/tcpip-sample). In it:
 *   mptn/etc      the etc folder (hosts, resolv2, ..., dat/*.dat)
 *   mptn/bin      setup.cmd
 *   tcpip/bin     tcpstart.cmd
 *   C/            the boot drive (config.sys); a path "C:\..." is taken as <root>/C/...
 *   os2sys.ini    BOOT_DRIVE, PMX_INSTALLED, NFS_INSTALLED (Y/N) and LPRPORTD_PORTS, the LPD
 *                 port count that readOS2SysINI and writeOS2SysINI read and keep
 * The desktop object and reboot calls do nothing but say what they were asked.
 */
package cfg2natv;

import java.io.*;
import java.util.Properties;

import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;

public class HostStandIn {

   public static String root() {
      return new File(System.getProperty("tcpcfg2.root", "stubs/tcpip-sample")).getAbsolutePath();
   }

   static File iniFile() {
      return new File(root(), "os2sys.ini");
   }

   static Properties ini() {
      Properties p = new Properties();
      try {
         InputStream in = new FileInputStream(iniFile());
         p.load(in);
         in.close();
      } catch (IOException e) {
         System.out.println("cfg2natv stand-in: cannot read " + iniFile() + ": " + e.getMessage());
      }
      return p;
   }

   static void fill(byte[] buffer, String path) {
      byte[] b = path.getBytes();
      for (int i = 0; i < buffer.length; i++) buffer[i] = (i < b.length) ? b[i] : 0;
   }

   public static void getDirs(NativeData self, byte[] etc, byte[] mptnBin, byte[] tcpipBin) {
      String r = root();
      fill(etc, r + File.separator + "mptn" + File.separator + "etc");
      fill(mptnBin, r + File.separator + "mptn" + File.separator + "bin");
      fill(tcpipBin, r + File.separator + "tcpip" + File.separator + "bin");
      Properties p = ini();
      self.boot_drive = p.getProperty("BOOT_DRIVE", "C").trim();
      self.pmx_installed = p.getProperty("PMX_INSTALLED", "N").trim();
      self.nfs_installed = p.getProperty("NFS_INSTALLED", "N").trim();
   }

   /** The LPD port count kept in os2sys.ini, -1 when there is none. */
   public static int readOS2SysINI() {
      try {
         return Integer.parseInt(ini().getProperty("LPRPORTD_PORTS", "-1").trim());
      } catch (NumberFormatException e) {
         return -1;
      }
   }

   public static void writeOS2SysINI(String ports) {
      Properties p = ini();
      p.setProperty("LPRPORTD_PORTS", ports);
      try {
         OutputStream out = new FileOutputStream(iniFile());
         p.store(out, "stand-in for OS2SYS.INI and the installation (cfg2natv)");
         out.close();
      } catch (IOException e) {
         System.out.println("cfg2natv stand-in: cannot write " + iniFile() + ": " + e.getMessage());
      }
   }

   public static void createDDNScfgObject(String mptnBinPath) {
      System.out.println("cfg2natv stand-in: asked to create the DDNS configuration desktop object for " + mptnBinPath);
   }

   public static int removeDDNScfgObject() {
      System.out.println("cfg2natv stand-in: asked to remove the DDNS configuration desktop object");
      return 0;
   }

   public static void reboot() {
      System.out.println("cfg2natv stand-in: asked to reboot the system (not done)");
   }
}
