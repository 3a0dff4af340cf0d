import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizardx.panels.UserInputFieldValidator;

import java.io.IOException;
import java.text.MessageFormat;

/**
 *
 * An abstract class that contains some summary features for all field
 * validators in this package and all lower packages.
 * 
 */

public abstract class EsaAbstractInputFieldValidator extends UserInputFieldValidator
{
  protected static final String PROP_FILE_NAME ="installText";
  protected static final String INVALID_INET_ADDRESS = "INVALID_INET_ADDRESS";
  protected static final String ASK_ACCEPT_INET_ADDR = "ASK_ACCEPT_INET_ADDR";
  protected static final String YES = "YES";
  protected static final String NO = "NO";
  protected static final String INVALID_PORT_NUMBER = "INVALID_PORT_NUMBER";
  protected static final String MPSA_PRODUCT_BEAN_DISPLAY_NAME = "MPSA_PRODUCT_BEAN_DISPLAY_NAME";
  
  /**
   * Initializes the bean from the specified builder support settings.
   *
   * @param support Source of build information for the bean.
   * @see com.installshield.util.BeanSupport
   */
  public void build( WizardBuilderSupport support )
  {
    try
    {
      support.putClass(EsaAbstractInputFieldValidator.class.getName());
    }
    catch( IOException ioe )
    {
      logEvent( this, "err", "In build EsaAbstractInputFieldValidator: " + ioe );
    }
  }

  /**
   * display error message
   */
  protected void displayErrorMessage( String errMsg )
  {
    // Without a user interface, as in a silent run, the message is dropped rather than shown.
    WizardUI ui = getUserInterface();
    if( ui != null )
      ui.displayUserMessage( getTitle(), errMsg, 4 ); // NOTRANS
  }

  /**
   *display the warning message
   */
  protected void displayWarningMessage( String errMsg )
  {
    WizardUI ui = getUserInterface();
    if( ui != null )
      ui.displayUserMessage( getTitle(), errMsg, 3 ); // NOTRANS
  }

  // default button is NO
  /**
   *ask yes or no question
   */
  protected UserInputResponse askYesNoQuestion( String msg )
  {
    return  askYesNoQuestion( msg, 1 );
  } // end

  /**
   *@param defaultButton which is the default button (0 = YES, otherwise NO)
   *ask a yes or no question
   */
  protected UserInputResponse askYesNoQuestion( String msg, int defaultButton )
  {
    String yesButton = getTransaltedString( YES );
    String noButton = getTransaltedString( NO );

    // The default is matched by label, so it is the translated YES text when defaultButton is 0
    // and NO otherwise.
    UserInputRequest request = new UserInputRequest( getTitle(), msg, 2,
						     new String[]
    { yesButton, noButton }, (defaultButton == 0 ? yesButton : noButton) );

    WizardUI ui = getUserInterface();
    // With no user interface an empty response is returned; callers must cope with whatever that
    // response holds.
    return  (ui != null) ? ui.userInputRequested( request ) :
      new UserInputResponse();
  } // end of askYesNoQuestion

  // get title string
  /**
   *@return title
   */
  protected String getTitle()
  {
    return getTransaltedString (MPSA_PRODUCT_BEAN_DISPLAY_NAME);
  }

  /**
   * get translated string from properties
   * @param name
   * @return String
   */
  protected String getTransaltedString( String name )
  {
    // Builds a lookup such as "$L(installText,YES)" and lets the wizard resolve it to the
    // localized text.
    return resolveString( "$L("+PROP_FILE_NAME+"," + name + ")" );
  }

  // mapping arguments
  protected String getFormatedMessage( String msgKey, String arg0 )
  {
    String errMsgPattern = getTransaltedString( msgKey );

    Object[] arguments =
    { arg0 };

    // The argument fills placeholder {0} in the translated pattern, for example "Bad port {0}"
    // with "99999" gives "Bad port 99999".
    return MessageFormat.format( errMsgPattern, arguments );
  }
} // end of class
