/*
 * Drives the field validators: each test puts text in the validator's field, gives it a WizardUI
 * or null, and calls validate. Expected messages are built from the installText bundle with
 * MessageFormat, so the tests compare the exact text shown to the user. A null user interface
 * checks that a valid value passes without showing anything.
 */
import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizardx.panels.UserInputFieldValidator;

import org.junit.Test;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidatorsTest
{
	/**
	 * Loaded once from the class path; if the bundle is missing, class initialization fails with
	 * MissingResourceException.
	 */
	private static final ResourceBundle TEXT = ResourceBundle.getBundle("installText");

	/** A user interface that keeps the messages shown and gives one answer to every question. */
	private static class ScriptedUI implements WizardUI
	{
		/**
		 * Shown messages and questions go into one list in order, so a test can check that nothing
		 * else was shown.
		 */
		final List<String> messages = new ArrayList<>();
		/**
		 * May be null, which becomes a response holding null.
		 */
		final String answer;

		ScriptedUI(String answer)
		{
			this.answer = answer;
		}

		public void displayUserMessage(String title, String message, int type)
		{
			messages.add(message);
		}

		public UserInputResponse userInputRequested(UserInputRequest request)
		{
			messages.add(request.getMessage());
			return new UserInputResponse(answer);
		}
	}

	private static boolean validate(UserInputFieldValidator validator, String value, WizardUI ui)
	{
		validator.getField().setValue(value);
		validator.setUserInterface(ui);
		return validator.validate();
	}

	/**
	 * Fills the value in as argument {0} of the bundle pattern.
	 */
	private static String text(String key, String value)
	{
		return MessageFormat.format(TEXT.getString(key), value);
	}

	@Test
	public void portNumberMustBeFrom1To65535()
	{
		// Both bounds pass with no user interface, so the valid path shows nothing.
		assertTrue(validate(new PortNumberFieldValidator(), "1", null));
		assertTrue(validate(new PortNumberFieldValidator(), "65535", null));
		// Zero, one past the top and a non-number each fail with exactly one message that quotes
		// the bad text.
		for (String bad : new String[] { "0", "65536", "http" })
		{
			ScriptedUI ui = new ScriptedUI(null);
			assertFalse(validate(new PortNumberFieldValidator(), bad, ui));
			assertEquals(List.of(text("INVALID_PORT_NUMBER", bad)), ui.messages);
		}
	}

	@Test
	public void failedPutClassIsLogged()
	{
		// putClass always throws here, so build is expected to catch the IOException and log it as
		// "err" rather than pass it on.
		WizardBuilderSupport support = new WizardBuilderSupport()
		{
			public void putClass(String name) throws IOException
			{
				throw new IOException("disk full");
			}
		};
		String log = ActionsTest.printed(() -> new PortNumberFieldValidator().build(support));
		assertTrue(log.startsWith("err: ") && log.contains("disk full"));
	}

	@Test
	public void inetAddressAllowsOnlyHostCharacters()
	{
		assertTrue(validate(new InetAddressFieldValidator(), "localhost", null));
		ScriptedUI ui = new ScriptedUI(null);
		// The space and the "!" fail the character check, and only one message appears, so no
		// lookup question is asked.
		assertFalse(validate(new InetAddressFieldValidator(), "bad host!", ui));
		assertEquals(List.of(text("INVALID_INET_ADDRESS", "bad host!")), ui.messages);
	}

	@Test
	public void unresolvableHostIsValidOnlyWhenUserSaysYes()
	{
		// The .invalid top-level domain is reserved, so this name never resolves and the validator
		// must ask the user.
		String host = "no-such-host.invalid";
		ScriptedUI yes = new ScriptedUI(TEXT.getString("YES"));
		assertTrue(validate(new InetAddressFieldValidator(), host, yes));
		assertEquals(List.of(text("ASK_ACCEPT_INET_ADDR", host)), yes.messages);
		// Answering with the bundle's NO text rejects the host. With no user interface there is no
		// one to ask, so the host is rejected too.
		assertFalse(validate(new InetAddressFieldValidator(), host, new ScriptedUI(TEXT.getString("NO"))));
		assertFalse(validate(new InetAddressFieldValidator(), host, null));
	}
}
