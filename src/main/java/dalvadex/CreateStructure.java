/*
 * Mirrors the template directory tree under the configured PATH, replacing #KEY# placeholders in
 * each relative path with property values. It creates each directory and fills each file from its
 * template counterpart. Properties are read from PROPS once in the constructor, so SetProperties
 * must have stored them first.
 */
package dalvadex;

import static dalvadex.Constants.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JTextArea;

public class CreateStructure {
	private static final String TAG = "Create-Structure";
	public CreateStructure(JTextArea txtArea, boolean debug) throws IOException{
		FileInputStream in = new FileInputStream(PROPS);
		Properties props = new Properties();
		props.load(in);
		in.close();
		
		dirsAndFiles(new File(props.getProperty(TEMPLATE)), props, txtArea, debug);
	}
	
	private void dirsAndFiles(File node, Properties props, JTextArea txtArea, boolean debug) throws IOException{
		String dir;
		String elem;
		
		// Only nodes below the template root pass this check, because their paths are longer. The
		// root itself maps to nothing, but its children are still visited below.
		if (node.getPath().length() > props.getProperty(TEMPLATE).length()){
			// With TEMPLATE=template and PATH=D:/Example/Domain/Category, template/#SERVICE#
			// becomes D:/Example/Domain/Category/#SERVICE# before placeholders are replaced. Only the
			// leading template root is cut, measured as File writes it (native separators, no
			// trailing slash).
			dir = props.getProperty(PATH) + node.getPath().substring(new File(props.getProperty(TEMPLATE)).getPath().length());
			
			Enumeration<Object> e = props.keys();
			while(e.hasMoreElements()){
				elem = (String)e.nextElement();
				dir = dir.replaceAll("#" + elem + "#", props.getProperty(elem));
			}
			
			if (node.isDirectory()){
				if (debug) txtArea.append(TAG + " : " + dir + "\n");
				new CreateDirectory(dir, txtArea, debug);
			}
			
			if (node.isFile()){
				if (debug) txtArea.append(TAG + " : " + dir + "\n");
				new CreateFile(dir, node.getPath(), txtArea, debug);
			}
		}
		
		// Files end the recursion. Directories are handled before their entries are listed, so
		// each target directory exists before the files under it are written.
		if (node.isFile()) return;

		for (String filename : node.list()){
			dirsAndFiles(new File(node, filename), props, txtArea, debug);
		}
	}
}
