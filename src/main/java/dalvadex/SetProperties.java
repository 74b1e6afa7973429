/*
 * Loads the properties file, sets the user-entered and derived values, stores them back, and in
 * debug mode lists every property in the log area. CreateStructure and CreateFile later read these
 * values to fill placeholders.
 */
package dalvadex;

import static dalvadex.Constants.*;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JTextArea;

public class SetProperties {
	private static final String TAG = "Set-Properties";
	
	public SetProperties(String path, String service, String version, String template, JTextArea txtArea, boolean debug) throws IOException{
		FileInputStream in = new FileInputStream(PROPS);
		Properties props = new Properties();
		props.load(in);
		in.close();
		
		props.setProperty(TEMPLATE, template);
		props.setProperty(PATH, path);
		// For D:/Example/Domain/Category, DOMAIN is Domain and CATEGORY is Category. A path with
		// fewer than two segments throws here.
		props.setProperty(DOMAIN, path.split("/")[(path.split("/").length - 2)]);
		props.setProperty(CATEGORY, path.split("/")[(path.split("/").length - 1)]);
		props.setProperty(SERVICE, service);
		props.setProperty(VERSION, version);
		// For _v1 this gives 1, and for _v2/x it gives 2. A version without _v throws.
		props.setProperty(VERSIONUM, version.split("_v")[1].split("/")[0]);
		// REQUEST and RESPONSE receive fresh UUIDs on every run.
		props.setProperty(REQUEST, java.util.UUID.randomUUID().toString());
		props.setProperty(RESPONSE,  java.util.UUID.randomUUID().toString());
		
		// Opening the output truncates the file, so it is opened only once every value is set:
		// input that throws above leaves the stored values as they were.
		FileOutputStream out = new FileOutputStream(PROPS);
		props.store(out, null);
		out.close();
		
		if (debug) {
			String elem;
			
			Enumeration<Object> e = props.keys();
			while(e.hasMoreElements()){
				elem = (String)e.nextElement();
				txtArea.setText(txtArea.getText() + TAG + " : " + elem + "=" + props.getProperty(elem) + "\n");
			}
		}
	}
}
