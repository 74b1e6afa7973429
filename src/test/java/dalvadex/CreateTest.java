/*
 * Runs the two-step create job against a fresh folder under target. Each run builds SetProperties
 * from a path, service name, version and template, then CreateStructure, with both sharing one
 * text area and debug flag. The order matters because the assertions read back what the first step
 * stored in the PROPS file. The tests check the generated text's content, that a rerun keeps an
 * edited file, that logging happens only in debug, and which exceptions malformed input raises.
 */
package dalvadex;

import static dalvadex.Constants.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the Create job as RunMe.actionPerformed does, from the project root on the shipped template,
 * writing only under target/.
 */
public class CreateTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder(new File("target"));
	
	/**
	 * One log sink for the whole test; logsOnlyInDebug does not clear it between runs, so the
	 * debug run's text is checked after the quiet run left it empty.
	 */
	private JTextArea txtArea = new JTextArea();
	
	private void create(String path, String version, String template, boolean debug) throws Exception{
		new SetProperties(path, "example_GetExample", version, template, txtArea, debug);
		new CreateStructure(txtArea, debug);
	}
	
	private File created(String path){
		// For version "_v1", the expected file sits in the service folder, then "v1", and is named
		// service plus "_v1" with ".txt".
		return new File(path + "/example_GetExample/v1/example_GetExample_v1.txt");
	}
	
	private String read(File f) throws Exception{
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
	
	@Test
	public void createsTheServiceStructure() throws Exception{
		String path = tmp.getRoot().getPath() + "/Domain/Category";
		create(path, "_v1", "template", false);
		
		Properties props = new Properties();
		FileInputStream in = new FileInputStream(PROPS);
		props.load(in);
		in.close();
		
		String content = read(created(path));
		// The last two segments of ".../Domain/Category" become domain and category, and "_v1"
		// gives versionum 1.
		assertTrue(content.startsWith("domain=Domain\ncategory=Category\nservice=example_GetExample\nversion=_v1\nversionum=1\n"));
		assertTrue(content.contains("request=" + props.getProperty(REQUEST) + "\n"));
		assertTrue(content.contains("response=" + props.getProperty(RESPONSE) + "\n"));
		// (?s) lets .* cross newlines, so no #NAME# placeholder may survive anywhere in the text.
		assertFalse(content.matches("(?s).*#[A-Z]+#.*"));
		
		// A trailing slash on the template folder still maps its entries under the domain path.
		String other = tmp.getRoot().getPath() + "/Other/Category";
		create(other, "_v1", "template/", false);
		assertTrue(created(other).isFile());
	}
	
	@Test
	public void keepsAnExistingFile() throws Exception{
		String path = tmp.getRoot().getPath() + "/Domain/Category";
		create(path, "_v1", "template", false);
		Files.write(created(path).toPath(), "changed".getBytes(StandardCharsets.UTF_8));
		create(path, "_v1", "template", false);
		assertEquals("changed", read(created(path)));
	}
	
	@Test
	public void logsOnlyInDebug() throws Exception{
		String path = tmp.getRoot().getPath() + "/Domain/Category";
		create(path, "_v1", "template", false);
		assertEquals("", txtArea.getText());
		
		create(path, "_v1", "template", true);
		String log = txtArea.getText();
		assertTrue(log.contains("Set-Properties : SERVICE=example_GetExample\n"));
		assertTrue(log.contains("Create-Structure : " + path + "/example_GetExample\n"));
		assertTrue(log.contains("\tCreate-Directory : "));
		assertTrue(log.contains("\tCreate-File : "));
	}
	
	@Test
	public void badInputThrows() throws Exception{
		String path = tmp.getRoot().getPath() + "/Domain/Category";
		create(path, "_v1", "template", false);
		try {
			// A single segment gives no domain part, which the test expects to end in
			// ArrayIndexOutOfBoundsException.
			create("Category", "_v1", "template", false);
			fail("single segment path");
		} catch (ArrayIndexOutOfBoundsException e) {}
		try {
			// Without "_v" the version has no number part to take.
			create(path, "v1", "template", false);
			fail("version without _v");
		} catch (ArrayIndexOutOfBoundsException e) {}
		// Bad input leaves the stored values of the last good run.
		Properties props = new Properties();
		FileInputStream in = new FileInputStream(PROPS);
		props.load(in);
		in.close();
		assertEquals(path, props.getProperty(PATH));
		try {
			// A template folder that does not exist is expected to fail with NullPointerException.
			create(path, "_v1", "target/no-template", false);
			fail("missing template");
		} catch (NullPointerException e) {}
	}
}
