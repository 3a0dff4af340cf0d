// Does the installer's part so the beans can be tried here: the installer itself is not available.
import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardServices;
import com.installshield.wizard.WizardUI;
import com.installshield.wizardx.panels.UserInputFieldValidator;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * java WizardRunner BeanClass [name=value ...]: loads the bean, sets its properties (or, for a
 * name it has no property for, the wizard property), builds it and runs it with a console UI.
 */
public class WizardRunner
{
	public static void main(String[] args) throws Exception
	{
		Object bean = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		WizardServices services = new WizardServices();
		PropertyDescriptor[] properties = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
		for (String arg : Arrays.copyOfRange(args, 1, args.length))
		{
			String name = arg.substring(0, arg.indexOf('='));
			String value = arg.substring(arg.indexOf('=') + 1);
			PropertyDescriptor property = Arrays.stream(properties)
				.filter(p -> p.getName().equals(name) && p.getWriteMethod() != null).findFirst().orElse(null);
			if (bean instanceof UserInputFieldValidator && name.equals("field"))
				((UserInputFieldValidator) bean).getField().setValue(value);
			else if (property == null)
				services.setProperty(name, value);
			else
			{
				Class<?> type = property.getPropertyType();
				property.getWriteMethod().invoke(bean, type == int.class ? Integer.valueOf(value)
					: type == boolean.class ? Boolean.valueOf(value) : value);
			}
		}

		WizardBuilderSupport support = new WizardBuilderSupport();
		if (bean instanceof WizardBeanCondition)
		{
			WizardBeanCondition condition = (WizardBeanCondition) bean;
			condition.getWizardBean().setServices(services);
			condition.build(support);
		}
		else
		{
			((WizardBean) bean).setServices(services);
			((WizardBean) bean).build(support);
		}
		if (support.isBuildCanceled())
		{
			System.out.println("build canceled");
			System.exit(1);
		}

		if (bean instanceof WizardAction)
		{
			((WizardAction) bean).execute(new WizardBeanEvent());
			for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass(), WizardAction.class).getPropertyDescriptors())
				if (p.getReadMethod() != null)
					System.out.println(p.getName() + " = " + p.getReadMethod().invoke(bean));
		}
		else if (bean instanceof WizardBeanCondition)
		{
			WizardBeanCondition condition = (WizardBeanCondition) bean;
			System.out.println(condition.describe() + ": " + condition.evaluate());
		}
		else
		{
			UserInputFieldValidator validator = (UserInputFieldValidator) bean;
			validator.setUserInterface(new ConsoleUI());
			System.out.println("valid: " + validator.validate());
		}
	}

	/**
	 * Shows messages on the console and reads the answer to a question from standard input.
	 */
	static class ConsoleUI implements WizardUI
	{
		private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

		public void displayUserMessage(String title, String message, int type)
		{
			System.out.println(title + ": " + message);
		}

		public UserInputResponse userInputRequested(UserInputRequest request)
		{
			System.out.println(request.getMessage() + " " + Arrays.toString(request.getOptions()));
			String line;
			try
			{
				line = in.readLine();
			}
			catch (IOException e)
			{
				line = null;
			}
			String answer = line == null ? "" : line.trim();
			return new UserInputResponse(Arrays.stream(request.getOptions())
				.filter(o -> o.equalsIgnoreCase(answer)).findFirst().orElse(request.getDefaultOption()));
		}
	}
}
