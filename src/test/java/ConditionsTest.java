/*
 * Checks the condition beans by setting wizard properties or services on each condition's own
 * WizardBean and then calling evaluate. With evaluate left at its default of 1, evaluate returns
 * the condition's own result without inverting it. Build checks use a fresh WizardBuilderSupport
 * and read whether the bean canceled the build.
 */
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardServices;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.security.SecurityService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConditionsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The location goes in as the "absoluteInstallLocation" wizard property, which the condition
	 * reads.
	 */
	private static boolean installDirValid(String location)
	{
		CheckInstallDirectoryCondition condition = new CheckInstallDirectoryCondition();
		condition.getWizardBean().getServices().setProperty("absoluteInstallLocation", location);
		return condition.evaluate();
	}

	@Test
	public void installDirectoryNeedsBackslashAndNoFile() throws Exception
	{
		// A backslash path is expected to pass; a forward-slash path and a blank one are expected
		// to fail.
		assertTrue(installDirValid("C:\\Apps\\Tool"));
		assertFalse(installDirValid("/opt/tool"));
		assertFalse(installDirValid("   "));
		// On Unix the backslash and colon are ordinary file name characters, so this makes one
		// existing file whose path contains a backslash. The condition must reject it because a
		// file already sits there.
		File file = tmp.newFile("C:\\file");
		assertFalse(installDirValid(file.getPath()));
	}

	/**
	 * Replaces the bean's services wholesale, so every getService call reaches the test's own
	 * implementation.
	 */
	private static boolean admin(WizardServices services)
	{
		WizardAdminCondition condition = new WizardAdminCondition();
		condition.getWizardBean().setServices(services);
		return condition.evaluate();
	}

	@Test
	public void adminIsWhatTheSecurityServiceSays()
	{
		// Any service name gets a SecurityService that answers true.
		assertTrue(admin(new WizardServices()
		{
			public Object getService(String name)
			{
				return (SecurityService) () -> true;
			}
		}));
		// A ServiceException is expected to count as not admin rather than to escape evaluate.
		assertFalse(admin(new WizardServices()
		{
			public Object getService(String name) throws ServiceException
			{
				throw new ServiceException("no security service");
			}
		}));
	}

	private static WizardMpsaPropertyCondition mpsa(String fileName, String key, String value)
	{
		WizardMpsaPropertyCondition condition = new WizardMpsaPropertyCondition();
		condition.setFileName(fileName);
		condition.setKey(key);
		condition.setValue(value);
		return condition;
	}

	@Test
	public void mpsaPropertyMatchesKeyAndValue() throws Exception
	{
		File file = tmp.newFile("mpsa.properties");
		Files.writeString(file.toPath(), "mode=full\n");
		// "$P(dir)" is resolved from the property set on the next line, before evaluate runs.
		WizardMpsaPropertyCondition match = mpsa("$P(dir)/mpsa.properties", "mode", "full");
		match.getWizardBean().getServices().setProperty("dir", tmp.getRoot().getPath());
		assertTrue(match.evaluate());
		// The descriptor count must not change, so the file is closed even when the value does not
		// match.
		long open = ActionsTest.openFiles();
		assertFalse(mpsa(file.getPath(), "mode", "lite").evaluate());
		assertEquals(open, ActionsTest.openFiles());
		assertFalse(mpsa(file.getPath(), "other", "full").evaluate());
		// A missing file is expected to make the condition hold, unlike a file that lacks the key.
		assertTrue(mpsa(tmp.getRoot().getPath() + "/missing", "mode", "lite").evaluate());
	}

	private static boolean canceled(WizardBeanCondition condition)
	{
		WizardBuilderSupport support = new WizardBuilderSupport();
		condition.build(support);
		return support.isBuildCanceled();
	}

	@Test
	public void mpsaBuildNeedsFileKeyAndValue()
	{
		// An empty file name, a null key and an empty value each cancel the build on their own.
		assertFalse(canceled(mpsa("a.properties", "k", "v")));
		assertTrue(canceled(mpsa("", "k", "v")));
		assertTrue(canceled(mpsa("a.properties", null, "v")));
		assertTrue(canceled(mpsa("a.properties", "k", "")));
	}
}
