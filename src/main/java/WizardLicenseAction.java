/*
 * Wizard action that stores the current time as formatted text in its mpsaDate property, replacing
 * the placeholder text on each execute.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

public class WizardLicenseAction extends WizardAction {

    static String copyright() { return Copyright.IBM_COPYRIGHT; }

    public boolean active;
    private String mpsaDate = "Date created at runtime";

    // Date format: YYYY-MM-DD HH:MM:SS
    private static final SimpleDateFormat saDateFormat =
        new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    /*
     * Stores the current date, formatted in the "mpsa" time zone, as the MPSA date.
     */
    public void execute (WizardBeanEvent evt) {
	// The zone is set on the one static formatter shared by every instance just before it is used,
	// so each call formats with this zone.
	SimpleTimeZone zone = new SimpleTimeZone(2,"mpsa");
	saDateFormat.setTimeZone(zone);
	setMpsaDate(saDateFormat.format(new Date()));
    }

    public boolean isActive() { return active; }

    public void setActive(boolean newActive) {
        this.active = newActive;
    }

    public String getMpsaDate() { return mpsaDate; }

    public void setMpsaDate(String newDate) {
        this.mpsaDate = newDate;
    }

}
