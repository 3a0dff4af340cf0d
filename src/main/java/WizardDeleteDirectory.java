import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

public class WizardDeleteDirectory extends WizardAction 
{
    private String dirName = "Directory Name Not Set";

    public String getDirName()
    {
        return dirName;
    }

    public void setDirName(String s)
    {
	dirName = s;
    }
    

  /**
   * Deletes the named directory and everything under it; a plain file or a missing path is left
   * untouched.
   */
  public void execute (WizardBeanEvent evt) 
  {
	String directory = resolveString(dirName);
	File dir = new File(directory);
	if (dir.isFile()) {
	  // do nothing - unexpected
	} else {
	  if (dir.isDirectory()) {
	    // delete contents of the directory
	    deleteDir(directory);
	    // then delete the directory
	    dir.delete();
	  }
	}
  }

  private void deleteDir(String parentDirectory) 
    {
      // Assume parentDirectory exists
      // Get a list of entries in parentDirectory
      File parent = new File(parentDirectory);
      String[] entries = parent.list();
      // list() returns null when the directory cannot be read, in which case nothing below it is
      // removed.
      if (entries == null) {
        return;
      }

      for(int i = 0; i < entries.length; i++) {
        
	// Skip the . and .. entries
        if ((entries[i] == null) || ".".equals(entries[i]) || "..".equals(entries[i])) {
          continue;
        } else {
	// Construct a full path from the name
          String fullEntry = parentDirectory + File.separator + entries[i];
	// Convert the full path into a file object
          File entry = new File(fullEntry);

	// For a file, delete the file
          if (entry.isFile()) {
            entry.delete();
          } else {
	// For a directory, recurse
	    if (entry.isDirectory()) {
              deleteDir(fullEntry);
	      // Now delete this directory as it is empty
	      entry.delete();
            }
          }
        }
      }
    }
}
