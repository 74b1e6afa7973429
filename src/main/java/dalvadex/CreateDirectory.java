/*
 * Creates a directory and any missing parents, and in debug mode logs whether mkdirs made a new
 * one.
 */
package dalvadex;

import java.io.File;

import javax.swing.JTextArea;

public class CreateDirectory {
	private static final String TAG = "Create-Directory";
	
	public CreateDirectory(String directory, JTextArea txtArea, boolean debug){
		boolean res = new File(directory).mkdirs();
		if (debug) txtArea.append("\t" + TAG + " : " + res + "\n");
	}
}
