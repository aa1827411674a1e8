/*
 * Callback that receives a Condition object for the implementer to act on.
 */
package com.melnetro.worldtalk.ui.main;

public interface ConditionListener {
	void accept(Condition condition);
}
