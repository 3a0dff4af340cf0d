/*
 * Exercises the action beans outside the installer by setting their properties, calling build
 * against a WizardBuilderSupport or execute with an empty WizardBeanEvent, then reading the
 * properties they leave. Wizard properties set on a bean's own services feed the $P(...)
 * placeholders in file names. Two helpers here are also used by the other test classes. openFiles
 * counts the process's open file descriptors to catch streams left open, and printed captures
 * System.out, where logEvent writes.
 */
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import com.sun.management.UnixOperatingSystemMXBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.prefs.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActionsTest
{
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so files made by one test
	 * never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Executes at once, so callers only read back the drive and path results.
	 */
	private static WizardConstructInstallDrive drive(String fullPathName)
	{
		WizardConstructInstallDrive action = new WizardConstructInstallDrive();
		action.setFullPathName(fullPathName);
		action.execute(new WizardBeanEvent());
		return action;
	}

	@Test
	public void installDriveSplitsDriveFromPath()
	{
		// The colon and the backslash after it are dropped: "C:\Program Files\App" gives drive "C"
		// and path "Program Files\App".
		WizardConstructInstallDrive action = drive("C:\\Program Files\\App");
		assertEquals("C", action.getDrive());
		assertEquals("Program Files\\App", action.getPath());
		assertEquals("Program Files\\App", drive("C:Program Files\\App").getPath());
		// With no drive letter, or a drive with nothing after it, the drive is expected to stay
		// empty and the path to be the whole input unchanged, so "C:" stays "C:".
		for (String noDrive : new String[] { "\\Program Files\\App", "C:" })
		{
			action = drive(noDrive);
			assertEquals("", action.getDrive());
			assertEquals(noDrive, action.getPath());
		}
	}

	@Test
	public void deleteDirectoryRemovesTreeButNotFile() throws Exception
	{
		// Nested app/lib/deep with a jar two levels down and a file in app itself, so only a
		// recursive delete can remove app.
		File dir = tmp.newFolder("app", "lib", "deep");
		Files.writeString(new File(dir, "a.jar").toPath(), "jar");
		tmp.newFile("app/readme.txt");
		File plain = tmp.newFile("plain.txt");
		// The same action also runs on a plain file, which must survive, so the bean is expected
		// to remove directories only.
		for (File f : new File[] { new File(tmp.getRoot(), "app"), plain })
		{
			WizardDeleteDirectory action = new WizardDeleteDirectory();
			action.setDirName(f.getPath());
			action.execute(new WizardBeanEvent());
		}
		assertFalse(new File(tmp.getRoot(), "app").exists());
		assertTrue(plain.isFile());
	}

	@Test
	public void deletePreferencesRemovesUserNode() throws Exception
	{
		// User preferences outlive the JVM, so the time suffix keeps this node from meeting one
		// left by an earlier run.
		String node = "wizardBeansTest" + System.nanoTime();
		Preferences.userRoot().node(node).put("key", "value");
		WizardDeletePreferences action = new WizardDeletePreferences();
		action.setPreferencesNode(node);
		assertFalse(buildCanceled(action));
		action.execute(new WizardBeanEvent());
		assertFalse(Preferences.userRoot().nodeExists(node));
		// A bean with no node set must cancel the build.
		assertTrue(buildCanceled(new WizardDeletePreferences()));
	}

	/**
	 * A fresh support per call, so a cancel by one bean cannot carry over to the next check.
	 */
	private static boolean buildCanceled(WizardBean bean)
	{
		WizardBuilderSupport support = new WizardBuilderSupport();
		bean.build(support);
		return support.isBuildCanceled();
	}

	private static WizardGetEsaProperty esaProperty(String fileName, String variable)
	{
		WizardGetEsaProperty action = new WizardGetEsaProperty();
		action.setFileName(fileName);
		action.setVariable(variable);
		return action;
	}

	@Test
	public void getEsaPropertyReadsKeyFromResolvedFile() throws Exception
	{
		Files.writeString(tmp.newFile("app.properties").toPath(), "port=8080\n");
		// The "dir" property is set only after the file name, so "$P(dir)" has to be resolved
		// during execute.
		WizardGetEsaProperty action = esaProperty("$P(dir)/app.properties", "port");
		action.getServices().setProperty("dir", tmp.getRoot().getPath());
		action.execute(new WizardBeanEvent());
		assertEquals("8080", action.getValue());
		// The count is taken around a second execute, so anything opened only on the first run is
		// not counted. Equal counts mean the read closed its file.
		long open = openFiles();
		action.execute(new WizardBeanEvent());
		assertEquals(open, openFiles());
	}

	static long openFiles()
	{
		// Works only where the platform MXBean implements UnixOperatingSystemMXBean; elsewhere the
		// cast throws ClassCastException.
		return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
	}

	static String printed(Runnable run)
	{
		// The finally block restores the real System.out even when run throws, so later tests
		// still print to the console.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try
		{
			run.run();
		}
		finally
		{
			System.setOut(out);
		}
		return log.toString();
	}

	@Test
	public void getEsaPropertyLogsMissingFileAndKeepsValue()
	{
		// A missing file is expected to be logged with type "err" and to leave the value it had,
		// here "before", untouched.
		WizardGetEsaProperty action = esaProperty(tmp.getRoot().getPath() + "/missing.properties", "port");
		action.setValue("before");
		assertTrue(printed(() -> action.execute(new WizardBeanEvent())).contains("err: File Not Found: "));
		assertEquals("before", action.getValue());
	}

	@Test
	public void getEsaPropertyBuildNeedsFileAndVariable()
	{
		WizardBuilderSupport support = new WizardBuilderSupport();
		esaProperty("app.properties", "port").build(support);
		assertFalse(support.isBuildCanceled());
		// The list must hold exactly one entry, fileService, and nothing else.
		assertEquals("[fileService]", support.getRequiredServices().toString());
		assertTrue(buildCanceled(esaProperty("", "port")));
		assertTrue(buildCanceled(esaProperty("app.properties", "")));
	}

	@Test
	public void licenseDateIsCurrentUtcTime() throws Exception
	{
		WizardLicenseAction action = new WizardLicenseAction();
		action.execute(new WizardBeanEvent());
		// The date is expected as "yyyy-MM-dd HH:mm:ss" in UTC. Seconds precision loses under one
		// second, well inside the 5000 ms tolerance.
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		long millis = utc.parse(action.getMpsaDate()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - millis) < 5000);
	}
}
