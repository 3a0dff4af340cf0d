/*
 * Wizard action that removes a user preferences node named by a property that may hold wizard
 * placeholders. build cancels the build when the property is blank, so execute runs only with a
 * name set. execute resolves the name, opens that node below the user root and removes it together
 * with its subtree.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/*
 * This action removes a preferences node below the user root node
 */
public class WizardDeletePreferences extends WizardAction
{
	static String copyright() { return Copyright.IBM_COPYRIGHT; }
	
	//*********************************************************************
	// Instance variables
	//*********************************************************************
	private String preferencesNode = "";

	//*********************************************************************
	// execute
	//*********************************************************************
	public void execute(WizardBeanEvent evt)
	{
		String node = resolveString(preferencesNode);

		// node() creates the node when it does not exist, so removal still goes ahead when nothing
		// was stored there.
		Preferences preferences = Preferences.userRoot().node(node);
		logEvent(this, "dbg", "Preferences for " + node);
		try
		{
			preferences.removeNode();
		}
		catch (BackingStoreException e)
		{
			// A backing-store failure is only logged, so the wizard continues; the exception text
			// is appended directly after the node name.
			logEvent(this, "err", "Unable to remove preferences for " + node + e);
		}
	}

	//*********************************************************************
	// build
	//*********************************************************************
	public void build(WizardBuilderSupport support)
	{
		// validate instance variables
		if (preferencesNode.equals(""))
		{
			// The check looks at the unresolved property text, so a placeholder that resolves to
			// empty text still passes here.
			support.logEvent(this, "err", "Preferences Node field must be specified");
			support.setBuildCanceled(true);
		}
	}

	//*********************************************************************
	// Getters and setters
	//*********************************************************************
	public String getPreferencesNode()
	{
		return preferencesNode;
	}
	public void setPreferencesNode(String preferencesNode)
	{
		this.preferencesNode= preferencesNode;
	}
}
