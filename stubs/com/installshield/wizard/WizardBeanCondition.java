// Stand-in for the installer framework, which is not available here: only what the beans call.
package com.installshield.wizard;

/**
 * A condition on a wizard bean. With evaluate 1 it holds when evaluateTrueCondition() is true; any
 * other value inverts it. An immutable condition keeps its first result.
 */
public abstract class WizardBeanCondition
{
	private boolean immutable;
	private int evaluate = 1;
	private Boolean result;
	private final WizardBean wizardBean = new WizardBean();

	public void setImmutable(boolean immutable)
	{
		this.immutable = immutable;
	}

	public int getEvaluate()
	{
		return evaluate;
	}

	public void setEvaluate(int evaluate)
	{
		this.evaluate = evaluate;
	}

	public WizardBean getWizardBean()
	{
		return wizardBean;
	}

	/**
	 * Called by the wizard to evaluate the condition.
	 */
	public boolean evaluate()
	{
		if (!immutable || result == null)
			result = evaluateTrueCondition() == (evaluate == 1);
		return result;
	}

	public void logEvent(Object source, String type, Object message)
	{
		System.out.println(type + ": " + message);
	}

	public void build(WizardBuilderSupport support)
	{
	}

	protected abstract boolean evaluateTrueCondition();

	public abstract String describe();

	public abstract String defaultName();
}
