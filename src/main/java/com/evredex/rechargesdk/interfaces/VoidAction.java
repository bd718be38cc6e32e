/*
 * Callback with a single no-argument, no-result execute method.
 */
package com.evredex.rechargesdk.interfaces;

public interface VoidAction {

	void execute();
}
