/*
 * Holds the path of the shared properties file and the property keys that the other classes read
 * and write, and that templates use as #KEY# placeholders.
 */
package dalvadex;

public final class Constants {
	public static final String PROPS = "resources/file.properties";
	
	public static final String PATH = "PATH";
	public static final String DOMAIN = "DOMAIN";
	public static final String CATEGORY = "CATEGORY";
	public static final String SERVICE = "SERVICE";
	public static final String VERSION = "VERSION";
	public static final String VERSIONUM = "VERSIONUM";
	public static final String REQUEST = "REQUEST";
	public static final String RESPONSE = "RESPONSE";
	public static final String TEMPLATE = "TEMPLATE";
	public static final String UUID = "UUID";
}
