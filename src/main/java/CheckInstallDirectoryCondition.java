import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.io.IOException;

/**
 * Condition that is true only when the resolved install location passes every check; any failure,
 * including an exception from canonicalization, makes it false.
 */
public class CheckInstallDirectoryCondition extends WizardBeanCondition
{
	private final static String NULL_DIR = "null";
	private final static String EMPTY_DIR = "empty";
	private final static String INVALID_DIR = "invalid format";
	private final static String INVALID_NOT_DIRECTORY = "file not directory";
	private final static String INVALID_ROOT = "cannot install on root";

	/**
	 * Default constructor
	 */
	public CheckInstallDirectoryCondition() 
	{
		setImmutable(false);
	}

	/**
	 * Returns a description of the customized condition
	 */
	public String describe()
	{
		if (getEvaluate() == 1)
			return "Installation directory is valid";
		else
			return "Installation directory is invalid";
	}

	/**
	 * Default naming for the WizardBean
	 * @return String
	 */
	public String defaultName()
	{
		return "checkInstallDirCondition";
	}

	//*********************************************************************
	// build
	//*********************************************************************
	public void build(WizardBuilderSupport support)
	{
                super.build(support);

		// add code to include class in build
		try
		{
			support.putClass(getClass().getName());
		}
		catch (IOException e)
		{
			logEvent(this, "err", "In build CheckEsaRoot: " + e);
		}
		support.putRequiredService("securityService");
	}

	/**
	 * Called to evaluate the condition
	 *
	 * @return boolean
	 */
	protected boolean evaluateTrueCondition()
	{
		try
		{
			//
			// Get the resolved absolute install location
			// 
			String dir =getWizardBean().getServices().resolveString("$P(absoluteInstallLocation)");
	
			if (dir == null)
			{
				throw new Exception(NULL_DIR);
			}

			// A blank or whitespace-only location is rejected the same as an empty one.
			if ("".equals(dir.trim()))
			{
				throw new Exception(EMPTY_DIR);
			}

			// a valid location must contain a backslash
			if (dir.indexOf("\\") == -1)
			{
				throw new Exception(INVALID_DIR);
			}

			//
			// Once we know it isn't null, we can create a directory with it
			//
			File f = new File(dir);
	
			//
			// and ask for the canonical form
			//	
			File dc = new File(f.getCanonicalPath());
		
			// A path that does not exist yet is accepted; only an existing regular file is
			// refused.
			if ((dc.exists()) && (dc.isFile()))
			{
				throw new Exception (INVALID_NOT_DIRECTORY);
			}
	
			// A canonical path with no parent is a filesystem root such as "C:\", which is
			// refused.
			if (dc.getParentFile() == null)
			{
				throw new Exception (INVALID_ROOT);
			}
			else
			{
				return true;
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}		
}
