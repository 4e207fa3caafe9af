/*
 * Gives FREExtension's initialize and dispose empty bodies for subclasses.
 */
package com.adobe.air;

import com.adobe.fre.FREExtension;

public abstract class BaseExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public void dispose() {
	}
}
