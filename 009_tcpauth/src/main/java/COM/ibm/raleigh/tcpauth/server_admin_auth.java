/*
 * Authenticates an administrator over an open socket with a DSA challenge. auth reads the key
 * files from the given directory and sends a SEC1 message carrying a 20-byte random nonce and the
 * stored key bytes. It then expects a SEC2 reply holding a signature of that nonce and checks it
 * against the stored public key. The answer goes back as SEC3 plus an int status, while hangup
 * sends SEC4 on errors; auth returns 0 only on a verified signature.
 */
package COM.ibm.raleigh.tcpauth;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;

public class server_admin_auth {

	private static final String copyright1 = "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

	/**
	 * Shared nonce source, created once by init or the first auth call and reused by every later
	 * call.
	 */
	static SecureRandom sr = null;

	// SEC4 error, before or during DSA operations
	private static void hangup (DataOutputStream dos) {
		// Only the four tag bytes are sent, with no length field, and write errors are ignored
		// because the caller returns a failure code either way.
		String error = "SEC4";

		try {
			dos.write(error.getBytes());

			dos.flush();
		}
		catch (IOException e) {
		}
	}

	public static int auth (Socket connection, String dir) {
		DataOutputStream dos;
		DataInputStream dis;
		byte[] privateBytes = null;
		byte[] publicBytes = null;
		byte[] signedNum = null;
		byte[] num = null;
		Signature sig = null;

		if (sr == null)
			sr = new SecureRandom();

		// Create data streams
		try {
			OutputStream os = connection.getOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(os, 1024);
			InputStream is = connection.getInputStream();
			dis = new DataInputStream(is);
			dos = new DataOutputStream(bos);
		}
		catch (IOException e) {
			// Returns 1 without sending anything, since no output stream exists yet.
			return 1;
		}

		// Read in password files
		try {
			FileInputStream pin = new FileInputStream(dir+File.separator+
			"adminpw.pub");
			// Each array is sized from available() and filled by a single read call.
			publicBytes = new byte[pin.available()];
			pin.read(publicBytes);
			pin.close();

			FileInputStream prin = new FileInputStream(dir+File.separator+
			"adminpw.pvt");
			privateBytes = new byte[prin.available()];
			prin.read(privateBytes);
			prin.close();

			dir = null;
		}
		catch (IOException e) {
			hangup (dos);
			return 1;
		}

		MyPublicKey pubK = null;
		try {
			pubK = new MyPublicKey(publicBytes);
		}
		catch (Exception e) {
			hangup (dos);
			return 1;
		}

		try {
			sig = Signature.getInstance("DSA");
		}
		catch (NoSuchAlgorithmException e) {
			hangup (dos);
			return 1;
		}

		// Send server nonce and private and public keys to client
		num = new byte[20];
		sr.nextBytes(num);
		String sec1 = "SEC1";
		try {
			dos.write(sec1.getBytes());
			// Each field is framed as a 4-byte big-endian length followed by its bytes, as
			// writeInt writes it.
			dos.writeInt(num.length);
			dos.write(num);
			dos.writeInt(privateBytes.length);
			dos.write(privateBytes);
			dos.writeInt(publicBytes.length);
			dos.write(publicBytes);
			dos.flush();
		}
		catch (IOException e) {
			// The write has already failed, so 1 is returned without trying to send SEC4.
			return 1;
		}

		byte[] sec2 = new byte[4];
		int signedSize;
		try {
			dis.readFully(sec2);
			// A wrong tag returns 2 without sending SEC4.
			if (!(new String(sec2, 0, 4).equals("SEC2"))) {
				return 2;
			}
			signedSize = dis.readInt();
			// Bounds the allocation from the peer's length prefix, e.g. 0 or 600 is rejected while
			// 46 is accepted.
			if ((signedSize <= 0) || (signedSize > 512)) {
				hangup (dos);
				return 2;
			}
			signedNum = new byte[signedSize];
			dis.readFully(signedNum);
		}
		catch (IOException e) {
			// Any read failure, including a peer closing early, returns 3.
			return 3;
		}

		try {
			// Verifies against the exact nonce sent in SEC1, so a signature over any other data
			// fails.
			sig.initVerify(pubK);
			sig.update(num);
			if (sig.verify(signedNum) == true) {
				String sec3 = "SEC3";
				try {
					dos.write(sec3.getBytes());
					dos.writeInt(0);
					dos.flush();
					return 0;
				}
				catch (IOException e) {
					return 1;
				}
			}
			else {
				String sec3 = "SEC3";
				try {
					dos.write(sec3.getBytes());
					dos.writeInt(1);
					dos.flush();
				}
				catch (IOException e) {
				}
				// A mismatch returns 4 even if the SEC3 reply could not be sent.
				return 4;
			}
		}
		catch (Exception e) {
			// Key or signature-format exceptions from initVerify or verify send SEC4 and return 2.
			hangup (dos);
			return 2;
		}
	}

	public static void init() {
		if (sr == null) {
			// Self-seeded so the nonces cannot be predicted from the clock
			sr = new SecureRandom();
		}
	}
}
