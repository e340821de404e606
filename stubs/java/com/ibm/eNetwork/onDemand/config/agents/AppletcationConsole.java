// Stand-in for the NCoD console (not rebuilt): the console's part for one hosted applet. It runs
// a ClientNodeUser applet as an "appletcation", in its own window, with the working folder as a
// local code and document base (no host), and the applet parameter TCPJAVALOCALE from the command
// line. The applet's node (BaseDetails.getNode) is made in this process. The window's Restart
// button is the console's restart of the node's server program (Daemon.restartDaemon).
//   java com.ibm.eNetwork.onDemand.config.agents.AppletcationConsole <appletClass> [locale]
package com.ibm.eNetwork.onDemand.config.agents;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AppletcationConsole implements AppletStub, AppletContext
{
	private Applet applet;
	private String locale;
	private URL base;
	private Hashtable streams = new Hashtable();

	public AppletcationConsole(String locale)
	{
		this.locale = locale;
		try {
			base = new File(".").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/** Hosts the applet in a new window and starts it; closing the window ends it. */
	public Frame host(final Applet applet)
	{
		this.applet = applet;
		applet.setStub(this);
		((ClientNodeUser) applet).setAppletcation(true);
		Frame frame = new Frame(((ClientNodeUser) applet).getAppletcationTitle());
		frame.add("Center", applet);
		Button restart = new Button("Restart");
		restart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((Daemon) BaseDetails.getNode(applet)).restartDaemon();
			}
		});
		frame.add("South", restart);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				((ClientNodeUser) applet).appletcationExit();
			}
		});
		applet.init();
		applet.start();
		frame.setSize(640, 480);
		frame.setVisible(true);
		return frame;
	}

	public static void main(String[] args) throws Exception
	{
		Applet applet = (Applet) Class.forName(args[0]).newInstance();
		new AppletcationConsole(args.length > 1 ? args[1] : "").host(applet);
	}

	// AppletStub
	public boolean isActive() { return applet != null; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return name.equalsIgnoreCase("TCPJAVALOCALE") ? locale : null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration getApplets()
	{
		Vector v = new Vector();
		v.addElement(applet);
		return v.elements();
	}
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
	public void showStatus(String status) { System.out.println(status); }
	public void setStream(String key, InputStream stream) { streams.put(key, stream); }
	public InputStream getStream(String key) { return (InputStream) streams.get(key); }
	public Iterator getStreamKeys() { return streams.keySet().iterator(); }
}
