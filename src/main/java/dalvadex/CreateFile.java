package dalvadex;

import static dalvadex.Constants.*;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JTextArea;

public class CreateFile {
	private static final String TAG = "Create-File";
	
	public CreateFile(String path, String template, JTextArea txtArea, boolean debug) throws IOException{
		boolean res = createFile(path, template);
		if (debug) txtArea.append("\t" + TAG + " : " + res + "\n");
	}
	
	private boolean createFile(String path, String template) throws IOException{
		File f = new File(path);
		// Content is written only when nothing exists at the target yet. An existing file is never
		// overwritten.
		if (!f.exists()){
			String sCurrentLine;
			String elem;
			
			// The template is opened first, so a template that fails to open leaves no output file.
			// Both are closed even when reading or writing throws.
			try (BufferedReader bReader = new BufferedReader(new FileReader(template));
					BufferedWriter bWriter = new BufferedWriter(new FileWriter(path))) {
				// The properties are loaded again for each file, so the values SetProperties just
				// stored are used.
				FileInputStream in = new FileInputStream(PROPS);
				Properties props = new Properties();
				props.load(in);
				in.close();
				
				// Replace every #KEY# placeholder with its property value, and #UUID# with a fresh UUID
				while ((sCurrentLine = bReader.readLine()) != null) {
					Enumeration<Object> e = props.keys();
					while(e.hasMoreElements()){
						elem = (String)e.nextElement();
						// replaceAll reads the key as a regex and the value as a replacement string,
						// so a '$' or '\' in a value is interpreted, not copied.
						sCurrentLine = sCurrentLine.replaceAll("#" + elem + "#", props.getProperty(elem));
					}
					// One new UUID is made per line, so every #UUID# on the same line gets the same
					// value.
					sCurrentLine = sCurrentLine.replaceAll("#UUID#", java.util.UUID.randomUUID().toString());
					bWriter.append(sCurrentLine);
					bWriter.newLine();
				}
			}
			return true;
		}
		return false;
	}
}
