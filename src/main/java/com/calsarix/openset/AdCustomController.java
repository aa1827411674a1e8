/*
 * Exposes one shared controller that the ad SDK asks before it reads device data. The shared
 * instance starts with allowed false, so each gated check denies until setAllowed(true) is called.
 * After that, every override returns what the SDK's base class would return. Nothing here reverts
 * the flag on its own; only another setAllowed call changes it.
 */
package com.calsarix.openset;

import com.kwad.sdk.api.KsCustomController;

/**
 * Gates the SDK's device data access. While allowed is false, each gated check returns false and
 * each gated identifier returns an empty string, or an empty array for identifier lists.
 */
public class AdCustomController extends KsCustomController {


	/**
	 * The JVM builds the nested holder only when getInstance first touches it, which gives lazy
	 * creation and a thread-safe single instance without locking.
	 */
	private static class Holder {
		private static AdCustomController instance = new AdCustomController();
	}

	public static AdCustomController getInstance() {
		return Holder.instance;
	}

	/**
	 * Starts false by Java default, so every gate is closed until a caller opts in.
	 */
	private boolean allowed;

	private AdCustomController() {
	}

	/**
	 * Returns this so a caller can chain the setting onto getInstance(); calling it again with
	 * false closes the gates again.
	 */
	public AdCustomController setAllowed(boolean allowed) {
		this.allowed = allowed;
		return this;
	}

	@Override
	public boolean canReadInstalledPackages() {
		if (!allowed)
			return false;
		return super.canReadInstalledPackages();
	}

	@Override
	public boolean canReadLocation() {
		if (!allowed)
			return false;
		return super.canReadLocation();
	}

	@Override
	public boolean canUseMacAddress() {
		if (!allowed)
			return false;
		return super.canUseMacAddress();
	}

	@Override
	public boolean canUseNetworkState() {
		if (!allowed)
			return false;
		return super.canUseNetworkState();
	}

	@Override
	public boolean canUseOaid() {
		if (!allowed)
			return false;
		return super.canUseOaid();
	}

	@Override
	public boolean canUsePhoneState() {
		if (!allowed)
			return false;
		return super.canUsePhoneState();
	}

	@Override
	public boolean canUseStoragePermission() {
		if (!allowed)
			return false;
		return super.canUseStoragePermission();
	}

	@Override
	public String getAndroidId() {
		if (!allowed)
			return "";
		return super.getAndroidId();
	}

	@Override
	public String getImei() {
		if (!allowed)
			return "";
		return super.getImei();
	}

	/**
	 * Returns a fresh zero-length array rather than null, so a caller can loop over the result
	 * without a null check.
	 */
	@Override
	public String[] getImeis() {
		if (!allowed)
			return new String[0];
		return super.getImeis();
	}

	@Override
	public String getMacAddress() {
		if (!allowed)
			return "";
		return super.getMacAddress();
	}

	@Override
	public String getOaid() {
		if (!allowed)
			return "";
		return super.getOaid();
	}
}
